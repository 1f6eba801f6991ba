/*
 * A Button that, when clicked, disables itself and counts down in whole seconds. A java.util.Timer
 * ticks once a second on its own thread and posts to a Handler, and the Handler changes the text
 * on the thread that created the button. When the count passes zero, the handler re-enables the
 * button, shows 重新获取 and tears the timer down, so the next click builds a fresh one. A listener
 * set from outside is kept apart and called before each countdown starts.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button implements View.OnClickListener {

    /**
     * The value is in milliseconds. setLenght changes it, but the change only takes effect at the
     * next initTimer.
     */
    private long lenght = 60 * 1000;// 倒计时长度,这里给了默认60秒

    private String textafter = "";
    private String textbefore = "获取验证码";

    private final String TIME = "time";

    private final String CTIME = "ctime";

    private Timer timer;

    private TimerTask timerTask;

    /**
     * Remaining milliseconds. Each tick reduces it by 1000.
     */
    private long time;
    Map<String, Long> map = new HashMap<String, Long>();

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        // With the default 60000, the first tick shows "60s" and leaves 59000. The tick that shows
        // "0s" drops the value to -1000 and ends the countdown, so there are 61 ticks about one
        // second apart.
        public void handleMessage(android.os.Message msg) {
            TimeButton.this.setText(time / 1000 + "s");
            time -= 1000;
            if (time < 0) {
                TimeButton.this.setEnabled(true);
                TimeButton.this.setText("重新获取");
                // clearTimer nulls timer, so the next onClick goes through initTimer and resets
                // time to lenght.
                clearTimer();
            }
        }
    };
    private OnClickListener mOnclickListener;


    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public TimeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    private void initTimer() {
        time = lenght;
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
    }

    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            // Timer.cancel ends the timer's background thread. Cancelling only the task would
            // leave that thread alive.
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
        if (timer == null) {
            initTimer();
        }
        setText(time / 1000 + textafter);
        this.setEnabled(false);
        // A delay of 0 runs the first tick at once, and the period of 1000 spaces the rest one
        // second apart.
        timer.schedule(timerTask, 0, 1000);
    }

    public void onDestroy() {
        clearTimer();
    }

    /**
     * Acts only when time is 0 or below, and a fresh button starts at 0. initTimer sets time to
     * lenght, so for a positive length abs leaves it unchanged. The text set here shows
     * milliseconds until the first tick, which runs immediately and replaces it with seconds.
     */
    public void onCreate(Bundle bundle) {
        if (time <= 0) {
            initTimer();
            time = Math.abs(time);
            timer.schedule(timerTask, 0, 1000);
            this.setText(time + textafter);
            this.setEnabled(false);

        }

    }

    /**
     * 设置显示的文字
     *
     * @param text 文本
     */
    public TimeButton setTextAfter(String text) {
        textafter = text;
        return this;
    }

    /**
     * 设置显示的文字
     *
     * @param text 文本
     */
    public TimeButton setTextBefore(String text) {
        textbefore = text;
        this.setText(textbefore);
        return this;
    }

    /**
     * 设置时间长度
     *
     * @param time 倒计时长度
     */
    public TimeButton setLenght(long time) {
        lenght = time;
        return this;
    }

    /**
     * 设置点击监听
     *
     * @param l
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructors pass this, which reaches super so the countdown handler stays attached.
        // Any other listener is only stored and is invoked from onClick.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            this.mOnclickListener = l;
        }
    }

}
