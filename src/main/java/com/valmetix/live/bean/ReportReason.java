package com.valmetix.live.bean;

import com.valmetix.video.bean.ReportReasonBean;

/**
 * A reason the server offers for reporting a live: the same as a video's report reason ({id,
 * name}, and whether the reporter picked it).
 */
public class ReportReason extends ReportReasonBean {
}
