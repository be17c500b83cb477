/*
 * Keyframes hold MaskShape values while the animation yields Path objects; createAnimation narrows
 * its return type to PathAnimation.
 */
package animatable;

import android.graphics.Path;

import java.util.List;

import animation.keyframe.PathAnimation;
import model.MaskShape;
import value.Keyframe;

public class PathAnimatable extends BaseAnimatable<MaskShape, Path> {
    public PathAnimatable(List<Keyframe<MaskShape>> list) {
        super(list);
    }

    @Override
    public PathAnimation createAnimation() {
        return new PathAnimation(this.keyframes);
    }
}
