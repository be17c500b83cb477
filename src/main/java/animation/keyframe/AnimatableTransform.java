/*
 * Holds one keyframe animation per transform property (anchor point, position, scale, rotation,
 * skew, skew angle and three opacities), built from a TransformModel, and turns their current
 * values into one Android Matrix. A caller registers the animations with a layer through
 * addAnimationsToLayer, attaches an update listener through setListeners, moves them together with
 * setProgress, and then reads getMatrix or getMatrixForRepeater. Both matrix methods reset and
 * return the same matrix field, so each call overwrites the previous result. applyValueCallback
 * lets a property be driven by a callback, creating a fixed-value animation when the model had
 * none.
 */
package animation.keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import layer.BaseLayer;
import model.TransformModel;
import property.AnimatableProperty;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

import java.util.Collections;

public class AnimatableTransform {
  /**
   * Shared output of getMatrix and getMatrixForRepeater; both reset it on entry and return this
   * same instance, so a caller must copy it to keep a result past the next call.
   */
  private final Matrix matrix = new Matrix();
  @Nullable private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  @Nullable private BaseKeyframeAnimation<?, PointF> position;
  @Nullable private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  @Nullable private BaseKeyframeAnimation<Float, Float> rotation;
  /**
   * Skew amount in degrees, read through getFloatValue; the skew step in getMatrix runs only when
   * this is set.
   */
  @Nullable private KeyframeAnimation skew;
  /**
   * The skew helper matrices and value buffer are allocated at construction. A skew added later
   * through applyValueCallback uses them as well.
   */
  private final Matrix skewMatrix1;
  private final Matrix skewMatrix2;
  private final Matrix skewMatrix3;
  private final float[] skewValues;
  /**
   * Direction of the skew in degrees; when null, getMatrix uses sine 0 and cosine 1, the same as
   * an angle of 0.
   */
  @Nullable private KeyframeAnimation skewAngle;
  @Nullable private BaseKeyframeAnimation<Integer, Integer> opacity;
  @Nullable private BaseKeyframeAnimation<?, Float> startOpacity;
  @Nullable private BaseKeyframeAnimation<?, Float> endOpacity;

  /**
   * Each animation is created only when the model supplies that property; absent ones stay null
   * and are passed over by the null checks in setListeners, setProgress and the matrix methods.
   */
  public AnimatableTransform(TransformModel transform) {
    this.anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
    this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
    this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
    this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
    this.skew = transform.getSkew() == null ? null : (KeyframeAnimation)transform.getSkew().createAnimation();
    if (this.skew != null) {
      this.skewMatrix1 = new Matrix();
      this.skewMatrix2 = new Matrix();
      this.skewMatrix3 = new Matrix();
      this.skewValues = new float[9];
    } else {
      this.skewMatrix1 = new Matrix();
      this.skewMatrix2 = new Matrix();
      this.skewMatrix3 = new Matrix();
      this.skewValues = new float[9];
    }

    this.skewAngle = transform.getSkewAngle() == null ? null : (KeyframeAnimation)transform.getSkewAngle().createAnimation();
    // This branch has no else, so opacity keeps Java's default null when the model has none.
    if (transform.getOpacity() != null) {
      this.opacity = transform.getOpacity().createAnimation();
    }

    if (transform.getStartOpacity() != null) {
      this.startOpacity = transform.getStartOpacity().createAnimation();
    } else {
      this.startOpacity = null;
    }

    if (transform.getEndOpacity() != null) {
      this.endOpacity = transform.getEndOpacity().createAnimation();
    } else {
      this.endOpacity = null;
    }

  }

  /**
   * Zeroes the shared nine-entry buffer so each 3x3 row-major skew matrix starts clean and only
   * the entries set afterwards are non-zero.
   */
  private void resetSkewValues() {
    for(int i = 0; i < 9; ++i) {
      this.skewValues[i] = 0.0F;
    }

  }

  /**
   * Passes every field, null or not, in a fixed order; only the animations present at call time
   * are passed, so ones created later by applyValueCallback are not included by this call.
   */
  public void addAnimationsToLayer(BaseLayer layer) {
    layer.addAnimation(this.opacity);
    layer.addAnimation(this.startOpacity);
    layer.addAnimation(this.endOpacity);
    layer.addAnimation(this.anchorPoint);
    layer.addAnimation(this.position);
    layer.addAnimation(this.scale);
    layer.addAnimation(this.rotation);
    layer.addAnimation(this.skew);
    layer.addAnimation(this.skewAngle);
  }

  /**
   * Attaches the same listener to each non-null animation; animations that applyValueCallback
   * creates afterwards do not get it from an earlier call.
   */
  public void setListeners(BaseKeyframeAnimation.AnimationListener listener) {
    BaseKeyframeAnimation animation = this.opacity;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.startOpacity;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.endOpacity;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.anchorPoint;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.position;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.scale;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.rotation;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.skew;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

    animation = this.skewAngle;
    if (animation != null) {
      animation.addUpdateListener(listener);
    }

  }

  /**
   * Keys are matched by identity against the AnimatableProperty constants. If the property has no
   * animation, a StaticKeyframeAnimation wrapping the callback and a default value is created;
   * otherwise the callback is set on the existing animation. POSITION_X and POSITION_Y match only
   * when position is a SplitDimensionPathKeyframeAnimation; otherwise they fall through every
   * later test and, like any unknown key, make the method return false.
   */
  public <T> boolean applyValueCallback(T key, @Nullable ValueCallback<T> callback) {
    Float zero = 0.0F;
    Float hundred = 100f;
    if (key == AnimatableProperty.ANCHOR_POINT) {
      BaseKeyframeAnimation animation = this.anchorPoint;
      if (animation == null) {
        // The callback receives a new PointF, which is (0, 0), as both its start and end value.
        this.anchorPoint = new StaticKeyframeAnimation<PointF, PointF>((ValueCallback<PointF>) callback, new PointF());
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.POSITION) {
      BaseKeyframeAnimation animation = this.position;
      if (animation == null) {
        this.position = new StaticKeyframeAnimation<PointF, PointF>((ValueCallback<PointF>) callback, new PointF());
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.POSITION_X && this.position instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation)this.position).setXValueCallback(callback);
    } else if (key == AnimatableProperty.POSITION_Y && this.position instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation)this.position).setYValueCallback(callback);
    } else if (key == AnimatableProperty.SCALE) {
      BaseKeyframeAnimation animation = this.scale;
      if (animation == null) {
        this.scale = new StaticKeyframeAnimation<ScaleXY, ScaleXY>((ValueCallback<ScaleXY>) callback, new ScaleXY());
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.ROTATION) {
      BaseKeyframeAnimation animation = this.rotation;
      if (animation == null) {
        this.rotation = new StaticKeyframeAnimation<Float, Float>((ValueCallback<Float>) callback, zero);
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.OPACITY) {
      BaseKeyframeAnimation animation = this.opacity;
      if (animation == null) {
        // Opacity defaults to the Integer 100, while start and end opacity below default to the
        // Float 100f, matching their declared value types.
        this.opacity = new StaticKeyframeAnimation<Integer, Integer>((ValueCallback<Integer>) callback, 100);
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.START_OPACITY) {
      BaseKeyframeAnimation animation = this.startOpacity;
      if (animation == null) {
        this.startOpacity = new StaticKeyframeAnimation<Object, Float>((ValueCallback<Float>) callback, hundred);
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.END_OPACITY) {
      BaseKeyframeAnimation animation = this.endOpacity;
      if (animation == null) {
        this.endOpacity = new StaticKeyframeAnimation<Object, Float>((ValueCallback<Float>) callback, hundred);
        return true;
      } else {
        animation.setValueCallback(callback);
      }
    } else if (key == AnimatableProperty.SKEW) {
      if (this.skew == null) {
        // A fresh skew is a one-keyframe animation at 0 so the callback has a base value. The skew
        // matrices were already allocated at construction.
        this.skew = new KeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(zero)));
      }

      this.skew.setValueCallback((ValueCallback<Float>) callback);
    } else {
      if (key != AnimatableProperty.SKEW_ANGLE) {
        return false;
      }

      if (this.skewAngle == null) {
        this.skewAngle = new KeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<Float>(zero)));
      }

      this.skewAngle.setValueCallback((ValueCallback<Float>) callback);
    }

    return true;
  }

  @Nullable
  public BaseKeyframeAnimation<?, Float> getEndOpacity() {
    return this.endOpacity;
  }

  /**
   * Built from pre-operations, so points go through the steps in reverse call order: subtract the
   * anchor, scale, skew, rotate, then add the position. A step is skipped when its property is
   * absent or at identity (zero offset, zero angle, scale 1). Example: anchor (50, 50), scale 2
   * and position (100, 0) send the point (60, 50) to (10, 0), then (20, 0), then (120, 0).
   */
  public Matrix getMatrix() {
    this.matrix.reset();
    BaseKeyframeAnimation animation = this.position;
    float first;
    float second;
    if (animation != null) {
      PointF point = (PointF)animation.getValue();
      if (point != null) {
        first = point.x;
        second = point.y;
        if (first != 0.0F || second != 0.0F) {
          this.matrix.preTranslate(first, second);
        }
      }
    }

    animation = this.rotation;
    if (animation != null) {
      // A static animation returns a boxed Float from getValue; any other rotation animation is
      // cast to KeyframeAnimation and read with getFloatValue.
      if (animation instanceof StaticKeyframeAnimation) {
        first = (Float)animation.getValue();
      } else {
        first = ((KeyframeAnimation)animation).getFloatValue();
      }

      if (first != 0.0F) {
        this.matrix.preRotate(first);
      }
    }

    // The skew is three 3x3 matrices: skewMatrix1 rotates by (angle - 90) degrees, skewMatrix2
    // adds tan(skew) times x to y, and skewMatrix3 rotates back by (90 - angle), so the shear acts
    // along the direction set by skewAngle.
    animation = this.skew;
    if (animation != null) {
      KeyframeAnimation angle = this.skewAngle;
      if (angle == null) {
        first = 0.0F;
      } else {
        // first is cos(90 - angle) and second below is sin(90 - angle); an angle of 0 gives about
        // 0 and 1.
        first = (float)Math.cos(Math.toRadians((double)(-angle.getFloatValue() + 90.0F)));
      }

      angle = this.skewAngle;
      if (angle == null) {
        second = 1.0F;
      } else {
        second = (float)Math.sin(Math.toRadians((double)(-angle.getFloatValue() + 90.0F)));
      }

      // A skew of 45 degrees gives a tangent of about 1, and values near 90 grow without bound.
      float tangent = (float)Math.tan(Math.toRadians((double)((KeyframeAnimation)animation).getFloatValue()));
      this.resetSkewValues();
      float[] values = this.skewValues;
      values[0] = first;
      values[1] = second;
      values[3] = -second;
      values[4] = first;
      values[8] = 1.0F;
      this.skewMatrix1.setValues(values);
      this.resetSkewValues();
      values = this.skewValues;
      values[0] = 1.0F;
      values[3] = tangent;
      values[4] = 1.0F;
      values[8] = 1.0F;
      this.skewMatrix2.setValues(values);
      this.resetSkewValues();
      values = this.skewValues;
      values[0] = first;
      values[1] = -second;
      values[3] = second;
      values[4] = first;
      values[8] = 1.0F;
      this.skewMatrix3.setValues(values);
      // These two preConcat calls make skewMatrix3 equal to m3 * m2 * m1, so a point is rotated,
      // sheared and rotated back before the combined skew is folded into matrix.
      this.skewMatrix2.preConcat(this.skewMatrix1);
      this.skewMatrix3.preConcat(this.skewMatrix2);
      this.matrix.preConcat(this.skewMatrix3);
    }

    // Applied only when either axis differs from 1, so (1, 2) still scales.
    animation = this.scale;
    if (animation != null) {
      ScaleXY scaleXY = (ScaleXY)animation.getValue();
      first = scaleXY.getScaleX();
      second = scaleXY.getScaleY();
      if (first != 1.0F || second != 1.0F) {
        this.matrix.preScale(scaleXY.getScaleX(), scaleXY.getScaleY());
      }
    }

    // Called last, so it is the first step a point goes through, moving the anchor to the origin
    // before scale, skew and rotation.
    animation = this.anchorPoint;
    if (animation != null) {
      PointF point = (PointF)animation.getValue();
      first = point.x;
      second = point.y;
      if (first != 0.0F || second != 0.0F) {
        this.matrix.preTranslate(-point.x, -point.y);
      }
    }

    return this.matrix;
  }

  /**
   * Builds one repeater copy's transform scaled by amount: position is multiplied by amount, scale
   * is raised to the power amount, and rotation is multiplied by amount around the anchor point,
   * or around the origin if there is none; skew and the anchor offset are not applied. Example:
   * amount 2, position (10, 5), scale (1.5, 1) and rotation 30 give translation (20, 10), scale
   * (2.25, 1) and 60 degrees.
   */
  public Matrix getMatrixForRepeater(float amount) {
    PointF point;
    if (this.position == null) {
      point = null;
    } else {
      point = (PointF)this.position.getValue();
    }

    ScaleXY scaleXY;
    if (this.scale == null) {
      scaleXY = null;
    } else {
      scaleXY = (ScaleXY)this.scale.getValue();
    }

    this.matrix.reset();
    if (point != null) {
      this.matrix.preTranslate((float)point.x * amount, (float)point.y * amount);
    }

    if (scaleXY != null) {
      // The power makes copies compound: amount 0 gives scale 1, and amount 3 with scale 2 gives
      // 8.
      this.matrix.preScale((float)Math.pow((double)scaleXY.getScaleX(), (double)amount), (float)Math.pow((double)scaleXY.getScaleY(), (double)amount));
    }

    if (this.rotation != null) {
      float rotationValue = ((Float)this.rotation.getValue()).floatValue();
      if (this.anchorPoint == null) {
        point = null;
      } else {
        point = (PointF)this.anchorPoint.getValue();
      }

      Matrix target = this.matrix;
      float degrees = amount * rotationValue;
      float pivotX;
      if (point == null) {
        pivotX = 0.0F;
      } else {
        pivotX = point.x;
      }

      float pivotY;
      if (point == null) {
        pivotY = 0.0F;
      } else {
        pivotY = point.y;
      }

      target.preRotate(degrees, pivotX, pivotY);
    }

    return this.matrix;
  }

  @Nullable
  public BaseKeyframeAnimation<?, Integer> getOpacity() {
    return this.opacity;
  }

  @Nullable
  public BaseKeyframeAnimation<?, Float> getStartOpacity() {
    return this.startOpacity;
  }

  /**
   * Pushes the same progress to every non-null animation; static ones only store it, and their
   * getValue forwards it to the callback.
   */
  public void setProgress(float progress) {
    BaseKeyframeAnimation animation = this.opacity;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.startOpacity;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.endOpacity;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.anchorPoint;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.position;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.scale;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.rotation;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.skew;
    if (animation != null) {
      animation.setProgress(progress);
    }

    animation = this.skewAngle;
    if (animation != null) {
      animation.setProgress(progress);
    }

  }
}
