package app.model.response.song;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class Song implements Serializable{

    @a_2
    @c_2("Id")
    public Integer songId;

    @a_2
    @c_2("SongName")
    public String songName;

    @a_2
    @c_2("SongUrl")
    public String songUrl;

    @a_2
    @c_2("SongThumb")
    public String songThumb;

    @a_2
    @c_2("ArtiestName")
    public String artistName;

    @a_2
    @c_2("ArtiestThumb")
    public String artistThumb;

    /**
     * May be null, which is distinct from false.
     */
    @a_2
    @c_2("IsPurchase")
    public Boolean purchased;

    /**
     * Transient, so Java deserialization leaves both flags false.
     */
    public transient boolean purchaseChecked = false;
    public transient boolean selected = false;
}
