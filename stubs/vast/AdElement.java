// Stand-in for the VAST ad SDK's ad element base (vast.AdElement; the SDK's core is not in the tree):
// impressions, errors, the ad system, creatives and extensions are read past and kept nowhere, as none is read.
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AdElement extends VastElement {
    AdElement(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    static List<Object> readCreatives(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        skipElement(parser);
        return new ArrayList<>();
    }

    static List<Object> readExtensions(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        skipElement(parser);
        return new ArrayList<>();
    }

    void addCreatives(List<Object> creatives) {
    }

    void addExtensions(List<Object> extensions) {
    }

    void addImpression(String url) {
    }

    void addError(String url) {
    }

    void setAdSystem(AdSystem2 adSystem) {
    }
}
