/*
 * Represents a tracking element whose single declared attribute is event, read through the shared
 * VastElement construction from the parser's current tag.
 */
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TrackingEvent extends VastElement {
	
	@NonNull
	private static final String[] eventNames =  { "event" };

	TrackingEvent(@NonNull final XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
	}

	@Override
	@NonNull
	public String[] getAttributeNames() { return eventNames; }
}
