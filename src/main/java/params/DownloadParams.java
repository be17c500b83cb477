package params;

import app.analytics4.EventParams;

/**
 * Parameters of an analytics event, put name by name.
 */
public class DownloadParams extends EventParams {

    public DownloadParams put(String name, String value) {
        putParam(name, value);
        return this;
    }
}
