/*
 * Builds the path of one shape from its path animation, applies trims in SIMULTANEOUSLY mode, and
 * caches the result. setContents wires up those trims and the other path modifiers. f is called
 * back by pathAnimation and by the listener list of each collected trim; it clears the cache flag
 * and asks the LottieDrawable to redraw, so the next getPath rebuilds the path.
 */
package app.drawing.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.a_2;
import animation.keyframe.m_2;

import java.util.ArrayList;
import java.util.List;

public class PathContent implements PathSource, a_2.b_2 {
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final m_2 pathAnimation;

    // true while the cached path is up to date
    private boolean dirty;

    private final Path path = new Path();
    private final TrimPathApplier trimPaths = new TrimPathApplier();

    public PathContent(LottieDrawable lottieDrawable, n0.b_2 layer, m0.q_2 shape) {
        this.name = shape.b();
        this.hidden = shape.d();
        this.lottieDrawable = lottieDrawable;
        this.pathAnimation = shape.c().a();
        layer.i(pathAnimation);
        pathAnimation.a(this);
    }

    private void invalidate() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void f() {
        invalidate();
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        // results stays null when no PathModifier precedes this path, and that null is what
        // pathAnimation.q then receives.
        List<PathModifier> results = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentNode content = contentsBefore.get(i);
            // Trims in any other mode go on to the PathModifier test below.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).getMode() ==
                    m0.s_2.a_2.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent)content;
                trimPaths.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.add((PathModifier)content);
            }
        }
        pathAnimation.q(results);
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path.
        if (hidden) {
            dirty = true;
            return path;
        }

        Path shapePath = pathAnimation.h();
        // A missing shape path returns the empty, reset path without setting dirty, so the next
        // call tries again.
        if (shapePath == null) {
            return path;
        }
        path.set(shapePath);
        path.setFillType(Path.FillType.EVEN_ODD);

        trimPaths.apply(path);

        dirty = true;
        return path;
    }
}
