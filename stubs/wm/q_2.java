// Stands in for Media3's renamed ExtractorInput (androidx.media3.extractor): carries the served library's input.
package wm;

import androidx.media3.extractor.ExtractorInput;

public final class q_2 {
  public final ExtractorInput a;

  public q_2(ExtractorInput a) {
    this.a = a;
  }
}
