// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveConstants (the SDK is not served here): the
// play-event codes and event keys the app's listeners read, with the SDK's names and values.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final String EVT_DESCRIPTION = "EVT_MSG";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_RTMP_STREAM_BEGIN = 2002;
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;

    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;
}
