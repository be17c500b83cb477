/*
 * Keyframed float value whose createAnimation wraps the shared keyframe list in a
 * FloatKeyframeAnimation; staticness comes from BaseAnimatable.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.FloatKeyframeAnimation;
import value.Keyframe;

public class FloatAnimatable extends BaseAnimatable<Float, Float> {
    public FloatAnimatable(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
