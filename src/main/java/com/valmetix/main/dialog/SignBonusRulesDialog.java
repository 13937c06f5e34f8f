/*
 * Shows a caller-supplied rules string in a centred dialog 320 dp wide with a dismiss button.
 * showDialog stores the text in the arguments, and onViewCreated reads it back into the text view.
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
import android.widget.TextView;

import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.main.R;

public class SignBonusRulesDialog extends AbsDialogFragment {

    public static void showDialog(FragmentManager fragmentManager, String rules) {
        SignBonusRulesDialog signBonusRulesDialog = new SignBonusRulesDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated.
        bundle.putString("rule", rules);
        signBonusRulesDialog.setArguments(bundle);
        // The class's simple name is used as the fragment tag.
        signBonusRulesDialog.show(fragmentManager, SignBonusRulesDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_bonus_rules;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is wired before the arguments check, so the dialog can still be dismissed
        // when no arguments exist.
        view.findViewById(R.id.tvIKnow).setOnClickListener(v -> dismiss());
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A missing key yields null, which leaves the text view empty.
        String rule = arguments.getString("rule");
        TextView tvRule = view.findViewById(R.id.tvRule);
        tvRule.setText(rule);
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only width and gravity change, and the height keeps whatever the window already had.
        lp.width = DpUtil.dp2px(320f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
