/*
 * Runs a bottom music-picker panel that slides in and out over the screen. The panel holds a
 * horizontal row of music categories and child pages for the hot, search and favorite lists.
 * show() and hide() start two translationY animators, and their listeners keep the animating and
 * panelVisible flags and switch the root's visibility. The first finished slide-in starts a
 * one-time load of the categories and the hot list. Typing in the search field is debounced
 * through a Handler. The child pages call back through MusicCallback to play, download, choose or
 * refresh items. release() stops audio, cancels the tagged requests and empties the handler.
 */
package com.valmetix.video.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.storage.FileStorage;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.download.DownloadClient;
import com.valmetix.video.R;
import com.valmetix.video.adapter.MusicClassAdapter;
import com.valmetix.video.adapter.MusicItemHolder;
import com.valmetix.video.bean.Music;
import com.valmetix.video.bean.MusicClass;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.interfaces.MusicCallback;
import com.valmetix.video.media.AudioPlayer;
import com.valmetix.video.task.MusicDownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the MusicCallback for every child page, so playback, choice and item-state updates
 * from all pages pass through this one holder.
 */
public class VideoMusicViewHolder extends AbsViewHolder implements View.OnClickListener, OnItemClickListener<MusicClass>, MusicCallback {
    private ViewGroup containerView;
    private RecyclerView classRecyclerView;
    private EditText searchInput;
    private View panelRoot;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * True while either animator runs; onClick ignores taps in that window, so a tap can't switch
     * pages or start a hide in the middle of a slide.
     */
    private boolean animating;
    /**
     * Set when the show animation starts and cleared when the hide animation ends; show(), hide()
     * and onMusicChosen check it so they don't restart an animator for a state the panel is
     * already in.
     */
    private boolean panelVisible;
    /**
     * Guards loadMusicClasses so categories and the hot list are requested once per holder, even
     * though every finished show animation calls it.
     */
    private boolean dataRequested;
    private VideoMusicHotViewHolder hotViewHolder;
    private VideoMusicSearchViewHolder searchViewHolder;
    private VideoMusicCollectViewHolder collectViewHolder;
    /**
     * The attached child pages. resetChildren and updateItemState loop over this list, and the
     * search and favorite pages are added to it when they are first created.
     */
    private List<VideoMusicChildViewHolder> childViewHolders;
    private MusicSelectListener selectListener;
    private AudioPlayer player;
    private DownloadClient downloader;
    private SearchHandler searchHandler;
    /**
     * Set by release(); the download success callback checks it so a download that finishes later
     * doesn't start playback again.
     */
    private boolean released;

    /**
     * Debounces search: onTextChanged posts a delayed empty message, and handleMessage runs
     * searchMusic while a holder is still set.
     */
    private static class SearchHandler extends Handler {
        private VideoMusicViewHolder holder;

        public SearchHandler(VideoMusicViewHolder holder) {
            this.holder = new WeakReference<>(holder).get();
        }

        public void release() {
            // Removes any pending debounce message and drops the holder, so anything still queued
            // does nothing.
            removeCallbacksAndMessages(null);
            holder = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (holder != null) {
                holder.searchMusic();
            }
        }
    }

    public VideoMusicViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Clears each child page's adapter state and stops playback; runs before every page switch,
     * search, hide and category click.
     */
    private void resetChildren() {
        if (childViewHolders != null) {
            for (VideoMusicChildViewHolder childViewHolder : childViewHolders) {
                if (childViewHolder != null) {
                    childViewHolder.resetAdapter();
                }
            }
        }
        stopPlayer();
    }

    /**
     * 显示热门
     */
    private void showHotPage() {
        // Only the favorite page is hidden here; the hot page is never hidden or reloaded by this
        // method.
        resetChildren();
        if (collectViewHolder != null) {
            collectViewHolder.hide();
        }
    }

    /**
     * 搜索音乐
     */
    private void searchMusic() {
        if (searchInput == null) {
            return;
        }
        // Trimmed, so input of only spaces counts as empty and shows a toast instead of searching.
        String key = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToastRes(R.string.content_empty);
            return;
        }
        // Cancels any running search request and pending timer message, so a search started with
        // the keyboard action isn't followed by a second one from the debounce.
        VideoApi.cancel("videoSearchMusic");
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
        if (searchViewHolder == null) {
            // Created on the first search, in container_2, apart from the hot and favorite pages
            // that share container_1.
            searchViewHolder = new VideoMusicSearchViewHolder(context, (ViewGroup) findViewById(R.id.container_2), this);
            searchViewHolder.attachToParent();
            if (childViewHolders != null) {
                childViewHolders.add(searchViewHolder);
            }
        }
        // Runs after the new page joins the list, so the search page is reset too before it is
        // shown, given the keyword and reloaded.
        resetChildren();
        searchViewHolder.show();
        searchViewHolder.setKeyword(key);
        searchViewHolder.refreshData();
    }

    /**
     * 显示收藏
     */
    private void showCollectPage() {
        resetChildren();
        // The favorite page is created lazily on the first tap and reused after that; each tap
        // reloads its data.
        if (collectViewHolder == null) {
            collectViewHolder = new VideoMusicCollectViewHolder(context, containerView, this);
            collectViewHolder.attachToParent();
            if (childViewHolders != null) {
                childViewHolders.add(collectViewHolder);
            }
        }
        collectViewHolder.show();
        collectViewHolder.refreshData();
    }

    /**
     * 停止播放
     */
    @Override
    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_music;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped during a slide.
        if (animating) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_close) {
            hide();
        } else if (i == R.id.btn_hot) {
            showHotPage();
        } else if (i == R.id.btn_favorite) {
            showCollectPage();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        super.onPause(owner);
        // The player follows the lifecycle owner: it pauses on pause and resumes on resume, if one
        // was ever created.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void initView() {
        panelRoot = findViewById(R.id.root);
        View group = findViewById(R.id.group);
        // The group starts one screen height down, off screen. The show animator moves
        // translationY to 0 and the hide animator moves it back to this height, 300 ms each with
        // ease in and out.
        float bottom = ScreenUtils.getScreenHeight();
        group.setTranslationY(bottom);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        showAnimator = ObjectAnimator.ofFloat(group, "translationY", 0);
        showAnimator.setInterpolator(interpolator);
        showAnimator.setDuration(300);
        hideAnimator = ObjectAnimator.ofFloat(group, "translationY", bottom);
        hideAnimator.setInterpolator(interpolator);
        hideAnimator.setDuration(300);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Categories load only after a slide-in finishes; later shows stop at the
                // dataRequested guard.
                loadMusicClasses();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                // The root is made visible at the start, so the slide itself can be seen.
                if (panelRoot != null && panelRoot.getVisibility() != View.VISIBLE) {
                    panelRoot.setVisibility(View.VISIBLE);
                }
                panelVisible = true;
            }
        });
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                panelVisible = false;
                // INVISIBLE rather than GONE, so the root keeps its layout space while hidden.
                if (panelRoot != null && panelRoot.getVisibility() == View.VISIBLE) {
                    panelRoot.setVisibility(View.INVISIBLE);
                }
                if (selectListener != null) {
                    selectListener.onHide();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
        });
        classRecyclerView = (RecyclerView) findViewById(R.id.music_class_recyclerView);
        classRecyclerView.setHasFixedSize(true);
        classRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        containerView = (ViewGroup) findViewById(R.id.container_1);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_hot).setOnClickListener(this);
        findViewById(R.id.btn_favorite).setOnClickListener(this);
        hotViewHolder = new VideoMusicHotViewHolder(context, containerView, this);
        hotViewHolder.attachToParent();
        childViewHolders = new ArrayList<>();
        childViewHolders.add(hotViewHolder);
        // Created before the text listener is added, because every edit uses this handler.
        searchHandler = new SearchHandler(this);
        searchInput = (EditText) findViewById(R.id.input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search right away; other actions are
                // left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMusic();
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit cancels the running request and timer. Non-empty text schedules a
                // search 500 ms later, so typing "abc" quickly sends one search for "abc".
                // Clearing the field clears and hides the search page and stops playback.
                VideoApi.cancel("videoSearchMusic");
                if (searchHandler != null) {
                    searchHandler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (searchHandler != null) {
                        searchHandler.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    if (searchViewHolder != null) {
                        searchViewHolder.clearSearch();
                        searchViewHolder.hide();
                        stopPlayer();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏音乐面板
     */
    public void hide() {
        // Children are reset and playback stops even when the panel is already hidden; the
        // animation runs only if the panel is visible.
        resetChildren();
        if (panelVisible) {
            if (hideAnimator != null) {
                hideAnimator.start();
            }
        }
    }

    /**
     * 音乐面板是否正在显示
     */
    public boolean isPanelVisible() {
        return panelVisible;
    }

    /**
     * 加载数据
     */
    public void loadMusicClasses() {
        if (dataRequested) {
            return;
        }
        dataRequested = true;
        VideoApi.getMusicClassList(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Fills the category row only for code 0 with a non-empty info array.
                // Arrays.toString joins the strings as "[a, b]", which is then parsed as a JSON
                // array of MusicClass, so each element must be a JSON object string.
                if (code == 0 && info.length > 0 && classRecyclerView != null) {
                    List<MusicClass> classList = JSON.parseArray(Arrays.toString(info), MusicClass.class);
                    MusicClassAdapter classAdapter = new MusicClassAdapter(context, classList);
                    classAdapter.setOnItemClickListener(VideoMusicViewHolder.this);
                    classRecyclerView.setAdapter(classAdapter);
                }
            }
        });
        // The hot list is requested at once, beside the category request rather than inside its
        // callback.
        if (hotViewHolder != null) {
            hotViewHolder.refreshData();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The listener is cleared and released is set before the player is torn down, so late
        // callbacks neither notify the caller nor start playback.
        selectListener = null;
        released = true;
        if (player != null) {
            player.release();
        }
        player = null;
        // Cancels requests by tag for the category, hot, favorite, collect-toggle and search
        // calls.
        VideoApi.cancel("getMusicClassList");
        VideoApi.cancel("getHotMusicList");
        VideoApi.cancel("getMusicCollectList");
        VideoApi.cancel("setMusicCollect");
        VideoApi.cancel("videoSearchMusic");
        if (searchHandler != null) {
            searchHandler.release();
        }
        searchHandler = null;
    }

    /**
     * 显示音乐面板
     */
    public void show() {
        if (!panelVisible) {
            if (showAnimator != null) {
                showAnimator.start();
            }
        }
    }

    private void playLocalFile(String filePath) {
        // One player is created on first play and reused for every later track.
        if (player == null) {
            player = new AudioPlayer();
        }
        player.play(filePath);
    }

    @Override
    public void onItemClick(MusicClass bean, int position) {
        // ClickGuard limits how often taps get through, so rapid category taps don't start several
        // download tasks.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        resetChildren();
        // Starts a task for the tapped category, passing its title and id with this holder as the
        // callback.
        new MusicDownloadTask(context, parentView, bean.getTitle(), bean.getId(), this).start();
    }

    @Override
    public void onPlayMusic(MusicItemHolder holder, Music bean, int position) {
        // The cache name comes from the music id; id 42 gives videoMusicName_42 in the music
        // directory. A file that is already there plays at once; otherwise it is downloaded under
        // that name and then played.
        String filename = "videoMusicName_" + bean.getId();
        String musicPath = FileStorage.getMusicDir() + filename;
        File file = new File(musicPath);
        if (file.exists()) {
            bean.setLocalPath(musicPath);
            holder.refreshItem(position);
            playLocalFile(musicPath);
        } else {
            // A loading dialog covers the download and is dismissed on both error and success.
            Dialog dialog = DialogUtil.createLoadingDialog(context);
            dialog.show();
            if (downloader == null) {
                downloader = new DownloadClient();
            }
            // The same filename is passed both as the download's first argument and as the saved
            // file name, and one DownloadClient is reused for every track.
            downloader.download(filename, FileStorage.getMusicDir(), filename, bean.getFileUrl(), new DownloadClient.DownloadCallback() {
                @Override
                public void onError(Throwable e) {
                    dialog.dismiss();
                }

                @Override
                public void onSuccess(File f) {
                    dialog.dismiss();
                    // The dialog is dismissed before the released check, so it closes even after
                    // release().
                    if (released) {
                        return;
                    }
                    String localPath = f.getAbsolutePath();
                    bean.setLocalPath(localPath);
                    holder.refreshItem(position);
                    playLocalFile(localPath);
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    @Override
    public void onMusicChosen(Music bean) {
        // Hides the panel first if it is showing, then passes the choice on; a null bean only
        // hides the panel.
        if (panelVisible) {
            if (hideAnimator != null) {
                hideAnimator.start();
            }
        }
        if (selectListener != null && bean != null) {
            selectListener.onSelect(bean);
        }
    }

    @Override
    public void updateItemState(MusicItemHolder holder, int position, int itemType) {
        // Passes one item-state change to every page, so a track's state stays the same across the
        // hot, search and favorite lists.
        if (childViewHolders != null) {
            for (VideoMusicChildViewHolder childViewHolder : childViewHolders) {
                if (childViewHolder != null) {
                    childViewHolder.updateItem(holder, position, itemType);
                }
            }
        }
    }

    /**
     * Callers must implement onSelect; overriding onHide is optional, and it runs after each hide
     * animation ends.
     */
    public abstract static class MusicSelectListener {
        /**
         * 音乐选择完成
         */
        public abstract void onSelect(Music bean);

        /**
         * 面板隐藏
         */
        public void onHide() {

        }
    }

    /**
     * 设置音乐选择回调
     */
    public void setSelectListener(MusicSelectListener selectListener) {
        // Set this before the panel is used; release() clears it, after which no choices or hides
        // are reported.
        this.selectListener = selectListener;
    }
}
