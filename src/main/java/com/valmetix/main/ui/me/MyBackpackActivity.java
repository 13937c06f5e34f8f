/*
 * Shows the signed-in user's backpack gifts in a four-column grid, loaded once from
 * MainApi.getBackpack. initViews builds the title bar and an adapter over a local list, then sends
 * the request. The callback adds the parsed gifts to that same list, refreshes the adapter and
 * shows or hides the empty view. onDestroy cancels the request by its tag before the activity is
 * torn down.
 */
package com.valmetix.main.ui.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gifts in the signed-in user's backpack (me page item 12): each gift with how many are held.
 */
public class MyBackpackActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.backpack_title);
        titleBar.setOnBackClickListener(v -> finish());
        // The adapter holds this same list, so adding to it and calling notifyDataSetChanged is
        // all a refresh needs.
        List<JSONObject> gifts = new ArrayList<>();
        RecyclerView list = findViewById(R.id.recyclerView);
        View empty = findViewById(R.id.layout_no_data);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(new BaseRecyclerAdapter<JSONObject>(context, R.layout.item_my_backpack, gifts) {
            @Override
            protected void convert(CommonViewHolder holder, JSONObject gift, int position) {
                // Each gift is a raw JSON object: the icon comes from "gifticon", the name from
                // "giftname" and the count from "nums", shown with an x in front, e.g. "x3".
                ImageLoader.load(gift.getString("gifticon"), (ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.name, gift.getString("giftname"));
                holder.setText(R.id.count, "x" + gift.getString("nums"));
            }
        });
        MainApi.getBackpack(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Any nonzero code is a failure: its message is toasted and the grid and empty
                // view are left as they were.
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // Each info entry is one gift's JSON text, and Arrays.toString joins the entries
                // as "[a, b]", which is a JSON array: two entries give "[{...}, {...}]". An empty
                // info gives "[]", which adds no gifts and shows the empty view.
                gifts.addAll(JSON.parseArray(Arrays.toString(info), JSONObject.class));
                list.getAdapter().notifyDataSetChanged();
                empty.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The tag must match the one the request was sent under for the cancel to reach it.
        MainApi.cancel("getBackpackGift");
        super.onDestroy();
    }
}
