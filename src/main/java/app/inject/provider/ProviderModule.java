/*
 * Supplies the default implementations behind two text interfaces: each newRepository call returns
 * a new DefaultTextFormatter, and each newService call returns a new DefaultSingleStringMapper.
 */
package app.inject.provider;

import app.text.format.DefaultSingleStringMapper;
import app.text.format.DefaultTextFormatter;
import app.text.format.SingleStringMapper;
import app.text.format.TextFormatter;

public class ProviderModule {
    TextFormatter newRepository() {
        return new DefaultTextFormatter();
    }

    SingleStringMapper newService() {
        return new DefaultSingleStringMapper();
    }
}
