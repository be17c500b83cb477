package api;

import ids.LiveSetId;
import okhttp3.Request;
import app.token.TokenDataSource;

/**
 * Builds the signed request that opens a live set's socket.
 */
public class AccountSerializer {
    private final String socketUrl;
    private final TokenDataSource tokenDataSource;

    public AccountSerializer(String socketUrl, TokenDataSource tokenDataSource) {
        this.socketUrl = socketUrl;
        this.tokenDataSource = tokenDataSource;
    }

    public Request socketRequest(LiveSetId liveSetId) {
        return new Request.Builder()
            .url(socketUrl + liveSetId.asLong())
            .header("Authorization", "Bearer " + tokenDataSource.getTokens().getAccessToken())
            .build();
    }
}
