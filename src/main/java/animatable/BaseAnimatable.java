/*
 * Base for list-backed animatable values. Subclasses supply only createAnimation, reading the
 * shared keyframes list.
 */
package animatable;

import java.util.Arrays;
import java.util.List;

import value.Keyframe;

abstract class BaseAnimatable<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> keyframes;

    BaseAnimatable(List<Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static when the list is empty or holds exactly one keyframe that is itself static. One
        // non-static keyframe, or any two keyframes, make it animated.
        if (!this.keyframes.isEmpty() && (this.keyframes.size() != 1 || !this.keyframes.get(0).isStatic())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
