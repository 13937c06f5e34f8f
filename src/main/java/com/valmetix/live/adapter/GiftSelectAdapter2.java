/*
 * Shows gifts for single selection, with a text badge for the mark and a price drawable that is
 * loaded once in the constructor. The price color follows the checked state. A tap on a row's
 * radio button reaches the shared listener, which clears the prior choice, checks the tapped bean,
 * refreshes its row with a "payload", pulses its icon and calls onGiftSelected. Full binds restart
 * the pulse on a checked bean's icon, so the animation follows the bean through scrolling and view
 * recycling. The list is held by reference, and the beans keep the checked flag.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.MyRadioButton;
import com.valmetix.common.model.GiftBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.ComboGiftBean;

import java.util.List;

/**
 * 房间直播的 礼物选中
 */
public class GiftSelectAdapter2 extends RecyclerView.Adapter<GiftSelectAdapter2.GiftSelectViewHolder> {

    private List<GiftBean> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private ScaleAnimation checkAnimation;//选中的礼物图标的放大缩小动画
    private OnGiftSelectListener listener;
    /**
     * Icon view holding the pulse; it is set by a tap or by a full bind of a checked bean.
     */
    private View selectedView;
    /**
     * Set to -1 when nothing is selected.
     */
    private int selectedPosition = -1;
    private Context context;
    /**
     * Loaded once and reused as the left drawable of every non-combo price.
     */
    private Drawable priceIcon = null;

    public GiftSelectAdapter2(Context context, LayoutInflater inflater, List<GiftBean> items, String priceSuffix) {
        this.context = context;
        this.inflater = inflater;
        this.items = items;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the position set in bind; null means the row was never bound.
                Object obj = v.getTag();
                if (obj == null) {
                    return;
                }
                int position = (int) obj;
                GiftBean giftBean = items.get(position);
                if (giftBean.isChecked()) {
                    return;
                }
                // onCancel fires only when clearSelection found no recorded index in range.
                if (!clearSelection()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                giftBean.setChecked(true);
                notifyItemChanged(position, "payload");
                // View stored on the bean at its last full bind; without it the animation is
                // skipped, but the selection still proceeds.
                View giftView = giftBean.getView();
                if (giftView != null) {
                    giftView.startAnimation(checkAnimation);
                    selectedView = giftView;
                }
                selectedPosition = position;
                if (listener != null) {
                    listener.onGiftSelected(giftBean);
                }
            }
        };
        // Pulses between 90% and 110% around the center at 400 ms each way, reversed forever, so
        // one cycle lasts 800 ms.
        checkAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        checkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        checkAnimation.setDuration(400);
        checkAnimation.setRepeatMode(Animation.REVERSE);
        checkAnimation.setRepeatCount(Animation.INFINITE);

        // Uses the context passed in; all rows share this one drawable.
        priceIcon = context.getResources().getDrawable(R.drawable.icon_gift_price);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns true when the recorded index was in range, and then unchecks and refreshes that bean
     * if it was still checked. Returns false otherwise. A true result resets selectedPosition to
     * -1, so an immediate second call returns false.
     */
    public boolean clearSelection() {
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            GiftBean giftBean = items.get(selectedPosition);
            if (giftBean.isChecked()) {
                View view = giftBean.getView();
                if (selectedView == view) {
                    selectedView.clearAnimation();
                } else {
                    if (view != null) {
                        view.clearAnimation();
                    }
                }
                selectedView = null;
                giftBean.setChecked(false);
                notifyItemChanged(selectedPosition, "payload");
            }
            selectedPosition = -1;
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public GiftSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftSelectViewHolder(inflater.inflate(R.layout.item_live_gift_1, parent, false));
    }

    /**
     * Left empty: the payload overload does the binding, and its super call reaches this method.
     */
    @Override
    public void onBindViewHolder(@NonNull GiftSelectViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull GiftSelectViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        Object payload = null;
        // Empty payloads mean a full bind.
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.bind(items.get(position), position, payload);
    }

    class GiftSelectViewHolder extends RecyclerView.ViewHolder {
        TextView markView;
        ImageView iconView;
        TextView nameView;
        TextView priceView;
        MyRadioButton radioButton;

        public GiftSelectViewHolder(View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.tv_mark);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(clickListener);
        }

        /**
         * A full bind reloads everything; a payload bind updates only the tag, the checked state
         * and the text colors.
         */
        void bind(GiftBean bean, int position, Object payload) {
            if (payload == null) {
                ImageLoader.load(bean.getIcon(), iconView);
                bean.setView(iconView);
                // A recycled icon may still be pulsing for another gift, so the animation is
                // cleared here and restarted only when this bean is checked.
                iconView.clearAnimation();
                if (bean.isChecked()) {
                    iconView.startAnimation(checkAnimation);
                    selectedView = iconView;
                }
                nameView.setText(bean.getName());
                // Marks 1, 2 and 3 each set a badge text and background; any other value empties
                // the badge so a recycled row does not keep an old one.
                int mark = bean.getMark();
                if (mark == 1) {
                    markView.setText(context.getResources().getString(R.string.mark_hot));
                    markView.setBackground(context.getResources().getDrawable(R.drawable.bg_live_gift_hot));
                } else if (mark == 2) {
                    markView.setText(context.getResources().getString(R.string.mark_guard));
                    markView.setBackground(context.getResources().getDrawable(R.drawable.bg_live_gift_guard));
                } else if (mark == 3) {
                    markView.setText(context.getResources().getString(R.string.mark_luck));
                    markView.setBackground(context.getResources().getDrawable(R.drawable.bg_live_gift_luck));
                } else {
                    markView.setText("");
                    markView.setBackground(null);

                }

                // Combo gifts show their count plus a unit and drop the price drawable, which a
                // recycled row might still carry.
                if (bean instanceof ComboGiftBean) {
                    ComboGiftBean comboGiftBean = (ComboGiftBean) bean;
                    priceView.setText(comboGiftBean.getNums() + ResourceUtils.getString(R.string.ge));
                    priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    priceView.setText(bean.getPrice());
                    priceView.setCompoundDrawablesWithIntrinsicBounds(priceIcon, null, null, null);
                    // The padding value is in pixels.
                    priceView.setCompoundDrawablePadding(3);
                }
            }
            // The tag is rewritten on each bind because recycled buttons move between positions.
            radioButton.setTag(position);
            radioButton.setCheckedState(bean.isChecked());

            // Runs on payload binds too, so checking or unchecking a gift recolors its price at
            // once.
            if (bean.isChecked()) {
                priceView.setTextColor(context.getResources().getColor(R.color.color_FFB93B));
            } else {
                priceView.setTextColor(context.getResources().getColor(R.color.color_99));
            }
            // 设置礼物名字 是白色还是黑色
            nameView.setTextColor(context.getResources().getColor(ScreenUtils.isPortrait() ? R.color.color_21 : R.color.white));

        }
    }

    public void setListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onGiftSelected follows each new selection; onCancel follows the rule in the click listener.
     */
    public interface OnGiftSelectListener {
        void onGiftSelected(GiftBean bean);

        void onCancel();
    }
}
