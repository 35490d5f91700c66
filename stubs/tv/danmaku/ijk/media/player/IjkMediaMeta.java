// Stand-in for ijkplayer's IjkMediaMeta: hands playback to android.media.MediaPlayer; reads the
// Bundle that IjkMediaPlayer.getMediaMeta builds from the host player's track list.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

public class IjkMediaMeta {
    public static final String IJKM_KEY_STREAMS = "streams";
    public static final String IJKM_KEY_TYPE = "type";
    public static final String IJKM_KEY_LANGUAGE = "language";
    public static final String IJKM_KEY_WIDTH = "width";
    public static final String IJKM_KEY_HEIGHT = "height";

    public final ArrayList<IjkStreamMeta> mStreams = new ArrayList<>();

    /** null when the bundle has no stream list. */
    public static IjkMediaMeta parse(Bundle bundle) {
        ArrayList<Bundle> streams = bundle == null ? null : bundle.getParcelableArrayList(IJKM_KEY_STREAMS);
        if (streams == null) return null;
        IjkMediaMeta meta = new IjkMediaMeta();
        for (Bundle stream : streams) meta.mStreams.add(new IjkStreamMeta(stream));
        return meta;
    }

    public static class IjkStreamMeta {
        private final Bundle meta;
        public final String mType;

        public IjkStreamMeta(Bundle meta) {
            this.meta = meta;
            this.mType = String.valueOf(meta.getString(IJKM_KEY_TYPE));
        }

        public String getString(String key) {
            return meta.getString(key);
        }

        /** "1920 x 1080", or "N/A" when the size is unknown. */
        public String getResolutionInline() {
            int width = meta.getInt(IJKM_KEY_WIDTH), height = meta.getInt(IJKM_KEY_HEIGHT);
            return width <= 0 || height <= 0 ? "N/A" : String.format(Locale.US, "%d x %d", width, height);
        }
    }
}
