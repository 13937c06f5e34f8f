/*
 * Shows up to four gift slots that the user toggles to choose gifts for a box, plus a short
 * free-text description. setGifts fills the slots once. Each click on a slot background flips that
 * slot's selected state, and the put-box button runs submitBox. submitBox rebuilds selectedGifts
 * from the selected slots and checks their total cost against the user's coin balance. If nothing
 * is selected, or the balance covers the cost, the confirm callback fires, the view removes
 * itself, and the owner reads getSelectedGifts and getDesc; a shortfall shows a toast and may open
 * a payment dialog.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.dialog.DialogUtil;
import com.valmetix.live.R;
import com.valmetix.live.bean.ShopItem;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveUserDrawBoxSelectViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView oneGiftBg, twoGiftBg, threeGiftBg, fourGiftBg;
    private ImageView oneGiftIcon, twoGiftIcon, threeGiftIcon, fourGiftIcon;
    private TextView oneGiftNum, twoGiftNum, threeGiftNum, fourGiftNum;
    private EditText descEdit;
    private TextView putBoxButton;
    /**
     * Gifts are matched to slots by position, with index 0 to 3 mapping to slots one to four;
     * entries beyond the fourth are never shown or priced.
     */
    private List<ShopItem> gifts;
    /**
     * Rebuilt on every submit and cleared by reset; getSelectedGifts returns this same list
     * instance, so callers see any later changes to it.
     */
    private List<ShopItem> selectedGifts;
    private ConfirmCallback callback;
    /**
     * Built the first time the balance falls short and reused afterwards, so its callback is
     * registered only once.
     */
    private PayHelper payDialog;

    public LiveUserDrawBoxSelectViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * Binds by position: each of the first four gifts sets a slot's icon and a count text prefixed
     * with x, e.g. num 3 shows x3. Extra entries are skipped, and slots without a gift keep their
     * layout defaults.
     */
    private void bindGifts() {
        for (int i = 0; i < gifts.size(); i++) {
            ShopItem shopItem = gifts.get(i);
            if (i == 0) {
                ImageLoader.load((Object) shopItem.getIcon(), oneGiftIcon);
                oneGiftNum.setText("x" + shopItem.getNum());
            } else if (i == 1) {
                ImageLoader.load((Object) shopItem.getIcon(), twoGiftIcon);
                twoGiftNum.setText("x" + shopItem.getNum());
            } else if (i == 2) {
                ImageLoader.load((Object) shopItem.getIcon(), threeGiftIcon);
                threeGiftNum.setText("x" + shopItem.getNum());
            } else if (i == 3) {
                ImageLoader.load((Object) shopItem.getIcon(), fourGiftIcon);
                fourGiftNum.setText("x" + shopItem.getNum());
            }
        }
    }

    /**
     * The total is the sum of price times num over the selected slots, both parsed from strings.
     * For example, slot one at price 10 with num 2 plus slot three at price 5 with num 4 gives 40.
     * A non-numeric price or num throws NumberFormatException.
     */
    private void submitBox() {
        selectedGifts.clear();
        int totalPrice = 0;

        if (oneGiftBg.isSelected()) {
            ShopItem shopItem = gifts.get(0);
            totalPrice += (Integer.parseInt(shopItem.getPrice()) * Integer.parseInt(shopItem.getNum()));
            selectedGifts.add(shopItem);
        }

        if (twoGiftBg.isSelected()) {
            ShopItem shopItem = gifts.get(1);
            totalPrice += (Integer.parseInt(shopItem.getPrice()) * Integer.parseInt(shopItem.getNum()));
            selectedGifts.add(shopItem);
        }

        if (threeGiftBg.isSelected()) {
            ShopItem shopItem = gifts.get(2);
            totalPrice += (Integer.parseInt(shopItem.getPrice()) * Integer.parseInt(shopItem.getNum()));
            selectedGifts.add(shopItem);
        }

        if (fourGiftBg.isSelected()) {
            ShopItem shopItem = gifts.get(3);
            totalPrice += (Integer.parseInt(shopItem.getPrice()) * Integer.parseInt(shopItem.getNum()));
            selectedGifts.add(shopItem);
        }

        // With nothing selected there is nothing to pay for, so the panel confirms and closes
        // without looking at the balance.
        if (selectedGifts.size() == 0) {
            callback.onConfirm();
            removeFromParent();
            return;
        }

        // The coin balance is parsed as a long. If it is below the total, e.g. 30 coins against
        // 40, a toast is shown and the panel stays open.
        long balance = Long.parseLong(UserManager.getInstance().getUserBean().getCoin());
        if (balance < totalPrice) {
            ToastUtil.showToast("余额不足，请前去充值");
            // When recharging is disabled, the user gets only the toast and no payment dialog.
            if (UserManager.getInstance().isRechargeDisabled()) {
                return;
            }
            showPayDialog();
            return;
        }

        // On this path, confirming and closing both require a callback; without one, the panel
        // stays open.
        if (callback != null) {
            callback.onConfirm();
            removeFromParent();
        }
    }

    /**
     * The casts here require the context to be an AppCompatActivity, and the auto-dispose in the
     * success handler requires it to be a LifecycleOwner.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new PayHelper((AppCompatActivity) context);
            payDialog.setAliOrderPrefix("Charge.getAliOrder");
            payDialog.setWxOrderPrefix("Charge.getWxOrder");
            payDialog.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
            payDialog.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String msg) {
                    // After a successful payment this refreshes the balance and starts an
                    // analytics report on a new thread. The report's result or error message is
                    // logged on the main thread, and the call is disposed with the context's
                    // lifecycle. Finally the success screen opens.
                    if (payDialog != null) {
                        payDialog.refreshBalance();
                    }
                    Analytics.report()
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) LiveUserDrawBoxSelectViewHolder.this.context))
                            .subscribe(LogUtil::log, throwable -> LogUtil.log(throwable.getMessage()));
                    PaySuccessActivity.start((AppCompatActivity) context);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        // The dialog is shown on every shortfall, whether the helper was just built or reused.
        DialogUtil.show(((AppCompatActivity) context).getSupportFragmentManager(), payDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_user_draw_box_select;
    }

    @Override
    public void onClick(View v) {
        // Each slot click flips only its own selection, so any combination of the four slots can
        // be chosen before submitting.
        int id = v.getId();
        if (id == R.id.iv_close) {
            removeFromParent();
        } else if (id == R.id.iv_one_gift_bg) {
            oneGiftBg.setSelected(!oneGiftBg.isSelected());
        } else if (id == R.id.iv_two_gift_bg) {
            twoGiftBg.setSelected(!twoGiftBg.isSelected());
        } else if (id == R.id.iv_three_gift_bg) {
            threeGiftBg.setSelected(!threeGiftBg.isSelected());
        } else if (id == R.id.iv_four_gift_bg) {
            fourGiftBg.setSelected(!fourGiftBg.isSelected());
        } else if (id == R.id.tv_put_box) {
            submitBox();
        }
    }

    @Override
    protected void initView() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        oneGiftBg = (ImageView) findViewById(R.id.iv_one_gift_bg);
        twoGiftBg = (ImageView) findViewById(R.id.iv_two_gift_bg);
        threeGiftBg = (ImageView) findViewById(R.id.iv_three_gift_bg);
        fourGiftBg = (ImageView) findViewById(R.id.iv_four_gift_bg);
        oneGiftIcon = (ImageView) findViewById(R.id.iv_one_gift);
        twoGiftIcon = (ImageView) findViewById(R.id.iv_two_gift);
        threeGiftIcon = (ImageView) findViewById(R.id.iv_three_gift);
        fourGiftIcon = (ImageView) findViewById(R.id.iv_four_gift);
        oneGiftNum = (TextView) findViewById(R.id.tv_one_gift_num);
        twoGiftNum = (TextView) findViewById(R.id.tv_two_gift_num);
        threeGiftNum = (TextView) findViewById(R.id.tv_three_gift_num);
        fourGiftNum = (TextView) findViewById(R.id.tv_four_gift_num);
        descEdit = (EditText) findViewById(R.id.et_des);
        putBoxButton = (TextView) findViewById(R.id.tv_put_box);

        closeButton.setOnClickListener(this);
        oneGiftBg.setOnClickListener(this);
        twoGiftBg.setOnClickListener(this);
        threeGiftBg.setOnClickListener(this);
        fourGiftBg.setOnClickListener(this);
        putBoxButton.setOnClickListener(this);

        // The first slot starts selected, which is the same state reset restores.
        oneGiftBg.setSelected(true);
        // The description is cut to at most 15 characters
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() > 15) {
                    ToastUtil.showToast("限制字符数量15个字符");
                    s.delete(15, content.length());
                }
            }
        });
        // Created at the end of initView; submitBox and reset both rely on it being non-null.
        selectedGifts = new ArrayList<>();
    }

    public List<ShopItem> getSelectedGifts() {
        return selectedGifts;
    }

    public String getDesc() {
        return descEdit.getText().toString();
    }

    /**
     * Returns to the initial state: only the first slot selected, an empty description and an
     * empty selection. The bound gifts are left as they are.
     */
    public void reset() {
        oneGiftBg.setSelected(true);
        twoGiftBg.setSelected(false);
        threeGiftBg.setSelected(false);
        fourGiftBg.setSelected(false);
        descEdit.setText("");
        selectedGifts.clear();
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * Once gifts holds a non-null list, later calls return early, so the slots keep showing the
     * first list they were given.
     */
    public void setGifts(List<ShopItem> gifts) {
        if (this.gifts != null) {
            return;
        }
        this.gifts = gifts;
        bindGifts();
    }

    interface ConfirmCallback {
        void onConfirm();
    }
}
