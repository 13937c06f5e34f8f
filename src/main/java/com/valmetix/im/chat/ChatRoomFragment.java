/*
 * Shows one conversation and sends new messages through ImManager, which also stores them. The
 * screen never adds a sent message itself; it reloads the whole list when a SessionInfo event
 * names this peer. initView reads the peer from the arguments, wires the buttons and the
 * hold-to-record touch, registers for events and loads the messages; without a peer it stops there
 * and leaves the rest of the screen unwired. Recording and playback each keep one MediaRecorder or
 * MediaPlayer at a time in fields, and both are freed in onDestroyView. The conversation is marked
 * read on resume and on each reload while the fragment is resumed.
 */
package com.valmetix.im.chat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.CameraCapture;
import com.valmetix.common.cache.GalleryPicker;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.R;
import com.valmetix.im.adapter.ChatImageAdapter;
import com.valmetix.im.custom.ChatVoiceLayout;
import com.valmetix.im.custom.ImImageView;
import com.valmetix.im.dialog.ImageZoomDialog;
import com.valmetix.im.dialog.VoiceInputDialog;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.model.ImMessage;
import com.valmetix.im.model.ImageBrowseData;
import com.valmetix.im.model.event.SessionInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * The chat with one peer: the messages the store keeps (theirs on the left, the signed-in
 * user's on the right: text, image, voice, location) over the input bar. Text is typed or
 * spoken (voice input), a voice message is held and recorded, an image comes from the gallery or
 * the camera, a location is the device's last known one. While it is on screen the chat is read; a tap
 * on an image opens the zoom viewer, on a voice message plays it.
 */
public class ChatRoomFragment extends AbsFragment implements View.OnClickListener {

    /**
     * The item layout of each message type, the peer's then the signed-in user's.
     */
    private static final int[] LAYOUTS = {
            R.layout.item_chat_text_left, R.layout.item_chat_text_right,
            R.layout.item_chat_image_left, R.layout.item_chat_image_right,
            R.layout.item_chat_voice_left, R.layout.item_chat_voice_right,
            R.layout.item_chat_location_left, R.layout.item_chat_location_right};

    /**
     * Set once in initView; the handlers that use it are only wired when it is non-null.
     */
    private UserBean peer;
    /**
     * A snapshot of the store's messages for this peer, refilled by reload; both the adapter and
     * openImage read it.
     */
    private final List<ImMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private EditText input;
    private TextView recordButton;
    private ImageView voiceButton;
    private View moreContainer;
    /**
     * Non-null only between a successful start and the next stop, so stopRecording can tell when
     * nothing is running.
     */
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;
    private MediaPlayer player;
    /**
     * The voice bubble now playing, or null when nothing plays; voiceTick stops rescheduling
     * itself once this is null.
     */
    private ChatVoiceLayout playingView;
    private int playingLevel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable voiceTick = new Runnable() {
        @Override
        public void run() {
            if (playingView != null) {
                // The level steps 0, 1, 2, 0 every 300 ms; play starts it at -1, so the first tick
                // shows 0.
                playingLevel = (playingLevel + 1) % 3;
                playingView.setVoiceLevel(playingLevel);
                handler.postDelayed(this, 300);
            }
        }
    };

    public static ChatRoomFragment newInstance(UserBean userBean, boolean follow) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userBean", userBean);
        bundle.putBoolean("follow", follow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_room;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without a peer, nothing is wired, registered or loaded.
        peer = args == null ? null : args.getParcelable("userBean");
        if (peer == null) {
            return;
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        input = findViewById(R.id.edit);
        recordButton = findViewById(R.id.btn_voice_record);
        voiceButton = findViewById(R.id.btn_voice);
        moreContainer = findViewById(R.id.more_container);
        for (int id : new int[]{R.id.btn_send, R.id.btn_voice, R.id.btn_add, R.id.btn_img, R.id.btn_camera,
                R.id.btn_voice_record_edit, R.id.btn_location}) {
            findViewById(id).setOnClickListener(this);
        }
        // A press starts recording and a release or cancel stops it; returning true keeps the
        // gesture with the button so that UP and CANCEL arrive.
        recordButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return true;
        });
        // Matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            send();
        } else if (id == R.id.btn_voice) {
            // The record button's visibility is the mode: when it is hidden, a tap switches to
            // voice, hiding the text field and showing the keyboard icon, and the next tap
            // switches back.
            boolean toVoice = recordButton.getVisibility() != View.VISIBLE;
            recordButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
            input.setVisibility(toVoice ? View.GONE : View.VISIBLE);
            voiceButton.setImageResource(toVoice ? R.drawable.icon_chat_keyboard : R.drawable.icon_chat_voice);
        } else if (id == R.id.btn_add) {
            moreContainer.setVisibility(moreContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_img) {
            sendImage(GalleryPicker.create().pickImageFile(requireActivity()));
        } else if (id == R.id.btn_camera) {
            sendImage(CameraCapture.create().captureFile(requireActivity()));
        } else if (id == R.id.btn_voice_record_edit) {
            // Recognized speech goes straight out as a text message, without passing through the
            // input field.
            VoiceInputDialog.showVoiceInput(getChildFragmentManager())
                    .setTextCallback(text -> ImManager.getInstance().sendMessage(peer.getId(), text));
        } else if (id == R.id.btn_location) {
            // A refusal is filtered out, so nothing is sent and nothing is shown; the subscription
            // ends with the fragment's lifecycle.
            new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .filter(granted -> granted)
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe(granted -> sendLocation());
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Input that is only whitespace is ignored and left in the field.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The field is cleared before sending; the message shows up only when the store reports it
        // back through an event.
        input.setText("");
        ImManager.getInstance().sendMessage(peer.getId(), text);
    }

    private void sendImage(Observable<File> picked) {
        // The more panel closes at once, even when the pick is then cancelled.
        moreContainer.setVisibility(View.GONE);
        // A null file is dropped, and errors from the picker or the camera are shown as a toast.
        picked.filter(file -> file != null)
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(file -> ImManager.getInstance().sendImage(peer.getId(), file),
                        throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * The device's last known place, with its address when the geocoder knows one (else its
     * coordinates).
     */
    private void sendLocation() {
        Context context = requireContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider's cached fix is used and no new fix is requested, so a device
        // without one gets the failure toast.
        Location where = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (where == null) {
            ToastUtil.showToastRes(R.string.im_location_failed);
            return;
        }
        String address = null;
        try {
            // Asks for at most one result and takes its first address line.
            List<Address> found = new Geocoder(context).getFromLocation(where.getLatitude(), where.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (IOException | RuntimeException ignored) {
            // no geocoder: the coordinates stand for the address
        }
        if (TextUtils.isEmpty(address)) {
            // The fixed locale keeps a dot as the decimal separator: 31.2304, 121.4737 becomes
            // "31.23040, 121.47370".
            address = String.format(Locale.ROOT, "%.5f, %.5f", where.getLatitude(), where.getLongitude());
        }
        moreContainer.setVisibility(View.GONE);
        ImManager.getInstance().sendLocation(peer.getId(), where.getLatitude(), where.getLongitude(), address);
    }

    private void startRecording() {
        // Without the permission, this press only asks for it; the user must press again after
        // granting it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe();
            return;
        }
        // A new file for each recording, named by the current time in milliseconds, in the app
        // cache.
        recordFile = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            ToastUtil.showToast(e.getMessage());
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        recordButton.setText(R.string.im_unpress_stop);
    }

    /**
     * Ends the recording; a second or more is sent, a shorter one dropped.
     */
    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        recordButton.setText(R.string.im_press_say);
        try {
            // stop throws when no valid audio was captured, as after a very short press; release
            // must still run.
            recorder.stop();
        } catch (RuntimeException ignored) {
            // nothing was recorded: the file is empty
        }
        recorder.release();
        recorder = null;
        // Integer division: 1999 ms gives 1 second and is sent, while 999 ms gives 0 and the file
        // is deleted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (seconds < 1) {
            recordFile.delete();
            ToastUtil.showToastRes(R.string.im_record_audio_too_short);
        } else if (!recordFile.isFile() || recordFile.length() == 0) {
            ToastUtil.showToastRes(R.string.im_msg_send_failed);
        } else {
            ImManager.getInstance().sendVoice(peer.getId(), recordFile, seconds);
        }
    }

    private void play(ChatVoiceLayout view, ImMessage message) {
        // Checked before stopPlaying clears playingView: a tap on the bubble already playing only
        // stops it, and a tap on another bubble switches playback to it.
        boolean same = view == playingView;
        stopPlaying();
        if (same) {
            return;
        }
        Object source = ChatImageAdapter.source(message);
        player = new MediaPlayer();
        try {
            // A File source becomes its path through toString, while a URL stays a string.
            player.setDataSource(source.toString());
            // Playback starts once the async preparation finishes; completion and errors both run
            // stopPlaying, and returning true marks the error as handled.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopPlaying());
            player.setOnErrorListener((mp, what, extra) -> {
                stopPlaying();
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // On a bad source, the player is released and no bubble is marked as playing.
            stopPlaying();
            return;
        }
        playingView = view;
        playingLevel = -1;
        voiceTick.run();
    }

    private void stopPlaying() {
        // The tick is removed first so it cannot redraw a bubble after the reset; level 2 is the
        // resting look.
        handler.removeCallbacks(voiceTick);
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingView != null) {
            playingView.setVoiceLevel(2);
            playingView = null;
        }
    }

    /**
     * The images of the chat in the zoom viewer, starting from the tapped one as it is on screen.
     */
    private void openImage(ImImageView view) {
        List<ImMessage> images = new ArrayList<>();
        int position = 0;
        for (ImMessage m : messages) {
            if (m.getType() == ImMessage.TYPE_IMAGE) {
                // Matched by identity, so the bubble's message must be the same object as in
                // messages; with no match, the viewer opens at 0.
                if (m == view.getImMessageBean()) {
                    position = images.size();
                }
                images.add(m);
            }
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        ImageZoomDialog dialog = new ImageZoomDialog();
        // The tapped view's place on screen, less the status bar height, together with its size
        // and current drawable, gives the viewer its starting frame.
        dialog.setImageInfo(new ImageBrowseData(images, position), at[0], at[1] - BarUtils.getStatusBarHeight(),
                view.getWidth(), view.getHeight(), view.getDrawable());
        dialog.show(getChildFragmentManager(), ImageZoomDialog.class.getSimpleName());
    }

    /**
     * The messages as the store keeps them; while the chat is on screen they are read.
     */
    private void reload() {
        // The list is replaced as a whole, then scrolled to the newest message, which is the last
        // one.
        messages.clear();
        messages.addAll(ImManager.getInstance().getMessages(peer.getId()));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
        // A message that arrives while the fragment is paused stays unread until onResume.
        if (isResumed()) {
            ImManager.getInstance().markConversationRead(peer.getId(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // peer is null when initView stopped early.
        if (peer != null) {
            ImManager.getInstance().markConversationRead(peer.getId(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionInfo(SessionInfo info) {
        // Events for other peers are ignored.
        if (peer != null && peer.getId() != null && peer.getId().equals(info.getUid())) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        stopPlaying();
        // A recording cut short by leaving the screen is released without stopping, so nothing is
        // sent.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @Override
        public int getItemViewType(int position) {
            ImMessage message = messages.get(position);
            // A message is the signed-in user's when its sender uid equals theirs.
            boolean mine = UserManager.getInstance().getUid().equals(message.getFromUid());
            // The type is clamped to 0..3, doubled, and 1 is added for the signed-in user's
            // messages, which indexes LAYOUTS: type 1 from them gives 1*2+1 = 3, the fourth entry;
            // type 9 from the peer clamps to 3 and gives 6; type -1 gives 0.
            return Math.min(Math.max(message.getType(), 0), 3) * 2 + (mine ? 1 : 0);
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            ImMessage message = messages.get(position);
            // Odd view types belong to the signed-in user, so the avatar is theirs; even types
            // show the peer's.
            UserBean who = getItemViewType(position) % 2 == 1 ? UserManager.getInstance().getUserBean() : peer;
            ImageLoader.loadWithAvatarPlaceholder(who == null ? null : who.getAvatar(), holder.avatar);
            // Each layout holds only some of these views; the missing ones are null and skipped.
            if (holder.text != null) {
                holder.text.setText(message.getContent());
            }
            if (holder.image != null) {
                holder.image.setImMessageBean(message);
                Object source = ChatImageAdapter.source(message);
                // The view keeps the local file when there is one, and null for a remote image.
                holder.image.setFile(source instanceof File ? (File) source : null);
                ImageLoader.loadWithPlaceholder(String.valueOf(source), holder.image, R.drawable.main_avatar_placeholder);
            }
            if (holder.voice != null) {
                holder.voice.setImMessageBean(message);
                holder.voice.setDuration(message.getDuration());
                // The duration is shown with two apostrophes after the number, so 5 shows as 5''.
                holder.duration.setText(message.getDuration() + "''");
            }
            if (holder.address != null) {
                holder.address.setText(message.getContent());
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView text;
        final ImImageView image;
        final ChatVoiceLayout voice;
        final TextView duration;
        final TextView address;

        MessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.img);
            voice = itemView.findViewById(R.id.voice);
            duration = itemView.findViewById(R.id.duration);
            address = itemView.findViewById(R.id.address);
            // Only image layouts have this view, so only they open the viewer.
            if (image != null) {
                image.setOnClickListener(v -> openImage(image));
            }
            if (voice != null) {
                ((View) voice.getParent()).setOnClickListener(v -> play(voice, voice.getImMessageBean()));
            }
        }
    }
}
