// Stand-in for the Dolit player SDK (cn.dolit.media.player.widget.MediaController): a plain control bar
// that DolitVideoView lays over its bottom edge (a tap on the video toggles it). show() makes it visible
// for 3 s and reports to the shown/hidden listeners; its buttons play/pause the video, show
// position/duration, step the speed through 1.0/1.25/1.5/2.0 (reported to the callback as that text)
// and report the full-screen button to the callback.
// Not final: the app's public_course VideoController is a thin subclass.
package cn.dolit.media.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MediaController extends FrameLayout {

    private static final int TIMEOUT_MS = 3000;
    private static final String[] SPEEDS = {"1.0", "1.25", "1.5", "2.0"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoHide = this::hide;
    private final TextView playButton;
    private final TextView timeText;
    private final TextView speedButton;
    private DolitVideoView player;
    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private IMediaControllerCallback callback;
    private boolean showing;
    private int speedIndex;

    public MediaController(Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(0x80000000);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        playButton = button(bar, "播放");
        playButton.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.start();
            show();
        });
        timeText = button(bar, "");
        ((LinearLayout.LayoutParams) timeText.getLayoutParams()).weight = 1;
        speedButton = button(bar, SPEEDS[0] + "X");
        speedButton.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speedButton.setText(SPEEDS[speedIndex] + "X");
            if (callback != null) callback.handleMediaControllerSpeedClick(SPEEDS[speedIndex]);
            show();
        });
        button(bar, "全屏").setOnClickListener(v -> {
            if (callback != null) callback.handleMediaControllerFullScreenClick(v);
        });
    }

    public void setOnShownListener(OnShownListener listener) {
        shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        hiddenListener = listener;
    }

    public void setCallback(IMediaControllerCallback callback) {
        this.callback = callback;
    }

    public void show() {
        if (player != null) {
            playButton.setText(player.isPlaying() ? "暂停" : "播放");
            timeText.setText(time(player.getCurrentPosition()) + "/" + time(player.getDuration()));
        }
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, TIMEOUT_MS);
        if (showing) return;
        showing = true;
        setVisibility(VISIBLE);
        if (shownListener != null) shownListener.onShown();
    }

    void hide() {
        handler.removeCallbacks(autoHide);
        if (!showing) return;
        showing = false;
        setVisibility(GONE);
        if (hiddenListener != null) hiddenListener.onHidden();
    }

    boolean isShowing() {
        return showing;
    }

    void setPlayer(DolitVideoView player) {
        this.player = player;
    }

    private TextView button(LinearLayout bar, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        bar.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static String time(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface IMediaControllerCallback {
        void handleMediaControllerFullScreenClick(View v);

        void handleMediaControllerSpeedClick(String itemName);
    }
}
