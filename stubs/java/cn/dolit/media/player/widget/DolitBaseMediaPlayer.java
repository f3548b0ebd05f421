// Stand-in for the Dolit player SDK (cn.dolit.media.player.widget.DolitBaseMediaPlayer): here only the
// holder of the player listener interfaces the app implements; the player passed as "mp" is the
// DolitVideoView that reports.
package cn.dolit.media.player.widget;

public final class DolitBaseMediaPlayer {

    private DolitBaseMediaPlayer() {
    }

    public interface OnCompletionListener {
        void onCompletion(Object mp);
    }

    public interface OnErrorListener {
        boolean onError(Object mp, int what, int extra, long msg);
    }
}
