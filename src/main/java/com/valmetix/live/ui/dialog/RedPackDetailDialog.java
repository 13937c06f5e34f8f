/*
 * Shows one red pack's result in a centred box. The sender's avatar, name and title come straight
 * from the RedPackItem passed in the arguments. The count line and the winners list wait for a
 * getRedPackResult call keyed by the room stream and the pack id. showDialog and show open the
 * same dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.adapter.RedPackResultAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.RedPackItem;
import com.valmetix.live.bean.RedPackWinner;
import com.valmetix.network.callback.BaseCallback;

/**
 * A red pack's details: who sent it, its title, how many of its shares were robbed of how many,
 * and who robbed them with the coins each won.
 */
public class RedPackDetailDialog extends AbsDialogFragment {

    public static void showDialog(FragmentManager fragmentManager, String stream, RedPackItem redPack) {
        RedPackDetailDialog dialog = new RedPackDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("stream", stream);
        // The pack travels as a Parcelable so that onViewCreated can read it back from the
        // arguments.
        bundle.putParcelable("redPack", redPack);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RedPackDetailDialog.class.getSimpleName());
    }

    public static void show(FragmentManager fragmentManager, String stream, RedPackItem redPack) {
        showDialog(fragmentManager, stream, redPack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read back from the arguments, so the pack is still there when the fragment is rebuilt.
        RedPackItem redPack = getArguments().getParcelable("redPack");
        ImageLoader.loadWithAvatarPlaceholder(redPack.getAvatar(), (ImageView) findViewById(R.id.avatar));
        ((TextView) findViewById(R.id.name)).setText(redPack.getUserNiceName());
        ((TextView) findViewById(R.id.title)).setText(redPack.getTitle());
        // The count line stays empty until the result arrives.
        TextView countView = findViewById(R.id.count);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The stream argument and the pack id select which result the server returns.
        LiveApi.getRedPackResult(getArguments().getString("stream"), redPack.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Only a zero code with at least one item fills the count and the list. Otherwise
                // both stay empty and no message is shown.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // The robbed, nums and total fields fill the red_pack_13 format's
                    // placeholders, in that order.
                    countView.setText(String.format(ResourceUtils.getString(R.string.red_pack_13),
                            obj.getString("robbed"), obj.getString("nums"), obj.getString("total")));
                    // The winners come from the reply's list field, parsed as RedPackWinner items.
                    recyclerView.setAdapter(new RedPackResultAdapter(context,
                            JSON.parseArray(obj.getString("list"), RedPackWinner.class)));
                }
            }
        });
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A centred box 300 by 360 dp, the same size as the luck-pan record dialog.
        params.width = DpUtil.dp2px(300);
        params.height = DpUtil.dp2px(360);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
