/*
 * Models an element that carries an apiFramework attribute, built from the parser's current tag,
 * declaring that attribute and reporting itself as required through VastElement overrides.
 */
package vast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ApiFramework extends VastElement {
	
	@NonNull
	private static final String[] apiFrameworkNames =  { "apiFramework" };

	ApiFramework(@NonNull final XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
		
	}

	@Override
	@NonNull
	public String[] getAttributeNames() { return apiFrameworkNames; }

	@Override
	public boolean isRequired() { return true; }
}
