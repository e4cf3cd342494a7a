/*
 * Four product kinds; every Java enum is already Serializable through java.lang.Enum.
 */
package app.model.type;

import java.io.Serializable;

public enum ProductType implements Serializable {
    COIN, LIFE, SUBSCRIPTION, SUBSCRIPTION_LIST
}
