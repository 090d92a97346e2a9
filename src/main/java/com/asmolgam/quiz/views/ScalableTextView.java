/*
 * Picks the text size during measuring: it starts at the largest size and steps down one px at a
 * time until the text fits the width inside the compound padding or the smallest size is reached.
 * It then sets that size and lets TextView measure with it, so any wrapping happens only at the
 * smallest size.
 */
package com.asmolgam.quiz.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks to fit its width on one line, down to the smallest size; longer
 * text then wraps.
 */
public class ScalableTextView extends TextView {

    private float smallestSize;
    private float size;

    public ScalableTextView(Context context) {
        this(context, null);
    }

    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = getTextSize();
        // Until setTextSizes is called, the text may shrink to half the size it was inflated with.
        smallestSize = size / 2;
    }

    /**
     * Both sizes in px.
     */
    public void setTextSizes(float smallestSize, float size) {
        this.smallestSize = smallestSize;
        this.size = size;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        // An unspecified or non-positive width puts no limit on the text, so the current size is
        // kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            // Measuring on a copied paint leaves the view's own size untouched until the final
            // size is known.
            TextPaint paint = new TextPaint(getPaint());
            float fitted = size;
            paint.setTextSize(fitted);
            // For example, with size 20.5 and smallest 10, the tried sizes are 20.5, 19.5, 18.5
            // and so on, and the last step may end just under smallestSize.
            while (fitted > smallestSize && paint.measureText(getText().toString()) > width)
                paint.setTextSize(--fitted);
            // Calling setTextSize only on a change avoids re-laying out the text on every measure
            // pass.
            if (fitted != getTextSize())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fitted);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
