// Stand-in for Tencent LiteAV's com.tencent.rtmp.ITXLivePlayListener (the SDK is not served here):
// the live player's event listener, with the SDK's method names.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    /** A play event: one of TXLiveConstants.PLAY_EVT_* / PLAY_ERR_*; param holds TXLiveConstants.EVT_DESCRIPTION. */
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
