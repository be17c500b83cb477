/*
 * Parses the VAST root element into Ad2 objects, one per Ad child in document order, skips every
 * other child subtree, and declares version as its attribute.
 */
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastDocument extends VastElement {
	
	@NonNull
	private static final String[] versionNames =  { "version" };

	/**
	 * Filled only by the constructor; getAds hands out this same list rather than a copy.
	 */
	@NonNull
	private final List<Ad2> ads = new ArrayList<>();

	VastDocument(@NonNull final XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
		parser.require(XmlPullParser.START_TAG, null, "VAST");
		// Ad2 and skipElement each consume a whole child, so the first END_TAG seen here is the
		// one the final require checks to be VAST's closing tag.
		while (parser.next() != XmlPullParser.END_TAG){
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			final String name = parser.getName();
			if ( isNamed(name, "Ad") ) {
				ads.add( new Ad2(parser) );
			} else {
				skipElement(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, null, "VAST");
	}

	@Override
	@NonNull
	public String[] getAttributeNames() { return versionNames; }

	@NonNull
	public List<Ad2> getAds() { return ads; }

	public boolean hasAds() { return !ads.isEmpty(); }
}
