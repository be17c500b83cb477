/*
 * Share settings holding a host, a user and a token, each allowed to be null. The constructor only
 * stores them.
 */
package app.config4;

import androidx.annotation.Nullable;

public class ShareTextContent implements ShareSettings {

    private String host;
    private String user;
    private String token;

    public ShareTextContent(@Nullable String host, @Nullable String user, @Nullable String token){
        this.host = host;
        this.user = user;
        this.token = token;
    }
}
