// Stand-in for ijkplayer's IjkMediaPlayer: hands playback to android.media.MediaPlayer (the host's
// player; under Robolectric, ShadowMediaPlayer plays it when given media info). There are no
// native libraries: the static native_* and loadLibrariesOnce calls do nothing.
package tv.danmaku.ijk.media.player;

import android.media.MediaDataSource;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    /** The host player doing the work. */
    private final MediaPlayer mp = new MediaPlayer();
    /**
     * Every setOption by name (the category is not kept): Long or String values. The host player
     * takes none of them except enable-accurate-seek, which makes seekTo seek to the exact frame.
     */
    private final Map<String, Object> options = new LinkedHashMap<>();
    /** Request headers of the last setDataSource(path, headers); the host keeps none it can tell. */
    private Map<String, String> headers;
    /** Playback speed; applied to the host while it plays, else at the next start. */
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnLoadingFlushListener onLoading;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSize;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnTimedTextListener onTimedText;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public IjkMediaPlayer() {
        mp.setOnPreparedListener(m -> {
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
        mp.setOnCompletionListener(m -> {
            if (onCompletion != null) onCompletion.onCompletion(this);
        });
        mp.setOnBufferingUpdateListener((m, percent) -> {
            if (onBuffering != null) onBuffering.onBufferingUpdate(this, percent);
            if (onLoading != null) onLoading.onLoadingUpdate(this, percent);
        });
        mp.setOnSeekCompleteListener(m -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
        mp.setOnVideoSizeChangedListener((m, width, height) -> {
            if (onVideoSize != null) onVideoSize.onVideoSizeChanged(this, width, height, 1, 1);
        });
        // Unhandled errors go on to completion, as with ijkplayer.
        mp.setOnErrorListener((m, what, extra) -> onError != null && onError.onError(this, what, extra));
        mp.setOnInfoListener((m, what, extra) -> onInfo != null && onInfo.onInfo(this, what, extra));
        mp.setOnTimedTextListener((m, text) -> {
            if (onTimedText != null) onTimedText.onTimedText(this, new IjkTimedText(text == null ? "" : text.getText()));
        });
    }

    public void setOption(int category, String name, long value) {
        options.put(name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(name, value);
    }

    /** A source the host refuses (bad path, unknown media) fails as an IOException. */
    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        this.headers = headers == null ? null : new LinkedHashMap<>(headers);
        try {
            mp.setDataSource(path, headers);
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            throw new IOException(e);
        }
    }

    public void setDataSource(IMediaDataSource source) throws IOException {
        try {
            mp.setDataSource(new MediaDataSource() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return source.readAt(position, buffer, offset, size);
                }

                @Override
                public long getSize() throws IOException {
                    return source.getSize();
                }

                @Override
                public void close() throws IOException {
                    source.close();
                }
            });
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new IOException(e);
        }
    }

    public void setAudioStreamType(int streamType) {
        mp.setAudioStreamType(streamType);
    }

    public void prepareAsync() {
        mp.prepareAsync();
    }

    public void start() {
        mp.start();
        if (speed != 1f) applySpeed();
    }

    public void pause() {
        mp.pause();
    }

    public void stop() {
        mp.stop();
    }

    public void reset() {
        mp.reset();
    }

    public void release() {
        mp.release();
    }

    public void seekTo(long msec) {
        Object accurate = options.get("enable-accurate-seek");
        if (Build.VERSION.SDK_INT >= 26 && accurate instanceof Long && (Long) accurate != 0)
            mp.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
        else
            mp.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        try {
            return mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** 0 while unknown (the host reports -1). */
    public long getDuration() {
        try {
            return Math.max(0, mp.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public boolean isPlaying() {
        try {
            return mp.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) applySpeed();
    }

    // Setting a non-zero speed starts a paused host player, so it is set only while playing.
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (RuntimeException ignored) {
                // The host cannot change speed; the value stays remembered.
            }
        }
    }

    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    /** The host reports no download rate. */
    public long getTcpSpeed() {
        return 0;
    }

    /**
     * The host's tracks in its own order (so an index works for selectTrack) as a "streams" list
     * of bundles: type video/audio/timedtext/unknown, language, width and height.
     */
    public Bundle getMediaMeta() {
        ArrayList<Bundle> streams = new ArrayList<>();
        MediaPlayer.TrackInfo[] tracks;
        try {
            tracks = mp.getTrackInfo();
        } catch (RuntimeException e) {
            tracks = null;
        }
        for (int i = 0; tracks != null && i < tracks.length; i++) {
            Bundle stream = new Bundle();
            int type = tracks[i].getTrackType();
            stream.putString(IjkMediaMeta.IJKM_KEY_TYPE, type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO ? "video"
                    : type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO ? "audio"
                    : type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT
                    || type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE ? "timedtext" : "unknown");
            stream.putString(IjkMediaMeta.IJKM_KEY_LANGUAGE, tracks[i].getLanguage());
            if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                MediaFormat format = tracks[i].getFormat();
                boolean sized = format != null && format.containsKey(MediaFormat.KEY_WIDTH)
                        && format.containsKey(MediaFormat.KEY_HEIGHT);
                stream.putInt(IjkMediaMeta.IJKM_KEY_WIDTH, sized ? format.getInteger(MediaFormat.KEY_WIDTH) : mp.getVideoWidth());
                stream.putInt(IjkMediaMeta.IJKM_KEY_HEIGHT, sized ? format.getInteger(MediaFormat.KEY_HEIGHT) : mp.getVideoHeight());
            }
            streams.add(stream);
        }
        Bundle meta = new Bundle();
        meta.putParcelableArrayList(IjkMediaMeta.IJKM_KEY_STREAMS, streams);
        return meta;
    }

    /** Index of the selected track of an ITrackInfo type, -1 when none. */
    public int getSelectedTrack(int trackType) {
        try {
            return mp.getSelectedTrack(trackType);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public void selectTrack(int track) {
        try {
            mp.selectTrack(track);
        } catch (RuntimeException ignored) {
            // Not a selectable track, or the host is not prepared.
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    /** Gets the host's buffering percentages too. */
    public void setOnLoadingFlushListener(OnLoadingFlushListener listener) {
        onLoading = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    /** The host reports no sample aspect ratio: sarNum and sarDen are 1. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSize = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedText = listener;
    }
}
