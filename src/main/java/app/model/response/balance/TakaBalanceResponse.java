package app.model.response.balance;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class TakaBalanceResponse implements Serializable {

    /**
     * Boxed and may be null; check before unboxing to int.
     */
    @a_2
    @c_2("Taka")
    public Integer taka;

}
