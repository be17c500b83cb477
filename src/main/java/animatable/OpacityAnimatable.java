/*
 * Keyframed integer opacity, the same as IntegerAnimatable except that createAnimation builds an
 * OpacityKeyframeAnimation over the shared keyframes.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.OpacityKeyframeAnimation;
import value.Keyframe;

public class OpacityAnimatable extends BaseAnimatable<Integer, Integer> {
    public OpacityAnimatable(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new OpacityKeyframeAnimation(this.keyframes);
    }
}
