// Stand-in for the audio ad SDK's media selector (ad.vast.MediaSelector; absent from the tree's
// copy and not served): the dialog controller only keeps the one it is given; it selects no media.
package ad.vast;

import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTFile;
import com.pelrorio.vast.model.VASTMedia;

import java.util.List;

public class MediaSelector {
    public VASTMedia select(List<VASTMedia> media, String orientation) {
        return null;
    }

    public VASTFile selectFile(List<VASTCompanion> companions) {
        return null;
    }
}
