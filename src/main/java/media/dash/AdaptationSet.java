/*
 * Holds one group of DASH representations with its time offset, its type and three descriptor
 * lists, and exposes every list read-only.
 */
package media.dash;

import androidx.media3.exoplayer.dash.manifest.Representation;

import java.util.Collections;
import java.util.List;

public class AdaptationSet {
    public final long timeOffset;
    public final int type;
    public final List<Representation> representations;
    public final List<Descriptor> accessibilityDescriptors;
    public final List<Descriptor> essentialDescriptors;
    public final List<Descriptor> supplementalDescriptors;

    public AdaptationSet(long timeOffset,
                         int type,
                         List<Representation> representations,
                         List<Descriptor> accessibilityDescriptors,
                         List<Descriptor> essentialDescriptors,
                         List<Descriptor> supplementalDescriptors) {

        this.timeOffset = timeOffset;
        this.type = type;
        // unmodifiableList returns a read-only view, not a copy, so later edits to the caller's
        // list still show through here. A null list throws NullPointerException, so each of the
        // four lists must be non-null.
        this.representations = Collections.unmodifiableList(representations);
        this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
        this.essentialDescriptors = Collections.unmodifiableList(essentialDescriptors);
        this.supplementalDescriptors = Collections.unmodifiableList(supplementalDescriptors);
    }
}
