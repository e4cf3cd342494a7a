package app.model.response.service;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    @a_2
    @c_2("Id")
    public Integer id;

    @a_2
    @c_2("Name")
    public String name;

    /**
     * Use equals: == on Integer compares references outside -128 to 127.
     */
    @a_2
    @c_2("Status")
    public Integer status;

}
