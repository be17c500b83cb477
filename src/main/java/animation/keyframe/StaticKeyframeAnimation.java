/*
 * A keyframe animation with an empty keyframe list whose value always comes from its
 * ValueCallback: getValue passes the fixed value as both start and end, frame 0, and the stored
 * progress for every progress argument.
 */
package animation.keyframe;

import androidx.annotation.Nullable;

import value.Keyframe;
import value.ValueCallback;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  private final A value;

  public StaticKeyframeAnimation(ValueCallback<A> callback) {
    this(callback, (A)null);
  }

  public StaticKeyframeAnimation(ValueCallback<A> callback, @Nullable A value) {
    super(Collections.EMPTY_LIST);
    this.setValueCallback(callback);
    this.value = value;
  }

  @Override
  float getMaxProgress() {
    return 1.0F;
  }

  @Override
  public A getValue() {
    ValueCallback callback = this.valueCallback;
    Object currentValue = this.value;
    return (A)callback.getValue(0.0F, 0.0F, currentValue, currentValue, this.getProgress(), this.getProgress(), this.getProgress());
  }

  @Override
  A getValueAt(Keyframe<K> keyframe, float keyframeProgress) {
    return (A)this.getValue();
  }

  @Override
  public void clearListeners() {
    if (this.valueCallback != null) {
      super.clearListeners();
    }
  }

  /**
   * Overrides without calling super, so only the progress field changes.
   */
  @Override
  public void setProgress(float progress) {
    this.progress = progress;
  }
}
