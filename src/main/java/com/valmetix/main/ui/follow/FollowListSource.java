/*
 * Supplies the follow tab's pages: each load fetches the guess-like list, lays it out under two
 * titles and, for a logged-in user, adds the followed-live section at index 1 through
 * FollowListMerger. Adapter creation is left to FollowFragment.createAdapter.
 */
package com.valmetix.main.ui.follow;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.FollowStateItem;
import com.valmetix.main.model.FollowTitleItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页面数据
 */
class FollowListSource implements ListDataProvider<Object> {

    final FollowFragment fragment;

    FollowListSource(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Object> data) {
        return fragment.createAdapter(data);
    }

    @Override
    public Observable<List<Object>> loadPage(int p) {
        // observeOn moves the flatMap body, including JSON parsing, onto an io thread.
        return MainApi.getGuessLikeList(p).observeOn(Schedulers.io()).flatMap(strArr -> {
            List<Object> listGroup = new ArrayList<>();
            // Starts as title 1, title 2; guess-like rooms are appended after title 2, and index 1
            // is kept for the followed section or a state item.
            listGroup.add(new FollowTitleItem(1, "正在直播"));
            listGroup.add(new FollowTitleItem(2, "猜你喜欢"));
            if (strArr.length > 0) {
                JSONObject obj = JSON.parseObject(strArr[0]);
                List<LiveRoomBean> liveBeans = JSON.parseArray(obj.getString("list"), LiveRoomBean.class);
                if (liveBeans != null && liveBeans.size() > 0) {
                    listGroup.addAll(liveBeans);
                }
                if (UserManager.getInstance().isLogin()) {
                    //登录状态
                    return (MainApi.getFollowLiveList(p)).map(new FollowListMerger(listGroup));
                } else {
                    // Logged out: the no-login state sits between the two titles.
                    listGroup.add(1,new FollowStateItem(FollowStateItem.TYPE_NO_LOGIN));
                    return  Observable.just(listGroup);
                }
            }
            // An empty response yields just the two titles.
            return Observable.just(listGroup);
        });
    }
}
