/*
 * Gson model of a balance reply, reading the integer "Taka" member into taka; Serializable for
 * Java serialization.
 */
package app.model.response.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakaBalanceResponse implements Serializable {

    @Expose
    @SerializedName("Taka")
    public Integer taka;

}
