/*
 * Bottom sheet that mutes one user in a live room for a day, a week or a month. show packs the
 * room, stream and target into arguments; onViewCreated reads them, binds the three period buttons
 * to shutUp and puts the target name in the title. shutUp calls LiveApi.setShutUp and on success
 * closes the sheet and reports the target and day count to the host listener.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.callback.BaseCallback;

public class ShutUpDialog extends AbsDialogFragment {

    /**
     * Set only when the host activity implements LiveRoomListener; otherwise a successful mute
     * just closes the sheet.
     */
    private LiveRoomListener shutUpListener;
    private String liveUid;
    private String stream;
    private String toUid;
    private TextView titleView;
    private String toName;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shut_up_dailog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveRoomListener){
            shutUpListener = (LiveRoomListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("setShutUp");
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the sheet dismisses, but the buttons are still bound with all ids
        // null.
        if (bundle!=null){
            liveUid = bundle.getString("liveUid");
            stream = bundle.getString("stream");
            toUid = bundle.getString("toUid");
            toName = bundle.getString("toName");
        }else {
            dismiss();
        }
        // Each button sends a period keyword to the server and a matching day count (1, 7 or 30)
        // that is used only for the listener call.
        findViewById(R.id.tv_shutUp_day).setOnClickListener(view -> shutUp("day",1));
        findViewById(R.id.tv_shutUp_week).setOnClickListener(view -> shutUp("week",7));
        findViewById(R.id.tv_shutUp_month).setOnClickListener(view -> shutUp("month",30));
        findViewById(R.id.tv_shutUp_cancel).setOnClickListener(view -> dismiss());
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText( String.format(ResourceUtils.getString( R.string.how_time_shut_up), toName) );
    }

    public static ShutUpDialog show(FragmentManager fm, String liveUid, String stream, String toUid, String toName){
        ShutUpDialog fragment = new ShutUpDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        bundle.putString("stream", stream);
        bundle.putString("toUid", toUid);
        bundle.putString("toName", toName);
        fragment.setArguments(bundle);
        fragment.show(fm, ShutUpDialog.class.getSimpleName());
        return fragment;
    }



    private void shutUp(String type, int days){
        // The constant 2 is passed through as is, together with the room, stream, target and
        // period keyword.
        LiveApi.setShutUp(liveUid, stream, 2, toUid, type, new BaseCallback(){
            @Override
            public void handleBusinessError(int code, String message, String[] info) {
                if (code == 0){
                    //禁言
                    dismiss();
                    if (shutUpListener != null) {
                        shutUpListener.onUserEvent(toUid, toName, days);
                    }
                }else {
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with height wrapping the buttons, anchored to the bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
