/*
 * Gson model of one service entry with an Id, a Name and an integer Status, each read from a
 * capitalised JSON key.
 */
package app.model.response.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("Status")
    public Integer status;

}
