/*
 * Records each id once, in insertion order; add ignores duplicates, and both methods scan the list
 * linearly.
 */
package app.lyrics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RequestedIdSet {

    @NonNull
    private List<Long> ids = new ArrayList<>();

    public boolean contains(long id) {
        return ids.contains(id);
    }

    public void add(long id) {
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }

}
