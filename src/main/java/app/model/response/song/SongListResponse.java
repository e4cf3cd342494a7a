/*
 * Gson wrapper reading the JSON "result" array into a list of Song objects.
 */
package app.model.response.song;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SongListResponse {
    @Expose
    @SerializedName("result")
    public List<Song> songs = null;
}
