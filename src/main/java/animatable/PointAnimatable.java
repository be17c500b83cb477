/*
 * Keyframed PointF value that always animates through PointValueAnimation, unlike
 * PointAnimatableValue, which chooses by whether the first keyframe is static.
 */
package animatable;

import android.graphics.PointF;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.PointValueAnimation;
import value.Keyframe;

public class PointAnimatable extends BaseAnimatable<PointF, PointF> {
    public PointAnimatable(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointValueAnimation(this.keyframes);
    }
}
