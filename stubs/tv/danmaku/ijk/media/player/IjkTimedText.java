// Stand-in for ijkplayer's IjkTimedText: hands playback to android.media.MediaPlayer; carries the
// text of an android.media.TimedText ("" when a cue ends).
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
