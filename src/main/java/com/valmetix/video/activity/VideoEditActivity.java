/*
 * Keeps one TXVideoEditer for the screen's lifetime: initViews sets its path, binds the preview,
 * takes the thumbnails and starts a looping play, and every later change goes to that same
 * instance. The panels are built on first tap and report back through the two listener fields,
 * which turn their events into editer calls and keep cutStart/cutEnd, music and goods up to date.
 * Publishing runs as a chain of callbacks, from generateVideo to the upload to saveVideo. The
 * loading dialog gates that chain, and each failure or server error ends by dismissing it.
 */
package com.valmetix.video.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditer;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.upload.ImageItem;
import com.valmetix.common.upload.ImageUploader;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.video.R;
import com.valmetix.video.bean.Music;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.views.VideoEditCutViewHolder;
import com.valmetix.video.views.VideoEditMusicViewHolder;
import com.valmetix.video.views.VideoMusicViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Edits a recorded or picked video (extras "videoPath", "videoDuration" in ms) on the LiteAV
 * editor, which plays it in a loop, and publishes it. The bottom buttons open the panels over the
 * preview: music (VideoMusicViewHolder, which downloads the chosen music), volumes and the music's
 * range (VideoEditMusicViewHolder), cut range and effects (VideoEditCutViewHolder), and the goods
 * picker (VideoGoodsAddActivity). Publish writes the cut video, uploads it and its cover (the
 * first thumbnail), then saves the video with its title, music and goods; RESULT_OK then.
 */
public class VideoEditActivity extends AbsActivity implements View.OnClickListener, TXVideoEditer.PreviewListener {

    /**
     * Request code that onActivityResult matches to take the goods picker's answer.
     */
    private static final int REQUEST_GOODS = 1;
    /**
     * Eight thumbnails are taken once at start; the first also becomes the published cover.
     */
    private static final int THUMBNAIL_COUNT = 8;

    private TXVideoEditer editer;
    private List<Bitmap> bitmapList;
    private ViewGroup root;
    private EditText titleInput;
    private TextView musicName;
    private TextView goodsName;
    /**
     * Length of the video in ms from the intent; 0 when the extra is missing.
     */
    private long duration;
    /**
     * The current cut range in ms, starting as 0 to duration. onPreviewFinished restarts the loop
     * from it, so it must follow every range change.
     */
    private long cutStart;
    private long cutEnd;
    /**
     * Null means no background music. publish reads its id and the cut panel's tip is chosen from
     * it.
     */
    private Music music;
    private GoodsBean goods;
    private VideoMusicViewHolder musicPanel;
    private VideoEditCutViewHolder cutPanel;
    private VideoEditMusicViewHolder volumePanel;
    /**
     * Besides showing progress, a showing dialog blocks a second publish until the chain ends.
     */
    private Dialog loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initViews() {
        duration = getIntent().getLongExtra("videoDuration", 0);
        // The cut range starts as the whole video.
        cutEnd = duration;
        root = findViewById(R.id.root);
        titleInput = findViewById(R.id.edit_title);
        musicName = findViewById(R.id.music_name);
        goodsName = findViewById(R.id.goods_name);
        // All six buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.btn_back, R.id.btn_music, R.id.btn_music_volume, R.id.btn_cut, R.id.btn_goods, R.id.btn_pub}) {
            findViewById(id).setOnClickListener(this);
        }
        editer = new TXVideoEditer(this);
        // The path and duration are given before the preview view is bound and before playback
        // starts at the end of this method.
        editer.setVideoPath(getIntent().getStringExtra("videoPath"), duration);
        editer.initWithPreview((TXCloudVideoView) findViewById(R.id.video_view));
        editer.setPreviewListener(this);
        // Thumbnails are 50dp high and three quarters as wide; at 150px high that is 150 * 3 / 4 =
        // 112px wide after integer division.
        int height = DpUtil.dp2px(50);
        bitmapList = editer.getThumbnails(THUMBNAIL_COUNT, height * 3 / 4, height);
        // First loop covers the whole video, since cutStart is 0 and cutEnd equals duration here.
        editer.startPlayFromTime(cutStart, cutEnd);
    }

    /**
     * The thumbnails of the video, for the cut panel.
     */
    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_music) {
            // Each panel is built and attached only once and kept in its field; later taps just
            // show it again.
            if (musicPanel == null) {
                musicPanel = new VideoMusicViewHolder(this, root);
                musicPanel.setSelectListener(new VideoMusicViewHolder.MusicSelectListener() {
                    @Override
                    public void onSelect(Music bean) {
                        setMusic(bean);
                    }
                });
                musicPanel.attachToParent();
            }
            musicPanel.show();
        } else if (id == R.id.btn_music_volume) {
            if (volumePanel == null) {
                // Built with the music of this moment; later picks reach it through bindMusic in
                // setMusic.
                volumePanel = new VideoEditMusicViewHolder(this, root, true, music);
                volumePanel.setListener(musicEditListener);
                volumePanel.attachToParent();
            }
            volumePanel.show();
        } else if (id == R.id.btn_cut) {
            if (cutPanel == null) {
                cutPanel = new VideoEditCutViewHolder(this, root, duration);
                cutPanel.setListener(editCutListener);
                cutPanel.attachToParent();
            }
            // The cut panel is told whether background music is set each time it opens.
            cutPanel.showTip(music != null);
        } else if (id == R.id.btn_goods) {
            Intent intent = new Intent(this, VideoGoodsAddActivity.class);
            if (goods != null) {
                // The current goods go along so the picker can start from them.
                intent.putExtra("goods", goods);
            }
            startActivityForResult(intent, REQUEST_GOODS);
        } else if (id == R.id.btn_pub) {
            publish();
        }
    }

    /**
     * The background music (null: none): the whole of it, at the volume panel's 80 over a muted
     * original.
     */
    private void setMusic(Music bean) {
        music = bean;
        musicName.setText(bean == null ? "" : bean.getTitle());
        editer.setBGM(bean == null ? null : bean.getLocalPath());
        // Music mutes the original sound (0); clearing the music brings the original back to 0.8.
        editer.setVideoVolume(bean == null ? 0.8f : 0);
        if (bean != null) {
            // A new track always plays from 0 to its full length, dropping any range set earlier
            // in the volume panel.
            editer.setBGMStartTime(0, bean.getDuration());
            editer.setBGMVolume(0.8f);
            // Only an existing panel needs updating; one built later gets the music through its
            // constructor.
            if (volumePanel != null) {
                volumePanel.bindMusic(bean);
            }
        }
    }

    private final VideoEditCutViewHolder.EditCutListener editCutListener = new VideoEditCutViewHolder.EditCutListener() {
        @Override
        public void onTimeChanged(long currentTime) {
            // Shows the single frame at that time without changing the loop.
            editer.previewAtTime(currentTime);
        }

        @Override
        public void onSeek(long seek) {
            // The cut panel seeks only when its latest effect is undone.
            editer.deleteLastEffect();
            // After the last effect is removed, the preview jumps to the time the panel gives.
            editer.previewAtTime(seek);
        }

        @Override
        public void onEffectStart(int effectType, long startTime) {
            editer.startEffect(effectType, startTime);
        }

        @Override
        public void onEffectEnd(int effectType, long endTime) {
            editer.stopEffect(effectType, endTime);
        }

        @Override
        public void onRangeChanged(long startTime, long endTime) {
            cutStart = startTime;
            cutEnd = endTime;
            // setCutFromTime sets the range generateVideo will write; the loop restarts inside the
            // new range, and the stored bounds keep later loops there too.
            editer.setCutFromTime(startTime, endTime);
            editer.startPlayFromTime(startTime, endTime);
        }

        @Override
        public void onCancel() {
        }
    };

    private final VideoEditMusicViewHolder.MusicEditListener musicEditListener = new VideoEditMusicViewHolder.MusicEditListener() {
        @Override
        public void onDismiss() {
        }

        @Override
        public void onBgmVolumeChanged(float progress) {
            editer.setBGMVolume(progress);
        }

        @Override
        public void onRangeChanged(long startTime, long endTime) {
            editer.setBGMStartTime(startTime, endTime);
        }

        @Override
        public void onReset() {
            // Reset goes through setMusic(null), so the name clears, the track is removed and the
            // original volume returns to 0.8.
            setMusic(null);
        }

        @Override
        public void onOriginVolumeChanged(float progress) {
            editer.setVideoVolume(progress);
        }
    };

    @Override
    public void onPreviewProgress(int timeUs) {
        // The cut panel exists only after its first opening; progress before then goes nowhere.
        if (cutPanel != null) {
            cutPanel.setCurrentTime(timeUs);
        }
    }

    @Override
    public void onPreviewFinished() {
        // Restarts play when it reaches the end, so the preview keeps looping inside the cut
        // range.
        editer.startPlayFromTime(cutStart, cutEnd);
    }

    /**
     * Writes the cut video, uploads it and the cover, then saves the video.
     */
    private void publish() {
        // A publish already running (dialog showing) makes further taps do nothing.
        if (loading != null && loading.isShowing()) {
            return;
        }
        loading = DialogUtil.createLoadingDialog(this);
        loading.show();
        File dir = new File(getCacheDir(), "video");
        dir.mkdirs();
        // One timestamp names both files, so the video and its cover form a pair in the cache
        // folder "video".
        long now = System.currentTimeMillis();
        File video = new File(dir, "publish_" + now + ".mp4");
        File cover = new File(dir, "cover_" + now + ".jpg");
        // Runs once generation ends. The cover is written before the result is checked, and a
        // failed write sets retCode to -1, so both failures reach publishFailed.
        editer.setVideoGenerateListener(result -> {
            try (FileOutputStream out = new FileOutputStream(cover)) {
                // JPEG at quality 80 from the first thumbnail.
                bitmapList.get(0).compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                result.retCode = -1;
            }
            if (result.retCode != 0) {
                publishFailed();
            } else {
                upload(video, cover);
            }
        });
        // Generation starts only after the listener is in place, so its result is never missed.
        editer.generateVideo(video.getAbsolutePath());
    }

    private void upload(File video, File cover) {
        // Video first, cover second; the uploaded list is read by index in that same order.
        List<ImageItem> files = Arrays.asList(new ImageItem(video), new ImageItem(cover));
        new ImageUploader(this).upload(files, false, (uploaded, success) -> {
            if (!success) {
                publishFailed();
                return;
            }
            // Passes index 1 (the cover) before index 0 (the video); the title is trimmed, and
            // music and goods ids are null when none is chosen.
            VideoApi.saveVideo(titleInput.getText().toString().trim(), uploaded.get(1).getUrl(), uploaded.get(0).getUrl(),
                    music == null ? null : music.getId(), goods == null ? null : goods.getId(), new BaseCallback() {
                        @Override
                        public void handleBusinessError(int code, String msg, String[] info) {
                            loading.dismiss();
                            // On a server error the message is shown and the screen stays open;
                            // the dialog is already gone, so publish can be tried again.
                            if (code != 0) {
                                ToastUtil.showToast(msg);
                                return;
                            }
                            ToastUtil.showToastRes(R.string.video_pub_success);
                            // RESULT_OK makes VideoRecordActivity close as well, once this screen
                            // finishes.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Response<ApiResponse> response) {
                            // Network failures go through the base handling first, then end like
                            // any other failure.
                            super.onError(response);
                            publishFailed();
                        }
                    });
        });
    }

    /**
     * Dismissing the dialog also reopens publish to a new tap.
     */
    private void publishFailed() {
        loading.dismiss();
        ToastUtil.showToastRes(R.string.video_pub_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result keeps the goods chosen before.
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_OK && data != null) {
            goods = data.getParcelableExtra("goods");
            // A result without goods clears the shown name.
            goodsName.setText(goods == null ? "" : goods.getName());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; the screen finishes only from the dialog's confirm action.
        DialogUtil.showSimpleDialog(this, getString(R.string.video_give_up_pub), (dialog, content) -> finish());
    }

    @Override
    protected void onDestroy() {
        // The editer is released here, once, so no preview or generation callbacks should be
        // expected after this.
        editer.release();
        if (musicPanel != null) {
            musicPanel.release();
        }
        // Cancels a pending save by its tag, so its callback does not touch the closed screen.
        VideoApi.cancel("saveVideo");
        super.onDestroy();
    }
}
