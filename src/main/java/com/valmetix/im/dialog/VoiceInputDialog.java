/*
 * Provides hold-to-talk speech input in a dialog 200 dp tall at the bottom of the screen. Pressing
 * the input button starts the recognizer and a pulsing animation, and recognized text replaces a
 * hint in the content view. Releasing the button stops both, then either returns to idle or shows
 * the cancel and send group. Send trims the text, gives it to the listener set through
 * setTextCallback and closes the dialog; onDestroy releases the recognizer.
 */
package com.valmetix.im.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.valmetix.baidu.asr.AsrManager;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.im.R;

/**
 * 语音输入
 */
public class VoiceInputDialog extends AbsDialogFragment implements View.OnClickListener {
    private AsrManager speechRecognizer;
    private ScaleAnimation pulseAnimation;
    private View animationView;
    private String hintText;
    private View tipView;
    private View inputGroup;
    private TextView contentText;
    private View closeButton;
    /**
     * Receives the final text on send. It can be set after showVoiceInput, because it is read only
     * when sending.
     */
    private TextResultListener textCallback;

    public interface TextResultListener {
        void text(String text);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_voice_input;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        animationView = view.findViewById(R.id.btn_bg);
        // Scales the button background from 1.0 to 1.5 around its centre, each cycle taking 700
        // ms, and repeats until stopListening clears it.
        pulseAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(700);
        pulseAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        view.findViewById(R.id.btn_input).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startListening();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopListening();
                        break;
                }
                // Returning true claims the gesture from ACTION_DOWN, which lets the later
                // ACTION_UP or ACTION_CANCEL reach this listener.
                return true;
            }
        });
        tipView = view.findViewById(R.id.tip);
        inputGroup = view.findViewById(R.id.group2);
        contentText = view.findViewById(R.id.content);
        closeButton = view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        speechRecognizer = new AsrManager(context);
        speechRecognizer.setResultCallback(new AsrManager.ResultCallback() {
            @Override
            public void onResult(String text) {
                // Empty results are ignored, so the hint stays in place when nothing is
                // recognized; stopListening relies on this.
                if (!TextUtils.isEmpty(text) && contentText != null) {
                    contentText.setText(text);
                }
            }
        });
        // stopListening calls equals on this string, so it must be set before the first release.
        hintText = ResourceUtils.getString(R.string.im_please_say);
    }

    /**
     * Restores the initial look: empty text, the send group INVISIBLE (it keeps its space), and
     * the close button and tip shown.
     */
    private void resetToIdle() {
        contentText.setText("");
        if (inputGroup.getVisibility() == View.VISIBLE) {
            inputGroup.setVisibility(View.INVISIBLE);
        }
        if (closeButton.getVisibility() != View.VISIBLE) {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (tipView.getVisibility() != View.VISIBLE) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The trimmed text is delivered even when it is empty, and the dialog closes whether or not a
     * listener is set.
     */
    private void submitText() {
        if (textCallback != null) {
            String text = contentText.getText().toString().trim();
            textCallback.text(text);
        }
        dismiss();
    }

    private void startListening() {
        if (animationView != null && pulseAnimation != null) {
            animationView.startAnimation(pulseAnimation);
        }
        // Showing the hint marks the start of a session. If no result overwrites it, the release
        // treats the attempt as empty.
        contentText.setText(hintText);
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.INVISIBLE);
        }
        if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
            closeButton.setVisibility(View.INVISIBLE);
        }
        if (speechRecognizer != null) {
            speechRecognizer.start();
        }
    }

    private void stopListening() {
        if (animationView != null) {
            animationView.clearAnimation();
        }
        if (speechRecognizer != null) {
            speechRecognizer.stop();
        }
        String text = contentText.getText().toString().trim();
        // For example, a press and release with no speech recognized leaves the text equal to the
        // hint, so the dialog resets to idle. Any recognized phrase differs from the hint, and the
        // send group appears instead.
        if (hintText.equals(text)) {
            resetToIdle();
        } else {
            if (inputGroup.getVisibility() != View.VISIBLE) {
                inputGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(200.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_cancel) {
            // Cancel discards the text but keeps the dialog open for another try.
            resetToIdle();
        } else if (id == R.id.btn_send) {
            submitText();
        }
    }

    /**
     * Returns the shown dialog so the caller can attach a TextResultListener.
     */
    public static VoiceInputDialog showVoiceInput(FragmentManager fragmentManager) {
        VoiceInputDialog dialog = new VoiceInputDialog();
        dialog.show(fragmentManager, VoiceInputDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onDestroy() {
        textCallback = null;
        if (speechRecognizer != null) {
            speechRecognizer.release();
        }
        // Nulling the field makes the null checks in startListening and stopListening skip the
        // released recognizer.
        speechRecognizer = null;
        super.onDestroy();
    }

    public void setTextCallback(TextResultListener callback) {
        this.textCallback = callback;
    }
}
