/*
 * Loads the reasons in initViews and fills the list once they arrive. The adapter calls onSubmit
 * with the chosen reason and the typed text, which are sent together as one string. Both requests
 * carry TAG, so onDestroy can cancel whichever is still open.
 */
package com.valmetix.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.adapter.ReportAdapter;
import com.valmetix.video.bean.ReportReasonBean;
import com.valmetix.video.http.VideoApi;

import java.util.Arrays;
import java.util.List;

/**
 * Reports a video (extra "videoId"): the server's reasons to pick one from, a text of one's own,
 * and submit.
 */
public class VideoReportActivity extends AbsActivity implements ReportAdapter.ReportSelectListener {

    /**
     * Also the request tag that both calls use and onDestroy cancels.
     */
    private static final String TAG = "VideoReportActivity";
    private String videoId;

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, VideoReportActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }

    @Override
    protected void initViews() {
        videoId = getIntent().getStringExtra("videoId");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        VideoApi.getReportReasons(TAG, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A successful reply with no data is treated like an error, and the list stays
                // empty.
                if (code != 0 || info == null) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // Each element of info is one JSON object as text. Arrays.toString wraps them as
                // "[{...}, {...}]", which is a JSON array fastjson can parse.
                List<ReportReasonBean> reasons = JSON.parseArray(Arrays.toString(info), ReportReasonBean.class);
                ReportAdapter adapter = new ReportAdapter(VideoReportActivity.this, reasons);
                adapter.setReportListener(VideoReportActivity.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onSubmit(ReportReasonBean reason, String content) {
        // Without a chosen reason a tip shows and nothing is sent.
        if (reason == null) {
            ToastUtil.showToastRes(R.string.video_report_tip_3);
            return;
        }
        // Reason "Spam" with text "ads" becomes "Spam ads"; with empty or null text it is just
        // "Spam".
        String text = TextUtils.isEmpty(content) ? reason.getName() : reason.getName() + " " + content;
        VideoApi.report(TAG, videoId, text, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                ToastUtil.showToastRes(R.string.video_report_tip_4);
                // The screen closes only after the server accepts the report; errors keep it open.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any reason or report request still open.
        VideoApi.cancel(TAG);
        super.onDestroy();
    }
}
