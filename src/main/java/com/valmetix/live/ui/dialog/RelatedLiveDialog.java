/*
 * Shows a right-side panel, 185dp wide, listing live rooms related to the current one. The
 * "liveBean" argument supplies the class id, subclass and uid that CommonRefreshView's data helper
 * sends to LiveApi.getRelatedLiveList. fastjson turns the response into LiveInfoBean rows. Tapping
 * a row records the current room in LiveManager as the last room and posts the tapped room on
 * EventBus. The back button posts that recorded room again and clears it.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.RelatedLiveAdapter;
import com.valmetix.live.bean.LiveInfoBean;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.chat.LiveManager;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 相关的直播界面
 */
public class RelatedLiveDialog extends AbsDialogFragment implements OnItemClickListener<LiveInfoBean> {

    /**
     * adapter is created once, on the first getAdapter call, and reused after that.
     */
    private CommonRefreshView refreshView;
    private RelatedLiveAdapter adapter;
    /**
     * Read from arguments in onViewCreated and needed by every loadData call.
     */
    private LiveRoomBean liveBean;
    private View backButton;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_nobackground_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_related_live_right;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under this tag once the dialog is destroyed.
        LiveApi.cancel("Home.getChildTagsSidebar");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveBean = bundle.getParcelable("liveBean");
        }

        backButton = findViewById(R.id.btn_back_to_previous);
        findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_rlated);
        refreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Visibility is decided once, at view creation; a last room recorded later does not reveal
        // the button while the dialog is open.
        if (LiveManager.getInstance().getLastLiveBean() != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        // Posts the saved room and clears it, so a second tap finds null and does nothing.
        backButton.setOnClickListener((v) -> {
            LiveRoomBean bean = LiveManager.getInstance().getLastLiveBean();
            if (bean != null) {
                EventBus.getDefault().post(bean);
                LiveManager.getInstance().clearLastLiveBean();
            }
        });
        refreshView.setDataHelper(new RecyclerDataHelper<LiveInfoBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<LiveInfoBean> list) {
                // The adapter is built from the first list it receives; later calls return the
                // same adapter rather than one built from the new list.
                if (adapter == null) {
                    adapter = new RelatedLiveAdapter(context, list);
                    adapter.setItemClickListener(RelatedLiveDialog.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // The class id is turned into a String by appending "", and the page number p is
                // not sent.
                LiveApi.getRelatedLiveList(liveBean.getLiveClassId() + "", liveBean.getSubClass(), liveBean.getUid(), callback);
            }

            @Override
            public List<LiveInfoBean> processData(String[] info) {
                // The String[] response is joined into one array text, e.g. two objects become
                // [{...}, {...}], which parseArray turns into two LiveInfoBean.
                return JSON.parseArray(Arrays.toString(info), LiveInfoBean.class);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LiveInfoBean> list, int p) {
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveInfoBean> list, int p) {
            }
        });
        // Only a single page is loaded, since load-more is switched off right after the first
        // load.
        refreshView.initData();
        refreshView.setLoadMoreEnable(false);
        refreshView.setHeadTipColor(R.color.color_99);
    }

    public static RelatedLiveDialog showDialog(FragmentManager fragmentManager, LiveRoomBean liveRoomBean) {
        RelatedLiveDialog dialog = new RelatedLiveDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveRoomBean);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RelatedLiveDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        // The slide-in animation style comes from the im module's resources, not from live's.
        window.setWindowAnimations(com.valmetix.im.R.style.Anim_leftToRight);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(185.0F);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(LiveInfoBean bean, int position) {
        // A JSON round trip copies fields whose names match. Nickname and avatar sit in the nested
        // user info under different names, so they are copied by hand.
        LiveRoomBean roomBean = JSON.parseObject(JSON.toJSONString(bean), LiveRoomBean.class);
        roomBean.setUserNiceName(bean.getUserInfo().getUser_nicename());
        roomBean.setAvatar(bean.getUserInfo().getAvatar_thumb());
        // The current room is recorded before the new one is posted, which is what lets the back
        // button return to it later.
        LiveManager.getInstance().setLastLiveBean(liveBean);
        EventBus.getDefault().post(roomBean);
    }
}
