/*
 * Shows a received red packet and lets the viewer try to rob it over the live stream's API.
 * showRobDialog packs the stream and packet into arguments, and onActivityCreated reads them back
 * and binds the views. A delayed packet first shows a waiting countdown, driven by an externally
 * supplied RedPackAdapter that calls onCountDown; other packets go straight to a pulsing rob
 * button. Pressing rob sends the request, and the reply switches the card to either a win view or
 * a failure message. onDestroy reports to the host through RobDialogListener and detaches from the
 * countdown and the pending request.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.adapter.RedPackAdapter;
import com.valmetix.live.bean.RedPackItem;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.callback.RedPackCallback;
import com.valmetix.network.callback.BaseCallback;

/**
 * 抢红包
 */

public class RobRedPackDialog extends AbsDialogFragment implements View.OnClickListener, RedPackCallback {

    /**
     * The packet being robbed, read from the "readPack" argument; its id drives the rob request
     * and getRedPackId.
     */
    private RedPackItem redPack;
    private String stream;
    private View robGroup;
    private View robGroupAlt;
    private TextView titleView;
    private TextView title2View;
    private View text;
    private ImageView avatar;
    private TextView nameView;
    private View resultGroup;
    private TextView msgView;
    private View winGroup;
    private View waitGroup;
    private TextView winTipView;
    private TextView winCoinView;
    private TextView countDownView;
    /**
     * Shared ticker supplied by the host. This dialog registers as its callback only for delayed
     * packets, and tells it which id was robbed.
     */
    private RedPackAdapter countDownTimer;
    private String coinName;
    private RobDialogListener robListener;
    /**
     * Set only by showDetail and reported from onDestroy, so the host can tell a close that opened
     * the detail view from a plain close.
     */
    private boolean detailClicked;

    public interface RobDialogListener {
        void onRobFinished(boolean detailClicked);

        void onRobReset();
    }

    /**
     * The flag is set before dismiss because onDestroy, which reads it, runs after dismissal; the
     * detail dialog then opens with the same stream and packet.
     */
    private void showDetail() {
        detailClicked = true;
        dismiss();
        RedPackDetailDialog.show(getFragmentManager(), stream, redPack);
    }

    private void robPack() {
        if (redPack == null) {
            return;
        }
        // The id is marked as robbed on the shared ticker right away, before the server replies.
        if (countDownTimer != null) {
            countDownTimer.markRobbed(redPack.getId());
        }
        LiveApi.robRedPack(stream, redPack.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] info) {
                // Only code 0 changes the card; any other code leaves it as it was. info[0] is
                // JSON whose "win" is the amount won: for example 8 shows "8" as winnings, while 0
                // or a missing key (getIntValue yields 0) shows the failure view with "msg".
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        int win = obj.getIntValue("win");
                        if (win > 0) {
                            String coin = String.valueOf(win);
                            showWinResult(coin);
                        } else {
                            showFailure(obj.getString("msg"));
                        }
                        // After either outcome the packet's isRob value is set to 0.
                        if (redPack != null) {
                            redPack.setIsRob(0);
                        }
                    }
                }
            }
        });
    }


    /**
     * Tells the listener to reset, stops the pulse and swaps the rob group for the win group; the
     * tip fills red_pack_16 with the sender's name and the coin name.
     */
    private void showWinResult(String coin) {
        if (robListener != null) {
            robListener.onRobReset();
        }
        if (text != null) {
            text.clearAnimation();
        }
        if (robGroup != null && robGroup.getVisibility() == View.VISIBLE) {
            robGroup.setVisibility(View.INVISIBLE);
        }
        if (winGroup != null && winGroup.getVisibility() != View.VISIBLE) {
            winGroup.setVisibility(View.VISIBLE);
        }
        if (winCoinView != null) {
            winCoinView.setText(coin);
        }
        if (winTipView != null) {
            winTipView.setText(String.format(ResourceUtils.getString(R.string.red_pack_16), redPack.getUserNiceName(), coinName));
        }
    }

    /**
     * Stops the pulse, hides the group that showRobAnimation reveals, and shows the result group
     * with the server's message.
     */
    private void showFailure(String msg) {
        if (text != null) {
            text.clearAnimation();
        }
        if (robGroupAlt != null && robGroupAlt.getVisibility() == View.VISIBLE) {
            robGroupAlt.setVisibility(View.INVISIBLE);
        }
        if (resultGroup != null && resultGroup.getVisibility() != View.VISIBLE) {
            resultGroup.setVisibility(View.VISIBLE);
        }
        if (msgView != null) {
            msgView.setText(msg);
        }
    }

    @Override
    public int getRedPackId() {
        // Returns 0 when no packet is loaded.
        return redPack != null ? redPack.getId() : 0;
    }

    /**
     * count is in seconds; for example, 5 passes 5000 ms to formatDuration. At 0 the waiting group
     * is hidden and the rob button starts pulsing.
     */
    @Override
    public void onCountDown(int count) {
        if (count == 0) {
            if (waitGroup != null && waitGroup.getVisibility() == View.VISIBLE) {
                waitGroup.setVisibility(View.INVISIBLE);
            }
            showRobAnimation();
        } else {
            if (waitGroup != null && waitGroup.getVisibility() != View.VISIBLE) {
                waitGroup.setVisibility(View.VISIBLE);
            }
            if (countDownView != null) {
                countDownView.setText(TextFormatUtils.formatDuration(count * 1000));
            }
        }
    }

    public void setRobListener(RobDialogListener robListener) {
        this.robListener = robListener;
    }

    /**
     * Must be called before onActivityCreated, or the dialog never registers for ticks.
     */
    public void setCountDownTimer(RedPackAdapter countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Scales the text from 1x to 2x around its centre for 500 ms and back, forever, so one pulse
     * takes one second. The visibility check makes repeat calls do nothing, so a running pulse is
     * not restarted.
     */
    private void showRobAnimation() {
        if (robGroupAlt != null) {
            if (robGroupAlt.getVisibility() != View.VISIBLE) {
                robGroupAlt.setVisibility(View.VISIBLE);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
                scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
                text.startAnimation(scaleAnimation);
            }
        }
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_rob;
    }

    @Override
    protected void initWindow(Window window) {
        // Fixed 300×360 dp card, centred.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(300);
        params.height = DpUtil.dp2px(360);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the dialog dismisses itself. With no packet or stream the method
        // returns before any view is bound, so the view fields stay null, which is why the other
        // methods check them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stream = bundle.getString("stream");
            redPack = bundle.getParcelable("readPack");
        } else {
            dismiss();
        }
        if (redPack == null || TextUtils.isEmpty(stream)) {
            return;
        }
        coinName = UserManager.getInstance().getCoinName();
        robGroup = mView.findViewById(R.id.rob_group);
        robGroupAlt = mView.findViewById(R.id.rob_group_1);
        resultGroup = mView.findViewById(R.id.result_group);
        winGroup = mView.findViewById(R.id.win_group);
        waitGroup = mView.findViewById(R.id.wait_group);
        text = mView.findViewById(R.id.text);
        avatar = (ImageView) mView.findViewById(R.id.avatar);
        nameView = (TextView) mView.findViewById(R.id.name);
        titleView = (TextView) mView.findViewById(R.id.title);
        title2View = (TextView) mView.findViewById(R.id.title2);
        msgView = (TextView) mView.findViewById(R.id.msg);
        winTipView = (TextView) mView.findViewById(R.id.win_tip);
        winCoinView = (TextView) mView.findViewById(R.id.win_coin);
        countDownView = (TextView) mView.findViewById(R.id.count_down);
        mView.findViewById(R.id.btn_rob).setOnClickListener(this);
        mView.findViewById(R.id.btn_detail).setOnClickListener(this);
        mView.findViewById(R.id.btn_detail_2).setOnClickListener(this);
        ImageLoader.loadWithAvatarPlaceholder(redPack.getAvatar(), avatar);
        nameView.setText(redPack.getUserNiceName());
        titleView.setText(redPack.getTitle());
        title2View.setText(redPack.getTitle());
        // Send type 1 with a nonzero rob time starts in the waiting state; any other packet can be
        // robbed at once.
        if (redPack.getSendType() == 1 && redPack.getRobTime() != 0) {
            waitGroup.setVisibility(View.VISIBLE);
            if (countDownView != null) {
                countDownView.setText(TextFormatUtils.formatDuration(redPack.getRobTime() * 1000));
            }
            if (countDownTimer != null) {
                countDownTimer.setCallback(this);
            }
        } else {
            showRobAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_rob) {
            robPack();

        } else if (i == R.id.btn_detail || i == R.id.btn_detail_2) {
            showDetail();
        }
    }

    /**
     * Reports to the listener, then unregisters from the ticker so later ticks skip this dialog.
     * Cancelling requests tagged "robRedPack" keeps a late reply from touching destroyed views.
     */
    @Override
    public void onDestroy() {
        if (robListener != null) {
            robListener.onRobFinished(detailClicked);
        }
        robListener = null;
        if (countDownTimer != null) {
            countDownTimer.setCallback(null);
        }
        countDownTimer = null;
        LiveApi.cancel("robRedPack");
        if (text != null) {
            text.clearAnimation();
        }
        super.onDestroy();
    }


    /**
     * The "readPack" key must match the one read in onActivityCreated.
     */
    public static RobRedPackDialog showRobDialog(FragmentManager fragmentManager, String stream, RedPackItem redPack) {
        RobRedPackDialog fragment = new RobRedPackDialog();
        Bundle bundle = new Bundle();
        bundle.putString("stream", stream);
        bundle.putParcelable("readPack", redPack);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, RobRedPackDialog.class.getSimpleName());
        return fragment;
    }
}
