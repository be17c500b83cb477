/*
 * Value object for program information: five optional strings, with equality and hash over all
 * five, where two nulls count as equal.
 */
package media.dash;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class StreamMetadata {

    @Nullable
    public final String title;
    @Nullable
    public final String source;
    @Nullable
    public final String copyright;
    @Nullable
    public final String moreInformationUrl;
    @Nullable
    public final String language;

    public StreamMetadata(@Nullable String title, @Nullable String source,
                          @Nullable String copyright, @Nullable String moreInformationUrl,
                          @Nullable String language) {
        this.title = title;
        this.source = source;
        this.copyright = copyright;
        this.moreInformationUrl = moreInformationUrl;
        this.language = language;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test matches exact-class checks here, because the class is final.
        if (!(other instanceof StreamMetadata)) {
            return false;
        }
        StreamMetadata that = (StreamMetadata) other;
        return Objects.equals(title, that.title)
                && Objects.equals(source, that.source)
                && Objects.equals(copyright, that.copyright)
                && Objects.equals(moreInformationUrl, that.moreInformationUrl)
                && Objects.equals(language, that.language);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + its hash, with null counted as 0. So
        // two objects that are equal always produce the same hash.
        int result = 17;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (copyright != null ? copyright.hashCode() : 0);
        result = 31 * result + (moreInformationUrl != null ? moreInformationUrl.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

}
