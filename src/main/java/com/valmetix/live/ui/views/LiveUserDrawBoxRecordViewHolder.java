/*
 * Shows the paged history of draw boxes, either the viewer's own or the rest, picked by isMine.
 * initView wires a SmartListGroup to the RefreshListView, a retry and no-data page, and a data
 * provider. The provider loads pages from LiveApi.getBoxRecords and tags each LuckyBox with a
 * display type. A single record delegate draws every row, and each attachToParent restarts
 * loading. The back button notifies BackCallback and detaches.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.R;
import com.valmetix.live.adapter.DrawBoxRecordDelegate;
import com.valmetix.live.bean.LuckyBox;
import com.valmetix.live.api.LiveApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiveUserDrawBoxRecordViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ImageView backView;
    private RefreshListView listView;
    private SmartListGroup<LuckyBox> listGroup;

    /**
     * Read from args[0] in preInit and passed to every getBoxRecords call. It chooses which record
     * set the server returns.
     */
    private boolean isMine;

    private BackCallback backCallback;

    public LiveUserDrawBoxRecordViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * Calls start on each attach, so returning to this view reloads the records. The null check
     * covers attaches that happen before initView has run.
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
        return R.layout.view_live_user_draw_box_record;
    }

    @Override
    public void onClick(View v) {
        // The view detaches even when no callback is set, and the callback runs first.
        if (v.getId() == R.id.iv_back) {
            if (backCallback != null) {
                backCallback.onBack();
            }
            removeFromParent();
        }
    }

    @Override
    protected void initView() {
        backView = (ImageView) findViewById(R.id.iv_back);
        listView = (RefreshListView) findViewById(R.id.refreshListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A local variable shadows the field during setup. The field is assigned at the end, and
        // both the reload handler and attachToParent read it.
        SmartListGroup<LuckyBox> listGroup = new SmartListGroup<>();
        listGroup.bindListView(listView);
        listGroup.setLayoutManager(layoutManager);
        // Casts the context to LifecycleOwner, so the host must be one. The list's requests then
        // end with its lifecycle.
        listGroup.bindLifecycle((LifecycleOwner) context);
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live_draw_box_record) {
            @Override
            public void onReload(TextView reloadView) {
                LiveUserDrawBoxRecordViewHolder.this.listGroup.start();
            }
        });
        listGroup.setDataProvider(new ListDataProvider<LuckyBox>() {
            @Override
            public RecyclerView.Adapter<?> createAdapter(List<LuckyBox> listData) {
                MultiTypeAdapter adapter = new MultiTypeAdapter<>(context, listData);
                // Only one delegate is registered, so it must handle every type that loadPage
                // assigns.
                adapter.addDelegate(new DrawBoxRecordDelegate<LuckyBox>());
                return adapter;
            }

            @Override
            public Observable<List<LuckyBox>> loadPage(int page) {
                // Parses the response's "list" field into LuckyBox objects, using an empty list
                // when parsing yields null. Each box is then tagged by open time and rewards: no
                // open time means unopened, rewards present means rewarded, otherwise opened
                // empty.
                return LiveApi.getBoxRecords(page, isMine).map(response -> {
                    String boxListJson = JsonUtils.getStringField(response, "list");
                    List<LuckyBox> list = JsonUtils.parseList(boxListJson, LuckyBox.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        LuckyBox tempBox = list.get(i);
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
        backView.setOnClickListener(this);
    }

    @Override
    protected void preInit(Object... args) {
        // args[0] must be a non-null Boolean, because the cast unboxes it. A null throws a
        // NullPointerException, and a missing arg throws an index error.
        isMine = (boolean) args[0];
    }

    public void setBackCallback(BackCallback backCallback) {
        this.backCallback = backCallback;
    }

    public interface BackCallback {
        void onBack();
    }
}
