package mc;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.graphics.h0_2;
import androidx.compose.ui.graphics.n0_2;

import ec.h_2;
import ec.i_2;

import nc.m_2;
import nc.q_2;
import nc.y_2;

/**
 * Слушатель от обработки информации, полученной после декодировки
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class a_2 implements ImageDecoder.OnHeaderDecodedListener {

  /**
   * Decides per decode whether a hardware bitmap is allowed for the requested size.
   */
  private final y_2 a = y_2.b();
  private final m_2 e;
  private final ec.b_2 d;
  @Nullable private final i_2 g;
  private final int b;
  private final int c;
  private final boolean f;

  public a_2(int requestedWidth, int requestedHeight, @NonNull h_2 loadOptions) {
    this.b = requestedWidth;
    this.c = requestedHeight;
    this.d = loadOptions.c(q_2.f);
    this.e = loadOptions.c(m_2.h);
    // A missing option counts as false rather than throwing on unboxing.
    this.f =
        loadOptions.c(q_2.j) != null && loadOptions.c(q_2.j);
    this.g = loadOptions.c(q_2.g);
  }

  @RequiresApi(api = Build.VERSION_CODES.P)
  @Override
  public void onHeaderDecoded(
      @NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info,
      @NonNull ImageDecoder.Source source) {
    // Hardware config is never marked safe here, so that case is left to the y_2 check.
    final boolean isHardwareAvailable =
        a.f(
            b,
            c,
            f,
            /* isHardwareConfigSafe= */ false);
    decoder.setAllocator(
        isHardwareAvailable
            ? ImageDecoder.ALLOCATOR_HARDWARE
            : ImageDecoder.ALLOCATOR_SOFTWARE);

    // Only the RGB_565 preference switches to the low-RAM policy; other formats keep the default.
    if (d == ec.b_2.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    decoder.setOnPartialImageListener(
        new ImageDecoder.OnPartialImageListener() {
          @Override
          public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
            // Returning false aborts on a partial image instead of showing an incomplete bitmap.
            return false;
          }
        });

    Size size = info.getSize();

    // Integer.MIN_VALUE means no requested size, so the source dimension is used.
    int targetWidth =
        b == Integer.MIN_VALUE ? size.getWidth() : b;
    int targetHeight =
        c == Integer.MIN_VALUE ? size.getHeight() : c;

    float scaleFactor =
        e.b(
            size.getWidth(), size.getHeight(), targetWidth, targetHeight);
    // Rounding the scaled size, e.g. 1000 px at 0.333 gives 333.
    int sampledWidth = Math.round(size.getWidth() * scaleFactor);
    int sampledHeight = Math.round(size.getHeight() * scaleFactor);

    if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }

    decoder.setTargetSize(sampledWidth, sampledHeight);

    // P3 is used only when requested and the source is wide-gamut; otherwise sRGB-like h0_2 is
    // used.
    if (g != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      boolean isP3Eligible =
          g == i_2.DISPLAY_P3
              && info.getColorSpace() != null
              && info.getColorSpace().isWideGamut();
      decoder.setTargetColorSpace(
          ColorSpace
              .get(isP3Eligible ? n0_2.a()
                  : h0_2.a()));
    } else if (g != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      decoder.setTargetColorSpace(
          ColorSpace.get(h0_2.a()));
    }
  }
}
