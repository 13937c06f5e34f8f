/*
 * Fills its root view with one of four view holders chosen by an integer state from the arguments,
 * and lets the user overlay a winner-record holder on top of the current one. onActivityCreated
 * reads the state, star id, countdown and gift list that newInstance stores, then showCurrentState
 * builds the matching holder and remembers it as currentHolder. The record button hides
 * currentHolder's root and attaches a record holder built on first use, and the record holder's
 * back callback makes currentHolder visible again.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;
import com.valmetix.live.bean.GiftItem;
import com.valmetix.live.ui.views.LoginStarAnchorEndViewHolder;
import com.valmetix.live.ui.views.LoginStarAnchorJoinViewHolder;
import com.valmetix.live.ui.views.LoginStarAnchorRecordViewHolder;
import com.valmetix.live.ui.views.LoginStarAnchorSetGiftViewHolder;

import java.util.ArrayList;

public class LoginStarAnchorActiveDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView winnerRecordView;

    /**
     * Holder shown for the current state; the record overlay hides it and restores it through its
     * root view.
     */
    private AbsViewHolder currentHolder;
    private LoginStarAnchorSetGiftViewHolder giftHolder;
    private LoginStarAnchorJoinViewHolder joinHolder;
    private LoginStarAnchorEndViewHolder endHolder;
    private LoginStarAnchorRecordViewHolder recordHolder;

    /**
     * The initial value is overwritten from the arguments in onActivityCreated before it is read.
     */
    private int state = 1110;
    private String starId;
    private int countDown;
    private ArrayList<GiftItem> giftList;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_active;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        winnerRecordView = (TextView) findViewById(R.id.tv_winner_record);


        // Reads the arguments without a null check, so the dialog relies on newInstance having set
        // them; Bundle.getInt returns 0 for a missing key, and 0 falls into the winner-record
        // branch of showCurrentState.
        state = getArguments().getInt("key_state");
        starId = getArguments().getString("key_star_id");
        countDown = getArguments().getInt("key_star_count_down");
        giftList = getArguments().getParcelableArrayList("key_gift_list");

        showCurrentState();

        winnerRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recordHolder == null){
                    // Like every other holder here it attaches into the dialog's root view; the
                    // null check means it is created on the first click and reused on later ones.
                    recordHolder = new LoginStarAnchorRecordViewHolder(getContext(), (ViewGroup) view);
                    recordHolder.setCallback(new LoginStarAnchorRecordViewHolder.BackCallback() {
                        @Override
                        public void onBack() {
                            if(currentHolder != null){
                                currentHolder.getRootView().setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                if(currentHolder != null) {
                    // Hides the current page instead of removing it, so its views stay in place
                    // and onBack can show them again.
                    currentHolder.getRootView().setVisibility(View.GONE);
                }
                recordHolder.attachToParent();
            }
        });
    }

    // 1110: set gifts, 1111: join, 1112: ended, anything else: winner record
    private void showCurrentState() {
        // Reset to visible first, because only the record branch below hides the button.
        winnerRecordView.setVisibility(View.VISIBLE);
        if(state == 1110){
            giftHolder = new LoginStarAnchorSetGiftViewHolder(getContext(), (ViewGroup) view);
            giftHolder.setGiftList(giftList);
            giftHolder.attachToParent();
            currentHolder = giftHolder;
        }else if(state == 1111){
            joinHolder = new LoginStarAnchorJoinViewHolder(getContext(), (ViewGroup) view, starId, countDown);
            joinHolder.attachToParent();
            currentHolder = joinHolder;
        }else if(state == 1112){
            endHolder = new LoginStarAnchorEndViewHolder(getContext(), (ViewGroup) view, starId);
            endHolder.attachToParent();
            currentHolder = endHolder;
        }else{
            // The record branch hides the button and makes the record holder the current page, so
            // its onBack shows the record holder itself.
            winnerRecordView.setVisibility(View.GONE);
            recordHolder = new LoginStarAnchorRecordViewHolder(getContext(), (ViewGroup) view);
            recordHolder.setCallback(new LoginStarAnchorRecordViewHolder.BackCallback() {
                @Override
                public void onBack() {
                    if(currentHolder != null){
                        currentHolder.getRootView().setVisibility(View.VISIBLE);
                    }
                }
            });
            recordHolder.attachToParent();
            currentHolder = recordHolder;
        }

    }

    public static LoginStarAnchorActiveDialog newInstance(FragmentManager fragmentManager,
            int state, String starId, int countDown, ArrayList<GiftItem> giftItems){
        LoginStarAnchorActiveDialog fragment = new LoginStarAnchorActiveDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("key_state", state);
        bundle.putString("key_star_id", starId);
        bundle.putInt("key_star_count_down", countDown);
        bundle.putParcelableArrayList("key_gift_list", giftItems);
        fragment.setArguments(bundle);

        fragment.show(fragmentManager, LoginStarAnchorActiveDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // Height is 64 percent of the screen height, truncated to whole pixels; for example a 2000
        // px screen gives 1280 px, with full screen width and bottom-end gravity.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.64);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(params);
    }
}
