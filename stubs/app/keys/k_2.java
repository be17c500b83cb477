// Stands in for Glide's renamed Preconditions (com.bumptech.glide.util): hands on to the served Glide.
package app.keys;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Preconditions;

public final class k_2 {
  private k_2() {}

  @NonNull
  public static <T> T e(@NonNull T arg) {
    return Preconditions.checkNotNull(arg);
  }
}
