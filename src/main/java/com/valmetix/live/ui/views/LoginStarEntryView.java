/*
 * Shows a minutes-and-seconds countdown inside an inflated layout, driven by a Handler that
 * re-posts message 14 every second. startCountDown sets the seconds and the state, each tick
 * decrements and redraws, and reaching zero marks the view finished and posts an EmptyBeanE on the
 * default EventBus. reset stops the ticks and returns to the not-started state, and the ON_DESTROY
 * lifecycle callback drops all pending messages.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.live.R;
import com.valmetix.live.bean.event.EmptyBeanE;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginStarEntryView extends ConstraintLayout implements LifecycleObserver {

    private TextView countDownView;
    // 291: not started, 292: counting down, 293: finished
    private int state = 291;

    /**
     * Seconds left; only the handler and startCountDown change it, and reset leaves it as it was.
     */
    private int countDown;


    /**
     * Bound to the looper of the thread that constructs the view, so ticks run there.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 14) {
                // Clears any queued tick before scheduling the next, so a repeated startCountDown
                // cannot run two chains at once.
                removeMessages(14);

                // The first tick arrives immediately and decrements right away, so
                // startCountDown(125) first draws 124 seconds.
                countDown--;

                if (countDown <= 0) {
                   onCountDownEnd();
                    // The event is posted only when the countdown runs out here, not when
                    // startCountDown is given zero or less.
                    EventBus.getDefault().post(new EmptyBeanE());
                } else {
                    updateCountDownText();
                    sendEmptyMessageDelayed(14, 1000);

                }
            }
        }
    };


    public LoginStarEntryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoginStarEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        View view = ViewGroup.inflate(getContext(), R.layout.view_live_room_login_star_count_down, this);
        countDownView = (TextView) view.findViewById(R.id.tv_count_down);
    }


    private void updateCountDownText() {
        // Hours are dropped: 3725 seconds gives minute 62 % 60 = 2 and second 5.
        int second = countDown % 60;
        int minute = countDown / 60 % 60;
        countDownView.setText(String.format(Locale.getDefault(), "", minute, second));
    }


    public int getState() {
        return state;
    }

    public int getTime() {
        return countDown;
    }


    /**
     * Runs only if this view is added as an observer to a lifecycle, and then removes every
     * pending tick so none fire after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }



    private void onCountDownEnd(){
        countDownView.setText("");
        state = 293;
    }

    /**
     * A non-positive time goes straight to the finished state (293) without a tick or an event;
     * otherwise the state becomes 292 and the first tick is queued.
     */
    public void startCountDown(int time) {
        countDown = time;
        if(countDown <= 0){
            onCountDownEnd();
            state = 293;
        }else{
            handler.sendEmptyMessage(14);
            state = 292;
        }
    }

    /**
     * Stops further ticks and returns to state 291, but countDown keeps its last value, so getTime
     * still reports it.
     */
    public void reset(){
        handler.removeMessages(14);
        countDownView.setText("");
        state = 291;
    }


}
