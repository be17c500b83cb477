package image.load;

import androidx.annotation.NonNull;

import image.resource.ModelLoaderResult;

/**
 * A subinterface of {@link Encoder} for {@link ModelLoaderResult}s that additionally provides
 * the {@link EncodeStrategy} for the given options.
 */
public interface EncoderProvider<T> extends Encoder<ModelLoaderResult<T>> {
  /**
   * Lets each load choose whether source data, transformed data or nothing is cached.
   */
  @NonNull
  public abstract EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options);
}
