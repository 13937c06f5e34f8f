/*
 * Shows the server's report reasons in a list and sends a report on one user. initViews reads the
 * target uid, fetches the reasons and hands them to a ReportAdapter, which calls onSubmit with the
 * picked reason and the typed words. A successful report closes the page, and leaving the page
 * cancels both requests.
 */
package com.valmetix.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ReportAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.ReportReason;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Reporting a user (an anchor's live, or a user from a chat): the server's reasons, one to pick,
 * words of one's own, and the report. It is the app's report page (LoginHelper.openReport).
 */
@Route(path = LoginHelper.PATH_REPORT)
public class LiveReportActivity extends AbsActivity implements ReportAdapter.ReportSubmitListener {

    /**
     * The reported user's uid, from the "toUid" extra; the report request sends it.
     */
    private String toUid;

    public static void start(Activity context, String toUid) {
        Intent intent = new Intent(context, LiveReportActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }

    @Override
    protected void initViews() {
        toUid = getIntent().getStringExtra("toUid");
        ((SimpleTitleBar) findViewById(R.id.titleBar)).setTitleText(R.string.live_report);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LiveApi.getReportClass(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // Arrays.toString joins the reply's strings as "[a, b]", so items that are JSON
                // objects become one JSON array: items {"id":1} and {"id":2} give [{"id":1},
                // {"id":2}]. An empty reply gives "[]" and an empty list.
                List<ReportReason> reasons = JSON.parseArray(Arrays.toString(info), ReportReason.class);
                ReportAdapter adapter = new ReportAdapter(LiveReportActivity.this, reasons);
                adapter.setReportListener(LiveReportActivity.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    /** Without a reason nothing is sent; the reason goes with the words, if any. */
    @Override
    public void onSubmit(ReportReason reason, String text) {
        if (reason == null) {
            ToastUtil.showToastRes(R.string.video_report_tip_3);
            return;
        }
        // The reason's name comes first, with a space before any words: reason "Spam" and text
        // "ads" give "Spam ads", while empty or null text gives just "Spam".
        String content = TextUtils.isEmpty(text) ? reason.getName() : reason.getName() + " " + text;
        LiveApi.setReport(toUid, content, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                ToastUtil.showToastRes(R.string.video_report_tip_4);
                // Only a successful report closes the page; a failure shows the server's message
                // and leaves the page open for another try.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both requests this page can start are cancelled by name before it goes away.
        LiveApi.cancel("getReportClass");
        LiveApi.cancel("setReport");
        super.onDestroy();
    }
}
