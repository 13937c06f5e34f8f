/*
 * Lets the viewer place gifts into three boxes and submit them for a show. initView binds the
 * views, routes every click to onClick and starts loadGifts, which fills giftList with the gift
 * catalog in the background. Tapping a box opens that box's own select panel with giftList.
 * Confirming in the panel marks the box filled, and its close button empties it again. The tease
 * view calls submitBoxes, which sends all three boxes to submitUrl. preInit supplies showId and
 * submitUrl from the constructor args, and context must be a LifecycleOwner because both requests
 * cast it for auto-disposal.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.ShopItem;
import com.valmetix.live.bean.event.EmptyBeanG;
import com.valmetix.live.api.LiveApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveUserDrawBoxInitViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ImageView boxOneView;
    private ImageView boxTwoView;
    private ImageView boxThreeView;
    private ImageView boxOneCloseView;
    private ImageView boxTwoCloseView;
    private ImageView boxThreeCloseView;

    private TextView boxOneStateView;
    private TextView boxTwoStateView;
    private TextView boxThreeStateView;

    private TextView teaseView;

    /**
     * Gift catalog that loadGifts fills asynchronously. Every box tap passes this same list to the
     * select panel, so a box opened before the response arrives gets whatever the list holds at
     * that moment.
     */
    private List<ShopItem> giftList;

    /**
     * One select panel per box, created on the first tap of that box and then reused, so its
     * selection and description stay after the panel closes. A null holder means the box was never
     * opened, and submitBoxes then sends that box as empty.
     */
    private LiveUserDrawBoxSelectViewHolder boxOneHolder;
    private LiveUserDrawBoxSelectViewHolder boxTwoHolder;
    private LiveUserDrawBoxSelectViewHolder boxThreeHolder;

    private String showId;

    private String submitUrl;
    private SubmitCallback submitListener;

    /**
     * True while a submit request is in flight. It blocks further submits until the request
     * succeeds or fails.
     */
    private boolean submitting;

    public LiveUserDrawBoxInitViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_user_draw_box_init;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each box tap reuses its existing panel or creates one on rootView. The panel's confirm
        // callback marks this box as filled by index (0, 1, 2).
        if (id == R.id.iv_box_one) {
            if (null == boxOneHolder) {
                boxOneHolder = new LiveUserDrawBoxSelectViewHolder(context, (ViewGroup) rootView);
                boxOneHolder.setCallback(new LiveUserDrawBoxSelectViewHolder.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        updateBoxState(0, false);
                    }
                });
            }
            // setGifts runs on every tap, not just on creation, so a panel opened again sees gifts
            // that loadGifts added since the last tap.
            boxOneHolder.attachToParent();
            boxOneHolder.setGifts(giftList);
        } else if (id == R.id.iv_box_two) {
            if (null == boxTwoHolder) {
                boxTwoHolder = new LiveUserDrawBoxSelectViewHolder(context, (ViewGroup) rootView);
                boxTwoHolder.setCallback(new LiveUserDrawBoxSelectViewHolder.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        updateBoxState(1, false);
                    }
                });
            }
            boxTwoHolder.attachToParent();
            boxTwoHolder.setGifts(giftList);
        } else if (id == R.id.iv_box_three) {
            if (null == boxThreeHolder) {
                boxThreeHolder = new LiveUserDrawBoxSelectViewHolder(context, (ViewGroup) rootView);
                boxThreeHolder.setCallback(new LiveUserDrawBoxSelectViewHolder.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        updateBoxState(2, false);
                    }
                });
            }
            boxThreeHolder.attachToParent();
            boxThreeHolder.setGifts(giftList);
        } else if (id == R.id.tv_tease) {
            submitBoxes();
        } else if (id == R.id.iv_box_one_close) {
            // Hides the close button, clears the panel's selection and restores the empty look.
            // This needs boxOneHolder to exist already, which means the box was tapped earlier.
            boxOneCloseView.setVisibility(View.GONE);
            boxOneHolder.reset();
            updateBoxState(0, true);
        } else if (id == R.id.iv_box_two_close) {
            boxTwoCloseView.setVisibility(View.GONE);
            boxTwoHolder.reset();
            updateBoxState(1, true);
        } else if (id == R.id.iv_box_three_close) {
            boxThreeCloseView.setVisibility(View.GONE);
            boxThreeHolder.reset();
            updateBoxState(2, true);
        }
    }

    @Override
    protected void initView() {
        boxOneView = (ImageView) findViewById(R.id.iv_box_one);
        boxTwoView = (ImageView) findViewById(R.id.iv_box_two);
        boxThreeView = (ImageView) findViewById(R.id.iv_box_three);

        boxOneStateView = (TextView) findViewById(R.id.tv_box_one_state);
        boxTwoStateView = (TextView) findViewById(R.id.tv_box_two_state);
        boxThreeStateView = (TextView) findViewById(R.id.tv_box_three_state);

        boxOneCloseView = (ImageView) findViewById(R.id.iv_box_one_close);
        boxTwoCloseView = (ImageView) findViewById(R.id.iv_box_two_close);
        boxThreeCloseView = (ImageView) findViewById(R.id.iv_box_three_close);

        teaseView = (TextView) findViewById(R.id.tv_tease);
        boxOneView.setOnClickListener(this);
        boxTwoView.setOnClickListener(this);
        boxThreeView.setOnClickListener(this);
        teaseView.setOnClickListener(this);
        boxOneCloseView.setOnClickListener(this);
        boxTwoCloseView.setOnClickListener(this);
        boxThreeCloseView.setOnClickListener(this);
        giftList = new ArrayList<>();
        loadGifts();
    }

    public void setSubmitListener(SubmitCallback submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Switches a box between the empty look (unselected, empty label, natural height) and the
     * filled look (selected, filled label, fixed height, close button shown). boxIndex 0..2 picks
     * the box, and any other index does nothing.
     */
    private void updateBoxState(int boxIndex, boolean isEmpty) {
        if (boxIndex == 0) {
            // The empty branch leaves the close button as it is; the close handlers in onClick
            // hide it before calling here.
            if (isEmpty) {
                boxOneView.setSelected(false);
                boxOneStateView.setText("放入");
                setBoxHeight(boxOneView, true);
            } else {
                boxOneView.setSelected(true);
                boxOneStateView.setText("更改");
                setBoxHeight(boxOneView, false);
                boxOneCloseView.setVisibility(View.VISIBLE);
            }
        } else if (boxIndex == 1) {
            if (isEmpty) {
                boxTwoView.setSelected(false);
                boxTwoStateView.setText("放入");
                setBoxHeight(boxTwoView, true);
            } else {
                boxTwoView.setSelected(true);
                boxTwoStateView.setText("更改");
                setBoxHeight(boxTwoView, false);
                boxTwoCloseView.setVisibility(View.VISIBLE);
            }
        } else if (boxIndex == 2) {
            if (isEmpty) {
                boxThreeView.setSelected(false);
                boxThreeStateView.setText("放入");
                setBoxHeight(boxThreeView, true);
            } else {
                boxThreeView.setSelected(true);
                boxThreeStateView.setText("更改");
                setBoxHeight(boxThreeView, false);
                boxThreeCloseView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Filled boxes get a fixed height of 56 dp, converted to pixels by AutoSizeUtils. Empty boxes
     * go back to WRAP_CONTENT.
     */
    private void setBoxHeight(ImageView boxView, boolean isEmpty) {
        ViewGroup.LayoutParams params = boxView.getLayoutParams();
        if (isEmpty) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = AutoSizeUtils.dp2px(context, 56);
        }
        // Editing the LayoutParams object alone does not re-measure the view, so requestLayout is
        // needed for the new height to take effect.
        boxView.requestLayout();
    }

    /**
     * Sends all three boxes in one request. It refuses to send when every opened box has an empty
     * selection, and it ignores taps while a request is in flight.
     */
    private void submitBoxes() {
        // A box counts only if its panel exists and has at least one selected gift. One filled box
        // out of three is enough to proceed.
        boolean hasBox = false;
        if (boxOneHolder != null && boxOneHolder.getSelectedGifts().size() > 0) {
            hasBox = true;
        }
        if (boxTwoHolder != null && boxTwoHolder.getSelectedGifts().size() > 0) {
            hasBox = true;
        }
        if (boxThreeHolder != null && boxThreeHolder.getSelectedGifts().size() > 0) {
            hasBox = true;
        }
        if (!hasBox) {
            ToastUtil.showToast("请选择盒子放入礼物");
            return;
        }
        // This check comes after validation, so an empty submit still shows the toast even during
        // a pending request.
        if (submitting) {
            return;
        }
        // Each box becomes a JSON string holding the selected gift ids and the panel description.
        // For example, ids "7" and "9" with desc "hi" give box_one =
        // {"gifts":["7","9"],"desc":"hi"}, and HashMap means key order may vary.
        HttpParams params = new HttpParams();
        if (boxOneHolder != null) {
            List<ShopItem> shopItems = boxOneHolder.getSelectedGifts();
            List<String> gifts = new ArrayList<>();
            for (int i = 0; i < shopItems.size(); i++) {
                gifts.add(shopItems.get(i).getId());
            }
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", gifts);
            boxItem.put("desc", boxOneHolder.getDesc());
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_one", boxJson);
        } else {
            // A box that was never tapped is still sent, as {"gifts":[],"desc":""}. The request
            // therefore always carries box_one, box_two and box_three.
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", new ArrayList<>());
            boxItem.put("desc", "");
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_one", boxJson);
        }

        if (boxTwoHolder != null) {
            List<ShopItem> shopItems = boxTwoHolder.getSelectedGifts();
            List<String> gifts = new ArrayList<>();
            for (int i = 0; i < shopItems.size(); i++) {
                gifts.add(shopItems.get(i).getId());
            }
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", gifts);
            boxItem.put("desc", boxTwoHolder.getDesc());
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_two", boxJson);
        } else {
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", new ArrayList<>());
            boxItem.put("desc", "");
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_two", boxJson);
        }

        if (boxThreeHolder != null) {
            List<ShopItem> shopItems = boxThreeHolder.getSelectedGifts();
            List<String> gifts = new ArrayList<>();
            for (int i = 0; i < shopItems.size(); i++) {
                gifts.add(shopItems.get(i).getId());
            }
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", gifts);
            boxItem.put("desc", boxThreeHolder.getDesc());
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_three", boxJson);
        } else {
            Map<String, Object> boxItem = new HashMap<>();
            boxItem.put("gifts", new ArrayList<>());
            boxItem.put("desc", "");
            String boxJson = JSON.toJSONString(boxItem);
            params.put("box_three", boxJson);
        }
        params.put("showid", showId);
        // Set just before the call and cleared in both the success and the error branch, so a
        // failed request does not lock the button.
        submitting = true;
        // Auto-disposal is tied to the context's lifecycle, so the callbacks do not run once that
        // owner is destroyed.
        LiveApi.submitDrawBox(params, submitUrl)
                .as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) context))
                .subscribe(r -> {
                    // The EmptyBeanG event is posted only when a listener is set, and it goes out
                    // before onSubmit. The view is removed from its parent in either case.
                    if (submitListener != null) {
                        EventBus.getDefault().post(new EmptyBeanG());
                        submitListener.onSubmit();
                    }
                    removeFromParent();
                    submitting = false;
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                    submitting = false;
                });
    }

    /**
     * Each array element is a JSON string with a nested "gift" JSON string, a "num" and an "id".
     * The element's id and num are written over the parsed ShopItem before it is appended to
     * giftList.
     */
    private void loadGifts() {
        LiveApi.getBoxGifts().as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) context))
                .subscribe(gifts -> {
                    for (int i = 0; i < gifts.length; i++) {
                        JSONObject object = JSON.parseObject(gifts[i]);
                        // The "gift" field is itself a JSON string, parsed a second time into a
                        // ShopItem.
                        String giftJson = object.getString("gift");
                        String numString = object.getString("num");
                        String giftId = object.getString("id");
                        ShopItem item = JsonUtils.fromJson(giftJson, ShopItem.class);
                        item.setNum(numString);
                        item.setId(giftId);
                        giftList.add(item);
                    }
                }, throwable -> {
                    // A failed load only shows a toast, and giftList stays as it was, possibly
                    // empty.
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    @Override
    protected void preInit(Object... args) {
        // args[0] must be the show id and args[1] the submit URL, both Strings. Fewer args throw,
        // and other types fail the cast.
        showId = (String) args[0];
        submitUrl = (String) args[1];
    }

    public interface SubmitCallback {
        void onSubmit();
    }
}
