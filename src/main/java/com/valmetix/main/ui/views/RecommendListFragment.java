/*
 * Supplies the recommended-users ranking to the date-tab list. Each request passes the current
 * dateType and page number, and the reply strings are parsed into UserInfo items. On the first
 * page, the leading entries are gathered into one header item. The adapter made here is the one
 * the base class updates when a follow event arrives.
 */
package com.valmetix.main.ui.views;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.main.adapter.RankListAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class RecommendListFragment extends DateTabListFragment {

    @Override
    protected ListDataProvider<UserInfo> createListGroup() {
        return new ListDataProvider<UserInfo>() {
            @Override
            public RecyclerView.Adapter createAdapter(List<UserInfo> list) {
                if (adapter == null) {
                    // Built on the first call only; every later load reuses this adapter.
                    adapter = new RankListAdapter(0, list, RecommendListFragment.this);
                }
                return adapter;
            }

            @Override
            public Observable<List<UserInfo>> loadPage(int p) {
                // Mapping runs on the io scheduler after observeOn; Arrays.toString wraps the
                // strings as "[a, b]", which is then parsed as a JSON array.
                return MainApi.getRecommendList(dateType, p)
                        .observeOn(Schedulers.io())
                        .map(response -> JSON.parseArray(Arrays.toString(response), UserInfo.class))
                        .map(list -> {
                            // On page 1 with any items, up to three leading entries go into a new
                            // header's top list, removeAll takes them out of the body, and the
                            // header is inserted first.
                            if (p == 1 && list.size() > 0) {
                                UserInfo userInfo = new UserInfo();
                                if (list.size() >= 3) {
                                    userInfo.setTopList(list.subList(0, 3));
                                } else {
                                    userInfo.setTopList(list.subList(0, list.size()));
                                }
                                list.removeAll(userInfo.getTopList());
                                list.add(0, userInfo);
                            }
                            if (adapter != null) {
                                // Set on each page so that only the "total" tab makes the adapter
                                // show totals.
                                if ("total".equals(dateType)) {
                                    adapter.setShowTotal(true);
                                } else {
                                    adapter.setShowTotal(false);
                                }
                            }
                            return list;
                        });
            }
        };
    }


}
