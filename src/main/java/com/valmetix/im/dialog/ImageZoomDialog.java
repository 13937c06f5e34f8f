/*
 * Opens a full-screen image viewer that zooms in from a thumbnail. The caller first passes the
 * list, the start index, the thumbnail's position and size, and a drawable through setImageInfo.
 * onActivityCreated then sets up a horizontal RecyclerView and a 300 ms animator.
 * startZoomAnimation moves and scales a cover ImageView from the thumbnail's spot to the screen
 * centre while the background fades in. The swipeable list is attached only when the animator
 * ends, and then the cover hides.
 */
package com.valmetix.im.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.im.R;
import com.valmetix.im.adapter.ChatImageAdapter;
import com.valmetix.im.model.ImageBrowseData;
import com.valmetix.im.model.ImMessage;

import java.util.List;

public class ImageZoomDialog extends AbsDialogFragment {
    private View backgroundView;
    private RecyclerView recyclerView;
    private ImageView coverImage;

    private List<ImMessage> imageList;
    private int currentPosition;
    private Drawable placeholderDrawable;

    private int startX, startY;
    private int targetWidth, targetHeight;
    private int screenWidth, screenHeight;
    private float scaleRatio;
    /**
     * Offset from the thumbnail origin to the centred position; startZoomAnimation computes it and
     * the update listener reads it.
     */
    private int deltaX, deltaY;

    private ValueAnimator zoomAnimator;

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_image;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        screenWidth = ScreenUtils.getScreenWidth();
        // The height excludes the status bar, so vertical centring uses the area below it.
        screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        backgroundView = view.findViewById(R.id.bg);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        coverImage = this.view.findViewById(R.id.cover);
        zoomAnimator = ValueAnimator.ofFloat(0, 1);
        zoomAnimator.setDuration(300);
        zoomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from 0 to 1. Translation goes from start to start plus delta,
                // scale goes from 1 to scaleRatio, and background alpha goes from transparent to
                // opaque.
                float val = (float) animation.getAnimatedValue();
                coverImage.setTranslationX(startX + deltaX * val);
                coverImage.setTranslationY(startY + deltaY * val);
                coverImage.setScaleX(1f + (scaleRatio - 1f) * val);
                coverImage.setScaleY(1f + (scaleRatio - 1f) * val);
                backgroundView.setAlpha(val);
            }
        });

        zoomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The adapter is set only here, so the list stays empty behind the cover until the
                // zoom has finished.
                if (recyclerView != null && imageList != null && imageList.size() > 0) {
                    final ChatImageAdapter adapter = new ChatImageAdapter(context, imageList);
                    adapter.setActionListener(new ChatImageAdapter.ActionListener() {
                        @Override
                        public void onAction() {
                            dismiss();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // An out-of-range start index leaves the list at its first item.
                    if (currentPosition >= 0 && currentPosition < imageList.size()) {
                        recyclerView.scrollToPosition(currentPosition);
                    }

                    if (coverImage != null) {
                        // The cover stays over the filled list for another 300 ms and then turns
                        // invisible, keeping its layout slot.
                        coverImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (coverImage != null) {
                                    coverImage.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 300);
                    }

                }
            }
        });

        startZoomAnimation();
    }

    public void startZoomAnimation() {
        if (coverImage == null) {
            return;
        }
        // If the cover, the size or the drawable is missing, this returns before the animator
        // starts. The adapter is attached only when the animator ends, so the list then stays
        // empty. setImageInfo must therefore run before onActivityCreated.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return;
        }
        if (placeholderDrawable == null) {
            return;
        }

        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        coverImage.requestLayout();
        coverImage.setTranslationX(startX);
        coverImage.setTranslationY(startY);
        coverImage.setImageDrawable(placeholderDrawable);

        int maxWidth = screenWidth;
        int maxHeight = screenHeight;
        int displayW = targetWidth;
        // The scale fits the thumbnail's width to the screen width. For example, a 270 px wide
        // thumbnail on a 1080 px screen gives 4.0.
        scaleRatio = (float) maxWidth / displayW;

        // This is the top-left position that centres the unscaled box. Scaling pivots on the view
        // centre by default, so the enlarged image stays centred. With a 1080 px screen, a 270 px
        // thumbnail and startX 100, centerX is 540 - 135 = 405 and deltaX is 305.
        int centerX = maxWidth / 2 - targetWidth / 2;
        int centerY = maxHeight / 2 - targetHeight / 2;
        deltaX = centerX - startX;
        deltaY = centerY - startY;

        zoomAnimator.start();
    }

    @Override
    public void onDestroy() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only stores the values. The list reference is kept as given, and the drawable becomes the
     * cover's image when the zoom starts.
     */
    public void setImageInfo(ImageBrowseData data, int startX, int startY, int targetWidth, int targetHeight, Drawable drawable) {
        imageList = data.getList();
        currentPosition = data.getPosition();
        this.startX = startX;
        this.startY = startY;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        placeholderDrawable = drawable;
    }
}
