/*
 * Turns VAST XML from a string or stream into a VastDocument: parseString encodes the text and
 * delegates to parseStream, which finds the VAST start tag and passes the parser to the document
 * constructor.
 */
package vast;

import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import utils.Logger;

import org.xmlpull.v1.XmlPullParser;

public class VastParser {
	private static final String TAG = "VastXmlParser";

	@Nullable
	public static VastDocument parseStream(@Nullable final InputStream in) throws Exception{
		if (in == null) {
			throw new Exception();
		}
		final XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		// Passing a null encoding lets the pull parser detect it from the input.
		parser.setInput(in, null);
		int eventType = parser.next();
		if (eventType == XmlPullParser.END_DOCUMENT) {
			throw new Exception();
		}
		// Scans to the first VAST start tag; if an end tag or the end of the document comes first,
		// the method returns null instead of throwing.
		while (eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				
				final String name = parser.getName();
				if ( VastElement.isNamed(name, "VAST") ) {
					return new VastDocument(parser);
				}
			}
			eventType = parser.next();
		}
		return null;
	}
	
	@Nullable
	public static VastDocument parseString(@Nullable final String xml) throws Exception {
		if ( TextUtils.isEmpty(xml) ) {
			throw new Exception();
		}
		VastDocument vastDocument;
		InputStream in = null;
		try {
			in = new ByteArrayInputStream( xml.getBytes(Charset.defaultCharset().name()) );
			vastDocument = parseStream(in);
		} catch (Exception e) {
			Logger.error(TAG, e);
			throw new Exception();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e2) {
						Logger.error(TAG, e2);
				}
			}
		}
		return vastDocument;
	}
}
