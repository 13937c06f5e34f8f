/*
 * Runs a luck-pan game over the room. On view creation it labels the one-, ten- and hundred-turn
 * buttons from TIMES and asks the server for each option's coin price. A turn button sends a spin
 * request; a successful spin rotates the wheel view, then opens LuckPanWinDialog with the prizes
 * the server returned. The turning flag keeps a second request from starting until the first one
 * ends. The rules page opens in a WebViewDialog and the win history in the nested Records dialog,
 * both as child fragments.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.config.AppUrls;
import com.valmetix.live.R;
import com.valmetix.live.adapter.LuckPanRecordAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.LuckPanRecordBean;
import com.valmetix.live.bean.LuckPanWinBean;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The luck pan of a room: one, ten or a hundred turns for their coins; the wheel spins, then the
 * prizes won show (LuckPanWinDialog). Its rules and the viewer's wins are a tap away.
 */
public class LuckPanDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Spin counts in the same order as the turn-count and coin text views. The coin prices are
     * read under keys built from these counts: coin1, coin10 and coin100.
     */
    private static final int[] TIMES = {1, 10, 100};

    private String liveUid;
    private String stream;
    private View panView;
    private boolean turning;

    public static void show(FragmentManager fragmentManager, String liveUid, String stream) {
        LuckPanDialog dialog = new LuckPanDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        bundle.putString("stream", stream);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LuckPanDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_luck_pan;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveUid = getArguments().getString("liveUid");
        stream = getArguments().getString("stream");
        panView = findViewById(R.id.pan);
        // The three turn buttons, the rules button and the record button all go to onClick.
        for (int id : new int[]{R.id.btn_one, R.id.btn_ten, R.id.btn_hundred, R.id.btn_game_rule, R.id.btn_win_record}) {
            findViewById(id).setOnClickListener(this);
        }
        int[] timeViews = {R.id.tv_turn_time1, R.id.tv_turn_time2, R.id.tv_turn_time3};
        for (int i = 0; i < TIMES.length; i++) {
            ((TextView) findViewById(timeViews[i])).setText(String.format(getString(R.string.pan_turn_times), TIMES[i]));
        }
        LiveApi.getLuckPanInfo(liveUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // An error code, an empty reply or a destroyed view shows the server message and
                // leaves the coin labels unset.
                if (code != 0 || info.length == 0 || getView() == null) {
                    ToastUtil.showToast(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                int[] coinViews = {R.id.tv_turn_coin1, R.id.tv_turn_coin2, R.id.tv_turn_coin3};
                // Each label is the server's price text followed by the user's coin name.
                for (int i = 0; i < TIMES.length; i++) {
                    ((TextView) findViewById(coinViews[i])).setText(obj.getString("coin" + TIMES[i]) + UserManager.getInstance().getCoinName());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The turn buttons map to 1, 10 and 100 spins, the same values TIMES holds.
        int id = v.getId();
        if (id == R.id.btn_one) {
            turn(1);
        } else if (id == R.id.btn_ten) {
            turn(10);
        } else if (id == R.id.btn_hundred) {
            turn(100);
        } else if (id == R.id.btn_game_rule) {
            // The rules page address is built from the app server's base URL, and the page is
            // shown under the rule title.
            WebViewDialog.show(getChildFragmentManager(), AppUrls.baseUrl + "/index.php?g=Appapi&m=Luckpan&a=index", getString(R.string.pan_game_rule));
        } else if (id == R.id.btn_win_record) {
            new Records().show(getChildFragmentManager(), Records.class.getSimpleName());
        }
    }

    /** One spin at a time: the coins are taken, the wheel turns, then the prizes show. */
    private void turn(int times) {
        // A tap is ignored while a spin request or its animation is still running.
        if (turning) {
            return;
        }
        turning = true;
        LiveApi.turnLuckPan(liveUid, stream, times, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // On failure the flag is cleared at once so another turn can start, and the toast
                // gives the server's message.
                if (code != 0 || getView() == null) {
                    turning = false;
                    ToastUtil.showToast(msg);
                    return;
                }
                // The prizes come from the list field of the first reply item and are copied into
                // an ArrayList for the win dialog.
                ArrayList<LuckPanWinBean> wins = new ArrayList<>(JSON.parseArray(
                        JSON.parseObject(info[0]).getString("list"), LuckPanWinBean.class));
                // Four full turns (1440 degrees) in one second. The flag stays set until the turn
                // ends, so a tap during the animation starts nothing.
                panView.animate().rotationBy(1440).setDuration(1000).withEndAction(() -> {
                    turning = false;
                    // The view may be gone by the time the animation ends, so the prizes show only
                    // if it still exists.
                    if (getView() != null) {
                        LuckPanWinDialog.showDialog(getChildFragmentManager(), wins);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled by their tags when the dialog is destroyed.
        LiveApi.cancel("getLuckPanInfo");
        LiveApi.cancel("turnLuckPan");
        super.onDestroy();
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // A full-width bottom panel as tall as its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** The viewer's luck pan wins, newest first. */
    public static class Records extends AbsDialogFragment {

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_luck_pan_record;
        }

        @Override
        protected boolean shouldCancel() {
            return true;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            LiveApi.getLuckPanRecord(1, new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    // On error the list stays empty and only the server message shows.
                    if (code != 0 || getView() == null) {
                        ToastUtil.showToast(msg);
                        return;
                    }
                    // Arrays.toString joins the reply items into one text. For example, two object
                    // strings a and b become [a, b], which parses as a JSON array of records.
                    recyclerView.setAdapter(new LuckPanRecordAdapter(mContext,
                            JSON.parseArray(Arrays.toString(info), LuckPanRecordBean.class)));
                }
            });
        }

        @Override
        protected void initWindow(Window window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A centred box 300 by 360 dp.
            params.width = DpUtil.dp2px(300);
            params.height = DpUtil.dp2px(360);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
