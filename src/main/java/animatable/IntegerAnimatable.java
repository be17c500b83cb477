/*
 * Keyframed integer value animated by an IntegerKeyframeAnimation over the same list;
 * OpacityAnimatable has identical types but another animation class.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.IntegerKeyframeAnimation;
import value.Keyframe;

public class IntegerAnimatable extends BaseAnimatable<Integer, Integer> {
    public IntegerAnimatable(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
