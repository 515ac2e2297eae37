package com.meihu.beauty.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meihu.beauty.bean.MeiYanValueBean;
import com.meihu.beauty.utils.MhDataManager;

/**
 * Stand-in for the beauty SDK's control panel: one slider per beauty value of {@link MhDataManager}.
 */
public class MeiHuBeautyControl extends LinearLayout {

    public MeiHuBeautyControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The sliders show the manager's values once the screen has set it up. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeAllViews();
        MeiYanValueBean value = MhDataManager.getInstance().getMeiYanValue();
        addSlider("美白", value.whitening, p -> value.whitening = p);
        addSlider("磨皮", value.smoothing, p -> value.smoothing = p);
        addSlider("红润", value.rosy, p -> value.rosy = p);
    }

    private void addSlider(String name, int progress, Setter setter) {
        TextView label = new TextView(getContext());
        label.setText(name);
        addView(label);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(100);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                setter.set(p);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
    }

    /** Writes one beauty value. */
    private interface Setter {
        void set(int progress);
    }
}
