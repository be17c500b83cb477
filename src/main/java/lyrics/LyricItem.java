/*
 * Gson-mapped lyric record holding an id, a numeric lyric type and the text; only the text can
 * change after construction.
 */
package lyrics;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LyricItem {

    /**
     * Each serialized name matches its field name, and Expose includes the field when Gson filters
     * by that annotation.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("lyricType")
    @Expose
    private int lyricType;

    @SerializedName("text")
    @Expose
    private String text;

    public LyricItem(long id, int lyricType, @NonNull String text) {
        this.id = id;
        this.lyricType = lyricType;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public int getLyricType() {
        return lyricType;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }
}
