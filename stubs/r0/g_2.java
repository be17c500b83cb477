// Stands in for Lottie's renamed MiscUtils (com.airbnb.lottie.utils): hands on to the served Lottie.
package r0;

import com.airbnb.lottie.utils.MiscUtils;

public final class g_2 {
  private g_2() {}

  public static int c(int number, int min, int max) {
    return MiscUtils.clamp(number, min, max);
  }
}
