/*
 * Shows the follow tab as a two-column grid: live-room cards take one column each, while titles
 * and state items span the full row. FollowListSource supplies the data and calls back into
 * createAdapter, which binds each item kind through its own delegate. The list reloads through
 * SmartListGroup.start() on resume, on a FollowEvent, when the tab becomes visible while resumed,
 * on a double tap of tab 0, and from the refresh button in the second title. The visibleToUser and
 * resumed flags together gate the visibility-driven reloads.
 */
package com.valmetix.main.ui.follow;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.R;
import com.valmetix.main.adapter.FollowLivingStateDelegate;
import com.valmetix.main.adapter.LiveItemDelegate;
import com.valmetix.main.helper.FollowLiveHelper;
import com.valmetix.main.model.FollowStateItem;
import com.valmetix.main.model.FollowTitleItem;
import com.valmetix.main.model.live.LiveEvent;
import com.valmetix.main.ui.FollowActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends AbsFragment {

    private SmartListGroup<Object> listGroup;
    private FollowLiveHelper liveHelper;

    public static FollowFragment newInstance() {
        return  new FollowFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_follow;
    }
    /**
     * Set from setUserVisibleHint; together with resumed it decides whether a double tap or a
     * visibility change reloads the list.
     */
    private boolean visibleToUser;
    private boolean resumed;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        RefreshListView refreshListView = findViewById(R.id.refreshListView);
        // Live-room cards occupy one of the two spans, so two sit side by side; every other item,
        // such as titles and state items, takes both spans and fills a row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Reads the field, not the local of the same name, so it depends on the assignment
                // at the end of initView.
                Object item = listGroup.getData().get(position);
                if (item instanceof LiveRoomBean) {//主播
                    return 1;
                } else {
                    return 2;
                }
            }
        };
        GridLayoutManager layoutManager= new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        SmartListGroup<Object> listGroup = new SmartListGroup<>();
        listGroup.bindListView(refreshListView);
        listGroup.setLoadMoreEnable(false);
        listGroup.setLayoutManager(layoutManager);
        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int spacing = DpUtil.dp2px(16f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // A view being removed can report NO_POSITION; it gets no extra offsets.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (spanSizeLookup.getSpanSize(position) == 1) {
                    // Chooses the side by position parity with spacing of 16dp: position 1 gives
                    // pos 0, so left 16dp and right 8dp; position 2 gives pos 1, so left 8dp and
                    // right 16dp. Full-width items get no offsets.
                    int pos = (position - 1) % 2;
                    outRect.left = pos != 0 ? spacing / 2 : spacing;
                    outRect.right = pos == 0 ? spacing / 2 : spacing;
                    outRect.bottom = spacing;
                }
            }
        });
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_loading_empty_follow) {
            @Override
            public void onReload(TextView tvMessage) {
                refreshListView.showLoading();
                FollowFragment.this.listGroup.loadPage(1);
            }

            @Override
            public void onEmptyBound(View view) {
                TextView tvRecommend = view.findViewById(R.id.tvRecommend);
                // The empty layout may lack this view, in which case no listener is set.
                if (tvRecommend == null) {
                    return;
                }
                //去发现，即推荐
                tvRecommend.setOnClickListener(v-> EventBus.getDefault().post(new LiveEvent()));
            }
        });
        listGroup.setDataProvider(new FollowListSource(this));
        listGroup.start();
        // Stored only after start(); the span lookup, the item decoration through it, and the
        // reload callback read this field.
        this.listGroup = listGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a recreated view can register again;
        // EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleClick(DoubleClickEvent event) {
        // Only a double tap on tab 0 scrolls to the top and reloads, and only while the list has
        // children and the fragment is both visible and resumed.
        if (event.getPosition() == 0) {
            if (listGroup != null && listGroup.getRecyclerView().getChildCount() > 0 && visibleToUser && resumed) {
                listGroup.getRecyclerView().smoothScrollToPosition(0);
                listGroup.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (listGroup != null) {
            // Any FollowEvent reloads the list from the start; listGroup is null before initView
            // has run.
            listGroup.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // This reload runs with auto refresh switched off, which is switched back on afterwards,
        // the same sequence as the refresh button in the second title.
        listGroup.setAutoRefresh(false);
        listGroup.start();
        listGroup.setAutoRefresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        visibleToUser = b;
        // setUserVisibleHint can be called before the view exists, so listGroup is checked for
        // null; the reload and login check happen only when the fragment is also resumed.
        if (b && resumed) {
            if (listGroup != null ) {
                listGroup.start();
                UserManager.getInstance().checkNeedLogin();
            }
        }
    }
    /**
     * Called by FollowListSource to build the adapter over data; four delegates split items into
     * title id 1, title id 2, live rooms and follow state items.
     */
    final RecyclerView.Adapter createAdapter(List<Object> list) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter<Object>(requireContext(), list);
        multiTypeAdapter.addDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_follow_title1;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Matches only the title with id 1; its ivSet button opens FollowActivity for the
                // current uid once the login check passes.
                return item instanceof FollowTitleItem && ((FollowTitleItem)item).getId() == 1;
            }

            @Override
            public void convert(CommonViewHolder holder, Object o, int position) {
                holder.setText(R.id.tvTitle, ((FollowTitleItem) o).getTitle());
                holder.setOnClickListener(R.id.ivSet, v -> {
                    if (UserManager.getInstance().checkNeedLogin()) {
                        return;
                    }
                    FollowActivity.start(requireContext(), UserManager.getInstance().getUid());
                });
                // Enlarges the touch area of the ivSet view by 10dp.
                ClickUtils.expandClickArea(holder.getView(R.id.ivSet), DpUtil.dp2px(10));
            }
        });

        //猜你喜欢
        multiTypeAdapter.addDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_follow_title2;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof FollowTitleItem && ((FollowTitleItem)item).getId() == 2;
            }

            @Override
            public void convert(CommonViewHolder holder, Object o, int position) {
                holder.setText(R.id.tvTitle, ((FollowTitleItem) o).getTitle());
                holder.getView(R.id.tv_guest_fresh).setOnClickListener(v -> {
                    if (listGroup != null) {
                        // Spins iv_refresh once, 0 to 360 degrees in 200ms at constant speed, then
                        // reloads the list with auto refresh off for that call.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.getView(R.id.iv_refresh), "rotation", 0f, 360f);
                        LinearInterpolator linearInterpolator = new LinearInterpolator();
                        objectAnimator.setInterpolator(linearInterpolator);
                        objectAnimator.setDuration(200);
                        objectAnimator.start();
                        listGroup.setAutoRefresh(false);
                        listGroup.start();
                        listGroup.setAutoRefresh(true);
                    }
                });
            }
        });
        multiTypeAdapter.addDelegate(new LiveItemDelegate<>((item, position) -> {
            // The live helper is created on the first card tap and reused for later taps.
            if (liveHelper == null) {
                liveHelper = new FollowLiveHelper(requireContext());
            }
            liveHelper.enterLiveRoom((LiveRoomBean) item);
        }));
        multiTypeAdapter.addDelegate(new FollowLivingStateDelegate<>((item, position) -> {
           FollowStateItem stateItem = (FollowStateItem) item;
            // A no-login state item asks for login; no-follow and any other state, such as
            // no-live, do nothing on tap.
            if (stateItem.getState() == FollowStateItem.TYPE_NO_LOGIN) {
                UserManager.getInstance().checkNeedLogin();
            }else if (stateItem.getState() == FollowStateItem.TYPE_NO_FOLLOW) {
                    // 无关注时点击不做处理
            }
        }));
        return multiTypeAdapter;
    }
}
