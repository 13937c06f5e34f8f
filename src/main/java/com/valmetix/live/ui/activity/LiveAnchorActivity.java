/*
 * Runs the anchor's session in two phases. Before going live it shows the camera preview through
 * TXLivePusher with FURenderer beauty controls, and collects a cover (a cropped image uploaded by
 * ImageUploader), a class, and a room type with its value. startLive sends these to createRoom;
 * the reply's push URL, stream, chat server and token start the pusher, the room overlay and a
 * ChatClient whose callbacks all point back to this activity. On air, the function menu, link-mic
 * requests, music, draw boxes and the star activity run over the overlay, their changes going out
 * through LiveMessageSender. endLive and a stopLive message both reach showEnd, which runs once,
 * tears down stream, music, link and chat, and shows the end panel.
 */
package com.valmetix.live.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.faceunity.FURenderer;
import com.faceunity.beauty.ui.FilterControlView;
import com.faceunity.beauty.ui.StickerControlView;
import com.tencent.rtmp.TXLivePusher;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.CameraCapture;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.GalleryPicker;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.upload.ImageItem;
import com.valmetix.common.upload.ImageUploader;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.GiftItem;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.LiveType;
import com.valmetix.live.bean.event.EmptyBeanD;
import com.valmetix.live.bean.event.EmptyBeanG;
import com.valmetix.live.bean.event.StarLiveInfo;
import com.valmetix.live.interfaces.MusicListener;
import com.valmetix.live.listener.LiveFunctionListener;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveCallback;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.LiveAnchorDrawBoxListViewHolder;
import com.valmetix.live.ui.dialog.LiveFunctionDialog;
import com.valmetix.live.ui.dialog.LiveMusicDialog;
import com.valmetix.live.ui.dialog.LoginStarAnchorActiveDialog;
import com.valmetix.live.ui.dialog.RoomTypeDialog;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.live.ui.dialog.TimeSelectDialog;
import com.valmetix.live.ui.views.AbsLiveLinkMicPlayViewHolder;
import com.valmetix.live.ui.views.LiveEndViewHolder;
import com.valmetix.live.ui.views.LiveLinkMicPlayTxViewHolder;
import com.valmetix.live.ui.views.LiveMusicViewHolder;
import com.valmetix.live.ui.views.LiveRoomViewHolder1;
import com.valmetix.network.callback.BaseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The anchor's screen, opened from the start button of the main screen (or the me page's) once the
 * camera and microphone are granted. First the ready panel over the camera preview: cover, title,
 * live class (LiveChooseClassActivity), room type (RoomTypeDialog: open, password, ticket, or by the
 * minute at TimeSelectDialog's price), camera and beauty. Start opens the room on the server, pushes
 * the stream and joins the room's chat; the room overlay (LiveRoomViewHolder1) shows the room with
 * the live's time, and the anchor's bar the star activity, the function menu (LiveFunctionDialog:
 * beauty, camera, flash, music, share, mirror, link mic (kept by the server, which tells the room),
 * privacy) and the end; with link mic on, viewers ask to link (onLinkMic). Ending stops the room
 * on the server, which tells the viewers, and shows the live's figures.
 */
public class LiveAnchorActivity extends LiveActivity implements View.OnClickListener, LiveFunctionListener, MusicListener,
        LiveCallback.LinkMicCallback {

    /**
     * Request code of the class picker, matched in onActivityResult.
     */
    private static final int REQUEST_CLASS = 101;

    TXLivePusher pusher;
    FURenderer renderer;
    private ViewGroup container;
    private View readyGroup;
    private View liveGroup;
    private View beautyPanel;
    private ImageView coverView;
    private TextView titleView;
    private TextView classView;
    private TextView roomTypeView;
    private ImageUploader uploader;
    private LiveMusicViewHolder musicViewHolder;
    private Dialog drawBoxDialog;
    /**
     * Empty until an upload succeeds; createRoom receives it as is, empty when no cover was
     * chosen.
     */
    private String coverUrl = "";
    private int classId;
    private String subClass = "";
    /**
     * The password, ticket price or per-minute price as text; empty for other room types. For type
     * 3 it always holds a number, which chooseRoomType parses back.
     */
    private String liveTypeVal = "";
    private String stream;
    /**
     * True from a successful createRoom until the live ends; gates the function group, back
     * handling and pause notices.
     */
    private boolean living;
    /**
     * Set while createRoom is pending, so a second tap on start sends no second request.
     */
    private boolean starting;
    /**
     * Makes showEnd run once when endLive's reply and a stopLive message both arrive.
     */
    private boolean ended;
    /**
     * Set only when onPause announced a leave, so onResume announces a return only after one.
     */
    private boolean away;
    private boolean mirror;
    private boolean flashOn;
    private boolean linkMicOn;
    /** The viewer asking to link, or linked. */
    private String linkMicUid;
    private Dialog linkMicAskDialog;
    AbsLiveLinkMicPlayViewHolder linkMicPlayHolder;
    private String starLiveId;
    /**
     * End of the star activity on the uptimeMillis clock, compared against that clock in
     * showLoginStarDialog.
     */
    private long starEndTime;

    /**
     * liveType: the kind of room to open (0: an open room).
     */
    public static void start(Context context, int liveType) {
        // initViews reads this extra, with 0 when it is missing.
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveType", liveType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected void initViews() {
        super.initViews();
        liveType = getIntent().getIntExtra("liveType", 0);
        // Anchor and room uid are both the logged-in user, since the anchor always opens its own
        // room.
        anchorUid = liveUid = UserManager.getInstance().getUid();
        container = findViewById(R.id.container);
        readyGroup = findViewById(R.id.group_ready);
        liveGroup = findViewById(R.id.group_live);
        beautyPanel = findViewById(R.id.beautyControl);
        coverView = findViewById(R.id.cover);
        titleView = findViewById(R.id.edit_title);
        classView = findViewById(R.id.live_class);
        roomTypeView = findViewById(R.id.btn_room_type);
        // One listener serves all these buttons; onClick tells them apart by id.
        for (int id : new int[]{R.id.btn_close, R.id.cover, R.id.live_class, R.id.btn_room_type, R.id.btn_camera,
                R.id.btn_beauty, R.id.btn_start_live, R.id.btn_chat, R.id.btn_pri_msg, R.id.btn_star, R.id.btn_function,
                R.id.btn_live_end}) {
            findViewById(id).setOnClickListener(this);
        }
        pusher = new TXLivePusher(this);
        // The preview starts at once; pushing waits until createRoom returns the push URL.
        pusher.startCameraPreview(findViewById(R.id.video_view));
        renderer = new FURenderer(this);
        ((FilterControlView) findViewById(R.id.control_filter)).setOnFUControlListener(renderer);
        StickerControlView stickers = findViewById(R.id.control_sticker);
        stickers.setOnFUControlListener(renderer);
        ((RadioGroup) findViewById(R.id.beauty_radio_group)).setOnCheckedChangeListener((group, checkedId) -> {
            // The sticker choice shows the sticker panel and hides the filter panel; any other
            // choice does the reverse.
            boolean sticker = checkedId == R.id.beauty_radio_sticker;
            stickers.setVisibility(sticker ? View.VISIBLE : View.GONE);
            findViewById(R.id.control_filter).setVisibility(sticker ? View.GONE : View.VISIBLE);
        });
        // The label starts from the intent's type, with no value chosen yet.
        showRoomType(liveType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.cover) {
            chooseCover();
        } else if (id == R.id.live_class) {
            // The current class is passed so the picker can show it as chosen.
            startActivityForResult(new Intent(this, LiveChooseClassActivity.class).putExtra("classID", classId), REQUEST_CLASS);
        } else if (id == R.id.btn_room_type) {
            RoomTypeDialog dialog = new RoomTypeDialog();
            Bundle args = new Bundle();
            args.putInt("checkedId", liveType);
            dialog.setArguments(args);
            dialog.setCallback(new FileCallback2<LiveType>() {
                @Override
                public void onResult(LiveType type) {
                    chooseRoomType(type);
                }
            });
            dialog.show(getSupportFragmentManager(), "RoomTypeDialog");
        } else if (id == R.id.btn_camera) {
            pusher.switchCamera();
        } else if (id == R.id.btn_beauty) {
            beautyPanel.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_start_live) {
            startLive();
        } else if (id == R.id.btn_chat) {
            showChatInput();
        } else if (id == R.id.btn_pri_msg) {
            showChatList();
        } else if (id == R.id.btn_star) {
            showLoginStarDialog();
        } else if (id == R.id.btn_function) {
            liveGroup.setVisibility(View.INVISIBLE);
            // The live group is hidden while the menu is up; onFunctionDialogDestroyed shows it
            // again only while still on air.
            LiveFunctionDialog.showDialog(getSupportFragmentManager(), mirror, flashOn, privacyOpen, linkMicOn, this);
        } else if (id == R.id.btn_live_end) {
            // Ending goes through back handling, so it is confirmed while on air.
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data changes the class. The label shows the sub class, or
        // the class name when the sub class is empty; startLive sends "" when the sub class is
        // null.
        if (requestCode == REQUEST_CLASS && resultCode == RESULT_OK && data != null) {
            classId = data.getIntExtra("classID", 0);
            subClass = data.getStringExtra("subClassName");
            classView.setText(TextUtils.isEmpty(subClass) ? data.getStringExtra("className") : subClass);
        }
    }

    private void chooseCover() {
        // The tag is the chosen string resource: camera captures and crops a photo, anything else
        // picks and crops from the gallery. The subscription is disposed with the activity's
        // lifecycle.
        DialogUtil.showStringArrayDialog(this, new Integer[]{R.string.camera, R.string.alumb}, (text, tag) ->
                (tag == R.string.camera ? CameraCapture.create().captureCroppedFile(this)
                        : GalleryPicker.create().pickAndCrop(this))
                        .as(AutoDisposeUtils.<File>autoDisposeLifecycle(this))
                        .subscribe(file -> {
                            // The uploader is created once and reused for later covers; onDestroy
                            // releases it.
                            if (uploader == null) {
                                uploader = new ImageUploader(this);
                            }
                            // Only a successful upload replaces the cover; on failure the previous
                            // cover and URL stay.
                            uploader.upload(new ArrayList<>(Collections.singletonList(new ImageItem(file))), true, (images, success) -> {
                                if (success) {
                                    coverUrl = images.get(0).getUrl();
                                    ImageLoader.load(coverUrl, coverView);
                                }
                            });
                        }, e -> ToastUtil.showToast(e.getMessage())));
    }

    /** Password and ticket rooms ask for their value, a timed room for its price a minute. */
    private void chooseRoomType(LiveType type) {
        // Types 1 and 2 need a value first: 1 asks for a numeric password, 2 for a number. Empty
        // input shows a toast and keeps the dialog open, and the type is not changed.
        if (type.getId() == 1 || type.getId() == 2) {
            boolean password = type.getId() == 1;
            DialogUtil.showInputDialog(this, getString(password ? R.string.live_set_pwd : R.string.live_set_fee),
                    password ? DialogUtil.INPUT_TYPE_NUMBER_PASSWORD : DialogUtil.INPUT_TYPE_NUMBER, (dialog, content) -> {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showToastRes(password ? R.string.live_set_pwd_empty : R.string.live_set_fee_empty);
                            return;
                        }
                        dialog.dismiss();
                        setRoomType(type.getId(), content);
                    });
        } else if (type.getId() == 3) {
            TimeSelectDialog dialog = new TimeSelectDialog();
            Bundle args = new Bundle();
            // The current price is preselected only when the room is already type 3, e.g.
            // liveTypeVal "5" gives checkedCoin 5; otherwise 0.
            args.putInt("checkedCoin", liveType == 3 ? Integer.parseInt(liveTypeVal) : 0);
            dialog.setArguments(args);
            dialog.setOnSelectListener(new FileCallback2<Integer>() {
                @Override
                public void onCallback(Integer coin) {
                    setRoomType(3, String.valueOf(coin));
                }
            });
            dialog.show(getSupportFragmentManager(), "TimeSelectDialog");
        } else {
            // Types without a value are stored with an empty value.
            setRoomType(type.getId(), "");
        }
    }

    private void setRoomType(int type, String value) {
        // liveType and liveTypeVal are what startLive sends to createRoom.
        liveType = type;
        liveTypeVal = value;
        showRoomType(type);
    }

    /** The room type's name from the config (a paid or timed room with its price). */
    private void showRoomType(int type) {
        AdInfoResponse config = UserManager.getInstance().getConfig();
        // The generic label stays when the config is missing or has no matching type; with several
        // matches the last one wins.
        String name = getString(R.string.live_room_type);
        if (config != null && config.getLiveType() != null) {
            for (LiveType t : LiveType.getLiveTypeList(config.getLiveType())) {
                if (t.getId() == type) {
                    name = t.getName();
                }
            }
        }
        String coinName = config != null ? config.getCoinName() : "";
        // Type 3 shows a per-minute price and type 2 a fixed one: with value "10" and coin name
        // "coins", type 3 reads "name 10/coins" and type 2 "name 10coins".
        roomTypeView.setText(type == 3 ? name + " " + liveTypeVal + "/" + coinName
                : type == 2 ? name + " " + liveTypeVal + coinName : name);
    }

    /**
     * The server opens the room; the stream is pushed, the room's overlay shown and its chat
     * joined (the start is told to the room once the chat takes the anchor in).
     */
    private void startLive() {
        // Nothing happens while a request is pending or the room is already live.
        if (starting || living) {
            return;
        }
        starting = true;
        LiveApi.createRoom(titleView.getText().toString().trim(), coverUrl, classId, subClass == null ? "" : subClass,
                liveType, liveTypeVal, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A non-zero code or an empty reply only shows the message; starting is reset by
                // onFinish either way.
                if (code != 0 || info.length == 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The same reply is parsed twice: as a generic object for the push, stream and
                // chat fields, and as a LiveRoomBean for the overlay and end panel.
                JSONObject obj = JSON.parseObject(info[0]);
                liveRoomBean = JSON.parseObject(info[0], LiveRoomBean.class);
                stream = obj.getString("stream");
                votes = obj.getIntValue("votestotal");
                pusher.startPusher(obj.getString("push"));
                // living is set before the views switch, so back and pause handling treat the room
                // as live from here.
                living = true;
                readyGroup.setVisibility(View.GONE);
                beautyPanel.setVisibility(View.GONE);
                liveGroup.setVisibility(View.VISIBLE);
                roomViewHolder = new LiveRoomViewHolder1(LiveAnchorActivity.this, container, liveRoomBean);
                roomViewHolder.attachToParent();
                // userlist_time comes in seconds and is passed in milliseconds, e.g. 60 becomes
                // 60000.
                roomViewHolder.updateRoomInfo(liveUid, stream, obj.getIntValue("userlist_time") * 1000);
                roomViewHolder.scheduleLiveTimeTick();
                chatClient = new ChatClient(obj.getString("chatserver"), LiveAnchorActivity.this);
                // This activity takes every kind of room message; being a LinkMicCallback is what
                // lets ChatClient pass LinkMic messages to onLinkMic.
                chatClient.setChatCallback((LiveCallback.ChatCallback) LiveAnchorActivity.this);
                chatClient.setGiftCallback((LiveCallback.GiftCallback) LiveAnchorActivity.this);
                chatClient.setRoomEventCallback((LiveCallback.RoomEventCallback) LiveAnchorActivity.this);
                // The anchor joins its own room, so user and room uid are the same.
                chatClient.connect(obj.getString("token"), liveUid, liveUid, stream);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so start can be tried again after an
                // error.
                starting = false;
            }
        });
    }

    @Override
    public void onFunctionClick(Integer functionId) {
        // Ids not listed below are ignored.
        switch (functionId) {
            case 2001:
                beautyPanel.setVisibility(View.VISIBLE);
                break;
            case 2002:
                pusher.switchCamera();
                break;
            case 2003:
                // The flash state flips only when the pusher reports success; otherwise a toast
                // shows and the state stays.
                if (pusher.turnOnFlashLight(!flashOn)) {
                    flashOn = !flashOn;
                } else {
                    ToastUtil.showToastRes(R.string.live_open_flash_error);
                }
                break;
            case 2004:
                LiveMusicDialog.showDialog(getSupportFragmentManager());
                break;
            case 2005:
                ShareDialog.showShareDialog(getSupportFragmentManager());
                break;
            case 2006:
                mirror = !mirror;
                pusher.setMirror(mirror);
                break;
            case 2008:
                // The opposite of the current state is requested, but linkMicOn takes the server's
                // ismic from the reply; a failed request leaves it unchanged.
                LiveApi.setLinkMic(!linkMicOn, new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            linkMicOn = JSON.parseObject(info[0]).getIntValue("ismic") == 1;
                        }
                    }
                });
                break;
            case 2009:
                // Sends the opposite of privacyOpen: "1" while it is false, "0" while it is true.
                changePrivacy(privacyOpen ? "0" : "1");
                break;
            default:
                break;
        }
    }

    // ---- link mic ----

    /**
     * A viewer's link-mic request: refused as busy while another viewer asks or is linked, else the
     * anchor accepts or refuses it. The asking viewer may give up waiting; once pushing, the viewer
     * is played (LiveLinkMicPlayTxViewHolder) until either side closes the link.
     */
    @Override
    public void onLinkMic(int action, String uid, String uname, String toUid, String content) {
        // Only messages addressed to this anchor count; a null toUid is ignored too.
        if (!liveUid.equals(toUid)) {
            return;
        }
        if (action == LinkMicCallback.APPLY) {
            // One request at a time: while a viewer holds the slot, any other applicant gets BUSY
            // and the slot is kept.
            if (linkMicUid != null) {
                LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.BUSY, uid, "");
                return;
            }
            // The slot is taken before the anchor answers, so a second request arriving meanwhile
            // is answered BUSY.
            linkMicUid = uid;
            linkMicAskDialog = new DialogUtil.Builder(this)
                    .setContent(getString(R.string.link_mic_apply, uname))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setClickCallback(new DialogUtil.DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            // Accepting keeps linkMicUid and clears the dialog, which is what lets
                            // the viewer's PUSHING start playback.
                            linkMicAskDialog = null;
                            LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.ACCEPT, uid, "");
                        }

                        @Override
                        public void onCancel() {
                            linkMicAskDialog = null;
                            // Refusing frees the slot for the next applicant.
                            linkMicUid = null;
                            LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.REFUSE, uid, "");
                        }
                    })
                    .build();
            linkMicAskDialog.show();
        } else if (!uid.equals(linkMicUid)) {
            return;
        } else if (action == LinkMicCallback.PUSHING && linkMicAskDialog == null && linkMicPlayHolder == null) {
            linkMicPlayHolder = new LiveLinkMicPlayTxViewHolder(this, container, content);
            linkMicPlayHolder.setCloseListener(v -> {
                // Closing from this side tells the viewer CLOSE before tearing down locally.
                LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.CLOSE, linkMicUid, "");
                endLinkMic();
            });
            linkMicPlayHolder.attachToParent();
            linkMicPlayHolder.onLinkStart();
        } else if (action == LinkMicCallback.GIVE_UP || action == LinkMicCallback.CLOSE) {
            endLinkMic();
        }
    }

    /** The request or the link is over: its question or the viewer's stream goes. */
    private void endLinkMic() {
        // With no question or link open only the slot is cleared, so showEnd can call this
        // unconditionally.
        linkMicUid = null;
        if (linkMicAskDialog != null) {
            linkMicAskDialog.dismiss();
            linkMicAskDialog = null;
        }
        if (linkMicPlayHolder != null) {
            linkMicPlayHolder.onLinkStop();
            linkMicPlayHolder.removeFromParent();
            linkMicPlayHolder = null;
        }
    }

    public void onFunctionDialogDestroyed() {
        if (living) {
            liveGroup.setVisibility(View.VISIBLE);
        }
    }

    /** A saved song plays as the room's music, its lyrics in the music panel. */
    public void playMusic(String musicId) {
        // The music panel is built on the first song and reused; release clears it so the next
        // song builds a new one.
        if (musicViewHolder == null) {
            musicViewHolder = new LiveMusicViewHolder(this, container, this);
            musicViewHolder.attachToParent();
        }
        musicViewHolder.playSong(musicId);
    }

    @Override
    public void onSongChanged(String path) {
        // The song's file is played through the pusher as background music.
        pusher.playBGM(path);
    }

    @Override
    public void pause() {
        pusher.pauseBGM();
    }

    @Override
    public void resume() {
        pusher.resumeBGM();
    }

    @Override
    public void release() {
        pusher.stopBGM();
        // Dropping the holder makes playMusic attach a new panel next time.
        musicViewHolder = null;
    }

    /**
     * The draw boxes viewers filled in this live, with the switch that lets them fill boxes; a
     * box opens from its row. Shown again, the list loads anew.
     */
    public void showDrawBoxDialog() {
        // The dialog and its list are built once; later calls reuse them and post EmptyBeanG
        // instead.
        if (drawBoxDialog == null) {
            FrameLayout content = new FrameLayout(this);
            // Reads liveRoomBean, which is set only by a successful createRoom.
            new LiveAnchorDrawBoxListViewHolder(this, content, liveRoomBean.getStartTime()).attachToParent();
            drawBoxDialog = new Dialog(this, R.style.DialogTheme_alpha);
            drawBoxDialog.setContentView(content);
            drawBoxDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            drawBoxDialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            EventBus.getDefault().post(new EmptyBeanG());
        }
        drawBoxDialog.show();
    }

    /**
     * The star panel: setting up an activity (the gifts it may take from the server), the one
     * running with its time left, or the one just over.
     */
    public void showLoginStarDialog() {
        // With no activity the star gift list is loaded first; each reply entry is parsed as one
        // GiftItem, and the dialog opens with 1110 only when the code is 0.
        if (starLiveId == null) {
            LiveApi.getStarGiftList(new BaseCallback() {
                @Override
                public void handleBusinessError(int code, String msg, String[] info) {
                    if (code == 0) {
                        ArrayList<GiftItem> gifts = new ArrayList<>();
                        for (String gift : info) {
                            gifts.add(JSON.parseObject(gift, GiftItem.class));
                        }
                        LoginStarAnchorActiveDialog.newInstance(getSupportFragmentManager(), 1110, null, 0, gifts);
                    }
                }
            });
        } else {
            // Whole seconds left, rounded down: 90500 ms left gives 90. A positive value opens
            // 1111 with the id and seconds; zero or less opens 1112.
            int left = (int) ((starEndTime - SystemClock.uptimeMillis()) / 1000);
            LoginStarAnchorActiveDialog.newInstance(getSupportFragmentManager(), left > 0 ? 1111 : 1112, starLiveId, left, null);
        }
    }

    /** The star activity started: the room is told, and the panel closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarLiveInfo(StarLiveInfo info) {
        starLiveId = info.getStarLiveId();
        // The count time is in seconds; multiplying by 1000L keeps the sum in long arithmetic.
        starEndTime = SystemClock.uptimeMillis() + info.getCountTime() * 1000L;
        LiveMessageSender.sendStarActivity(chatClient, starLiveId, liveUid, info.getCountTime());
        dismissStarDialog();
    }

    /** The ended activity's winners were seen: the next one can be set up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEndConfirmed(EmptyBeanD event) {
        // Clearing the id makes the star button open the setup again.
        starLiveId = null;
        dismissStarDialog();
    }

    private void dismissStarDialog() {
        // The dialog is found by its class's simple name as tag; nothing happens when it is not
        // shown.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(LoginStarAnchorActiveDialog.class.getSimpleName());
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Stops the stream (the anchor was away too long): the live ends. */
    public void stopLive() {
        // The stream stops even if endLive then returns early because the live is already over.
        pusher.stopPusher();
        endLive();
    }

    /** Ends the live: the room is told it ended and the server stops it; then the live's figures. */
    public void endLive() {
        if (!living) {
            return;
        }
        // Cleared first, so a second end while stopRoom is pending returns at once.
        living = false;
        // The room is told before the server stops it.
        LiveMessageSender.sendStartEndLive(chatClient, anchorUid, false);
        LiveApi.stopRoom(stream, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // The end panel shows whatever code the stop returns.
                showEnd();
            }
        });
    }

    /** The room stopped (also when the server closed it): the live's figures over the room. */
    @Override
    public void onWait() {
        // Also reached from a stopLive message; the ended flag in showEnd keeps this and endLive's
        // reply from showing two panels.
        super.onWait();
        showEnd();
    }

    private void showEnd() {
        if (ended) {
            return;
        }
        ended = true;
        living = false;
        // Stopping here covers a room the server closed, where stopLive was never called.
        pusher.stopPusher();
        if (musicViewHolder != null) {
            musicViewHolder.release();
        }
        endLinkMic();
        if (chatClient != null) {
            // The chat is disconnected and dropped before the end panel, so no later room message
            // reaches this screen.
            chatClient.disconnect();
            chatClient = null;
        }
        liveGroup.setVisibility(View.GONE);
        beautyPanel.setVisibility(View.GONE);
        // The end panel goes over the whole content view, above the room overlay.
        LiveEndViewHolder endViewHolder = new LiveEndViewHolder(mContext, (ViewGroup) findViewById(android.R.id.content));
        endViewHolder.attachToParent();
        endViewHolder.showEndInfo(liveRoomBean, stream);
    }

    public void closeLiveRoom() {
        finish();
    }

    /** "0" public, "1" private: the room is told. */
    public void changePrivacy(String privacyStatus) {
        LiveMessageSender.sendPrivacySetting(chatClient, privacyStatus);
    }

    @Override
    public void onBackPressed() {
        if (beautyPanel.getVisibility() == View.VISIBLE) {
            beautyPanel.setVisibility(View.GONE);
        } else if (living) {
            // Only the dialog's confirm ends the live.
            DialogUtil.showSimpleDialog(this, getString(R.string.live_end_live), (dialog, content) -> endLive());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Away from the screen while on air: the room is told, and the live stops after a while unless
     * the anchor is back.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Ignored before the room starts or after it ends.
        if (living && roomViewHolder != null) {
            away = true;
            roomViewHolder.scheduleAnchorStop();
            onNotice(getString(R.string.live_anchor_leave));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A return is announced only after an announced leave; away is cleared on every resume.
        if (away && living) {
            roomViewHolder.cancelAnchorStop();
            onNotice(getString(R.string.live_anchor_come_back));
        }
        away = false;
    }

    @Override
    protected void onDestroy() {
        // A pending createRoom is cancelled by its request name before the rest is torn down.
        LiveApi.cancel("createRoom");
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient = null;
        }
        if (musicViewHolder != null) {
            musicViewHolder.release();
        }
        // The camera preview is stopped after the pusher, whether or not the live ever started.
        pusher.stopPusher();
        pusher.stopCameraPreview(true);
        if (uploader != null) {
            uploader.release();
        }
        super.onDestroy();
    }
}
