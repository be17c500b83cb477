/*
 * Keyframed ScaleValue whose createAnimation wraps the shared keyframe list in a
 * ScaleKeyframeAnimation; staticness and toString come from BaseAnimatable.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.ScaleKeyframeAnimation;
import model.ScaleValue;
import value.Keyframe;

public class ScaleAnimatable extends BaseAnimatable<ScaleValue, ScaleValue> {
    public ScaleAnimatable(List<Keyframe<ScaleValue>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleValue, ScaleValue> createAnimation() {
        return new ScaleKeyframeAnimation(this.keyframes);
    }
}
