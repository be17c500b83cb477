/*
 * Draws an oval outline whose size follows the view's measured size, with a stroke of the set
 * color and thickness over a fill color taken from resources.
 */
package com.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import free.solnoto.net.R;

/**
 * Кастомная view: круг с обводкой заданного цвета и толщины
 */
public class Circle extends View {

    private GradientDrawable drawable = new GradientDrawable();
    private Rect bounds;
    private int color;
    private int thickness;

    public Circle(Context context) {
        super(context);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(getResources().getColor(R.color.transperent));
        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are reset on every draw from the measured size, so the oval follows any change in
        // the view's size.
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        drawable.setBounds(bounds);
        // The stroke is applied here, so new values from setColor and setThickness show up on the
        // next draw.
        drawable.setStroke(thickness, color);
        canvas.save();
        drawable.draw(canvas);
        canvas.restore();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }
}
