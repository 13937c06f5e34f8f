/*
 * Backpack gift panel built on AbsGiftViewHolder: it hides the coin text, and each time a gift is
 * sent it refetches the backpack list and repopulates the gifts. The named backpack request is
 * cancelled when the lifecycle owner is destroyed.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

public class XQGiftPackageViewHolder extends AbsGiftViewHolder {

    public XQGiftPackageViewHolder(Context context, ViewGroup parentView, String liveUid, String userId, GuardInfo2 guardInfo) {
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
        coinText.setVisibility(View.GONE);
    }

    @Override
    public void onGiftSent() {
        LiveApi.getBackpackGift(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] data) {
                if (code == 0 && data != null) {
                    // Arrays.toString joins the entries as "[a, b]", which forms a JSON array when
                    // each entry is a JSON object; a null parse result leaves the gifts as they
                    // were.
                    List<ComboGiftBean> list = JsonUtils.parseList(Arrays.toString(data), ComboGiftBean.class);
                    if (list != null) {
                        populateGifts(list);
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
    }
}
