/*
 * Collects named string parameters for an analytics event; putParam returns the same object so
 * calls can be chained, and reusing a name overwrites its earlier value.
 */
package app.analytics4;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.collection.ArrayMap;

import java.util.Map;

public class EventParams {
    private final ArrayMap<String, String> params = new ArrayMap<>();

    public EventParams putParam(@NonNull @Size(max = 40L) String paramName, @NonNull @Size(max = 100L) String paramValue) {
        params.put(paramName, paramValue);
        return this;
    }

    @NonNull
    public Map<String, String> getParams() {
        // Returns the backing map itself, so later putParam calls show through it.
        return params;
    }

}
