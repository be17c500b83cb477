/*
 * Maps a string to a ValueSource that holds that same string, with no conversion.
 */
package app.text.format;

import androidx.annotation.NonNull;

import reactive.ValueSource;

public class DefaultSingleStringMapper implements SingleStringMapper {
    @Override
    @NonNull
    public ValueSource<String> map(@NonNull String str) {
        return ValueSource.of(str);
    }
}
