/*
 * An image view that follows the finger once a move exceeds the touch slop. It shifts by the
 * change in the raw screen position on each move event. DOWN resets the drag flag. UP calls
 * performClick only when no drag began, so a plain tap still clicks.
 */
package com.lc.lianyu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that the finger can drag around its parent; a tap without a drag still clicks.
 */
public class DragView extends AppCompatImageView {

    /**
     * downX and downY hold the raw screen point of the last handled event, not the first touch.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because event coordinates relative to the view
                // change as the view itself moves.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging is set, later moves skip the slop test; for example, with a slop
                // of 8 px, a 5 px wobble is ignored and a 10 px move starts the drag.
                if (dragging || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    // Resetting the anchor makes each move add only its own step; without it the
                    // offsets would pile up and the view would race ahead of the finger.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
