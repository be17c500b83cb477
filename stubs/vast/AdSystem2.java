// Stand-in for the VAST ad SDK's AdSystem element (vast.AdSystem2; the SDK's core is not in the tree): it
// skips the element.
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdSystem2 extends VastElement {
    AdSystem2(@NonNull XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        skipElement(parser);
    }
}
