/*
 * Shows the live rooms of one category, or of one subcategory when a subcategory name is passed,
 * in a paged two-column grid. The static start methods put the id and one of the two names in the
 * intent. initViews reads them, sets the title, and wires a SmartListGroup with a grid layout, a
 * spacing decoration, an empty-page retry view and LiveClassListLoader as its data source. The
 * loader reads classId and subClassName back from this activity and calls enterRoom on a tap,
 * which hands the room to a FollowLiveHelper made on first use.
 */
package com.valmetix.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.chat.RoomListCache;
import com.valmetix.main.R;
import com.valmetix.main.helper.FollowLiveHelper;

import java.util.List;

/**
 * 直播分类 分页加载列表
 */
public class LiveClassActivity extends AbsActivity {
    /**
     * Set to -1 when the intent has no id. LiveClassListLoader uses it for its requests, and
     * onDestroy uses it for the cache key.
     */
    int classId;
    /**
     * When not empty, it becomes the title and switches the loader to the subcategory request.
     */
    String subClassName;
    /**
     * Assigned only at the end of initViews. The span lookup and the retry view read this field.
     */
    private SmartListGroup<Object> listGroup;
    /**
     * Created lazily in enterRoom and reused for later taps.
     */
    private FollowLiveHelper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_class;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        classId = intent.getIntExtra("classID", -1);
        subClassName = intent.getStringExtra("subClassName");
        // Without a valid id nothing is set up, so the screen keeps its bare layout and loads no
        // list.
        if (classId < 0) {
            return;
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        String className = intent.getStringExtra("className");
        // The subcategory name wins. startByClassName sets only className, so the category name is
        // used in that case.
        if (!TextUtils.isEmpty(subClassName)) {
            titleBar.setTitleText(subClassName);
        } else {
            titleBar.setTitleText(className);
        }

        // 初始化列表和适配器
        RefreshListView refreshListView = (RefreshListView) findViewById(R.id.refreshListView);

        // 表头banner占两格, 只支持数据在第一个
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A List as the first item is the banner list that the loader puts at index 0 on
                // page 1. It fills both columns, so position 0 gets 2 and every room gets 1.
                if (position == 0 && listGroup.getData().get(0) instanceof List) {
                    return 2;
                }
                return 1;
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2,
                RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        // list列表引入自动加载和SpanSize
        SmartListGroup<Object> listGroup = new SmartListGroup<>();
        listGroup.bindListView(refreshListView);
        listGroup.setLayoutManager(layoutManager);
        listGroup.bindLifecycle(this);
        listGroup.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_live_class) {
            @Override
            public void onReload(TextView reloadTv) {
                LiveClassActivity.this.listGroup.start();
            }
        });

        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int spacing = DpUtil.dp2px(16.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int postPosition = parent.getChildAdapterPosition(view);

                // The column comes from the item's span index. With spacing 16dp, the left column
                // gets 16dp left and 8dp right, and the right column gets 8dp left and 16dp right.
                int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // A full-width banner has span index 0, so it gets the left-column offsets: 16dp
                // left and 8dp right.
                outRect.left = column != 0 ? spacing / 2 : spacing;
                outRect.right = column == 0 ? spacing / 2 : spacing;

                // Every item, including the first row, gets a 16dp top gap.
                outRect.top = spacing;
            }
        });
        // The loader's createAdapter and loadPage supply the adapter and each page, and start
        // begins the first load.
        listGroup.setDataProvider(new LiveClassListLoader(this));
        listGroup.start();
        // Stored last, so the span lookup and the retry view see it only once start has been
        // called.
        this.listGroup = listGroup;

    }


    @Override
    protected void onDestroy() {
        // Clears the cached room list kept under "liveClass_" plus the id before the activity goes
        // away.
        RoomListCache.getInstance().removeRoom("liveClass_" + classId);
        super.onDestroy();
    }

    /**
     * Opens the screen for a whole category. The name only sets the title.
     */
    public static void startByClassName(Context context, int classID, String className) {
        Intent intent = new Intent(context, LiveClassActivity.class);
        intent.putExtra("classID", classID);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a subcategory. The name sets the title and makes the loader send it
     * along with classID.
     */
    public static void startBySubClassName(Context context, int classID, String subClassName) {
        Intent intent = new Intent(context, LiveClassActivity.class);
        intent.putExtra("classID", classID);
        intent.putExtra("subClassName", subClassName);
        context.startActivity(intent);
    }

    /**
     * Called from the loader for both room cards and live-room banners. The helper does the actual
     * entry.
     */
    public void enterRoom(LiveRoomBean room, int position) {
        if (adapter == null) {
            adapter = new FollowLiveHelper(context);
        }
        adapter.enterRoom(room);
    }

}
