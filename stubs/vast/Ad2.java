// Stand-in for the VAST ad SDK's Ad element (vast.Ad2; the SDK's core is not in the tree): it skips the
// element, so no ad is read.
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Ad2 extends VastElement {
    Ad2(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        skipElement(parser);
    }
}
