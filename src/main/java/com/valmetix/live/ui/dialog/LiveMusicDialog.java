/*
 * Lets the anchor pick background music from a bottom dialog. On open, the list shows the songs
 * stored by MusicDao; a search replaces it with server results, whose raw JSON is kept by id. Each
 * row's progress value decides what a tap does: 100 closes the dialog and plays the song through
 * the host LiveAnchorActivity, 0 starts a download, and any value in between is ignored. A
 * finished download is saved to MusicDao and then played the same way. A null emptyView tells late
 * callbacks that the dialog is gone.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.storage.FileStorage;
import com.valmetix.live.R;
import com.valmetix.live.music.LrcController;
import com.valmetix.live.music.MusicBean;
import com.valmetix.live.music.db.MusicDao;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.download.DownloadClient;
import com.valmetix.video.http.VideoApi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchor's songs: those saved on the phone (MusicDao) or, after a search, the server's. A tap
 * on a saved song plays it in the room with its lyrics; a song found is first downloaded with its
 * lyrics and saved.
 */
public class LiveMusicDialog extends AbsDialogFragment {

    private static final String TAG = "LiveMusicDialog";
    private final List<MusicBean> songs = new ArrayList<>();
    /**
     * Raw search results keyed by song id. download reads the lyrics and the file URL from here,
     * so only songs listed by a search can be downloaded.
     */
    private final Map<String, JSONObject> found = new HashMap<>();
    private SongAdapter adapter;
    private TextView emptyView;
    private DownloadClient downloader;

    public static void showDialog(FragmentManager fm) {
        new LiveMusicDialog().show(fm, TAG);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_music;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyView = findViewById(R.id.no_local_music);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter = new SongAdapter());
        EditText edit = findViewById(R.id.edit);
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        List<MusicBean> saved = MusicDao.getInstance().getAll();
        // A null result from the store is shown as an empty list with the no-local-music text.
        show(saved == null ? new ArrayList<>() : saved, R.string.music_no_local_music);
    }

    /**
     * Replaces the whole list. The empty text shows only when the new list has no songs, so a
     * search with no hits shows the not-found text.
     */
    private void show(List<MusicBean> list, int emptyText) {
        songs.clear();
        songs.addAll(list);
        adapter.notifyDataSetChanged();
        emptyView.setText(emptyText);
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastRes(R.string.content_empty);
            return;
        }
        VideoApi.searchMusic(keyword, 1, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A nonzero code leaves the current list as it is. A null emptyView means
                // onDestroy already ran, so no views are touched.
                if (code != 0 || emptyView == null) {
                    return;
                }
                List<MusicBean> list = new ArrayList<>();
                for (String item : info) {
                    JSONObject song = JSON.parseObject(item);
                    MusicBean bean = new MusicBean();
                    bean.setId(song.getString("id"));
                    bean.setName(song.getString("title"));
                    bean.setArtist(song.getString("author"));
                    // A song whose file already exists counts as finished (100), so a tap plays it
                    // instead of downloading it again.
                    bean.setProgress(LrcController.songFile(bean.getId()).exists() ? 100 : 0);
                    found.put(bean.getId(), song);
                    list.add(bean);
                }
                show(list, R.string.music_not_found);
            }
        });
    }

    /**
     * Progress from 1 to 99 means a download is running, so taps on that row do nothing and no
     * second download starts.
     */
    private void onSongClick(MusicBean bean, int position) {
        if (bean.getProgress() == 100) {
            // The host must be a LiveAnchorActivity, because context is cast to it to start
            // playback.
            dismiss();
            ((LiveAnchorActivity) context).playMusic(bean.getId());
        } else if (bean.getProgress() == 0) {
            download(bean, position);
        }
    }

    /** The song's lyrics (if it has any) and its file into the music folder, then saved and played. */
    private void download(MusicBean bean, int position) {
        JSONObject song = found.get(bean.getId());
        String lrc = song.getString("lrc");
        // Songs without lyrics skip the lyrics file. A failed write only shows a toast, and the
        // song is still downloaded.
        if (!TextUtils.isEmpty(lrc)) {
            try (FileWriter writer = new FileWriter(LrcController.lrcFile(bean.getId()))) {
                writer.write(lrc);
            } catch (IOException e) {
                ToastUtil.showToast(e.getMessage());
            }
        }
        if (downloader == null) {
            downloader = new DownloadClient();
        }
        // Marks the row as downloading at once, so repeat taps are blocked even before the first
        // progress report.
        bean.setProgress(1);
        File file = LrcController.songFile(bean.getId());
        downloader.download(TAG, FileStorage.getMusicDir(), file.getName(), song.getString("file_url"), new DownloadClient.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // Clamped to 1..99 so the row keeps its downloading text and 100 stays reserved
                // for success. A report of 0 shows 1, and a report of 100 shows 99.
                bean.setProgress(Math.max(1, Math.min(99, progress)));
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccess(File f) {
                bean.setProgress(100);
                // The song is saved even if the dialog is gone; playing it needs a live dialog,
                // which is checked through emptyView.
                MusicDao.getInstance().save(bean);
                if (emptyView == null) {
                    return;
                }
                // Progress is now 100, so this call closes the dialog and plays the song.
                onSongClick(bean, position);
            }

            @Override
            public void onError(Throwable e) {
                // Back to 0, so the row shows the artist again and a tap retries the download.
                bean.setProgress(0);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onDestroy() {
        VideoApi.cancel("videoSearchMusic");
        // Clearing this tells the search and download callbacks that the views are gone.
        emptyView = null;
        super.onDestroy();
    }

    private class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_music, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MusicBean bean = songs.get(position);
            ((TextView) holder.itemView.findViewById(R.id.music_name)).setText(bean.getName());
            // While a download runs, the second line shows the percentage instead of the artist.
            int progress = bean.getProgress();
            ((TextView) holder.itemView.findViewById(R.id.des)).setText(progress > 0 && progress < 100
                    ? getString(R.string.music_downloading, progress) : bean.getArtist());
            // The position is read when the row is clicked rather than when it is bound, so it
            // stays right after rows move.
            holder.itemView.setOnClickListener(v -> onSongClick(bean, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }
    }
}
