/*
 * Builds an ad element from an InLine subtree, collecting its creatives, extensions, impression
 * and error URLs and its ad system, and skipping every other child element.
 */
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InLine2 extends AdElement {
	InLine2(@NonNull final XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
		parser.require(XmlPullParser.START_TAG, null, "InLine");
		// Each handled branch must leave the parser on its child's end tag, so the next END_TAG
		// reached belongs to InLine; text and whitespace events are passed over.
		while (parser.next() != XmlPullParser.END_TAG){
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			final String name = parser.getName();
			if ( isNamed(name, "Creatives") ) {
				addCreatives(readCreatives(parser));
			} else if ( isNamed(name, "Extensions") ) {
				addExtensions(readExtensions(parser));
			} else if ( isNamed(name, "Impression") ) {
				addImpression(readText(parser));
			} else if ( isNamed(name, "Error") ) {
				addError(readText(parser));
			} else if ( isNamed(name, "AdSystem") ) {
			    setAdSystem(new AdSystem2(parser));
			} else {
				skipElement(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, null, "InLine");
	}
}
