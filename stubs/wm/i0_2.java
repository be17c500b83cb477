// Stands in for Media3's renamed PositionHolder (androidx.media3.extractor): carries the served library's seek position.
package wm;

import androidx.media3.extractor.PositionHolder;

public final class i0_2 {
  public final PositionHolder a;

  public i0_2(PositionHolder a) {
    this.a = a;
  }
}
