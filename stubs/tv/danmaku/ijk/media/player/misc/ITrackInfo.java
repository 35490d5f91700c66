// Stand-in for ijkplayer's misc.ITrackInfo: hands playback to android.media.MediaPlayer; the track
// types equal android.media.MediaPlayer.TrackInfo's MEDIA_TRACK_TYPE_* values.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;
}
