/*
 * Gson wrapper that reads the JSON "result" array into ServiceItem entries; the list stays null
 * without it.
 */
package app.model.response.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceItemResponse {
    @Expose
    @SerializedName("result")
    public List<ServiceItem> items = null;
}
