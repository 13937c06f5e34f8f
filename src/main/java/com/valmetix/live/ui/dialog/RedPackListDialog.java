/*
 * Lists the red packs of one stream and routes a tapped pack either to a rob dialog or to a detail
 * dialog. The stream comes in through the arguments bundle built by showDialog. The list is
 * fetched once in onActivityCreated and bound to a RedPackAdapter, which also drives the rob
 * dialog's countdown. While a rob dialog is open, this dialog hides its own view through
 * onRobReset and shows it again in onRobFinished.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.adapter.RedPackAdapter;
import com.valmetix.live.bean.RedPackItem;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

public class RedPackListDialog extends AbsDialogFragment implements OnItemClickListener<RedPackItem>
        , RobRedPackDialog.RobDialogListener {
    private String stream;
    private TextView countView;
    private RedPackAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stream = bundle.getString("stream");
        } else {
            // Without arguments the dialog dismisses, and stream stays null, so the check below
            // also stops setup.
            dismiss();
        }
        // An empty stream leaves the views unbound and nothing fetched.
        if (TextUtils.isEmpty(stream)) {
            return;
        }
        countView = view.findViewById(R.id.count);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LiveApi.getRedPackList(stream, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Code 0 is handled as success: info holds one JSON object per pack, and
                // Arrays.toString joins them into array text, so {a} and {b} become [{a}, {b}] for
                // parseArray.
                if (code == 0) {
                    List<RedPackItem> list = JSON.parseArray(Arrays.toString(info), RedPackItem.class);
                    adapter = new RedPackAdapter(context, list);
                    adapter.setListener(RedPackListDialog.this);
                    recyclerView.setAdapter(adapter);
                    // The count label formats the number of packs into the red_pack_9 string.
                    countView.setText(String.format(ResourceUtils.getString(R.string.red_pack_9), String.valueOf(list.size())));
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The adapter exists only if the list loaded, so release runs only in that case.
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        super.onDestroy();
    }

    /**
     * 显示红包列表弹窗
     */
    public static void showDialog(FragmentManager fragmentManager, String stream) {
        RedPackListDialog dialog = new RedPackListDialog();
        Bundle bundle = new Bundle();
        bundle.putString("stream", stream);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RedPackListDialog.class.getSimpleName());
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed 300 by 360 dp window, centered on screen.
        params.width = DpUtil.dp2px(300.0F);
        params.height = DpUtil.dp2px(360.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(RedPackItem bean, int position) {
        // isRob 1 opens the rob dialog, which reports back through this dialog's RobDialogListener
        // and uses the adapter for its countdown; any other value opens the detail dialog. Both
        // dialogs use the child fragment manager, so they are owned by this dialog.
        if (bean.getIsRob() == 1) {
            RobRedPackDialog dialog = RobRedPackDialog.showRobDialog(getChildFragmentManager(), stream, bean);
            dialog.setRobListener(this);
            dialog.setCountDownTimer(adapter);
        } else {
            RedPackDetailDialog.showDialog(getChildFragmentManager(), stream, bean);
        }
    }

    @Override
    public void onRobFinished(boolean robSuccess) {
        // After a successful rob the view comes back 300 ms later, posted through the adapter;
        // otherwise, or with no adapter, it is shown at once.
        if (robSuccess && adapter != null) {
            adapter.postDelayed(() -> {
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }, 300L);
        } else {
            if (view != null && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRobReset() {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            // INVISIBLE hides the list but keeps its window and layout, so onRobFinished can show
            // it again as it was.
            view.setVisibility(View.INVISIBLE);
        }
    }
}
