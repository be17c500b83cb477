/*
 * Holds a trim's start, end and offset animations plus its mode, and relays their changes. The
 * constructor adds each animation to the layer and registers itself as their listener. A change in
 * any of the three therefore reaches f, which forwards it to every listener that addListener
 * registered, such as a PathContent that collected this trim.
 */
package app.drawing.content;

import java.util.ArrayList;
import java.util.List;

import animation.keyframe.a_2;
import n0.b_2;

public class TrimPathContent implements ContentNode, a_2.b_2 {
    private final String name;
    private final boolean hidden;
    private final m0.s_2.a_2 mode;

    private final a_2<?, Float> startAnimation;
    private final a_2<?, Float> endAnimation;
    private final a_2<?, Float> offsetAnimation;

    /**
     * Listeners are kept in registration order and may repeat; a listener added twice is called
     * twice for each change.
     */
    private final List<a_2.b_2> listeners = new ArrayList<>();

    public TrimPathContent(b_2 layer, m0.s_2 TrimPath) {
        this.name = TrimPath.c();
        this.hidden = TrimPath.g();
        this.mode = TrimPath.f();
        this.startAnimation = TrimPath.e().a();
        this.endAnimation = TrimPath.b().a();
        this.offsetAnimation = TrimPath.d().a();

        layer.i(startAnimation);
        layer.i(endAnimation);
        layer.i(offsetAnimation);

        startAnimation.a(this);
        endAnimation.a(this);
        offsetAnimation.a(this);
    }

    void addListener(a_2.b_2 listener) {
        listeners.add(listener);
    }

    public a_2<?, Float> getEnd() {
        return endAnimation;
    }

    public a_2<?, Float> getOffset() {
        return offsetAnimation;
    }

    @Override
    public void f() {
        for(int i = 0; i < listeners.size(); i ++) {
            listeners.get(i).f();
        }
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {}

    public a_2<?, Float> getStart() {
        return startAnimation;
    }

    m0.s_2.a_2 getMode() {
        return mode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
