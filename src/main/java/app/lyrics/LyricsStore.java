/*
 * Contract for lyric stores: a bulk load by ids, which may return null, and a single-item save.
 */
package app.lyrics;

import androidx.annotation.NonNull;

import java.util.List;

import lyrics.LyricItem;

public interface LyricsStore {

    List<LyricItem> loadByIds(@NonNull List<Long> ids);

    void save(@NonNull LyricItem item);

}
