// Stands in for Glide's renamed DecodePath (com.bumptech.glide.load.engine): the served Glide's class.
package gc;

import androidx.core.util.Pools;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.List;

public class i_2<DataType, ResourceType, Transcode> extends DecodePath<DataType, ResourceType, Transcode> {
  public i_2(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
      List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
      ResourceTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
    super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
  }
}
