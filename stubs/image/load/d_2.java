// Stand-in for Glide's renamed ResourceEncoder (com.bumptech.glide.load.ResourceEncoder), the type
// app.registry.ResourceEncoderRegistry holds.
package image.load;

public interface d_2<T> extends com.bumptech.glide.load.ResourceEncoder<T> {
}
