/*
 * Contract for keyframed values: expose keyframes, report staticness, create an animation.
 */
package animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import value.Keyframe;

public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
