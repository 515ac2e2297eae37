/*
 * A text view that, once startCountDown is called, disables itself and shows the remaining seconds
 * for 60 seconds. It then restores the text it had before the countdown and enables itself again.
 * The timer field lets only one countdown run at a time. Detaching the view from its window
 * cancels any running timer.
 */
package com.lc.lianyu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "获取验证码" text that counts down 60 seconds after a code is sent, disabled meanwhile.
 */
public class CountDownTextView extends AppCompatTextView {

    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        // A second call while counting is ignored, so repeated taps cannot stack timers or
        // overwrite the saved text.
        if (timer != null) {
            return;
        }
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick shows 60s and the last shows 1s; for example, 59400
                // ms gives (59400+999)/1000 = 60, and 400 ms gives 1.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
                // Clearing timer here is what allows the next startCountDown to run.
                timer = null;
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the callbacks that would call setText on a view no longer shown.
        if (timer != null) {
            timer.cancel();
        }
    }
}
