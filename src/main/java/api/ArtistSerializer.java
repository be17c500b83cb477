package api;

import app.token.TokenDataSource;

/**
 * The live set API's address and the token it is called with.
 */
public class ArtistSerializer {
    private final String apiUrl;
    private final TokenDataSource tokenDataSource;

    public ArtistSerializer(String apiUrl, TokenDataSource tokenDataSource) {
        this.apiUrl = apiUrl;
        this.tokenDataSource = tokenDataSource;
    }
}
