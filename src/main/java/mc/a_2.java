/*
 * Configures an Android ImageDecoder once an image header is read, using a requested size and
 * Glide load options captured at construction. onHeaderDecoded picks a hardware or software
 * allocator and lowers memory use for RGB_565 requests. It makes partial images fail, scales the
 * target size with the downsample strategy and chooses a target color space.
 */
package mc;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Слушатель от обработки информации, полученной после декодировки
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class a_2 implements ImageDecoder.OnHeaderDecodedListener {

  private final HardwareConfigState a = HardwareConfigState.getInstance();
  private final DownsampleStrategy e;
  private final DecodeFormat d;
  @Nullable private final PreferredColorSpace g;
  private final int b;
  private final int c;
  private final boolean f;

  public a_2(int requestedWidth, int requestedHeight, @NonNull Options loadOptions) {
    this.b = requestedWidth;
    this.c = requestedHeight;
    this.d = loadOptions.get(Downsampler.DECODE_FORMAT);
    this.e = loadOptions.get(DownsampleStrategy.OPTION);
    // True only when the option is present and set: an absent option counts as false instead of
    // unboxing null.
    this.f =
        loadOptions.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
            && loadOptions.get(Downsampler.ALLOW_HARDWARE_CONFIG);
    this.g = loadOptions.get(Downsampler.PREFERRED_COLOR_SPACE);
  }

  @RequiresApi(api = Build.VERSION_CODES.P)
  @Override
  public void onHeaderDecoded(
      @NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info,
      @NonNull ImageDecoder.Source source) {
    // Hardware config is never marked safe here, so that case is left to the HardwareConfigState check.
    final boolean isHardwareAvailable =
        a.isHardwareConfigAllowed(
            b,
            c,
            f,
            /* isHardwareConfigSafe= */ false);
    // The hardware allocator is used only when HardwareConfigState allows it for this size and
    // option; otherwise pixels go in ordinary memory.
    decoder.setAllocator(
        isHardwareAvailable
            ? ImageDecoder.ALLOCATOR_HARDWARE
            : ImageDecoder.ALLOCATOR_SOFTWARE);

    // The low-RAM policy lets the decoder use a smaller pixel format, in line with the RGB_565
    // preference.
    if (d == DecodeFormat.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    decoder.setOnPartialImageListener(
        new ImageDecoder.OnPartialImageListener() {
          @Override
          public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
            // Returning false aborts the decode with an exception instead of keeping a partly
            // decoded image.
            return false;
          }
        });

    Size size = info.getSize();

    // Integer.MIN_VALUE marks the original size, so the source dimension becomes the target: for
    // example, b equal to MIN_VALUE with a 400x300 image gives a target width of 400.
    int targetWidth =
        b == Integer.MIN_VALUE ? size.getWidth() : b;
    int targetHeight =
        c == Integer.MIN_VALUE ? size.getHeight() : c;

    float scaleFactor =
        e.getScaleFactor(
            size.getWidth(), size.getHeight(), targetWidth, targetHeight);
    // The scale is applied to the source size and rounded. For example, 1000x500 at 0.5 gives
    // 500x250, and a width of 333 at 0.5 gives 166.5, which rounds to 167.
    int sampledWidth = Math.round(size.getWidth() * scaleFactor);
    int sampledHeight = Math.round(size.getHeight() * scaleFactor);

    if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }

    decoder.setTargetSize(sampledWidth, sampledHeight);

    // P3 is used only when requested and the source is wide-gamut; otherwise sRGB is used.
    if (g != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      boolean isP3Eligible =
          g == PreferredColorSpace.DISPLAY_P3
              && info.getColorSpace() != null
              && info.getColorSpace().isWideGamut();
      decoder.setTargetColorSpace(
          ColorSpace
              .get(isP3Eligible ? ColorSpace.Named.DISPLAY_P3
                  : ColorSpace.Named.SRGB));
    } else if (g != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      decoder.setTargetColorSpace(
          ColorSpace.get(ColorSpace.Named.SRGB));
    }
  }
}
