package app.model.response.ringcategory;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class RingCategory implements Serializable{

    /**
     * Boxed and may be null; check before unboxing to int.
     */
    @a_2
    @c_2("Id")
    public Integer categoryId;

    @a_2
    @c_2("Name")
    public String categoryName;

    @a_2
    @c_2("Design")
    public String design;
}
