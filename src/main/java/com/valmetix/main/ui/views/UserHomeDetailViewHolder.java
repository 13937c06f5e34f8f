/*
 * Fills the details tab of a user's home page: signature, birthday, city, impression tags, and the
 * top three contributor and guard avatars. The target user id and the is-self flag arrive through
 * preInit. initView looks up the views, and the public bind methods are then called with an
 * AttentionBean and a JSONObject. Several fields of that object hold nested JSON arrays that are
 * parsed here. Clicks open the contribution list, the guard list, or the own-impression editor,
 * and for other users an add button calls UserHomeActivity.showLiveDialog.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.live.bean.ColorTag;
import com.valmetix.live.ui.activity.LiveContributeActivity;
import com.valmetix.live.ui.activity.LiveGuardListActivity;
import com.valmetix.live.ui.custom.MyTextView;
import com.valmetix.live.ui.views.AbsLoadViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.model.UserRank;
import com.valmetix.main.ui.UserHomeActivity;
import com.valmetix.main.ui.me.MyImpressActivity;

import java.util.List;

public class UserHomeDetailViewHolder extends AbsLoadViewHolder implements View.OnClickListener{

    private LayoutInflater inflater;
    /**
     * Switches impression handling: the owner can edit their own tags, while other viewers get an
     * add button instead.
     */
    private boolean isSelf;
    private String userId;
    private TextView votesNameView;
    /**
     * Three fixed slots, so any rank list is cut to its first three entries before it is shown.
     */
    private ImageView[] conAvatars;
    private ImageView[] guardAvatars;
    private LinearLayout impressGroup;
    private View noImpressTip;
    private TextView signView;
    private TextView birthdayView;
    private TextView cityView;
    /**
     * Shared by every add button built in loadImpressLabels.
     */
    private View.OnClickListener addImpressClickListener;

    public UserHomeDetailViewHolder(Context context, ViewGroup parentView, String toUid, boolean isSelf) {
        super(context, parentView,toUid,isSelf);
    }

    @Override protected int getLayoutId() {
        return R.layout.view_user_home_detail;
    }

    @Override protected void preInit(Object... params) {
        // Reads the extra constructor arguments in the order they were passed to super: the uid
        // first, then the flag.
        userId = (String) params[0];
        isSelf = (boolean) params[1];
    }

    @Override public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.con_group_wrap) {
            openContributeList();

        } else if (i == R.id.guard_group_wrap) {
            openGuardList();

        } else if (i == R.id.btn_impress) {
            // Only the owner can open the impression editor; the listener is also registered only
            // when isSelf is true.
            if (isSelf) {
                if (context != null) {
                    context.startActivity(new Intent(context, MyImpressActivity.class));
                }
            }
        }
    }

    @Override public void initView() {
        // With no user id, the method returns before looking up any views, so every view field
        // stays null. The bind and load methods check these fields for null before using them.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        inflater = LayoutInflater.from(context);
        findViewById(R.id.con_group_wrap).setOnClickListener(this);
        findViewById(R.id.guard_group_wrap).setOnClickListener(this);

        // 选择印象标签
        if (isSelf) {
            findViewById(R.id.btn_impress).setOnClickListener(this);
            findViewById(R.id.impress_arrow).setVisibility(View.VISIBLE);
        }
        votesNameView = (TextView) findViewById(R.id.votes_name);
        conAvatars = new ImageView[3];
        guardAvatars = new ImageView[3];
        // 支出排行
        conAvatars[0] = (ImageView) findViewById(R.id.avatar_con_1);
        conAvatars[1] = (ImageView) findViewById(R.id.avatar_con_2);
        conAvatars[2] = (ImageView) findViewById(R.id.avatar_con_3);
        // 守护排行
        guardAvatars[0] = (ImageView) findViewById(R.id.avatar_guard_1);
        guardAvatars[1] = (ImageView) findViewById(R.id.avatar_guard_2);
        guardAvatars[2] = (ImageView) findViewById(R.id.avatar_guard_3);

        impressGroup = (LinearLayout) findViewById(R.id.impress_group);
        noImpressTip = findViewById(R.id.no_impress_tip);

        signView = (TextView) findViewById(R.id.sign);
        birthdayView = (TextView) findViewById(R.id.birthday);
        cityView = (TextView) findViewById(R.id.city);

        addImpressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshHome();
            }
        };

    }


    /**
     * A lighter form of bindFullInfo that only sets signature, birthday and city. Each line is the
     * label, a full-width colon, then the value, for example "label： value".
     */
    public void bindBasicInfo(AttentionBean attentionBean,JSONObject obj){
        if (signView != null) {
            signView.setText(attentionBean.getSignature());
        }
        if (birthdayView != null) {
            String birthdayLabel = ResourceUtils.getString(R.string.edit_profile_birthday);
            String birthday = obj.getString("birthday");
            String stringBirthday = TextFormatUtils.concat(birthdayLabel, "： ", birthday);
            birthdayView.setText(stringBirthday);
        }
        if (cityView != null) {
            String cityLabel = ResourceUtils.getString(R.string.edit_profile_city);
            String city = obj.getString("location");
            String stringCity = TextFormatUtils.concat(cityLabel, "： ", city);
            cityView.setText(stringCity);
        }
    }

    /**
     * Besides the basic fields, it sets the "nickname + contribution" title. It then parses the
     * nested JSON strings in "label", "contribute" and "guardlist" into tags and avatar rows.
     */
    public void bindFullInfo(AttentionBean attentionBean,JSONObject obj){
        if (signView != null) {
            signView.setText(attentionBean.getSignature());
        }

        if (votesNameView != null) {
            votesNameView.setText(TextFormatUtils.concat(attentionBean.getNickname(), ResourceUtils.getString(R.string.live_user_home_con)));
        }
        String birthdayLabel = ResourceUtils.getString(R.string.edit_profile_birthday);
        String birthday = obj.getString("birthday");
        String stringBirthday = TextFormatUtils.concat(birthdayLabel, "： ", birthday);
        if (birthdayView != null) {
            birthdayView.setText(stringBirthday);

        }

        String cityLabel = ResourceUtils.getString(R.string.edit_profile_city);
        String  city = obj.getString("location");

        String stringCity = TextFormatUtils.concat(cityLabel, "： ", city);

        if (cityView != null) {
            cityView.setText(stringCity);
        }
        // 印象标签
       String label = obj.getString("label");
        loadImpressLabels(label);

        // 贡献排行
       String contribute = obj.getString("contribute");
        loadConAvatars(contribute);

        // 守护排行
        String guardlist = obj.getString("guardlist");
        loadGuardAvatars(guardlist);
    }

    /**
     * Nothing is fetched here; the holder is filled only through bindBasicInfo or bindFullInfo.
     */
    @Override public void loadData() {

    }


    public void loadImpressLabels(String jsonStr){
        if (impressGroup != null) {
            // Clearing first means repeated calls replace the tags instead of piling them up.
            impressGroup.removeAllViews();
            List<ColorTag> list = JSON.parseArray(jsonStr, ColorTag.class);
            // With no tags, the owner sees the empty tip, and other users see only the add button.
            if (list.size() == 0) {
                if (isSelf) {
                    noImpressTip.setVisibility(View.VISIBLE);
                } else {
                    TextView addView = (TextView) inflater.inflate(R.layout.view_impress_item_add, impressGroup, false);
                    addView.setOnClickListener(addImpressClickListener);
                    impressGroup.addView(addView);
                }

            } else {
                noImpressTip.setVisibility(View.GONE);
                // Example: five tags viewed by another user give three tag views plus one add
                // button, four children in all.
                if (list.size() > 3) {
                    list = list.subList(0, 3);
                }
                int size = list.size();
                int checkedStatus = 1;
                for (int i = 0; i < size; i++) {
                    MyTextView textView = (MyTextView) inflater.inflate(R.layout.view_impress_item_3, impressGroup, false);
                    ColorTag colorTag = list.get(i);
                    // Every shown tag is marked with check status 1 before it is handed to the
                    // view.
                    colorTag.setCheck(checkedStatus);
                    textView.setBean(colorTag);
                    impressGroup.addView(textView);
                }
                if (!isSelf) {
                    TextView addView = (TextView) inflater.inflate(R.layout.view_impress_item_add, impressGroup, false);
                    addView.setOnClickListener(addImpressClickListener);
                    impressGroup.addView(addView);
                }
            }
        }
    }

    private void refreshHome() {
        // Only acts when the holder sits inside UserHomeActivity; in any other context the click
        // does nothing.
        if (context instanceof UserHomeActivity) {
            ((UserHomeActivity) context).showLiveDialog(userId);
        }
    }

    private void loadConAvatars(String jsonStr) {
        List<UserRank> list = JSON.parseArray(jsonStr, UserRank.class);
        if (conAvatars == null || list.size() == 0) {
            return;
        }
        // Cutting the list to three keeps i inside the three-slot conAvatars array.
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        ImageView imgAvatar;
        int size = list.size();
        // With fewer than three entries, only the first slots are loaded. For example, two ranks
        // fill slots 0 and 1 and leave slot 2 showing what it had before.
        for (int i = 0; i < size; i++) {
            imgAvatar = conAvatars[i];
            if (imgAvatar != null) {
                ImageLoader.load((Object) list.get(i).getAvatar(), imgAvatar);
            }
        }
    }

    private void openContributeList() {
        Intent intent = new Intent(context, LiveContributeActivity.class);
        // The contribution screen receives the user id under the "toUid" extra.
        intent.putExtra("toUid", userId);
        context.startActivity(intent);
    }

    private void loadGuardAvatars(String jsonStr) {
        List<UserBean> list = JSON.parseArray(jsonStr, UserBean.class);
        if (guardAvatars == null || list.size() == 0) {
            return;
        }
        // Same cap and partial fill as loadConAvatars, applied to the guard slots.
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        ImageView imgAvatar;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            imgAvatar = guardAvatars[i];
            if (imgAvatar != null) {
                ImageLoader.load((Object) list.get(i).getAvatar(), imgAvatar);
            }
        }
    }

    private void openGuardList() {
        LiveGuardListActivity.start(context, userId);
    }


}
