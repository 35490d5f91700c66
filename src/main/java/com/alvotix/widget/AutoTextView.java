/*
 * A single-line text view that draws its string centred and shrinks the font one pixel at a time
 * until the string fits. onSizeChanged fills the view size, and each setter stores its value and
 * invalidates. onDraw then calls fitTextSize, which sets the paint size and the measured width
 * that the drawing position depends on.
 */
package com.alvotix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AutoTextView extends View {

    private String text;

    private final Paint paint = new Paint();

    private float textSize;

    private int textWidth;

    private int viewWidth;

    private int viewHeight;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 逐步减小字号,直到文字宽度和字号都不超出视图
    public boolean fitTextSize() {
        // Without text or a laid-out size there is nothing to fit, and onDraw then draws nothing.
        if (text == null || viewHeight <= 0 || viewWidth <= 0) {
            return false;
        }

        // A zero or negative size starts the search at the view height. The fitted size stays in
        // textSize, so later passes start from it and never grow back, even for shorter text.
        if (textSize <= 0) {
            textSize = viewHeight;
        }

        // Each pass measures at the current size. For example, view width 100 and text measuring
        // 120 at size 50 drops the size to 49 and measures again.
        do {
            paint.setTextSize(textSize);
            textWidth = (int) paint.measureText(text);
            if (textWidth <= viewWidth && textSize <= viewHeight) {
                break;
            }
            textSize -= 1;
        } while (true);

        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fitTextSize()) {
            // The baseline sits one font size below the top of a box that tall, centred
            // vertically. For example, height 100 and size 40 give 30 + 40 = 70.
            canvas.drawText(
                    text,
                    (viewWidth - textWidth) / 2F,
                    (viewHeight - textSize) / 2F + textSize,
                    paint
            );
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

}
