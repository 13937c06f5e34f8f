/*
 * Base activity for video screens that hosts a comment input dialog, an emoji panel and a comment
 * panel. The emoji panel is built once, on first need, and its measured height is handed to each
 * new VideoInputDialogFragment through a Bundle, together with whether to open the emoji panel and
 * an optional reply bean. inputDialog refers only to the dialog currently shown: send-button and
 * emoji taps go to it while it is set and are dropped once hideInputDialog or release clears it.
 * showComment creates the comment holder on first use inside the view with id root and reuses it
 * until release.
 */
package com.valmetix.video.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.adapter.FacePagerAdapter;
import com.valmetix.common.callback.OnFaceClickListener;
import com.valmetix.video.R;
import com.valmetix.video.bean.CommentBean;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.dialog.VideoInputDialogFragment;
import com.valmetix.video.views.VideoCommentViewHolder;

/**
 * 带评论输入框和表情面板的视频页面基类
 */

public abstract class AbsVideoCommentActivity extends AbsActivity implements View.OnClickListener, OnFaceClickListener {

    /**
     * Created on the first showComment call and kept until release, which releases it and sets it
     * to null.
     */
    protected VideoCommentViewHolder commentHolder;
    /**
     * Null whenever no dialog is showing, so onClick, onFaceClick and onFaceDeleteClick do nothing
     * then.
     */
    protected VideoInputDialogFragment inputDialog;
    /**
     * Natural height of the emoji panel, set in createFacePanel; it stays 0 until the panel has
     * been built.
     */
    private int faceHeight;
    private View facePanel;


    @Override
    protected void initViews() {

    }

    private View createFacePanel() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View panel = inflater.inflate(R.layout.view_chat_face, null);
        // measure(0, 0) passes an UNSPECIFIED spec for both axes, so the panel reports its natural
        // size before it is attached to any parent.
        panel.measure(0, 0);
        faceHeight = panel.getMeasuredHeight();
        //发送按钮
        panel.findViewById(R.id.btn_send).setOnClickListener(this);
        //表情
        final RadioGroup radioGroup = (RadioGroup) panel.findViewById(R.id.radio_group);
        ViewPager viewPager = (ViewPager) panel.findViewById(R.id.viewPager);
        // Keeps up to 10 pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(10);
        // The adapter gets this activity as its OnFaceClickListener, so emoji taps arrive at
        // onFaceClick and onFaceDeleteClick below.
        FacePagerAdapter facePagerAdapter = new FacePagerAdapter(mContext, this);
        viewPager.setAdapter(facePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        int pageCount = facePagerAdapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.view_chat_indicator, radioGroup, false);
            // Each indicator gets its own id so RadioGroup can keep one checked at a time; the
            // indicator for page 2 gets id 10002.
            rb.setId(10000 + i);
            // Matches the ViewPager, which starts on page 0.
            if (i == 0) {
                rb.setChecked(true);
            }
            radioGroup.addView(rb);
        }
        return panel;
    }



    /**
     * Returns the cached panel, building it on the first call.
     */
    public View getFacePanel() {
        if (facePanel == null) {
            facePanel = createFacePanel();
        }
        return facePanel;
    }

    /**
     * Drops both references. A later showComment builds a new comment holder.
     */
    public void release() {
        if (commentHolder != null) {
            commentHolder.release();
        }
        commentHolder = null;
        inputDialog = null;
    }

    /**
     * 显示输入框
     */
    public void showInputDialog(boolean openFace, String videoId, String videoUid, Object replyTo) {
        // The panel is built first so that faceHeight holds a measured value when it goes into the
        // Bundle.
        if (facePanel == null) {
            facePanel = createFacePanel();
        }
        // A new dialog is made on every call, and the field now points at it.
        inputDialog = new VideoInputDialogFragment();
        inputDialog.setReplyTarget(videoId, videoUid);
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoOpenFace", openFace);
        bundle.putInt("videoFaceHeight", faceHeight);
        // The dialog reads these exact key spellings. A replyTo of any other type adds no reply bean.
        if (replyTo instanceof VideoCommentBean) {
            bundle.putParcelable("videoCommnetBean", (VideoCommentBean) replyTo);
        } else if (replyTo instanceof CommentBean) {
            bundle.putParcelable("videoDynamicCommnetBean", (CommentBean) replyTo);
        }
        inputDialog.setArguments(bundle);
        inputDialog.show(getSupportFragmentManager(), "VideoInputDialogFragment");
    }

    /**
     * 隐藏输入框
     */
    public void hideInputDialog(boolean haveInput) {
        // Tells the comment holder the dialog has closed and, when haveInput is true, that a
        // comment was also submitted.
        if (commentHolder != null) {
            commentHolder.onInputDialogHidden();
            if (haveInput) {
                commentHolder.onInputSubmitted();
            }
        }
        inputDialog = null;
    }


    /**
     * 显示评论面板
     */
    public void showComment(String content, String toUser) {
        // Created lazily inside the view with id root, so the layout must contain a ViewGroup with
        // that id.
        if (commentHolder == null) {
            commentHolder = new VideoCommentViewHolder(mContext, (ViewGroup) findViewById(R.id.root));
            commentHolder.addToParent();
        }
        commentHolder.setData(content, toUser);
        commentHolder.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            if (inputDialog != null) {
                inputDialog.sendComment();
            }
        }
    }

    @Override
    public void onFaceDeleteClick() {
        if (inputDialog != null) {
            inputDialog.onFaceDeleteClick();
        }
    }

    /**
     * 表情被点击
     */
    @Override
    public void onFaceClick(String code, int type) {
        if (inputDialog != null) {
            inputDialog.onFaceClick(code, type);
        }
    }
}
