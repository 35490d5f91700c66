package com.alvotix.videoview;

/**
 * What EasyVideoView reports to its owner. The tiny/full back callbacks and onFullKeyBackEvent
 * only come when setEventEnable hands those events over; the boolean of onPrepared and
 * onCompletion is true when they end in an error.
 */
public interface VideoViewCallBack {
    void onTinyResumeClick();

    void onTinyCloseClick();

    void onNormalBackClick();

    void onFullBackClick();

    /** action carries the KeyEvent action (down 0, up 1) of the back key in full screen. */
    void onFullKeyBackEvent(int action);

    void onToggleFull();

    void onToggleFloat();

    void onToggleNormal();

    void onPlaying();

    void onPaused();

    void onPreparing();

    void onPrepared(boolean failed);

    void onCompletion(boolean failed);

    /**
     * Comes once per long press, before any onLongTouchMove; onLongTouchUp closes the sequence.
     */
    void onLongTouchDown();

    /** orientation is the swipe direction after a long press: StandardParent.ORI_LEFT..ORI_BOTTOM. */
    void onLongTouchMove(int orientation);

    void onLongTouchUp();
}
