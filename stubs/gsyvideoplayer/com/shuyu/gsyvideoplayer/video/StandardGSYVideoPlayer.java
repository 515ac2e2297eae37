package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for GSYVideoPlayer's standard player view. No video is decoded: the view shows the
 * address it was set up with, under a title bar with a back button.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView urlView;
    private final TextView titleView;
    private final ImageView backButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        urlView = new TextView(context);
        urlView.setGravity(Gravity.CENTER);
        addView(urlView, new LayoutParams(LayoutParams.MATCH_PARENT, size * 4));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setPadding(size, 0, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** No seek bar is drawn here, so there is no drag text to show. */
    public void setShowDragProgressTextOnSeekBar(boolean show) {
    }

    /** Nothing is played here, so there is no mobile-data tip to show. */
    public void setNeedShowWifiTip(boolean need) {
    }

    /** Takes the video address and title; the address is shown in the player area. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        urlView.setText(url);
        titleView.setText(title);
        return true;
    }
}
