package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TRTC's video view: shows which frame the preview last drew instead of the picture.
 */
public class TXCloudVideoView extends FrameLayout {
    private final TextView label;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
    }

    /** Shows a drawn frame: the camera, the texture and its size. */
    public void showFrame(boolean frontCamera, int textureId, int width, int height) {
        setBackgroundColor(Color.DKGRAY);
        label.setText((frontCamera ? "前置" : "后置") + "摄像头预览 " + width + "x" + height + " 纹理 " + textureId);
    }
}
