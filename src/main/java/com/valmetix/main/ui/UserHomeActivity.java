/*
 * Shows a user's home page, reached through its router path with the target user in the toUid
 * extra. initViews registers for EventBus events, asks for startup permissions and, when toUid is
 * present, builds UserHomeViewHolder1 inside the container and tells it the page is ready. An
 * UploadVideoEvent leads to openVideoRecord, which asks for storage, camera and microphone access
 * and starts VideoRecordActivity once granted. onDestroy stops the holder's animators and
 * unregisters from EventBus, pairing with the registration in initViews.
 */
package com.valmetix.main.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.PermissionTransformer;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.PermissionGrantHandler;
import com.valmetix.common.model.event.UploadVideoEvent;
import com.valmetix.live.ui.dialog.ImpressDialog;
import com.valmetix.main.R;
import com.valmetix.main.ui.views.UserHomeViewHolder1;
import com.valmetix.video.activity.VideoRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/UserHomeActivity")
public class UserHomeActivity extends AbsActivity {

    private RxPermissions rxPermissions;
    /**
     * Requested by openVideoRecord before the recorder opens; the startup request in initViews
     * uses its own list.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private UserHomeViewHolder1 viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.view_container;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarLightMode(this, false);
        rxPermissions = new RxPermissions(this);
        // Startup request for phone state, coarse location and storage; each result that passes
        // PermissionTransformer goes to PermissionGrantHandler, and errors are only logged.
        rxPermissions.requestEach(
                Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(new PermissionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(permission -> PermissionGrantHandler.getInstance().onPermissionResult()
                , throwable -> {
                    LogUtil.log(throwable.getMessage());
                });

        Intent intent = getIntent();
        String toUid = intent.getStringExtra("toUid");
        getFragmentManager();
        // Without a toUid extra nothing is built and the container stays empty.
        if(TextUtils.isEmpty(toUid)) {
            return;
        }
        boolean fromLiveRoom = intent.getBooleanExtra("fromLiveRoom", false);
        // liveUid is read only when the page was opened from a live room; otherwise it stays null.
        String liveUid = fromLiveRoom ? intent.getStringExtra("liveUid") : null;
        viewHolder = new UserHomeViewHolder1(context, (ViewGroup) findViewById(R.id.container), toUid,fromLiveRoom,liveUid);
        viewHolder.attachToParent();
        viewHolder.onPageReady();
    }

    public void openVideoRecord() {
        rxPermissions.requestEach(permissions)
                .compose(new PermissionTransformer())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(permission -> {
                    if (permission.granted) {
                        startActivity(new Intent(context, VideoRecordActivity.class));
                    }
                });
    }

    public void showLiveDialog(String toid) {
        // Stops here when checkNeedLogin reports that a login is still needed, so no dialog is
        // created in that case.
        if (UserManager.getInstance().checkNeedLogin()) {
            return;
        }
        ImpressDialog impressDialog = ImpressDialog.newInstance(getSupportFragmentManager(), toid);
        impressDialog.setOnDismissListener(dialog -> impressDialog.isSubmitted());
    }

    @Override
    protected void onDestroy() {
        // viewHolder is null when toUid was empty, since initViews returned before creating it.
        if (viewHolder != null) {
            viewHolder.cancelAnimators();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each UploadVideoEvent and asks again for recording permissions
     * before opening the recorder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoEvent(UploadVideoEvent event){
        openVideoRecord();
    }
}
