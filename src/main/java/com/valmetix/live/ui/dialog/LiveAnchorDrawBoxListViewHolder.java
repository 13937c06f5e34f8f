/*
 * Shows the anchor's list of lucky boxes for one live room, with a participant count and a switch
 * whose state is read from and written to the server. initView wires a paged list whose pages come
 * from LiveApi and whose items open a gift-select dialog, then loads the switch state. EventBus
 * registration follows the lifecycle from onStart until onDestroy, and both subscribed events
 * reload the list from the start. The context must be an AppCompatActivity, since it is cast to
 * LifecycleOwner and to that class.
 */
package com.valmetix.live.ui.dialog;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AnchorDrawBoxItem;
import com.valmetix.live.bean.LuckyBox;
import com.valmetix.live.bean.event.BoxStateChangeEvent;
import com.valmetix.live.bean.event.EmptyBeanG;
import com.valmetix.live.bean.event.GiftBoxInfo;
import com.valmetix.live.api.LiveApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAnchorDrawBoxListViewHolder extends AbsViewHolder {

    public LiveAnchorDrawBoxListViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    private SmartListGroup<LuckyBox> listGroup;
    private RefreshListView refreshListView;
    private ImageView toggleView;
    private TextView joinNumView;
    /**
     * Last participant count read from a page response, kept as the server's string.
     */
    private String joinCount;
    /**
     * Room id taken from the first argument in preInit; it is sent with every list request and
     * passed to the gift dialog.
     */
    private String liveId;

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_anchor_draw_box_list;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // The guard keeps repeated onStart calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSendBoxEvent(EmptyBeanG event) {
        // Reloads the list from its first page whenever an EmptyBeanG is posted.
        listGroup.start();
    }

    @Override
    protected void initView() {
        toggleView = (ImageView) findViewById(R.id.iv_toggle);
        joinNumView = (TextView) findViewById(R.id.tv_join_num);
        refreshListView = (RefreshListView) findViewById(R.id.refreshListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        SmartListGroup<LuckyBox> smartListGroup = new SmartListGroup<>();
        smartListGroup.bindListView(refreshListView);
        smartListGroup.setLayoutManager(layoutManager);
        // Ties the list's loading to the host lifecycle, which is why the context must be a
        // LifecycleOwner.
        smartListGroup.bindLifecycle((LifecycleOwner) context);
        // The empty and error page retries through the listGroup field, which is assigned just
        // after the first start.
        smartListGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live_anchor_draw_box_list) {
            @Override
            public void onReload(TextView emptyTextView) {
                listGroup.start();
            }
        });

        smartListGroup.setDataProvider(new ListDataProvider<LuckyBox>() {
            @Override
            public RecyclerView.Adapter<?> createAdapter(List<LuckyBox> list) {
                MultiTypeAdapter<LuckyBox> adapter = new MultiTypeAdapter<>(context, list);
                // Tapping a box opens the gift-select dialog for that box and this room.
                AnchorDrawBoxItem<LuckyBox> item = new AnchorDrawBoxItem<>((luckyBox, position) -> {
                    BoxGiftSelectDialog.showDialog(
                            ((AppCompatActivity) context).getSupportFragmentManager(),
                            luckyBox, liveId
                    );
                });
                adapter.addDelegate(item);
                return adapter;
            }

            @Override
            public Observable<List<LuckyBox>> loadPage(int index) {
                return LiveApi.getDrawBoxList(index, liveId)
                        .map(s -> {
                            // Each page reads the list and the count from the same response; a
                            // missing list becomes an empty one, so the group never gets null.
                            List<LuckyBox> list = JsonUtils.parseList(JsonUtils.getStringField(s, "list"), LuckyBox.class);
                            joinCount = JsonUtils.getStringField(s, "count");
                            String stateText = "参与人数: " + joinCount + "人";
                            // The label is rewritten with every page loaded, so it shows the count
                            // from the latest response.
                            joinNumView.setText(stateText);
                            return list == null ? new ArrayList<>() : list;
                        });
            }
        });
        smartListGroup.start();
        listGroup = smartListGroup;
        toggleView.setOnClickListener(v -> {
            // Requests the opposite of the current state: selected sends "0" and unselected sends
            // "1". Only a "true" reply passes the filter, so any other reply leaves the switch
            // unchanged and posts nothing.
            LiveApi.setDrawBoxSwitch(toggleView.isSelected() ? "0" : "1")
                    .filter("true"::equals)
                    .as(AutoDisposeUtils.autoDisposeLifecycle(((LifecycleOwner)context)))
                    .subscribe(result -> {
                        toggleView.setSelected(!toggleView.isSelected());
                        // The event carries the new state, read after the flip.
                        EventBus.getDefault().post(new BoxStateChangeEvent(toggleView.isSelected()));
                    }, throwable -> ToastUtil.showToast(throwable.getMessage()));
        });
        loadToggleState();
    }


    /**
     * Sets the switch from the server: "true" selects it, while any other reply or an error clears
     * it.
     */
    private void loadToggleState() {
        LiveApi.getDrawBoxSwitch()
                .as(AutoDisposeUtils.autoDisposeLifecycle(((AppCompatActivity) context)))
                .subscribe(result -> {
                    if ("true".equals(result)) {
                        toggleView.setSelected(true);
                    } else {
                        toggleView.setSelected(false);
                    }
                }, throwable -> toggleView.setSelected(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeListItem(GiftBoxInfo event){
        // A GiftBoxInfo event also reloads the whole list rather than removing a single row.
        listGroup.start();
    }


    @Override
    protected void preInit(Object... args) {
        // args[0] must be the room id as a String, and it is the only argument read.
        liveId = (String) args[0];
    }


}
