// Stands in for Media3's renamed SingleSampleExtractor (androidx.media3.extractor): hands on to the served one.
package wm;

import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;

public final class l0_2 implements p_2 {
  private final SingleSampleExtractor extractor;

  public l0_2(int fileSignature, int fileSignatureLength, String containerMimeType) {
    extractor = new SingleSampleExtractor(fileSignature, fileSignatureLength, containerMimeType);
  }

  @Override
  public int a(q_2 input, i0_2 seekPosition) throws IOException {
    return extractor.read(input.a, seekPosition.a);
  }

  @Override
  public void b(r_2 output) {
    extractor.init(output.a);
  }

  @Override
  public boolean c(q_2 input) throws IOException {
    return extractor.sniff(input.a);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void release() {
    extractor.release();
  }
}
