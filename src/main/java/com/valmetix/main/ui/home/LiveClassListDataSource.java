/*
 * Supplies the category live list with its adapter and its paged data. createAdapter builds a
 * two-delegate adapter: room items open the live room, and banners either open a web page or open
 * a room described by a LiveRoomBean built from the banner's fields. loadPage fetches one page of
 * rooms for the fragment's category. On page 1 only, it puts the category's banner list in front,
 * and the fragment later recognises that banner list as a List at index 0.
 */
package com.valmetix.main.ui.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.adapter.HomeBannerDelegate;
import com.valmetix.main.adapter.LiveItemDelegate;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class LiveClassListDataSource implements ListDataProvider<Object> {

    /**
     * Gives the category id, context and activity; requireContext and requireActivity throw if the
     * fragment is detached when a click or load runs.
     */
    final LiveClassListFragment fragment;

    LiveClassListDataSource(LiveClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Object> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter<>(fragment.requireContext(), list);
        adapter.addDelegate(new LiveItemDelegate<>((liveRoomBean, position) -> ((MainActivity)fragment.requireActivity()).openLiveRoom((LiveRoomBean) liveRoomBean, "liveHome", position)));
        adapter.addDelegate(new HomeBannerDelegate<>((banner, position) -> {
            String link = banner.getLink();
            // Slide type "1" is a web link and "2" names a room whose uid is the link; any other
            // type, or an empty link, does nothing.
            if ("1".equals(banner.getSlideType()) && !TextUtils.isEmpty(link)) {
                WebViewActivity.startWithOption(fragment.requireContext(), link,true);
            } else if ("2".equals(banner.getSlideType()) && !TextUtils.isEmpty(link)){
                LiveRoomBean liveRoomBean = new LiveRoomBean();
                liveRoomBean.setUid(link);
                // The literal text "null" is treated like an empty value, so a missing stream
                // becomes "" rather than the word null.
                if (!TextUtils.isEmpty(banner.getStream()) && !"null".equals(banner.getStream())){
                    liveRoomBean.setStream(banner.getStream());
                }else {
                    liveRoomBean.setStream("");
                }

                if (!TextUtils.isEmpty(banner.getPull()) && !"null".equals(banner.getPull())){
                    liveRoomBean.setPull(banner.getPull());
                }else {
                    liveRoomBean.setPull("");
                }

                liveRoomBean.setAnyway(banner.getAnyWay());
                liveRoomBean.setAvatar(banner.getAvatar());
                liveRoomBean.setLevelAnchor(banner.getLevelAnchor());
                liveRoomBean.setUserNiceName(banner.getUserName());
                // Same rule, but a missing like count falls back to "0" instead of "".
                if (!TextUtils.isEmpty(banner.getGoodNum()) && !"null".equals(banner.getGoodNum())){
                    liveRoomBean.setGoodNum(banner.getGoodNum());
                }else {
                    liveRoomBean.setGoodNum("0");
                }
                liveRoomBean.setQualityList(banner.getQualityList());
                ((MainActivity)fragment.requireActivity()).openLiveRoom(liveRoomBean, "liveHome", position);
            }
        }));
        return adapter;
    }

    @Override
    public Observable<List<Object>> loadPage(final int page) {
        // Each string in the result array is parsed as one room: Arrays.toString wraps the
        // elements as "[a, b]", so two JSON object texts {..} and {..} become one JSON array text
        // for parseArray.
        return MainApi.getClassLiveList(fragment.classBean.getId(), page)
                .observeOn(Schedulers.io())
                .map(strings -> {
                    return JSON.parseArray(Arrays.toString(strings), LiveRoomBean.class);
                })
                .flatMap(liveRoomBeans -> {
                    List<Object> list = new ArrayList<>(liveRoomBeans);
                    // Only the first page carries banners: PrependListFunction puts the banner
                    // list at index 0 of this page's list, and later pages are emitted unchanged.
                    if (page == 1) {
                        // 第一页在列表头部插入分类横幅
                        return MainApi.getClassBanners(String.valueOf(fragment.classBean.getId())).map(new PrependListFunction(list));
                    } else {
                        return Observable.just(list);
                    }
                });
    }

}
