/*
 * Keyframed ShapeData whose createAnimation wraps the shared keyframe list in a
 * ShapeDataAnimation; AnimatableTransform uses this type for its scale part.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.ShapeDataAnimation;
import value.Keyframe;
import value.ShapeData;

public class ShapeDataAnimatable extends BaseAnimatable<ShapeData, ShapeData> {
    public ShapeDataAnimatable(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, ShapeData> createAnimation() {
        return new ShapeDataAnimation(this.keyframes);
    }
}
