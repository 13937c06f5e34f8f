/*
 * Shows a full-screen dialog where the user picks up to three impression tags for the user in
 * toUid and submits them. On view creation it fetches all tags and lays them out in rows of four
 * and three in turn. It also seeds selectedIds with the tags the server marks as checked. Tapping
 * a tag toggles its id in selectedIds and sets changed. The title bar's right action sends the ids
 * as one comma-separated string, and a reply with code 0 marks the dialog submitted and dismisses
 * it. Both requests are cancelled by tag name in onDestroy.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.bean.ColorTag;
import com.valmetix.live.bean.event.EmptyBeanF;
import com.valmetix.live.http.LiveNetManager;
import com.valmetix.live.ui.custom.MyTextView;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 印象标签对话框
 */

public class ImpressDialog extends AbsDialogFragment {

    /**
     * Target user id from the arguments; passed to both the load and the submit request.
     */
    private String toUid;
    /**
     * Ids of the selected tags in selection order; clicks keep it at three or fewer, but tags the
     * server marks as checked are added on load without that check.
     */
    private LinkedList<Integer> selectedIds;
    private LayoutInflater inflater;
    private LinearLayout impressContainer;
    private View.OnClickListener itemClickListener;
    /**
     * Set by any toggle; submitImpress sends nothing while it is false, so an untouched
     * preselection is never resent.
     */
    private boolean changed;
    /**
     * Becomes true only when the submit reply carries code 0; read through isSubmitted.
     */
    private boolean submitted;
    private BaseCallback submitCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_impress;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveNetManager.cancel("getAllImpress");
        LiveNetManager.cancel("setImpress");
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toUid = args.getString("toUid");
        }
        selectedIds = new LinkedList<>();
        inflater = LayoutInflater.from(getContext());
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        impressContainer = (LinearLayout) findViewById(R.id.group);
        // Checking a tag is refused with a toast once three ids are held; unchecking removes the
        // id before clearing the view state.
        itemClickListener = (itemView) -> {
            MyTextView tv = (MyTextView) itemView;
            if (!tv.isChecked()) {
                if (selectedIds.size() < 3) {
                    tv.setChecked(true);
                    addSelectedId(tv.getBean().getId());
                    changed = true;
                } else {
                    ToastUtil.showToastRes(R.string.impress_add_max);
                }
            } else {
                removeSelectedId(tv.getBean().getId());
                tv.setChecked(false);
                changed = true;
            }
        };
        submitCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] value) {
                // The event and the toast go out for every business reply whatever its code; only
                // code 0 marks the dialog submitted and closes it.
                EventBus.getDefault().post(new EmptyBeanF());
                ToastUtil.showToast(msg);
                if (code == 0) {
                    submitted = true;
                    dismiss();
                }
            }
        };
        titleBar.setOnBackClickListener((view) -> dismiss());
        titleBar.setOnRightClickListener((view) -> submitImpress());
        loadImpresses();
    }

    private void removeSelectedId(int id) {
        int index = -1;
        for (int i = 0, size = selectedIds.size(); i < size; i++) {
            // The int is compared with the unboxed element, so matching is by value and only the
            // first match is taken.
            if (id == selectedIds.get(i)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // Removing by index uses the List.remove(int) overload; passing the id itself to
            // remove would treat it as a position.
            selectedIds.remove(index);
        }
    }

    private void addSelectedId(int id) {
        selectedIds.add(id);
    }

    private void submitImpress() {
        // An empty selection, or one the user never touched, is rejected with a toast and no
        // request.
        if (selectedIds.size() == 0) {
            ToastUtil.showToastRes(R.string.impress_please_choose);
            return;
        } else if (!changed) {
            ToastUtil.showToastRes(R.string.impress_not_changed);
            return;
        }
        // Joins ids with commas, e.g. selections 5, 12, 7 give "5,12,7" once the trailing comma is
        // cut.
        StringBuilder builder = new StringBuilder();
        for (Integer id : selectedIds) {
            builder.append(id).append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        LiveNetManager.setImpress(toUid, builder.toString(), submitCallback);
    }

    private void loadImpresses() {
        LiveNetManager.getAllImpress(toUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] value) {
                if (code == 0 && value.length > 0) {
                    // Arrays.toString wraps the returned strings in brackets with comma
                    // separators, forming a JSON array that fastjson parses into ColorTag objects.
                    List<ColorTag> list = JSON.parseArray(Arrays.toString(value), ColorTag.class);
                    // 奇数行 3 个，偶数行 4 个
                    final int oddRowSize = 3;
                    final int evenRowSize = 4;
                    int j = 0;
                    // Each pass builds one row; k drops to 0 on the row that reaches the end of
                    // the list, so the loop stops without adding an empty row.
                    for (int i = 0, l = 0, k = 1; k != 0; i++) {
                        LinearLayout line = (LinearLayout) inflater.inflate(R.layout.
                                view_impress_line, impressContainer, false);
                        // Row i, counted from 0, takes four tags when even and three when odd: 9
                        // tags give l = 4, 7, then 11 clamped to 9, so rows of 4, 3 and 2.
                        l = i % 2 == 0 ? j + evenRowSize : j + oddRowSize;
                        if (l >= list.size()) {
                            l = list.size();
                            k = 0;
                        }
                        for (; j < l; j++) {
                            MyTextView itemView = (MyTextView) inflater.inflate(R.layout.
                                    view_impress_item, line, false);
                            ColorTag bean = list.get(j);
                            // Server-checked tags enter selectedIds here, so they count toward the
                            // three-tag cap.
                            if (bean.isChecked()) {
                                addSelectedId(bean.getId());
                            }
                            itemView.setBean(bean);
                            line.addView(itemView);
                            itemView.setOnClickListener(itemClickListener);
                        }
                        impressContainer.addView(line);
                    }
                }
            }
        });
    }

    /**
     * Puts toUid into the arguments and shows the dialog at once, tagged with the class's simple
     * name.
     */
    public static ImpressDialog newInstance(FragmentManager fragmentManager, String toUid) {
        ImpressDialog dialog = new ImpressDialog();
        Bundle args = new Bundle();
        args.putString("toUid", toUid);
        dialog.setArguments(args);
        dialog.show(fragmentManager, ImpressDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Anim_leftToRight);
    }
}
