/*
 * Loads one page of the home list as an observable list of mixed entries. The fragment is kept so
 * that createAdapter can hand adapter creation back to it. Each page holds the rooms parsed from
 * the response's "list" field. Page 1 is also fetched with the hot list and the banner list, in
 * that order. Each of those is inserted as a single nested-list element.
 */
package com.valmetix.main.ui.home;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.http.MainApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class HomeListSource implements ListDataProvider<Object> {
    final HomeListFragment fragment;

    HomeListSource(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Object> data) {
        return fragment.createAdapter(data);
    }

    @Override
    public Observable<List<Object>> loadPage(int page) {
        // Parsing and the follow-up requests on page 1 run on the io scheduler, off the main
        // thread.
        return MainApi.getHomeList(page).observeOn(Schedulers.io()).<List<Object>>flatMap(data -> {
            JSONObject object = JSON.parseObject(data[0]);
            List<LiveRoomBean> roomBeans = JSON.parseArray(object.getString("list"), LiveRoomBean.class);
            List<Object> result = new ArrayList<>(roomBeans);
            if (page == 1) {
                return MainApi.getLiveList("hot")
                        .map(hotList -> {
                            // 热门列表不为空时放在最前
                            if (hotList != null && hotList.size() > 0) {
                                // The whole hot list goes in as one element at the front, which
                                // the fragment lays out as one full-width row.
                                result.add(0, hotList);
                            }
                            return result;
                        })
                        .flatMap(objectList -> MainApi.getBannerList().map(bannerList -> {
                            // 已插入热门列表时位置后移一位；不足 5 项时追加到末尾
                            if (bannerList != null && bannerList.size() > 0) {
                                // A list longer than the rooms means the hot list was inserted.
                                // With 10 rooms plus the hot list, the size is 11 and the banner
                                // goes to index 5, after four rooms. With 10 rooms and no hot list
                                // it goes to index 4. With 4 or fewer entries it is appended.
                                if (result.size() > 4 && result.size() > roomBeans.size()) {
                                    result.add(5, bannerList);
                                } else if (result.size() > 4) {
                                    result.add(4, bannerList);
                                } else {
                                    result.add(bannerList);
                                }
                            }
                            return result;
                        }));
            }
            // Later pages hold rooms only.
            return Observable.just(result);
        });
    }
}
