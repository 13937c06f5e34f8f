/*
 * Plays gift messages on two layers: up to three banner slots and one full-size animation.
 * showGift passes every gift to dispatchGift, which adds it to a slot already showing the same
 * gift as a combo, puts it in an idle slot, or queues it in giftQueue; each slot's timer is a
 * GiftAnimHandler message whose what equals the slot index. Big animations run one at a time under
 * isPlaying: gif and svga URLs are downloaded to a file, other URLs load as a drawable, and
 * ID_BIG_GIFT_HIDE clears the views and starts the next gift in waitQueue. initView must run
 * before showGift.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.blankj.utilcode.util.ScreenUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.GifLoader;
import com.valmetix.common.cache.Md5Utils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.CommonCallback;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.RoomNoticeBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 直播间（直播间）礼物特效动画播放
 */

public class XQGiftAnimViewHolder extends AbsViewHolder<Context> {

    /**
     * Slot indices into giftHolders; each also serves as the Handler message what that ends that
     * slot's display, so the two uses must stay aligned.
     */
    private static final int ID_GIFT_HOLDER0 = 0;
    private static final int ID_GIFT_HOLDER1 = 1;
    private static final int ID_GIFT_HOLDER2 = 2;

    /**
     * Message what for ending the big animation; being negative, it cannot collide with a slot
     * index 0 to 2.
     */
    private static final int ID_BIG_GIFT_HIDE = -1;

    private GifImageView gifImage;
    private SVGAImageView svgaImage;
    private ViewGroup luckContainer;
    private ViewGroup giftContainer1;
    private ViewGroup giftContainer2;
    private ViewGroup giftContainer3;
    /**
     * Three banner slots: slot 0 is created in initView, slots 1 and 2 only when dispatchGift
     * first needs them, so entries 1 and 2 may be null.
     */
    private LiveGiftViewHolder1[] giftHolders;

    private MediaController mediaController;
    private GifDrawable gifDrawable;
    private GiftAnimHandler animHandler;

    /**
     * Banner gifts waiting for a slot while all three show other gifts; a slot polls one each time
     * its timer fires.
     */
    private ConcurrentLinkedQueue<BannerGiftMessage> giftQueue;
    /**
     * Big-animation gifts that arrived while isPlaying was true, kept in arrival order.
     */
    private ConcurrentLinkedQueue<BannerGiftMessage> waitQueue;
    /**
     * Index over giftQueue by getKey(), so a repeat of a queued gift raises its lian count instead
     * of queuing a second entry; a key is removed when its gift leaves the queue.
     */
    private Map<String, BannerGiftMessage> giftKeyMap;
    /**
     * Set when a big animation starts; cleared by the hide message, a failed download, or a gif or
     * svga decode error.
     */
    private boolean isPlaying;
    /**
     * The big-animation gift in progress, read after the asynchronous download by onFileLoaded and
     * the play methods for its type, id and swftime.
     */
    private BannerGiftMessage currentGift;
    private SVGAParser svgaParser;
    private SVGAParser.ParseCompletion svgaParseCallback;
    private CommonCallback<File> fileCallback;
    private LiveGiftLuckTopViewHolder luckViewHolder;

    /**
     * Parsed SVGA entities by gift id, held through soft references so memory pressure can clear
     * them; created on the first successful parse.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> svgaCache;

    public XQGiftAnimViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_anim;
    }

    @Override
    public void initView() {
        gifImage = (GifImageView) findViewById(R.id.gifImage);
        svgaImage = (SVGAImageView) findViewById(R.id.svgaImage);
        luckContainer = (ViewGroup) findViewById(R.id.luckContainer);
        giftContainer1 = (ViewGroup) findViewById(R.id.giftContainer1);
        giftContainer2 = (ViewGroup) findViewById(R.id.giftContainer2);
        giftContainer3 = (ViewGroup) findViewById(R.id.giftContainer3);
        ResourceUtils.getString(R.string.live_send_gift_3);
        giftHolders = new LiveGiftViewHolder1[3];
        giftHolders[0] = new LiveGiftViewHolder1(context, giftContainer1);
        giftHolders[0].attachToParent();
        giftQueue = new ConcurrentLinkedQueue<>();
        waitQueue = new ConcurrentLinkedQueue<>();
        giftKeyMap = new HashMap<>();
        animHandler = new GiftAnimHandler(this);
        // A null file means the download failed. isPlaying is cleared and the next waiting big
        // gift, if any, starts.
        fileCallback = new CommonCallback<File>() {
            @Override
            public void callback(File file) {
                if (file != null) {
                    onFileLoaded(file);
                } else {
                    isPlaying = false;
                    BannerGiftMessage next = waitQueue.poll();
                    if (next != null) {
                        playGift(next);
                    }
                }
            }
        };
    }

    /**
     * Holds the view holder through a weak reference, so delayed messages still queued do not keep
     * it reachable; once it is collected, messages are dropped.
     */
    static class GiftAnimHandler extends Handler {

        private WeakReference<XQGiftAnimViewHolder> holderRef;

        public GiftAnimHandler(XQGiftAnimViewHolder holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQGiftAnimViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            holder.onTimeoutMessage(msg.what);
        }
    }

    /**
     * msgId is ID_BIG_GIFT_HIDE for the big animation or a slot index 0 to 2 posted by
     * scheduleHide.
     */
    private void onTimeoutMessage(int msgId) {
        if (msgId == ID_BIG_GIFT_HIDE) {
            isPlaying = false;
            if (gifImage != null) {
                gifImage.setImageDrawable(null);
            }
            if (gifDrawable != null) {
                if (!gifDrawable.isRecycled()) {
                    gifDrawable.stop();
                    gifDrawable.recycle();
                }
            }
            if (svgaImage != null) {
                if (svgaImage.isAnimating()) {
                    svgaImage.setVideoItem(null);
                    svgaImage.stopAnimation();
                }
            }

            // waitQueue is drained one gift per finished big animation (or failed download).
            BannerGiftMessage gift = waitQueue.poll();
            if (gift != null) {
                playGift(gift);
            }
        } else {
            // A slot whose time ran out takes the oldest queued gift, drops its key from
            // giftKeyMap so a later copy queues afresh, and restarts its own timer; with nothing
            // queued the slot is reset.
            LiveGiftViewHolder1 giftHolder = giftHolders[msgId];
            if (giftHolder != null) {
                BannerGiftMessage gift = giftQueue.poll();
                if (gift != null) {
                    giftKeyMap.remove(gift.getKey());
                    giftHolder.showGift(gift, false);
                    String swftime = gift.getSwftime();
                    scheduleHide(msgId, swftime);
                } else {
                    giftHolder.reset();
                }
            }
        }
    }

    /**
     * An empty URL is ignored and leaves isPlaying as it was. Otherwise the gift waits in
     * waitQueue or becomes currentGift and starts loading.
     */
    private void playGift(BannerGiftMessage gift) {
        String gifUrl = gift.getGifUrl();
        LogUtil.log("豪华礼物----->" + gift.getGiftName() + "----->" + gifUrl);
        if (TextUtils.isEmpty(gifUrl)) {
            return;
        }
        if (isPlaying) {
            if (waitQueue != null) {
                waitQueue.offer(gift);
            }
        } else {
            isPlaying = true;
            currentGift = gift;
            // The extension test is case-sensitive on the whole URL, so a URL ending in ".GIF" or
            // carrying a query string takes the plain-image path. The download is keyed by the MD5
            // of the URL.
            if (gifUrl.endsWith(".gif") || gifUrl.endsWith(".svga")) {//如果是gif或svga,先下载到本地
                GifLoader.loadGif(Md5Utils.md5(gifUrl), gifUrl, fileCallback);
            } else {//普通的图片
                ImageLoader.loadDrawable(context, gifUrl, new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        fitDrawableHeight(resource);
                        gifImage.setImageDrawable(resource);
                        if (animHandler != null) {
                            // A plain image stays up for a fixed 4000 ms before the hide message.
                            animHandler.sendEmptyMessageDelayed(ID_BIG_GIFT_HIDE, 4000);
                        }
                    }

                    // A load failure posts the hide message at once, so isPlaying is cleared and
                    // waitQueue moves on.
                    @Override
                    public void onCleared() {
                        if (animHandler != null) {
                            //图片加载失败
                            animHandler.sendEmptyMessage(ID_BIG_GIFT_HIDE);
                        }
                    }
                });
            }
        }
    }

    /**
     * getGitType() 0 plays the file as a GIF; any other value treats it as SVGA, using the cached
     * entity for the gift id while it is still held and parsing the file otherwise.
     */
    private void onFileLoaded(File file) {
        if (currentGift.getGitType() == 0) {
            playGifFile(file);
        } else {
            SVGAVideoEntity videoItem = null;
            if (svgaCache != null) {
                SoftReference<SVGAVideoEntity> reference = svgaCache.get(currentGift.getGiftId());
                if (reference != null) {
                    videoItem = reference.get();
                }
            }
            if (videoItem != null) {
                playSvga(videoItem);
            } else {
                playSvgaFile(file);
            }
        }
    }

    //礼物显示
    public void showGift(BannerGiftMessage gift) {
        // Every gift goes to the banner slots. Only gif == 1 with ScreenUtils.isPortrait() true also plays the big
        // animation.
        dispatchGift(gift);
        int gif = gift.getGif();
        if (gif == 1 && ScreenUtils.isPortrait()) {//播放豪华礼物
            playGift(gift);
        }
    }

    /**
     * Tries slots 0, 1, 2 in order. An idle slot first checks whether the next slot already shows
     * this gift and adds to that combo; otherwise it takes the gift. A busy slot showing the same
     * gift adds to its combo; else the next slot is tried. Each hit restarts that slot's timer.
     * Example: slot 0 shows A, slot 1 is idle, slot 2 shows B; gift B goes to slot 2 as a combo,
     * gift C goes into slot 1.
     */
    private void dispatchGift(BannerGiftMessage gift) {
        if (giftHolders[ID_GIFT_HOLDER0].isIdle()) {//第一个空闲
            if (giftHolders[ID_GIFT_HOLDER1] != null && giftHolders[ID_GIFT_HOLDER1].matchesGift(gift)) {//第二个holder不为空且与当前的礼物相同，则放到第二个holder里显示连续礼物
                giftHolders[ID_GIFT_HOLDER1].showGift(gift, true);
                scheduleHide(ID_GIFT_HOLDER1, gift.getSwftime());
                return;
            }
            //在第一个holder显示
            giftHolders[ID_GIFT_HOLDER0].showGift(gift, false);
            scheduleHide(ID_GIFT_HOLDER0, gift.getSwftime());
            return;
        }
        //第一个 holder 不为空的情况
        if (giftHolders[ID_GIFT_HOLDER0].matchesGift(gift)) {//如果与当前礼物相同，则显示连续礼物叠加效果
            giftHolders[ID_GIFT_HOLDER0].showGift(gift, true);
            scheduleHide(ID_GIFT_HOLDER0, gift.getSwftime());
            return;
        }
        //新建一个holder显示新的礼物
        if (giftHolders[ID_GIFT_HOLDER1] == null) {
            giftHolders[ID_GIFT_HOLDER1] = new LiveGiftViewHolder1(context, giftContainer2);
            giftHolders[ID_GIFT_HOLDER1].attachToParent();
        }
        if (giftHolders[ID_GIFT_HOLDER1].isIdle()) {//第二个空闲
            if (giftHolders[ID_GIFT_HOLDER2] != null && giftHolders[ID_GIFT_HOLDER2].matchesGift(gift)) {
                giftHolders[ID_GIFT_HOLDER2].showGift(gift, true);
                scheduleHide(ID_GIFT_HOLDER2, gift.getSwftime());
                return;
            }
            giftHolders[ID_GIFT_HOLDER1].showGift(gift, false);
            scheduleHide(ID_GIFT_HOLDER1, gift.getSwftime());
            return;
        }
        //第二个holder不空
        if (giftHolders[ID_GIFT_HOLDER1].matchesGift(gift)) {
            giftHolders[ID_GIFT_HOLDER1].showGift(gift, true);
            scheduleHide(ID_GIFT_HOLDER1, gift.getSwftime());
            return;
        }
        //新建一个holder显示新的礼物
        if (giftHolders[ID_GIFT_HOLDER2] == null) {
            giftHolders[ID_GIFT_HOLDER2] = new LiveGiftViewHolder1(context, giftContainer3);
            giftHolders[ID_GIFT_HOLDER2].attachToParent();
        }
        //第三个空闲
        if (giftHolders[ID_GIFT_HOLDER2].isIdle()) {
            giftHolders[ID_GIFT_HOLDER2].showGift(gift, false);
            scheduleHide(ID_GIFT_HOLDER2, gift.getSwftime());
            return;
        }
        //第三个holder不空
        if (giftHolders[ID_GIFT_HOLDER2].matchesGift(gift)) {
            giftHolders[ID_GIFT_HOLDER2].showGift(gift, true);
            scheduleHide(ID_GIFT_HOLDER2, gift.getSwftime());
            return;
        }
        //与当前礼物不同，将新的礼物显示放入到队列里
        String key = gift.getKey();
        if (!giftKeyMap.containsKey(key)) {
            giftKeyMap.put(key, gift);
            giftQueue.offer(gift);
        } else {
            BannerGiftMessage bean = giftKeyMap.get(key);
            bean.setLianCount(bean.getLianCount() + 1);
        }
    }


    //限制gif图的最大高度
    private void fitDrawableHeight(Drawable drawable) {
        // Height is the view width times the drawable's height-to-width ratio, capped at the root
        // view height; a 400 by 600 drawable in a 720-wide view gives 1080, or the root height if
        // that is smaller.
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        float r = h / w;
        ViewGroup.LayoutParams params = gifImage.getLayoutParams();
        params.height = (int) Math.min(r * gifImage.getWidth(), rootView.getHeight());
        gifImage.setLayoutParams(params);
    }

    /**
     * Duration is the largest of the GIF's own duration, 4000 ms and swftime in whole seconds. The
     * int cast applies before the multiply, so swftime "6.5" gives 6000, and with a 2500 ms GIF
     * the result is 6000.
     */
    private void playGifFile(File file) {
        try {
            gifDrawable = new GifDrawable(file);
            // Loop count 0 repeats the GIF without end; the hide message stops and recycles it.
            gifDrawable.setLoopCount(0);
            fitDrawableHeight(gifDrawable);
            gifImage.setImageDrawable(gifDrawable);
            // One hidden MediaController is created and reused; it takes the GIF drawable as its
            // player, anchored to gifImage.
            if (mediaController == null) {
                mediaController = new MediaController(context);
                mediaController.setVisibility(View.GONE);
            }
            GifDrawable pa = (GifDrawable) gifImage.getDrawable();
            mediaController.setMediaPlayer(pa);
            mediaController.setAnchorView(gifImage);
            int duration = Math.max(gifDrawable.getDuration(), 4000);
            // The do/while(false) block lets break keep the default duration when swftime is empty
            // or not a number.
            do {
                if (TextUtils.isEmpty(currentGift.getSwftime())) {
                    break;
                }
                //计算 swfTime
                int swfTime;
                try {
                    swfTime = (int) Double.parseDouble(currentGift.getSwftime()) * 1000;
                } catch (NumberFormatException e) {
                    break;
                }
                duration = Math.max(duration, swfTime);
            } while (false);

            mediaController.show(duration);
            if (animHandler != null) {
                animHandler.sendEmptyMessageDelayed(ID_BIG_GIFT_HIDE, duration);
            }
        } catch (Exception e) {
            // A failure to open or decode the file only clears isPlaying; no hide message is
            // posted here.
            isPlaying = false;
        }
    }

    /**
     * Sizes the SVGA view by the video's aspect ratio, capped at the root height, starts it with
     * loop count 0, and posts the hide after the longer of 4000 ms and swftime whole seconds: "3"
     * keeps 4000, "7.9" gives 7000.
     */
    private void playSvga(SVGAVideoEntity videoItem) {
        if (svgaImage == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        SVGARect videoSize = videoItem.getVideoSize();
        ViewGroup.LayoutParams params = svgaImage.getLayoutParams();
        params.height = (int) Math.min(svgaImage.getWidth() * videoSize.getHeight() / videoSize.getWidth(), rootView.getHeight());
        svgaImage.setLayoutParams(params);
        svgaImage.setVideoItem(videoItem);
        svgaImage.setLoops(0);
        svgaImage.startAnimation();

        //计算动画时长
        int duration = 4000;
        do {
            if (TextUtils.isEmpty(currentGift.getSwftime())) {
                break;
            }
            //计算 swfTime
            int swfTime;
            try {
                swfTime = 1000 * (int) Double.parseDouble(currentGift.getSwftime());
            } catch (NumberFormatException e) {
                break;
            }
            duration = Math.max(duration, swfTime);
        } while (false);

        if (animHandler != null) {
            animHandler.sendEmptyMessageDelayed(ID_BIG_GIFT_HIDE, duration);
        }
    }

    /**
     * The parser and the parse callback are created once and reused. A successful parse is cached
     * under the current gift's id before it plays.
     */
    private void playSvgaFile(File file) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(context);
        }
        if (svgaParseCallback == null) {
            svgaParseCallback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    if (svgaCache == null) {
                        svgaCache = new HashMap<>();
                    }
                    if (currentGift != null) {
                        svgaCache.put(currentGift.getGiftId(), new SoftReference<>(videoItem));
                    }
                    playSvga(videoItem);
                }

                // A parse error only clears isPlaying; no hide message is posted.
                @Override
                public void onError() {
                    isPlaying = false;
                }
            };
        }
        try {
            InputStream is = new BufferedInputStream(new FileInputStream(file));
            svgaParser.decodeFromInputStream(is, file.getAbsolutePath(), svgaParseCallback, true);
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
        }
    }


    /**
     * Removing the slot's pending message first makes a combo extend the display instead of adding
     * a second timer. swftime is in seconds; a null or unparsable value, or 0, falls back to 5 s,
     * and "2.5" gives 2500 ms.
     */
    private void scheduleHide(int holderId, String swfTime) {
        if (animHandler != null) {
            animHandler.removeMessages(holderId);
            double dSwfTime = 5D;
            try {
                dSwfTime = Double.parseDouble(swfTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dSwfTime == 0) {
                dSwfTime = 5D;
            }
            long delay = (long) (dSwfTime * 1000);
            animHandler.sendEmptyMessageDelayed(holderId, delay);
        }
    }


    //幸运礼物显示
    public void showLuckGift(RoomNoticeBean bean) {
        // A null bean or missing container is ignored; the luck holder is created on first use and
        // then reused.
        if (luckContainer == null || bean == null) {
            return;
        }
        if (luckViewHolder == null) {
            luckViewHolder = new LiveGiftLuckTopViewHolder(context, luckContainer);
            luckViewHolder.attachToParent();
        }
        luckViewHolder.showLuck(bean);
    }
}
