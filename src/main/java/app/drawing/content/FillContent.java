/*
 * Fills a shape with an animated color and an optional animated color filter. The constructor
 * hands the fill shape's settings to BaseContent, adds colorAnimation to the layer and registers
 * itself as its listener. addValueCallback can later change how the color or the color filter is
 * produced. draw copies the current values of both animations into the inherited paint before
 * BaseContent draws.
 */
package app.drawing.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.a_2;
import animation.keyframe.q_2;

import f0.u_2;
import m0.r_2;
import n0.b_2;
import s0.c_2;

public class FillContent extends BaseContent {
    private final b_2 animationLayer;
    private final a_2<Integer, Integer> colorAnimation;
    @Nullable
    private a_2<ColorFilter, ColorFilter> colorFilterAnimation;
    private final String name;
    private final boolean hidden;

    public FillContent(LottieDrawable lottieDrawable, b_2 layer, r_2 fillShape) {
        super(lottieDrawable, layer, fillShape.b().a(), fillShape.e().a(), fillShape.g(), fillShape.i(), fillShape.j(),
                fillShape.f(), fillShape.d());
        this.animationLayer = layer;
        name = fillShape.h();
        hidden = fillShape.k();
        colorAnimation = fillShape.c().a();
        colorAnimation.a(this);
        layer.i(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable c_2<T> callback) {
        super.addValueCallback(property, callback);

        // u_2.b targets the fill color: the callback goes to the existing colorAnimation, so no
        // new animation is added to the layer.
        if (property == u_2.b) {
            colorAnimation.n((c_2<Integer>)callback);
        } else if (property == u_2.K) {
            // u_2.K targets the color filter: the previous filter animation goes to
            // animationLayer.F before it is replaced, and a null callback leaves no filter
            // animation at all.
            if (colorFilterAnimation != null) {
                animationLayer.F(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new q_2<>(callback);
                colorFilterAnimation.a(this);
                animationLayer.i(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill draws nothing and leaves paint as it was.
        if(hidden){
            return;
        }
        paint.setColor(((i0.b_2) colorAnimation).p());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.h());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
