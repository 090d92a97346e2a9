/*
 * Builds a vertical column that children join one at a time through addChild, and each child gets
 * layout params from its weight. The gap set beforehand becomes the top margin of every child
 * except the first, so a later setGap only spaces children added after it.
 */
package com.asmolgam.quiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout whose children share its height by weight, a gap apart. A child of
 * weight 0 keeps its own height.
 */
public class BoundedLinearLayout extends LinearLayout {

    private int gap;

    public BoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The gap in px between children added after this call.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    public void addChild(View child, int weight) {
        // A weighted child gets height 0 so that LinearLayout divides the free height by weight,
        // while an unweighted child wraps its content and stays centred.
        LayoutParams params = weight > 0 ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, weight)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (getChildCount() > 0)
            params.topMargin = gap;
        addView(child, params);
    }
}
