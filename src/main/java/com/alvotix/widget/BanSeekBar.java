/*
 * A SeekBar whose touch input can be switched off with setTouch. While it is off, onTouchEvent
 * returns false and the event never reaches SeekBar, so the thumb cannot be dragged.
 */
package com.alvotix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class BanSeekBar extends SeekBar {

    private boolean touchEnabled = true;

    public BanSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BanSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean canTouch() {
        return touchEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because of short-circuit evaluation, the base handler runs only while touch is enabled.
        return touchEnabled && super.onTouchEvent(event);
    }

    public void setTouch(boolean touch) {
        touchEnabled = touch;
    }
}
