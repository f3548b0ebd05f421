// Stand-in for the Dolit player SDK (cn.dolit.media.player.widget.DolitVideoView), a video renderer: a
// plain black surface that decodes nothing. setVideoPath() checks the source on a worker thread (a local
// file must exist; an http(s) URL must answer a GET below 400, through the JVM proxy settings) while the
// buffering indicator shows; a bad source goes to the error listener (what 1 = unknown, extra = HTTP
// status or -1004 for I/O). Once prepared, start() plays on a clock: the position runs from the seek
// point at the set speed up to the duration, then the completion listener is called on the main looper.
// The duration is the system property dolit.stub.durationMs (default 60000), as nothing is decoded.
// Not final: the app's public_course VideoView is a thin subclass.
package cn.dolit.media.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DolitVideoView extends FrameLayout {

    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private DolitBaseMediaPlayer.OnCompletionListener completionListener;
    private DolitBaseMediaPlayer.OnErrorListener errorListener;
    private MediaController controller;
    private View bufferingIndicator;
    private int source;
    private boolean prepared;
    private boolean playing;
    private boolean startWhenPrepared;
    private int duration;
    private int position;
    private long playedFrom;
    private float speed = 1f;

    public DolitVideoView(Context context) {
        this(context, null);
    }

    public DolitVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DolitVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> {
            if (controller == null) return;
            if (controller.isShowing()) controller.hide();
            else controller.show();
        });
    }

    public void setMediaController(MediaController mediaController) {
        if (controller == mediaController) return;
        if (controller != null) removeView(controller);
        controller = mediaController;
        if (controller == null) return;
        if (controller.getParent() != null) ((ViewGroup) controller.getParent()).removeView(controller);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controller.setPlayer(this);
    }

    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        if (indicator != null && indicator.getParent() == null) addView(indicator);
        showBuffering(false);
    }

    public void setOnCompletionListener(DolitBaseMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(DolitBaseMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setVideoPath(String path) {
        stopClock();
        int token = ++source;
        prepared = false;
        startWhenPrepared = false;
        position = 0;
        showBuffering(true);
        new Thread(() -> {
            int error = check(path);
            handler.post(() -> {
                if (token != source) return;
                showBuffering(false);
                if (error != 0) {
                    if (errorListener != null) errorListener.onError(this, MEDIA_ERROR_UNKNOWN, error, 0);
                    return;
                }
                prepared = true;
                duration = Integer.getInteger("dolit.stub.durationMs", 60000);
                position = Math.min(position, duration);
                if (startWhenPrepared) start();
            });
        }, "DolitVideoView-prepare").start();
    }

    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        if (playing || position >= duration) return;
        playing = true;
        playedFrom = SystemClock.uptimeMillis();
        handler.postDelayed(completion, (long) ((duration - position) / speed));
    }

    void pause() {
        startWhenPrepared = false;
        stopClock();
    }

    public void seekTo(int msec) {
        boolean wasPlaying = playing;
        stopClock();
        position = Math.max(0, prepared ? Math.min(msec, duration) : msec);
        if (wasPlaying) start();
    }

    public void setSpeed(float speed) {
        boolean wasPlaying = playing;
        stopClock();
        this.speed = speed > 0 ? speed : 1f;
        if (wasPlaying) start();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        if (!playing) return position;
        return (int) Math.min(duration, position + (SystemClock.uptimeMillis() - playedFrom) * speed);
    }

    int getDuration() {
        return prepared ? duration : -1;
    }

    private void stopClock() {
        if (playing) position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    private void complete() {
        playing = false;
        position = duration;
        if (completionListener != null) completionListener.onCompletion(this);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    private static int check(String path) {
        if (path == null || path.isEmpty()) return MEDIA_ERROR_IO;
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return new File(path).isFile() ? 0 : MEDIA_ERROR_IO;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            return code < 400 ? 0 : code;
        } catch (IOException e) {
            return MEDIA_ERROR_IO;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
