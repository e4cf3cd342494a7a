package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdResponse {

    /**
     * Gson reads the JSON "id" member into identifier, so the field name can differ.
     */
    @Expose
    @SerializedName("id")
    public Integer identifier;

}
