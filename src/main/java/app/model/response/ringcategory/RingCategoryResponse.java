/*
 * Gson wrapper reading the lowercase "ringcategory" array, not "result" as the sibling wrappers
 * do, into RingCategory items.
 */
package app.model.response.ringcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RingCategoryResponse {
    @Expose
    @SerializedName("ringcategory")
    public List<RingCategory> ringCategories = null;
}
