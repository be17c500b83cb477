/*
 * Contract for turning a non-null string into a ValueSource of String.
 */
package app.text.format;

import androidx.annotation.NonNull;

import reactive.ValueSource;

public interface SingleStringMapper {
    @NonNull
    ValueSource<String> map(@NonNull String str);
}
