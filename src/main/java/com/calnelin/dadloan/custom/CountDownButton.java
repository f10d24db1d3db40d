package com.calnelin.dadloan.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a button: start() disables it and shows the seconds left through format (one %d)
 * every interval; at the end it enables the button again and calls the finish listener.
 */
public class CountDownButton {
    private TextView button;
    private String format;
    private CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButton(TextView button, String format, int max, int interval) {
        this.button = button;
        this.format = format;
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick of a 60 s countdown shows 60.
                CountDownButton.this.button.setText(String.format(CountDownButton.this.format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                CountDownButton.this.button.setEnabled(true);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public interface OnFinishListener {
        void finish();
    }
}
