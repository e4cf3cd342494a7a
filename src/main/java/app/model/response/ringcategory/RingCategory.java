/*
 * Gson model of one ring category: Id, Name and Design map to categoryId, categoryName and design;
 * Serializable for Java serialization.
 */
package app.model.response.ringcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RingCategory implements Serializable{

    @Expose
    @SerializedName("Id")
    public Integer categoryId;

    @Expose
    @SerializedName("Name")
    public String categoryName;

    @Expose
    @SerializedName("Design")
    public String design;
}
