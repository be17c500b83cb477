// Stands in for Glide's renamed UnitTranscoder (com.bumptech.glide.load.resource.transcode): the served Glide's class.
package sc;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class g_2<Z> extends UnitTranscoder<Z> {
}
