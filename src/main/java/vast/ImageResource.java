/*
 * Wraps an element with a creativeType attribute and tests whether that attribute names a common
 * image MIME type.
 */
package vast;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ImageResource extends VastElement {
	@NonNull
	private static final String[] creativeTypeNames =  { "creativeType" };

	ImageResource(@NonNull final XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
	}

	@Override
	@NonNull
	public String[] getAttributeNames() { return creativeTypeNames; }

	@Override
	public boolean isRequired() { return true; }

	/**
	 * The regex must match the whole string, and the (?i) flag covers only the extension, so
	 * "image/PNG" gives true, "Image/png" gives false, and a null or empty value gives false.
	 */
	public boolean isImage() {
		final String creativeType = getAttributeValue("creativeType");
		if ( !TextUtils.isEmpty(creativeType) ) {
			return creativeType.matches("image/.*(?i)(gif|jpeg|jpg|bmp|png)");
		}
		return false;
	}
}
