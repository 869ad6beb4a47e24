/*
 * Nested scrolling view that lets a ScaleGestureDetector watch its touches. The detector is
 * attached from outside through setScaleDetector and is null until then. onTouchEvent gives each
 * event to the detector first and then to the superclass.
 */
package net.lorbetix.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.NestedScrollingView;
import unnamed.ScaleDetectorHolder;

public class ScaleGestureListeningEpicallyNestedScrolling extends NestedScrollingView implements ScaleDetectorHolder {
    public ScaleGestureDetector scaleDetector;

    public ScaleGestureListeningEpicallyNestedScrolling(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleGestureDetector getScaleDetector() {
        return scaleDetector;
    }

    @Override
    public void setScaleDetector(@Nullable ScaleGestureDetector scaleDetector) {
        this.scaleDetector = scaleDetector;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@Nullable MotionEvent ev) {
        // A null detector or event skips scaling, and the event still reaches super.
        ScaleGestureDetector scaleDetector = getScaleDetector();
        if (scaleDetector != null && ev != null) {
            scaleDetector.onTouchEvent(ev);
        }
        // The detector's return value is ignored, so only the superclass decides whether the event
        // is consumed.
        return super.onTouchEvent(ev);
    }
}
