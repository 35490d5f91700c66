package com.alvotix.player;

import android.view.Surface;

import com.alvotix.utils.MediaData;
import com.alvotix.utils.MediaMeta;

import java.io.IOException;
import java.util.List;

/**
 * A playback engine as BaseParent drives it (IJKMediaPlayer is the one implementation). Positions
 * and durations are in milliseconds; the using* and rtspUsingTCP options apply to the next
 * prepare.
 */
public interface MediaPlayer {
    long getCurrentPosition();

    long getDuration();

    /** Video, audio and timed-text tracks; empty when none are known. */
    List<MediaMeta> getMetaTracks();

    /** Download rate in bytes per second. */
    long getTcpSpeed();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void reset();

    /**
     * Like usingAccurateSeek and usingMediaCodec, this takes no argument, so once set the option
     * cannot be turned off through this interface.
     */
    void rtspUsingTCP();

    void seekTo(long position);

    /** Selects the track with this index (from getMetaTracks) of the given MediaMeta type. */
    boolean selectMetaTrack(int type, int index);

    void setCallback(Callback callback);

    void setDataSource(MediaData mediaData) throws IOException;

    void setSpeed(float speed);

    void setSurface(Surface surface);

    void start();

    void stop();

    void usingAccurateSeek();

    void usingMediaCodec();

    /** What the engine reports back; onError returns whether the error was handled. */
    interface Callback {
        void onBufferingUpdate(int percent);

        void onCompletion();

        boolean onError(int what, int extra);

        void onLoadingEnd();

        void onLoadingStart();

        void onLoadingUpdate(int percent);

        void onPrepared();

        void onPreparing();

        void onSeekComplete();

        void onTimedText(String text);

        /**
         * In degrees; MeasureHelper treats the view as turned only for values that are 90 or 270
         * modulo 360.
         */
        void onVideoRotationChanged(int degree);

        /**
         * sarNum:sarDen is the pixel aspect ratio; MeasureHelper treats non-positive values as
         * square pixels.
         */
        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
    }
}
