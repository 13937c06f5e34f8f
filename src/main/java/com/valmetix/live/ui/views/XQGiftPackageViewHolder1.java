/*
 * Backpack gift panel built on AbsGiftViewHolder1: each time a gift is sent it refetches the
 * backpack list into the gift pages and, for a logged-in user, the coin balance. The named
 * backpack request is cancelled when the lifecycle owner is destroyed.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.live.bean.ComboGiftBean;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 直播间背包礼物
 */

public class XQGiftPackageViewHolder1 extends AbsGiftViewHolder1 {

    public XQGiftPackageViewHolder1(Context context, ViewGroup parentView, String liveUid, String userId, GuardInfo2 guardInfo) {
        super(context, parentView, liveUid, userId, guardInfo);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        LiveApi.cancel("Backpack.getBackpackGift");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onGiftSent() {
        LiveApi.getBackpackGift(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] data) {
                if (code == 0 && data != null) {
                    // Entries are joined by Arrays.toString into JSON array text and rebuilt into
                    // the gift pages; a null parse result keeps the current pages.
                    List<ComboGiftBean> list = JsonUtils.parseList(Arrays.toString(data), ComboGiftBean.class);
                    if (list != null) {
                        initGiftPages(list);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The loading view is hidden on finish, whatever the response code.
                if (loadingView != null) {
                    loadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The list and balance requests run independently, so either may update first.
        if (UserManager.getInstance().isLogin()) {//设置最新的余额
            LiveApi.getCoin(new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String message, String[] data) {
                    // Only code 0 with at least one entry updates the balance, from the coin field
                    // of data[0].
                    if (code == 0 && data.length > 0) {
                        JSONObject obj = JSON.parseObject(data[0]);
                        coinView.setText(obj.getString("coin"));
                    }
                }
            });
        }
    }
}
