/*
 * Lists gifts for single selection, keeping the checked flag on each GiftBean and the selected
 * index in the adapter. A tap on a row's radio button goes through one shared click listener. That
 * listener clears the previous choice with clearSelection, checks the tapped bean, starts a
 * pulsing scale animation on the bean's icon and tells the OnGiftCheckedListener. Selection
 * changes are pushed with a "payload" refresh, so bind skips the image, name, mark and price and
 * updates only the button tag and checked state. The item list is held by reference, so the caller
 * and the adapter share the same beans.
 */
package com.valmetix.live.adapter;

import android.content.Context;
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

import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.custom.MyRadioButton;
import com.valmetix.common.model.GiftBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.ComboGiftBean;
import com.valmetix.live.ui.custom.GiftMarkView;

import java.util.List;

public class GiftMarkAdapter extends RecyclerView.Adapter<GiftMarkAdapter.GiftMarkViewHolder> {

    /**
     * Shared with the caller; each bean carries its own checked flag and the icon view it was last
     * bound to.
     */
    private List<GiftBean> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private String priceSuffix;
    private ScaleAnimation checkAnimation;//选中的礼物图标的放大缩小动画
    private OnGiftCheckedListener listener;
    /**
     * Icon currently running checkAnimation, or null when none is tracked.
     */
    private View selectedView;
    /**
     * Index of the checked bean, or -1 when none; clearSelection acts only while it is within the
     * bounds of items.
     */
    private int selectedPosition = -1;

    public GiftMarkAdapter(Context context, LayoutInflater inflater, List<GiftBean> items, String priceSuffix) {
        this.inflater = inflater;
        this.items = items;
        this.priceSuffix = priceSuffix;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj == null) {
                    return;
                }
                // The tag holds the adapter position written in bind.
                int position = (int) obj;
                GiftBean giftBean = items.get(position);
                // Tapping the gift that is already checked does nothing, so the listener is not
                // told twice.
                if (giftBean.isChecked()) {
                    return;
                }
                // onCancel is sent only when clearSelection returns false, that is, when no index
                // in range was recorded before this tap.
                if (!clearSelection()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                giftBean.setChecked(true);
                notifyItemChanged(position, "payload");
                // The icon view was stored on the bean during its last full bind; if none was
                // stored, the selection still changes but no animation runs.
                View giftView = giftBean.getView();
                if (giftView != null) {
                    giftView.startAnimation(checkAnimation);
                    selectedView = giftView;
                }
                selectedPosition = position;
                if (listener != null) {
                    listener.onGiftChecked(giftBean);
                }
            }
        };
        // Scales from 90% to 110% around the view's center. With REVERSE and INFINITE repeats, one
        // grow-and-shrink cycle takes 800 ms and continues until clearAnimation.
        checkAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        checkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        checkAnimation.setDuration(400);
        checkAnimation.setRepeatMode(Animation.REVERSE);
        checkAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Unchecks the recorded bean, stops its animation and refreshes its row with a payload.
     * Returns true whenever the recorded index was in range, even if that bean was no longer
     * checked, and then resets the index to -1. Returns false when nothing was recorded, so a
     * second call in a row returns false.
     */
    public boolean clearSelection() {
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            GiftBean giftBean = items.get(selectedPosition);
            if (giftBean.isChecked()) {
                View view = giftBean.getView();
                // Stops the pulse on the tracked view when it is the bean's icon; otherwise stops
                // it on the bean's own icon, if it has one.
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
    public GiftMarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftMarkViewHolder(inflater.inflate(R.layout.item_live_gift, parent, false));
    }

    /**
     * Left empty because the payload overload below does all binding, and that overload's super
     * call lands here.
     */
    @Override
    public void onBindViewHolder(@NonNull GiftMarkViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull GiftMarkViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        Object payload = null;
        // Only the first payload is used; an empty list means a full bind.
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.bind(items.get(position), position, payload);
    }

    class GiftMarkViewHolder extends RecyclerView.ViewHolder {
        GiftMarkView markView;
        ImageView iconView;
        TextView nameView;
        TextView priceView;
        MyRadioButton radioButton;

        public GiftMarkViewHolder(View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.mark);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            radioButton.setOnClickListener(clickListener);
        }

        /**
         * A null payload means a full bind; any payload refreshes only the tag and the checked
         * state, which is all a selection change needs.
         */
        void bind(GiftBean bean, int position, Object payload) {
            if (payload == null) {
                ImageLoader.load(bean.getIcon(), iconView);
                // Links the bean to this holder's icon so that a later tap animates the view now
                // on screen.
                bean.setView(iconView);
                nameView.setText(bean.getName());
                int mark = bean.getMark();
                // Type 0 shows only the mark icon; any other type also shows a fixed second icon.
                // Marks 1, 2 and 3 each pick an icon, and any other mark passes 0 so no mark icon
                // is set.
                if (bean.getType() == 0) {
                    if (mark == 1) {
                        markView.setIconResources(R.drawable.icon_live_gift_hot, 0);
                    } else if (mark == 2) {
                        markView.setIconResources(R.drawable.icon_live_gift_guard, 0);
                    } else if (mark == 3) {
                        markView.setIconResources(R.drawable.icon_live_gift_luck, 0);
                    } else {
                        markView.setIconResources(0, 0);
                    }
                } else {
                    if (mark == 1) {
                        markView.setIconResources(R.drawable.icon_live_gift_hot, R.drawable.icon_live_gift_hao);
                    } else if (mark == 2) {
                        markView.setIconResources(R.drawable.icon_live_gift_guard, R.drawable.icon_live_gift_hao);
                    } else if (mark == 3) {
                        markView.setIconResources(R.drawable.icon_live_gift_luck, R.drawable.icon_live_gift_hao);
                    } else {
                        markView.setIconResources(0, R.drawable.icon_live_gift_hao);
                    }
                }
                // Combo gifts show their count followed by a unit string instead of the price; for
                // example, nums 5 shows 5 and then that unit.
                if (bean instanceof ComboGiftBean) {
                    ComboGiftBean comboGiftBean = (ComboGiftBean) bean;
                    priceView.setText(comboGiftBean.getNums() + ResourceUtils.getString(R.string.ge));
                } else {
                    priceView.setText(bean.getPrice() + priceSuffix);
                }
            }
            // Written on every bind so the click listener reads the current position after
            // recycling.
            radioButton.setTag(position);
            radioButton.setCheckedState(bean.isChecked());
        }
    }


    public void setListener(OnGiftCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * onGiftChecked follows each new selection; onCancel is raised under the condition checked in
     * the click listener.
     */
    public interface OnGiftCheckedListener {
        void onGiftChecked(GiftBean bean);

        void onCancel();
    }
}
