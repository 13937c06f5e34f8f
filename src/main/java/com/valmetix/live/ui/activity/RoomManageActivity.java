/*
 * Builds a two-page pager of empty frames and fills each frame with its view holder the first time
 * that page is shown. Page 0 holds LiveMyLiveRoomViewHolder under btn_my_live_room, and page 1
 * holds LiveMyRoomViewHolder under btn_my_room. The radio group's listener and the pager's page
 * listener keep tab and page in step, and each showing of a page refreshes it.
 */
package com.valmetix.live.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.adapter.ViewPagerAdapter;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.ui.views.AbsCommonViewHolder;
import com.valmetix.live.ui.views.LiveMyLiveRoomViewHolder;
import com.valmetix.live.ui.views.LiveMyRoomViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms the signed-in user manages (me page item 20): their own room (its admins, mutes and
 * black list) and the rooms they are an admin of, one page each, built when first shown.
 */
public class RoomManageActivity extends AbsActivity {

    /**
     * Holders for pages 0 and 1 stay null until first shown; the array's length sets how many
     * frames the pager gets.
     */
    private final AbsCommonViewHolder[] pages = new AbsCommonViewHolder[2];
    private final List<FrameLayout> containers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.room_manage_title);
        titleBar.setOnBackClickListener(v -> finish());
        for (int i = 0; i < pages.length; i++) {
            FrameLayout container = new FrameLayout(this);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            containers.add(container);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(containers));
        RadioGroup tabs = findViewById(R.id.radio_group);
        // Any tab other than btn_my_room maps to page 0.
        tabs.setOnCheckedChangeListener((group, checkedId) -> viewPager.setCurrentItem(checkedId == R.id.btn_my_room ? 1 : 0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.check(position == 1 ? R.id.btn_my_room : R.id.btn_my_live_room);
                showPage(position);
            }
        });
        // The first page is built and refreshed here; later page changes come through
        // onPageSelected.
        showPage(0);
    }

    private void showPage(int position) {
        if (pages[position] == null) {
            pages[position] = position == 0 ? new LiveMyLiveRoomViewHolder(this, containers.get(position))
                    : new LiveMyRoomViewHolder(this, containers.get(position));
            pages[position].attachToParent();
        }
        // onRefresh is called on every showing, the first one included, not only when the holder
        // is built.
        pages[position].onRefresh();
    }
}
