/*
 * Point value that keeps its own keyframe list instead of extending BaseAnimatable, so its rules
 * differ. The first keyframe picks the animation class, and an empty list counts as not static.
 */
package animatable;

import android.graphics.PointF;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.PointKeyframeAnimation;
import animation.keyframe.PointValueAnimation;
import value.Keyframe;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Needs at least one keyframe, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (this.keyframes.get(0).isStatic()) {
            return new PointValueAnimation(this.keyframes);
        }
        return new PointKeyframeAnimation(this.keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only for exactly one static keyframe; zero or two keyframes return false.
        if (this.keyframes.size() != 1 || !this.keyframes.get(0).isStatic()) {
            return false;
        }
        return true;
    }
}
