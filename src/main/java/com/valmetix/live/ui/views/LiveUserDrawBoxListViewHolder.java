/*
 * Shows a paged list of boxes for one show and user, inside a refreshable RecyclerView. initView
 * builds a SmartListGroup that owns paging, the retry and no-data page, and the adapter. Its data
 * provider fetches pages from LiveApi.getBoxList and tags each LuckyBox with a display type, which
 * the three adapter delegates draw. Every attachToParent restarts loading, and the tease view runs
 * the dismiss callback and detaches. preInit must supply showId and userId from args[0] and
 * args[1].
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.R;
import com.valmetix.live.adapter.DrawBoxEmptyItem;
import com.valmetix.live.adapter.DrawBoxRewardItem;
import com.valmetix.live.adapter.DrawBoxUnOpenItem;
import com.valmetix.live.bean.LuckyBox;
import com.valmetix.live.api.LiveApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiveUserDrawBoxListViewHolder extends AbsViewHolder {

    private TextView teaseView;
    private RefreshListView listView;
    /**
     * Assigned only at the end of initView. Code that runs before initView, such as
     * attachToParent, has to check it for null.
     */
    private SmartListGroup<LuckyBox> listGroup;

    private String showId;
    private String userId;

    private DismissCallback dismissCallback;

    public LiveUserDrawBoxListViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * Calls start on each attach, so showing the view again reloads the list from the server
     * instead of keeping the old rows.
     */
    @Override
    public void attachToParent() {
        super.attachToParent();
        if (null != listGroup) {
            listGroup.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_user_draw_box_list;
    }

    @Override
    protected void initView() {
        teaseView = (TextView) findViewById(R.id.tv_tease);
        listView = (RefreshListView) findViewById(R.id.refreshListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A local variable shadows the field while it is configured. The field is set only after
        // the whole setup finishes.
        SmartListGroup<LuckyBox> listGroup = new SmartListGroup<>();
        listGroup.bindListView(listView);
        listGroup.setLayoutManager(layoutManager);
        // Binds the list's requests to the host's lifecycle, so context must be a LifecycleOwner
        // or this cast throws.
        listGroup.bindLifecycle((LifecycleOwner) context);
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live_draw_box_record) {
            @Override
            public void onReload(TextView reloadView) {
                // The reload reads the field, not the local, and the field is already assigned by
                // the time the retry view can be tapped.
                LiveUserDrawBoxListViewHolder.this.listGroup.start();
            }
        });
        listGroup.setDataProvider(new ListDataProvider<LuckyBox>() {
            @Override
            public RecyclerView.Adapter createAdapter(List<LuckyBox> listData) {
                MultiTypeAdapter adapter = new MultiTypeAdapter(context, listData);
                // Three delegates, one per type assigned in loadPage: unopened, opened with
                // rewards, and opened empty.
                adapter.addDelegate(new DrawBoxEmptyItem<LuckyBox>());
                adapter.addDelegate(new DrawBoxRewardItem<LuckyBox>());
                adapter.addDelegate(new DrawBoxUnOpenItem<LuckyBox>());
                return adapter;
            }

            @Override
            public Observable<List<LuckyBox>> loadPage(int page) {
                // Pulls the "list" field out of the response and parses it into LuckyBox objects.
                // A null parse becomes an empty list, so the page loads with no rows rather than
                // failing.
                return LiveApi.getBoxList(page, showId, userId).map(response -> {
                    String boxListJson = JsonUtils.getStringField(response, "list");
                    List<LuckyBox> list = JsonUtils.parseList(boxListJson, LuckyBox.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        LuckyBox tempBox = list.get(i);
                        // A missing open time means unopened. An open time with at least one
                        // reward means rewarded. An open time with a null or empty reward list
                        // means opened empty. For example, an open time with zero rewards gives
                        // KEY_OPEN_EMPTY.
                        if (TextUtils.isEmpty(tempBox.getOpenTime())) {
                            tempBox.setType(LuckyBox.KEY_UN_OPEN);
                        } else if (tempBox.getGiftRewardInfoBeans() != null && tempBox.getGiftRewardInfoBeans().size() != 0) {
                            tempBox.setType(LuckyBox.KEY_OPEN_REWARD);
                        } else {
                            tempBox.setType(LuckyBox.KEY_OPEN_EMPTY);
                        }
                    }
                    return list;
                });
            }
        });
        this.listGroup = listGroup;

        teaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap does nothing, and the view is removed only after
                // onDismiss has run.
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                    removeFromParent();
                }
            }
        });
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected void preInit(Object... args) {
        // args[0] is the show id and args[1] the user id, both Strings, and both go to every page
        // request.
        showId = (String) args[0];
        userId = (String) args[1];
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
