/*
 * Gson model of one song: id, names, media URLs and a purchase flag, plus two UI flags kept out of
 * the JSON.
 */
package app.model.response.song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Song implements Serializable{

    @Expose
    @SerializedName("Id")
    public Integer songId;

    @Expose
    @SerializedName("SongName")
    public String songName;

    @Expose
    @SerializedName("SongUrl")
    public String songUrl;

    @Expose
    @SerializedName("SongThumb")
    public String songThumb;

    /**
     * Gson matches ArtiestName as spelled, so the JSON key must use that spelling.
     */
    @Expose
    @SerializedName("ArtiestName")
    public String artistName;

    @Expose
    @SerializedName("ArtiestThumb")
    public String artistThumb;

    @Expose
    @SerializedName("IsPurchase")
    public Boolean purchased;

    /**
     * Transient, so both Gson and Java serialization skip it; it is false after each
     * deserialization.
     */
    public transient boolean purchaseChecked = false;
    public transient boolean selected = false;
}
