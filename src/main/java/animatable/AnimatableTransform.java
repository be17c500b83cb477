/*
 * Holds the nine optional parts of a transform: anchor point, position, scale, rotation, opacity,
 * start and end opacity, skew and skew angle. Any of them may be null when absent. Each is set
 * once in the constructor and read back through a getter. createTransform passes this object to a
 * new TransformAnimation.
 */
package animatable;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import animation.TransformAnimation;
import app.drawing.content.ContentNode;
import layer.Layer;
import model.TransformProvider;

public class AnimatableTransform implements TransformProvider {
    @Nullable
    private final PointAnimatableValue anchorPoint;
    @Nullable
    private final FloatAnimatable endOpacity;
    @Nullable
    private final OpacityAnimatable opacity;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final FloatAnimatable rotation;
    @Nullable
    private final ShapeDataAnimatable scale;
    @Nullable
    private final FloatAnimatable skew;
    @Nullable
    private final FloatAnimatable skewAngle;
    @Nullable
    private final FloatAnimatable startOpacity;

    /**
     * Builds a transform with all nine parts null.
     */
    public AnimatableTransform() {
        this((PointAnimatableValue) null, (AnimatableValue<PointF, PointF>) null, (ShapeDataAnimatable) null, (FloatAnimatable) null, (OpacityAnimatable) null, (FloatAnimatable) null, (FloatAnimatable) null, (FloatAnimatable) null, (FloatAnimatable) null);
    }

    @Override
    @Nullable
    public ContentNode toContent(com.airbnb.lottie.n_2 lottie, Layer layer) {
        return null;
    }

    /**
     * Parameter order differs from the field order. Several parameters share the FloatAnimatable
     * type, so swapped arguments would still compile, and callers must follow this order exactly.
     */
    public AnimatableTransform(@Nullable PointAnimatableValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable ShapeDataAnimatable scale, @Nullable FloatAnimatable rotation, @Nullable OpacityAnimatable opacity, @Nullable FloatAnimatable startOpacity, @Nullable FloatAnimatable endOpacity, @Nullable FloatAnimatable skew, @Nullable FloatAnimatable skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    /**
     * Each call returns a new TransformAnimation built from this same object.
     */
    public TransformAnimation createTransform() {
        return new TransformAnimation(this);
    }

    @Nullable
    public PointAnimatableValue getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public FloatAnimatable getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public OpacityAnimatable getOpacity() {
        return this.opacity;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public FloatAnimatable getRotation() {
        return this.rotation;
    }

    @Nullable
    public ShapeDataAnimatable getScale() {
        return this.scale;
    }

    @Nullable
    public FloatAnimatable getSkew() {
        return this.skew;
    }

    @Nullable
    public FloatAnimatable getSkewAngle() {
        return this.skewAngle;
    }

    @Nullable
    public FloatAnimatable getStartOpacity() {
        return this.startOpacity;
    }
}
