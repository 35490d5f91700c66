/*
 * A TextureView that passes its surface to a BaseParent and takes its size from a MeasureHelper.
 * The first texture offered is kept and wrapped in a Surface for parent.setSurface. Later offers
 * reattach that kept texture, so the parent keeps the same surface. The texture is released by
 * release(), which the destroyed callback calls only while the window is INVISIBLE. The size,
 * aspect and rotation setters update the helper, and onMeasure reports whatever the helper
 * computed.
 */
package com.alvotix.widget;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.alvotix.utils.MeasureHelper;
import com.alvotix.videoview.base.BaseParent;

@SuppressLint("ViewConstructor")
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {
    private final MeasureHelper measureHelper;
    private final BaseParent parent;
    private SurfaceTexture surfaceTexture;

    public TextureRenderView(BaseParent baseParent) {
        super(baseParent.getContext());
        this.parent = baseParent;
        this.measureHelper = new MeasureHelper();
        setSurfaceTextureListener(this);
    }

    /**
     * MeasureSpec.getSize keeps only the low 30 bits, so any mode or state bits in the helper's
     * value are dropped.
     */
    public int getVideoHeight() {
        return View.MeasureSpec.getSize(this.measureHelper.getMeasuredHeight());
    }

    public int getVideoWidth() {
        return View.MeasureSpec.getSize(this.measureHelper.getMeasuredWidth());
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.measureHelper.getMeasuredWidth(), this.measureHelper.getMeasuredHeight());
    }

    @Override  // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        SurfaceTexture keptTexture = this.surfaceTexture;
        // With no kept texture, or below SDK 16 where setSurfaceTexture is unavailable, the new
        // texture is adopted and a new Surface goes to the parent. Otherwise the kept texture
        // replaces the one just offered.
        if (keptTexture == null || Build.VERSION.SDK_INT < 16) {
            this.surfaceTexture = surfaceTexture;
            this.parent.setSurface(new Surface(this.surfaceTexture));
            requestLayout();
            return;
        }
        setSurfaceTexture(keptTexture);
    }

    @Override  // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (getWindowVisibility() == View.INVISIBLE) {
            release();
        }
        // Returning false stops TextureView from releasing the texture itself; this class owns it.
        return false;
    }

    @Override  // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override  // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void release() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            // Clearing the field makes the next available texture be adopted and sent to the
            // parent as a new Surface.
            this.surfaceTexture = null;
        }
    }

    public void setAspectRatio(int aspectRatio) {
        this.measureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    public void setVideoAspectRatio(int sarNum, int sarDen) {
        // A zero or negative part is ignored, which keeps the previous ratio and skips the layout
        // pass.
        if (sarNum <= 0 || sarDen <= 0) {
            return;
        }
        this.measureHelper.setVideoSampleAspectRatio(sarNum, sarDen);
        requestLayout();
    }

    public void setVideoRotation(int degree) {
        this.measureHelper.setVideoRotation(degree);
        // The view is rotated directly and no new layout is requested here.
        setRotation(degree);
    }

    public void setVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        this.measureHelper.setVideoSize(width, height);
        requestLayout();
    }
}
