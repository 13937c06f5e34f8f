/*
 * Shows a small centered pop-up with the gift prize pool of one live room. newInstance packs the
 * room's liveId and stream into the arguments and shows the dialog. onViewCreated reads them back,
 * binds the two text views and starts getGiftPrizePool. Its callback fills in the level and total
 * once a result with code 0 arrives. The close button dismisses the dialog. onDestroy cancels the
 * request by tag so no result comes back after the dialog is gone.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

public class GiftPrizePoolDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and null-checked in the callback before use.
     */
    private TextView levelView;
    private TextView coinView;
    private String liveId;
    private String stream;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_prize_pool;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Cancels by the same tag name as the request started in onViewCreated.
     */
    @Override
    public void onDestroy() {
        LiveApi.cancel("getLiveGiftPrizePool");
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, liveId and stream stay null and are still passed to the request as
        // they are.
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            stream = bundle.getString("stream");
        }
        levelView = (TextView) findViewById(R.id.level);
        coinView = (TextView) findViewById(R.id.coin);
        findViewById(R.id.btn_close).setOnClickListener(this);
        LiveApi.getGiftPrizePool(liveId, stream, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A result counts only when code is 0 and info has at least one entry. info[0] is
                // parsed as a JSON object holding "level" and "total".
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    if (levelView != null) {
                        // The level is put into the live_gift_prize_pool_3 template with
                        // String.format.
                        levelView.setText(String.format(ResourceUtils.getString(R.string.live_gift_prize_pool_3), obj.getString("level")));
                    }
                    if (coinView != null) {
                        coinView.setText(obj.getString("total"));
                    }
                }
            }
        });
    }


    /**
     * Stores the ids under the keys that onViewCreated reads, then shows the dialog under its
     * simple class name as the tag.
     */
    public static GiftPrizePoolDialog newInstance(FragmentManager fragmentManager, String liveId, String stream) {
        GiftPrizePoolDialog dialog = new GiftPrizePoolDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("stream", stream);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, GiftPrizePoolDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed at 280 by 240 dp. With CENTER gravity, the negative y lifts the window 70 dp above
        // the screen's center.
        params.width = DpUtil.dp2px(280.0F);
        params.height = DpUtil.dp2px(240.0F);
        params.y = -DpUtil.dp2px(70.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

}
