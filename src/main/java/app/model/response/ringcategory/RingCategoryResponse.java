package app.model.response.ringcategory;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.util.List;

public class RingCategoryResponse {
    /**
     * Starts null, not empty; callers must handle null and empty lists.
     */
    @a_2
    @c_2("ringcategory")
    public List<RingCategory> ringCategories = null;
}
