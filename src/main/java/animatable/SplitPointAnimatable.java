/*
 * Point value built from two independent float animatables, one per axis, so x and y can have
 * separate keyframes.
 */
package animatable;

import android.graphics.PointF;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.SplitPointAnimation;
import value.Keyframe;

public class SplitPointAnimatable implements AnimatableValue<PointF, PointF> {
    private final FloatAnimatable xDimension;
    private final FloatAnimatable yDimension;

    public SplitPointAnimatable(FloatAnimatable xDimension, FloatAnimatable yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call creates two new float animations and joins them in a SplitPointAnimation.
        return new SplitPointAnimation(this.xDimension.createAnimation(), this.yDimension.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No single PointF keyframe list exists here, so this always throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only if both axes are static.
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
