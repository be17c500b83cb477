/*
 * Keyframed TextDocument whose createAnimation returns a TextAnimation over the shared keyframe
 * list, narrowing the declared return type.
 */
package animatable;

import animation.keyframe.TextAnimation;
import document.TextDocument;
import value.Keyframe;

import java.util.List;

public class TextAnimatable extends BaseAnimatable<TextDocument, TextDocument> {
    public TextAnimatable(List<Keyframe<TextDocument>> list) {
        super(list);
    }

    @Override
    public TextAnimation createAnimation() {
        return new TextAnimation(this.keyframes);
    }
}
