/*
 * Collects a prize description, a prize quantity, four gift choices with a quantity for each, and
 * an active-time option, then submits them through LiveApi.startStarLive. Tapping any of the four
 * gift labels opens a GiftSelectDialog built from the list passed to setGiftList, and the chosen
 * gift is stored in selectedGifts under that label's slot index. The start button checks the
 * inputs in a fixed order and stops at the first failure. It then turns the selected slots into a
 * JSON array of gift id and quantity pairs. The callback's business-error path parses the first
 * info string and posts a StarLiveInfo on the default EventBus.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftItem;
import com.valmetix.live.bean.event.StarLiveInfo;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.dialog.GiftSelectDialog;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginStarAnchorSetGiftViewHolder extends AbsViewHolder implements View.OnClickListener {

    private TextView oneGiftDesView, twoGiftDesView, threeGiftDesView, fourGiftDesView, titleLengthView;
    private EditText giftDesEdit, giftNumEdit;
    private EditText oneGiftNumEdit, twoGiftNumEdit, threeGiftNumEdit, fourGiftNumEdit;
    private RadioGroup activeTimeGroup;
    private TextView startButton;

    private GiftSelectDialog giftSelectDialog;

    /**
     * Maps slot index 0 to 3 (the four gift labels, top to bottom) to the gift chosen for it;
     * picking again for the same slot replaces the earlier entry.
     */
    private SparseArray<GiftItem> selectedGifts = new SparseArray<>();

    private ArrayList<GiftItem> giftList;

    public LoginStarAnchorSetGiftViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * After every edit of the prize description, rewrites titleLengthView using the current text
     * length.
     */
    private void bindTitleLengthWatcher() {

        giftDesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                titleLengthView.setText(String.format("", s.length()));

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_set_gift;
    }

    @Override
    protected void initView() {
        giftDesEdit = (EditText) findViewById(R.id.et_gift_des);
        titleLengthView = (TextView) findViewById(R.id.tv_title_length);
        giftNumEdit = (EditText) findViewById(R.id.et_num);
        oneGiftNumEdit = (EditText) findViewById(R.id.et_one_gift_num);
        twoGiftNumEdit = (EditText) findViewById(R.id.et_two_gift_num);
        threeGiftNumEdit = (EditText) findViewById(R.id.et_three_gift_num);
        fourGiftNumEdit = (EditText) findViewById(R.id.et_four_gift_num);
        activeTimeGroup = (RadioGroup) findViewById(R.id.rob_group_active_time);
        oneGiftDesView = (TextView) findViewById(R.id.tv_one_gift_des);
        twoGiftDesView = (TextView) findViewById(R.id.tv_two_gift_des);
        threeGiftDesView = (TextView) findViewById(R.id.tv_three_gift_des);
        fourGiftDesView = (TextView) findViewById(R.id.tv_four_gift_des);
        startButton = (TextView) findViewById(R.id.tv_start);


        bindClickListeners();
        bindTitleLengthWatcher();


    }


    private void bindClickListeners() {

        oneGiftDesView.setOnClickListener(this);
        twoGiftDesView.setOnClickListener(this);
        threeGiftDesView.setOnClickListener(this);
        fourGiftDesView.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    /**
     * Builds a new dialog on each call and stores it in the field that onClick uses right after
     * this returns; only an AppCompatActivity context creates one, otherwise the field keeps
     * whatever it held before.
     */
    private void showGiftDialog() {

        if (context instanceof AppCompatActivity) {
            giftSelectDialog = GiftSelectDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(), giftList);
        }

    }


    /**
     * Must be set before a gift label is tapped, because each new dialog is built from whatever
     * list is held at that moment.
     */
    public void setGiftList(ArrayList<GiftItem> giftList) {
        this.giftList = giftList;
    }


    @Override
    public void onClick(View v) {
        // The four label branches differ only in slot index and label view: each opens a dialog,
        // and the listener records the pick in selectedGifts and shows the gift name on that
        // label.
        if (v.getId() == R.id.tv_one_gift_des) {

            showGiftDialog();

            giftSelectDialog.setSelectListener(new GiftSelectDialog.GiftSelectListener() {

                @Override
                public void onSelected(GiftItem gift) {

                    selectedGifts.put(0, gift);

                    oneGiftDesView.setText(gift.getName());

                }
            });
        } else if (v.getId() == R.id.tv_two_gift_des) {
            showGiftDialog();

            giftSelectDialog.setSelectListener(new GiftSelectDialog.GiftSelectListener() {

                @Override
                public void onSelected(GiftItem gift) {

                    selectedGifts.put(1, gift);

                    twoGiftDesView.setText(gift.getName());

                }
            });

        } else if (v.getId() == R.id.tv_three_gift_des) {
            showGiftDialog();

            giftSelectDialog.setSelectListener(new GiftSelectDialog.GiftSelectListener() {

                @Override
                public void onSelected(GiftItem gift) {

                    selectedGifts.put(2, gift);

                    threeGiftDesView.setText(gift.getName());

                }
            });
        } else if (v.getId() == R.id.tv_four_gift_des) {
            showGiftDialog();

            giftSelectDialog.setSelectListener(new GiftSelectDialog.GiftSelectListener() {

                @Override
                public void onSelected(GiftItem gift) {

                    selectedGifts.put(3, gift);

                    fourGiftDesView.setText(gift.getName());

                }
            });
        } else if (v.getId() == R.id.tv_start) {


            // Validation runs in order (description, prize quantity, then all four gift
            // quantities), and the first empty field shows its toast and ends the click.
            String title = giftDesEdit.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showToast("奖品内容不能为空");
                return;
            }


            String giftCount = giftNumEdit.getText().toString();
            if (TextUtils.isEmpty(giftCount)) {
                ToastUtil.showToast("奖品数量不能为空");
                return;
            }


            // All four quantity fields must be filled even if their slots have no gift selected,
            // because this check runs before the selections are counted.
            if (TextUtils.isEmpty(oneGiftNumEdit.getText().toString()) ||
                    TextUtils.isEmpty(twoGiftNumEdit.getText().toString()) ||
                    TextUtils.isEmpty(threeGiftNumEdit.getText().toString()) ||
                    TextUtils.isEmpty(fourGiftNumEdit.getText().toString())
            ) {
                ToastUtil.showToast("礼物数量不能为空");
                return;
            }

            // Maps the checked button to a code: rb_time_three gives "1", rb_time_five gives "2",
            // and any other id (including -1 when nothing is checked) gives "3".
            int activeTimeId = activeTimeGroup.getCheckedRadioButtonId();

            String activeTime;

            if (activeTimeId == R.id.rb_time_three) {
                activeTime = "1";
            } else if (activeTimeId == R.id.rb_time_five) {
                activeTime = "2";
            } else {
                activeTime = "3";
            }


            // SparseArray keeps its keys sorted, so the entries come out in slot order; for
            // example, picks in slots 2 and 0 produce the slot 0 entry first, each with its
            // quantity text unparsed.
            List<Map<String, Object>> list = new ArrayList<>();

            for (int i = 0; i < selectedGifts.size(); i++) {

                Map<String, Object> map = new HashMap<>();
                int key = selectedGifts.keyAt(i);

                map.put("giftid", selectedGifts.get(key).getId());

                switch (key) {
                    case 0:
                        map.put("giftnum", oneGiftNumEdit.getText().toString());
                        break;
                    case 1:
                        map.put("giftnum", twoGiftNumEdit.getText().toString());
                        break;
                    case 2:
                        map.put("giftnum", threeGiftNumEdit.getText().toString());
                        break;
                    case 3:
                        map.put("giftnum", fourGiftNumEdit.getText().toString());
                        break;
                }

                list.add(map);
            }

            // Keys are only ever 0 to 3, so a size above 3 means every one of the four slots has a
            // gift; with fewer, the click ends here.
            if (list.size() <= 3) {
                ToastUtil.showToast("");
                return;
            }

            // Sends the description, time code, JSON gift array and prize quantity; only
            // handleBusinessError is overridden, so that path alone produces the event.
            LiveApi.startStarLive("", title, activeTime, JSON.toJSONString(list), giftCount, new BaseCallback() {

                @Override
                public void handleBusinessError(int code, String msg, String[] info) {

                    // Without a payload there is nothing to parse, so no event is posted.
                    if (info == null || info.length == 0) return;

                    // The first info element is read as a JSON object carrying the countdown
                    // seconds and the star live id.
                    JSONObject obj = JSON.parseObject(info[0]);

                    StarLiveInfo starLiveInfo = new StarLiveInfo();

                    starLiveInfo.setCountTime(obj.getInteger("starseconds"));
                    starLiveInfo.setStar(true);
                    starLiveInfo.setStarLiveId(obj.getString("star_liveid"));

                    // Subscribers of StarLiveInfo on the default bus receive the countdown length
                    // and live id marked as a star session.
                    EventBus.getDefault().post(starLiveInfo);
                }
            });
        }
    }


}
