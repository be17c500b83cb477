// Stands in for Media3's renamed Extractor (androidx.media3.extractor): the served interface, whose read,
// init and sniff are a, b and c here.
package wm;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import java.io.IOException;

public interface p_2 extends Extractor {
  int a(q_2 input, i0_2 seekPosition) throws IOException;

  void b(r_2 output);

  boolean c(q_2 input) throws IOException;

  @Override
  default int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return a(new q_2(input), new i0_2(seekPosition));
  }

  @Override
  default void init(ExtractorOutput output) {
    b(new r_2(output));
  }

  @Override
  default boolean sniff(ExtractorInput input) throws IOException {
    return c(new q_2(input));
  }
}
