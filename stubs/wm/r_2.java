// Stands in for Media3's renamed ExtractorOutput (androidx.media3.extractor): carries the served library's output.
package wm;

import androidx.media3.extractor.ExtractorOutput;

public final class r_2 {
  public final ExtractorOutput a;

  public r_2(ExtractorOutput a) {
    this.a = a;
  }
}
