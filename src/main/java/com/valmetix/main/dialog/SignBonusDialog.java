/*
 * Shows a seven-day check-in board built from a JSON string passed as an argument, and lets the
 * user check in for today. onViewCreated parses the streak count, today's flag and the per-day
 * list. It styles each day slot from the list entry at the same index, then sets the title and
 * button from today's flag. Tapping the button calls MainApi.signIn; a successful reply opens
 * SignBonusRewardDialog with the returned rewards, posts events on the default EventBus and closes
 * this dialog.
 */
package com.valmetix.main.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.BonusItem;
import com.valmetix.main.model.live.GiftNumEvent;
import com.valmetix.main.model.live.SignBonusEvent;
import com.valmetix.network.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignBonusDialog extends AbsDialogFragment {

    /**
     * The JSON is stored as a raw string in the arguments and parsed only when the view is
     * created.
     */
    public static void showSignBonus(FragmentManager fragmentManager, String bonusJson) {
        SignBonusDialog dialog = new SignBonusDialog();
        Bundle bundle = new Bundle();
        bundle.putString("json", bonusJson);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, SignBonusDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_bonus;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String bonusJson = bundle.getString("json");
        if (TextUtils.isEmpty(bonusJson)) {
            return;
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSignedDay = view.findViewById(R.id.tvSignedDay);
        TextView tvSign = view.findViewById(R.id.tvSign);
        // Array indexes 0 to 6 are day 1 to day 7, and the loop below pairs each slot with the
        // bonus list entry at the same index.
        ViewGroup[] layouts = {view.findViewById(R.id.ctlDay1), view.findViewById(R.id.ctlDay2),
                view.findViewById(R.id.ctlDay3), view.findViewById(R.id.ctlDay4),
                view.findViewById(R.id.ctlDay5), view.findViewById(R.id.ctlDay6), view.findViewById(R.id.ctlDay7)};

        JSONObject o = JSON.parseObject(bonusJson);
        String rules = o.getString("sign_desc");
        int day = o.getInteger("day");
        String isSignedToday = o.getString("is_signedtoday");
        // The label shows the streak as received, before the adjustment below changes day.
        tvSignedDay.setText(String.format("已连续签到%s天", day));

        if (!"1".equals(isSignedToday)) {
            // 如果当日未签到, 当前day 需 + 1
            day++;
        }

        List<BonusItem> dataList = JSON.parseArray(o.getString("user_bonuslist"), BonusItem.class);

        // Entries after the seventh are ignored, and when the list is short, the trailing slots
        // keep their layout defaults.
        for (int i = 0; i < 7; i++) {
            BonusItem data = null;
            if (dataList.size() > i) {
                data = dataList.get(i);
            }
            // A null element also leaves its slot untouched.
            if (data == null) {
                continue;
            }
            ViewGroup layout = layouts[i];
            // 层级 0 为上面的数字 1为图片 2为描述文字 3为打钩图片

            TextView tvDay = (TextView) layout.getChildAt(0);
            ImageView iv = (ImageView) layout.getChildAt(1);
            TextView tvDesc = (TextView) layout.getChildAt(2);
            ImageView ivSign = (ImageView)layout.getChildAt(3);
            // The check mark, top background and top text colour follow only the entry's own
            // signed flag, which counts only when it equals "1"; the today override below runs
            // afterwards, so it wins.
            ivSign.setVisibility("1".equals(data.getSigned()) ? View.VISIBLE : View.GONE);
            tvDay.setBackgroundResource("1".equals(data.getSigned()) ? R.drawable.bg_bonus_reward_top1 : R.drawable.bg_bonus_reward_top2);
            tvDay.setTextColor("1".equals(data.getSigned()) ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"));
            // Example: with day 2 and today not yet signed, day becomes 3, so slot index 2 is
            // styled as today. With day 2 and today already signed, day stays 2, and slot index 1
            // is signed but keeps full opacity, while a signed index 0 drops to half.
            if (!"1".equals(isSignedToday) && (i == day - 1)) {
                // 当日
                tvDay.setBackgroundResource(R.drawable.bg_bonus_reward_top1);
                tvDay.setTextColor(Color.parseColor("#FFFFFF"));
                tvDesc.setTextColor(Color.parseColor("#212121"));
            }

            // 已签到的 透明度变为50%  如果当日为未签到则日期显示正常
            layout.setAlpha(("1".equals(data.getSigned()) && i != day - 1) ? 0.5F : 1);

            // The seventh slot keeps its image and description from the layout; only its check
            // mark, top styling and opacity come from the data.
            if (i == 6) {
                // 最后一天不设置图片和描述
                continue;
            }
            ImageLoader.load((Object) data.getImg(), iv);
            tvDesc.setText(data.getDesc());

        }

        // Title, button text and button state all derive from the same flag, so a board opened
        // after checking in has a disabled button.
        tvTitle.setText("1".equals(isSignedToday) ? "签到成功" : "每日签到");
        tvSign.setText("1".equals(isSignedToday) ? "今日已签" : "立即签到");
        tvSign.setEnabled(!"1".equals(isSignedToday));

        tvSign.setOnClickListener(v-> {
            // 立即签到
            v.setEnabled(false);
            // The button is disabled before the request, so further taps cannot send another
            // check-in while one is pending; AutoDisposeUtils binds the subscription to this
            // fragment's lifecycle.
            MainApi.signIn().as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe(s2->{
                // The first element of the reply is parsed as an object whose "bonusinfo" array
                // lists the rewards granted.
                JSONObject object = JSON.parseObject(s2[0]);
                List<BonusItem> l = JSON.parseArray(object.getString("bonusinfo"), BonusItem.class);
                if (l != null) {
                    // The reward dialog goes on the manager that holds this dialog, not on the
                    // child manager, so it stays up after dismiss below removes this one; an empty
                    // list still opens it.
                    SignBonusRewardDialog.showRewards(getFragmentManager(), l);
                }
                // Events go out only when a first reward exists, and only that first item's type
                // is checked; type "3" also sends the item's count in a GiftNumEvent.
                if (l != null && !l.isEmpty() && l.get(0) != null) {
                    BonusItem rewardItem = l.get(0);
                    if (rewardItem.getType().equals("3")) {
                        EventBus.getDefault().post(new GiftNumEvent(rewardItem.getNum()));
                    }
                    EventBus.getDefault().post(new SignBonusEvent());
                }
                // Every successful reply closes the board, whether or not any rewards came back.
                dismiss();

            }, e-> {
                // A request the server never answered (codes 8000 and up) may be tried again; a
                // refusal from the server keeps the button disabled.
                if (ApiException.convert(e).getCode() >= 8000) {
                    v.setEnabled(true);
                }
                // The toast shows the raw error message in both cases.
                ToastUtil.showToast(e.getMessage());
            });
        });

        view.findViewById(R.id.tvRules).setOnClickListener(v-> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            // The rules text is the sign_desc value read when the board opened; because the rules
            // dialog is on the child manager, it is removed along with this dialog.
            SignBonusRulesDialog.showDialog(getChildFragmentManager(), rules);
        });

    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DpUtil.dp2px(320.0F);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
