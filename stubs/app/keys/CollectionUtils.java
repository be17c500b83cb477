// Stand-in for Glide's renamed Util.getSnapshot (com.bumptech.glide.util.Util), handing on to the served Glide.
package app.keys;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Util;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {}

    @NonNull
    public static <T> List<T> snapshot(@NonNull Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
