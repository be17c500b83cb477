package api;

/**
 * Hands the live set API to the data source.
 */
public class ArtistSerializerAdapter {
    private final ArtistSerializer artistSerializer;

    public ArtistSerializerAdapter(ArtistSerializer artistSerializer) {
        this.artistSerializer = artistSerializer;
    }
}
