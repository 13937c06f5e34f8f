/*
 * Shows the stored user's avatar, name and sex and dispatches taps: name and sex open their own
 * screens for a result, impressions opens a plain screen, and the avatar offers camera or album. A
 * confirmed name or sex updates its label and posts an UpdateFieldEvent. A picked, cropped file is
 * uploaded, its address is sent as both avatar fields, and only once the server accepts are the
 * stored user, the view and the event updated. Leaving cancels the "updateFields" requests and
 * releases the uploader.
 */
package com.valmetix.main.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.CameraCapture;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.GalleryPicker;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.model.event.UpdateFieldEvent;
import com.valmetix.common.upload.ImageItem;
import com.valmetix.common.upload.ImageUploader;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user's profile editor: the avatar (a photo or an album image, cropped, uploaded),
 * the name and sex (each on its own screen, which returns the new value), and the impressions the
 * user was given.
 */
@Route(path = "/main/EditProfileActivity")
public class EditProfileActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult which screen answered; any other code is ignored
     * there.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_SEX = 2;

    private ImageView avatarView;
    private TextView nameView;
    private TextView sexView;
    /**
     * Made on the first upload and released in onDestroy; it stays null when no avatar is chosen.
     */
    private ImageUploader uploader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.edit_profile);
        titleBar.setOnBackClickListener(v -> finish());
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        sexView = findViewById(R.id.sex);
        findViewById(R.id.btn_avatar).setOnClickListener(this);
        findViewById(R.id.btn_name).setOnClickListener(this);
        findViewById(R.id.btn_sex).setOnClickListener(this);
        findViewById(R.id.btn_impress).setOnClickListener(this);
        UserBean user = UserManager.getInstance().getUserBean();
        // Without a stored user the views keep their layout defaults.
        if (user != null) {
            ImageLoader.loadAvatar(user.getAvatar(), avatarView);
            nameView.setText(user.getUserNiceName());
            showSex(user.getSex());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        UserBean user = UserManager.getInstance().getUserBean();
        if (id == R.id.btn_avatar) {
            chooseAvatar();
        } else if (id == R.id.btn_name) {
            // With no stored user the name screen starts from an empty nickname.
            startActivityForResult(new Intent(this, EditNameActivity.class)
                    .putExtra("nickname", user == null ? "" : user.getUserNiceName()), REQUEST_NAME);
        } else if (id == R.id.btn_sex) {
            // The default 1 matches showSex, which shows male for anything but 2.
            startActivityForResult(new Intent(this, EditSexActivity.class)
                    .putExtra("sex", user == null ? 1 : user.getSex()), REQUEST_SEX);
        } else if (id == R.id.btn_impress) {
            startActivity(new Intent(this, MyImpressActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data changes nothing and posts no event.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            nameView.setText(data.getStringExtra("nickname"));
        } else if (requestCode == REQUEST_SEX) {
            showSex(data.getIntExtra("sex", 1));
        } else {
            // Unknown request codes return before the post, so only name and sex results send the
            // event.
            return;
        }
        EventBus.getDefault().post(new UpdateFieldEvent());
    }

    private void showSex(int sex) {
        // Only 2 is female; 0, 1 or any other value shows male.
        sexView.setText(sex == 2 ? R.string.sex_female : R.string.sex_male);
    }

    private void chooseAvatar() {
        // Each item's tag is its string resource, which picks the camera or the album source; the
        // file stream is disposed with this activity's lifecycle and its errors become toasts.
        DialogUtil.showStringArrayDialog(this, new Integer[]{R.string.camera, R.string.alumb}, (text, tag) ->
                (tag == R.string.camera ? CameraCapture.create().captureCroppedFile(this)
                        : GalleryPicker.create().pickAndCrop(this))
                        .as(AutoDisposeUtils.<File>autoDisposeLifecycle(this))
                        .subscribe(this::uploadAvatar, e -> ToastUtil.showToast(e.getMessage())));
    }

    /**
     * Uploads the cropped image, then makes its address the user's avatar.
     */
    private void uploadAvatar(File file) {
        if (uploader == null) {
            uploader = new ImageUploader(this);
        }
        List<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem(file));
        // Exactly one image is sent, so on success result.get(0) holds its address; a failed
        // upload stops here with no field update.
        uploader.upload(images, false, (result, success) -> {
            if (!success) {
                return;
            }
            String url = result.get(0).getUrl();
            JSONObject fields = new JSONObject();
            fields.put("avatar", url);
            // The same address serves as both the full avatar and its thumbnail.
            fields.put("avatar_thumb", url);
            MainApi.updateFields(fields.toJSONString(), new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    // A refused update toasts the message and leaves the shown avatar as it was.
                    if (code != 0) {
                        ToastUtil.showToast(msg);
                        return;
                    }
                    ToastUtil.showToastRes(R.string.edit_profile_update_avatar_success);
                    // The fields are set on the bean UserManager returns, when there is one,
                    // before the new image is shown.
                    UserBean user = UserManager.getInstance().getUserBean();
                    if (user != null) {
                        user.setAvatar(url);
                        user.setAvatarThumb(url);
                    }
                    ImageLoader.loadAvatar(url, avatarView);
                    // Posted only after the server accepted the change, so listeners refresh to
                    // the saved avatar.
                    EventBus.getDefault().post(new UpdateFieldEvent());
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        MainApi.cancel("updateFields");
        // Released only when an upload created it.
        if (uploader != null) {
            uploader.release();
        }
        super.onDestroy();
    }
}
