/*
 * Shows a 260 dp wide, centered dialog for one GiftItem, which travels in the fragment's arguments
 * under the "data" key. showRegisterSuccess stores the item before calling show, so onViewCreated
 * can read it back even after the fragment is recreated. The view then loads the item's image,
 * writes its name and count, and sets the confirm button to dismiss.
 */
package com.valmetix.main.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.main.R;
import com.valmetix.main.model.GiftItem;

public class RegisterSuccessDialog extends AbsDialogFragment {

    public static RegisterSuccessDialog showRegisterSuccess(FragmentManager fragmentManager, GiftItem item) {
        RegisterSuccessDialog dialog = new RegisterSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RegisterSuccessDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_success;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // dp2px turns 260 dp into pixels for the current screen density, so the dialog keeps the
        // same physical width on every device; the height is left as the window already has it.
        lp.width = DpUtil.dp2px(260.0F);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing item return early and leave the layout's default contents
        // visible.
        if (bundle == null) {
            return;
        }
        GiftItem data = (GiftItem) bundle.getSerializable("data");
        if (data == null) {
            return;
        }
        ImageView iv = view.findViewById(R.id.ivImg);
        TextView tvName = view.findViewById(R.id.tvName);
        // For an item named "Rose" with num 3, the text reads as in the existing comment with
        // "Rose" and "3" filled in; because both use %s, a null name or count prints as "null".
        ImageLoader.load((Object) data.getImg(), iv);
        // 获得xxxx x1
        tvName.setText(String.format("获得%s X%s", data.getName(), data.getNum()));

        findViewById(R.id.tvSure).setOnClickListener(v-> dismiss());
    }

}
