/*
 * Builds the settings list from the server's answer and routes each tap by the row's kind. The
 * adapter is made over the shared items list before the request returns, with the app's version
 * name and the current cache size, and the callback refills that same list, adding a logout row
 * only for a signed-in user. Cache size and clearing both walk the internal cache directory and,
 * when it exists, the external one.
 */
package com.valmetix.main.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.cache.VersionUpdater;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;
import com.valmetix.main.R;
import com.valmetix.main.adapter.SettingsAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.SettingItem;
import com.valmetix.network.callback.BaseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The settings screen (the me page's gear): the server's setting items (a web page each, or the
 * version check, id 16, or the cache, id 18, with its size), and logout last while signed in.
 */
public class SettingActivity extends AbsActivity implements OnItemClickListener<SettingItem> {

    private static final int ID_VERSION = 16;
    private static final int ID_CACHE = 18;

    /**
     * The adapter gets this same list, so it is changed in place and followed by a notify call,
     * never replaced.
     */
    private final List<SettingItem> items = new ArrayList<>();
    private SettingsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.setting_title);
        titleBar.setOnBackClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The cache size is measured here, walking every file of both cache trees once before the
        // list shows.
        adapter = new SettingsAdapter(this, items, AppUtils.getAppVersionName(), cacheSize());
        adapter.setItemClickListener(this);
        list.setAdapter(adapter);
        MainApi.getSettingList(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Code 0 is success; any other code shows the message and leaves the list empty.
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                items.clear();
                // Arrays.toString joins the info strings as "[a, b]", which parses as a JSON array
                // when each string is a JSON object.
                items.addAll(JSON.parseArray(Arrays.toString(info), SettingItem.class));
                if (UserManager.getInstance().isLogin()) {
                    SettingItem logout = new SettingItem();
                    logout.setName(getString(R.string.setting_exit));
                    // Only the last flag marks this row; its id stays 0 and its href null, which
                    // is why onItemClick tests isLast before anything else.
                    logout.setLast(true);
                    items.add(logout);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(SettingItem item, int position) {
        if (item.isLast()) {
            logout();
        } else if (!TextUtils.isEmpty(item.getHref())) {
            WebViewActivity.start(this, item.getHref());
        } else if (item.getId() == ID_VERSION) {
            checkVersion();
        } else if (item.getId() == ID_CACHE) {
            clearCache(position);
        }
    }

    /**
     * Asks the server for the current version: the update dialog when it differs from this one.
     */
    private void checkVersion() {
        UserManager.getInstance().requestAdConfig(new FileCallback2<AdInfoResponse>() {
            @Override
            public void onResult(AdInfoResponse config) {
                // The answer can arrive after the screen started closing; then nothing is shown.
                if (config == null || isFinishing()) {
                    return;
                }
                if (VersionUpdater.isCurrentVersion(config.getVersion())) {
                    ToastUtil.showToastRes(R.string.version_latest);
                } else {
                    VersionUpdater.showUpdateDialog(SettingActivity.this, config, config.getDownloadApkUrl());
                }
            }
        });
    }

    private void clearCache(int position) {
        Glide.get(this).clearMemory();
        // Only the children of each cache directory are deleted, so the directories themselves
        // remain for later use.
        for (File dir : cacheDirs()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtils.delete(file);
                }
            }
        }
        // The size is measured again rather than set to zero, so anything left after deletion
        // still counts.
        adapter.setDetailText(cacheSize());
        adapter.notifyItemChanged(position);
        ToastUtil.showToastRes(R.string.setting_clear_cache);
    }

    /**
     * What the cache folders hold (images, the image loader's disk cache), e.g. "2.5MB".
     */
    private String cacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        // 2621440 bytes / 1048576 = 2.5, shown as "2.5MB"; Locale.ROOT keeps the dot as decimal
        // separator whatever the device language.
        return String.format(Locale.ROOT, "%.1fMB", bytes / 1048576.0);
    }

    private List<File> cacheDirs() {
        List<File> dirs = new ArrayList<>();
        dirs.add(getCacheDir());
        if (getExternalCacheDir() != null) {
            dirs.add(getExternalCacheDir());
        }
        return dirs;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which then counts by its length; an empty
        // directory gives an empty array and adds 0.
        if (children == null) {
            return file.length();
        }
        long bytes = 0;
        for (File child : children) {
            bytes += size(child);
        }
        return bytes;
    }

    /**
     * Leaves the account and the chat sessions, then the login page takes over.
     */
    private void logout() {
        // The account is dropped first, then the IM login and its sessions, then analytics, and
        // only then does the login page open and this screen close.
        UserManager.getInstance().logout();
        ImManager.getInstance().logout();
        ImSessionManager.getInstance().release();
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
        LoginHelper.showLogin();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests kept under this tag before the activity goes.
        MainApi.cancel("getPerSetting");
        super.onDestroy();
    }
}
