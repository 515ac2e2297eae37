package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's background builder: keeps a solid and a stroke colour for one view and
 * sets them on it as a rounded GradientDrawable (1dp stroke, 4dp corners).
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private Integer strokeColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Builds the drawable from the colours set so far and makes it the view's background. */
    public void intoBackground() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(4 * density);
        if (strokeColor != null) {
            drawable.setStroke(Math.max(1, Math.round(density)), strokeColor);
        }
        view.setBackground(drawable);
    }
}
