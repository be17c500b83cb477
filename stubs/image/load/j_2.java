// Stand-in for Glide's renamed ResourceDecoder (com.bumptech.glide.load.ResourceDecoder), the type
// app.registry.ModelToResourceRegistry holds per bucket.
package image.load;

public interface j_2<T, Z> extends com.bumptech.glide.load.ResourceDecoder<T, Z> {
}
