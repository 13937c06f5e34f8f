/*
 * Shows the impression labels other users gave the signed-in user, in a three-column grid, loaded
 * once through LiveNetManager.getMyImpress. The adapter and the callback share one local list: the
 * callback fills it with ColorTag beans, notifies the adapter and shows the tip view when the list
 * is empty. onDestroy cancels the request by its tag.
 */
package com.valmetix.main.ui.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.live.bean.ColorTag;
import com.valmetix.live.http.LiveNetManager;
import com.valmetix.live.ui.custom.MyTextView;
import com.valmetix.main.R;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The impressions others gave the signed-in user: each label with how many times.
 */
public class MyImpressActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_impress;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.edit_profile_impression);
        titleBar.setOnBackClickListener(v -> finish());
        // The adapter holds this same list, so filling it in the callback and notifying is enough
        // to redraw.
        List<ColorTag> labels = new ArrayList<>();
        RecyclerView list = findViewById(R.id.recyclerView);
        View empty = findViewById(R.id.no_impress_tip);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(new BaseRecyclerAdapter<ColorTag>(context, R.layout.view_impress_item_2, labels) {
            // The root view of each item layout is cast to MyTextView and given the whole label to
            // draw; the position is not used.
            @Override
            protected void convert(CommonViewHolder holder, ColorTag label, int position) {
                ((MyTextView) holder.getConvertView()).bindBean(label, true);
            }
        });
        LiveNetManager.getMyImpress(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A nonzero code only toasts the server's message; no labels are added and the tip
                // keeps its layout state.
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The info strings, each one label's JSON, are joined by Arrays.toString into a
                // JSON array text such as "[{...}, {...}]" and parsed as ColorTag beans. An empty
                // info gives "[]" and shows the tip.
                labels.addAll(JSON.parseArray(Arrays.toString(info), ColorTag.class));
                list.getAdapter().notifyDataSetChanged();
                empty.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        LiveNetManager.cancel("getMyImpress");
        super.onDestroy();
    }
}
