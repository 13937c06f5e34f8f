/*
 * Fills the gift panel from a locally cached JSON gift list when one parses, otherwise from the
 * server. The network path fills the pages, stores the raw list string in the cache that later
 * calls read, and shows the coin balance from the same response. The cached path resets
 * selections, fills the pages straight away and fetches only the balance, and only for a logged-in
 * user.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.GiftBean;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;

public class XQGIftGiftViewHolder extends AbsGiftViewHolder<Context>{
    public XQGIftGiftViewHolder(Context context, ViewGroup parentView, String liveUid, String stream, GuardInfo2 guardInfo) {
        super(context, parentView, liveUid, stream, guardInfo);
    }

    @Override
    public void onGiftSent() {
        // Returns at once unless consumeFirstLoad() reports true, so nothing below runs when the
        // base class declines the load.
        if(!consumeFirstLoad()) return;
        String giftListCache = UserManager.getInstance().getGiftListCache();
        List<GiftBean> giftList = null;
        // An empty cache skips parsing, and a cache that fails to parse is logged and leaves
        // giftList null, so both fall through to the network request. A cached "[]" parses to an
        // empty, non-null list and takes the cached path with no gifts shown.
        if(!TextUtils.isEmpty(giftListCache)){
            try {
                giftList = JSON.parseArray(giftListCache,GiftBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(giftList == null){
            // Fetched for roomId; a response counts as success when code is 0 and info has at
            // least one element, whose first entry holds the giftlist and coin fields.
            LiveApi.getGiftList(roomId, new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    if(code == 0&&info.length>0){
                        JSONObject object = JSON.parseObject(info[0]);
                        String giftListStr = object.getString("giftlist");
                        List<GiftBean> giftList = JSON.parseArray(giftListStr,GiftBean.class);
                        //保存到本地
                        UserManager.getInstance().saveGiftListCache(giftListStr);
                        //填充页面
                        populateGifts(giftList);
                        //显示余额
                        coinText.setText(object.getString("coin"));
                    }
                }

                @Override
                public void onFinish() {
                    // The loading view is hidden here rather than inside the code-0 branch, so a
                    // non-zero code does not decide it.
                    if(loadingView!=null) loadingView.setVisibility(View.INVISIBLE);
                }
            });
        }else{
            //设置礼物未选中
            for (GiftBean g :
                    giftList) {
                // Whatever checked value the parsed entries hold is cleared, so the panel opens
                // with nothing selected.
                g.setChecked(false);
            }
            //隐藏loading
            loadingView.setVisibility(View.INVISIBLE);
            //填充页面
            populateGifts(giftList);
            // A guest still sees the cached gifts, but no balance request is made.
            if(!UserManager.getInstance().isLogin()){
                return;
            }
            //获取余额
            LiveApi.getCoinBalance(new BaseCallback(){
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    if(code == 0&&info.length>0){
                        //显示余额
                        coinText.setText(JSON.parseObject(info[0]).getString("coin"));
                    }
                }
            });
        }
    }
}
