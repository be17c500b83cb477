// Stand-in for Glide's renamed Encoder (com.bumptech.glide.load.Encoder), the type app.registry.EncoderRegistry holds.
package image.load;

public interface k_2<T> extends com.bumptech.glide.load.Encoder<T> {
}
