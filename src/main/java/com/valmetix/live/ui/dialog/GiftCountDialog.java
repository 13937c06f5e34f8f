/*
 * Keeps a digit string in countView that grows by one digit per key press and shrinks by one per
 * delete, and one onClick handles all twelve keys by view id. The string never begins with zero,
 * and it is clamped to "9999" once it would reach five digits. A TextWatcher on countView recolors
 * the confirm key whenever the text changes. Confirm with a non-empty string dismisses the dialog
 * and then posts the string unparsed, so subscribers receive text such as "25" rather than a
 * number.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.live.R;
import com.valmetix.live.bean.event.GiftCountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-sheet number pad that builds a gift count of up to four digits. On confirm it passes the
 * count to EventBus.getDefault().post as a GiftCountEvent.
 */
public class GiftCountDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Holds the count being typed; its text is the only state the key handlers read and write.
     */
    private TextView countView;
    private TextView confirmView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_count_key_board_layout;
    }

    @Override
    public void onClick(View v) {
        // Any id other than confirm and delete is treated as a digit key, which holds because
        // onViewCreated registers only the two action keys and the ten digit keys on this
        // listener.
        int id = v.getId();
        if(id == R.id.tv_confirm){
            String count = countView.getText().toString();
            // An empty count is ignored, so confirm does nothing until at least one digit is
            // entered.
            if(!TextUtils.isEmpty(count)){
                dismiss();
                EventBus.getDefault().post(new GiftCountEvent(count));
            }
        }else if(id == R.id.tv_delete){
            String content = countView.getText().toString();
            if(TextUtils.isEmpty(content)){
                return;
            }

            // Drops the last character, for example "120" becomes "12"; the empty check above
            // keeps substring from getting an end index of -1.
            String newContent = content.substring(0,content.length()-1);
            countView.setText(newContent);
        }else{
            TextView textView = (TextView) v;
            String countStr = countView.getText().toString();
            // The digit is taken from the key's own label, so each digit key must display exactly
            // its digit.
            String number = textView.getText().toString();
            // A zero is refused only as the first digit, so "0" on an empty count is dropped while
            // "10" is allowed.
            if(TextUtils.isEmpty(countStr) && "0".equals(number)){
                return;
            }

            String newCount = countStr + number;
            // Appending to four digits makes five, for example "1234" plus "5" gives "12345",
            // which is replaced by "9999" and a toast instead of being kept.
            if(newCount.length() >= 5){
                ToastUtil.showToast("最多支持9999");
                newCount = "9999";
            }
            countView.setText(newCount);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countView = (TextView) findViewById(R.id.tv_count);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);

        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_count0).setOnClickListener(this);
        findViewById(R.id.tv_count1).setOnClickListener(this);
        findViewById(R.id.tv_count2).setOnClickListener(this);
        findViewById(R.id.tv_count3).setOnClickListener(this);
        findViewById(R.id.tv_count4).setOnClickListener(this);
        findViewById(R.id.tv_count5).setOnClickListener(this);
        findViewById(R.id.tv_count6).setOnClickListener(this);
        findViewById(R.id.tv_count7).setOnClickListener(this);
        findViewById(R.id.tv_count8).setOnClickListener(this);
        findViewById(R.id.tv_count9).setOnClickListener(this);

        countView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grey when empty and highlighted otherwise; this runs only on text changes, so
                // the color before the first key press comes from the layout.
                if(TextUtils.isEmpty(s.toString())){
                    confirmView.setTextColor(context.getResources().getColor(R.color.color_99));
                }else{
                    confirmView.setTextColor(context.getResources().getColor(R.color.color_FFB93B));
                }
            }
        });
    }

    public static GiftCountDialog newInstance(FragmentManager fragmentManager){
        GiftCountDialog fragment = new GiftCountDialog();
        fragment.show(fragmentManager,LiveGiftDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop400);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
