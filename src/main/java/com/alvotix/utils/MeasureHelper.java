package com.alvotix.utils;

import android.view.View;

/**
 * Works out the size of a video view inside the box its parent offers. Aspect ratios: 0 fit (the
 * video's own aspect, inside the box), 1 stretch (the whole box), 2 fill (the video's aspect,
 * covering the box and cropped by it), 3 16:9 and 4 4:3 (that aspect, inside the box). The
 * video's aspect is width * sarNum / sarDen : height; until a video size is known, 0 and 2 take
 * the whole box. At 90 or 270 degrees the view itself is turned, so the box is measured with its
 * width and height swapped. Results are MeasureSpec-encoded, mode EXACTLY.
 */
public class MeasureHelper {
    private static final int RATIO_FIT = 0;
    private static final int RATIO_STRETCH = 1;
    private static final int RATIO_FILL = 2;
    private static final int RATIO_16_9 = 3;
    private static final int RATIO_4_3 = 4;

    private int videoWidth;
    private int videoHeight;
    /**
     * These stay 1:1 until a sample ratio is set, so the aspect is then plain width / height.
     */
    private int sarNum = 1;
    private int sarDen = 1;
    private int rotation;
    private int aspectRatio = RATIO_FIT;
    /**
     * Before the first doMeasure, both getters report size 0 with mode EXACTLY.
     */
    private int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
    private int measuredHeight = measuredWidth;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /** Pixels of the video are num/den as wide as tall; non-positive values mean square. */
    public void setVideoSampleAspectRatio(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void setVideoRotation(int degree) {
        rotation = degree;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Java's % keeps the sign, so -90 is not treated as turned. At 90, a 1000x600 box is
        // measured as 600x1000, and a 1:2 video comes out 500x1000.
        if (rotation % 360 == 90 || rotation % 360 == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        int boxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int boxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float videoAspect = 0;
        if (videoWidth > 0 && videoHeight > 0) {
            // This is done in float to keep the fraction. A video 1000 wide with sar 4:3 counts as
            // 1333.33 wide, which gives an aspect of 1.333 when it is 1000 high.
            float width = sarNum > 0 && sarDen > 0 ? videoWidth * (float) sarNum / sarDen : videoWidth;
            videoAspect = width / videoHeight;
            if (boxWidth <= 0 && boxHeight <= 0) {
                // Nothing offered (both unspecified): the video's own size.
                boxWidth = Math.round(width);
                boxHeight = videoHeight;
            }
        }
        float aspect;
        switch (aspectRatio) {
            case RATIO_STRETCH:
                aspect = 0;
                break;
            case RATIO_16_9:
                aspect = 16f / 9;
                break;
            case RATIO_4_3:
                aspect = 4f / 3;
                break;
            default:
                aspect = videoAspect;
        }
        int width = boxWidth;
        int height = boxHeight;
        // An aspect of 0 (stretch, or no video size yet) leaves the box as it is.
        if (aspect > 0) {
            // Fit fills the side along which the aspect is the wider one; fill the other side.
            boolean fullWidth = boxHeight <= 0
                    || (boxWidth > 0 && (aspect > boxWidth / (float) boxHeight) != (aspectRatio == RATIO_FILL));
            // Example: a 1:2 video in a 1000x1000 box. Fit sees 0.5 > 1 as false, keeps the height
            // and gives width 500. Fill flips the test and gives 1000x2000. 16:9 gives height 1000
            // / 1.778 = 563. An unspecified height always sizes from the width.
            if (fullWidth) {
                height = Math.round(boxWidth / aspect);
            } else {
                width = Math.round(boxHeight * aspect);
            }
        }
        // In fill mode a side can exceed the box (2000 in the example above).
        measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
