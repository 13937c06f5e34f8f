/*
 * Supplies the category screen's list: it builds a multi-type adapter for room cards and the
 * banner row, and fetches each page of rooms from MainApi. loadPage picks the category or the
 * subcategory request from the activity's subClassName. Both requests parse the reply into
 * LiveRoomBean objects. On page 1 they also fetch the category's banners and insert them as a
 * single list at index 0. A tap on a room card goes straight to the activity's enterRoom, while a
 * banner tap either opens a web page or builds a LiveRoomBean from the banner's fields and enters
 * that room.
 */
package com.valmetix.main.ui;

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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分类直播列表的适配器创建和分页加载
 */
class LiveClassListLoader implements ListDataProvider<Object> {
    /**
     * Source of context, classId and subClassName, and the target of every room tap.
     */
    final LiveClassActivity activity;

    LiveClassListLoader(LiveClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Object> list) {
        // The list passed in is the one the adapter shows, and the delegates pick the view type
        // for each item.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter<>(activity.context, list);

        // Room items are cast back to LiveRoomBean, the type the loader parses them into.
        multiTypeAdapter.addDelegate(new LiveItemDelegate<>((item, idx) -> {
            activity.enterRoom((LiveRoomBean) item, idx);
        }, false));

        multiTypeAdapter.addDelegate(new HomeBannerDelegate<>((item, position) -> {
            String link = item.getLink();
            // Slide type "1" is a web link, and "2" means the link holds the anchor's uid. Any
            // other type, or an empty link, does nothing.
            if ("1".equals(item.getSlideType())) {
                if(!TextUtils.isEmpty(link)){
                    WebViewActivity.start(activity.context, link, true);
                }
            }else if ("2".equals(item.getSlideType())) {
                if(!TextUtils.isEmpty(link)){
                    LiveRoomBean room = new LiveRoomBean();
                    room.setUid(link);
                    // An empty value and the literal text "null" both become an empty stream. Pull
                    // follows the same rule, while goodNum falls back to "0" instead.
                    if(!TextUtils.isEmpty(item.getStream()) && !"null".equals(item.getStream())){
                        room.setStream(item.getStream());
                    }else{
                        room.setStream("");
                    }
                    if(!TextUtils.isEmpty(item.getPull()) && !"null".equals(item.getPull())){
                        room.setPull(item.getPull());
                    }else{
                        room.setPull("");
                    }
                    // The remaining fields are copied as given, without the empty or "null" check.
                    room.setAnyway(item.getAnyWay());
                    room.setAvatar(item.getAvatar());
                    room.setLevelAnchor(item.getLevelAnchor());
                    room.setUserNiceName(item.getUserName());
                    if(!TextUtils.isEmpty(item.getGoodNum()) && !"null".equals(item.getGoodNum())){
                        room.setGoodNum(item.getGoodNum());
                    }else{
                        room.setGoodNum("0");
                    }
                    room.setQualityList(item.getQualityList());
                    // The banner's position is passed on as the index.
                    activity.enterRoom(room, position);
                }
            }
        }));
        return multiTypeAdapter;
    }

    @Override
    public Observable<List<Object>> loadPage(int page) {
        // The choice is made on every page load, from the name the activity was started with.
        if (TextUtils.isEmpty(activity.subClassName)) {
            return loadLiveClassData(page);
        } else {
            return loadLiveClassSubData(page);
        }
    }

    // 按分类加载
    private Observable<List<Object>> loadLiveClassData(int page) {
        // Arrays.toString joins the elements' string forms into "[a, b]", which fastjson parses as
        // LiveRoomBean objects. The steps after observeOn run on the io scheduler.
        return MainApi.getClassLiveList(activity.classId, page)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(data -> JSON.parseArray(Arrays.toString(data), LiveRoomBean.class))
                .flatMap(roomList -> {
                    // Widened to List<Object> so the banner list, which is not a room, can share
                    // the page.
                    ArrayList<Object> objects = new ArrayList<>(roomList);
                    // Only page 1 waits on the extra banner request. Later pages pass the rooms
                    // straight on.
                    if (page == 1) {
                        // 第一页在列表头部插入banner
                        Observable<List<Object>> bannerObserver = MainApi.getClassBanners(String.valueOf(activity.classId))
                                .map(bannerList -> {
                                    // With no banners the page holds rooms only, so the span
                                    // lookup gives every position one column.
                                    if (bannerList != null && bannerList.size() > 0) {
                                        // The whole banner list goes in as one element. For
                                        // example, 10 rooms and 3 banners give an 11-item page
                                        // whose first item is a List.
                                        objects.add(0, bannerList);
                                    }
                                    return objects;
                                });
                        return bannerObserver;
                    } else {
                        return Observable.just(objects);
                    }
                });
    }


    // 按子分类加载
    private Observable<List<Object>> loadLiveClassSubData(int page) {
        // Follows the same steps as loadLiveClassData, but the request also carries the
        // subcategory name, and no scheduler switch comes before parsing.
        return MainApi.getSubClassLiveList(activity.classId, activity.subClassName, page)
                .map(data -> JSON.parseArray(Arrays.toString(data), LiveRoomBean.class))
                .flatMap(roomList -> {
                    ArrayList<Object> objects = new ArrayList<>(roomList);
                    if (page == 1) {
                        // 第一页在列表头部插入banner
                        Observable<List<Object>> bannerObserver = MainApi.getClassBanners(String.valueOf(activity.classId))
                                .map(bannerList -> {
                                    if (bannerList != null && bannerList.size() > 0) {
                                        objects.add(0, bannerList);
                                    }
                                    return objects;
                                });
                        return bannerObserver;
                    } else {
                        return Observable.just(objects);
                    }
                });
    }

}
