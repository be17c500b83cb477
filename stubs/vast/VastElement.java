// Stand-in for the base of the VAST ad SDK's element model (vast.VastElement; the SDK's core is not in the
// tree): keeps the attributes an element names, reads text and skips elements. Only the members the tree calls.
package vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class VastElement {
    private final Map<String, String> attributes = new HashMap<>();

    VastElement(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        for (String name : getAttributeNames()) {
            attributes.put(name, parser.getAttributeValue(null, name));
        }
    }

    @NonNull
    public String[] getAttributeNames() {
        return new String[0];
    }

    public boolean isRequired() {
        return false;
    }

    @Nullable
    public String getAttributeValue(@NonNull String name) {
        return attributes.get(name);
    }

    static boolean isNamed(@Nullable String name, @NonNull String expected) {
        return expected.equals(name);
    }

    static void skipElement(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.START_TAG) {
                depth++;
            }
        }
    }

    static String readText(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText().trim();
            parser.nextTag();
        }
        return text;
    }
}
