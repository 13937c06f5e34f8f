package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * A room's black list: the users kicked out of its lives; a row's delete button lets one back in.
 */
public class LiveBlackActivity extends LiveShutUpActivity {

    public static void start(Context context, String liveUid) {
        context.startActivity(new Intent(context, LiveBlackActivity.class).putExtra("liveUid", liveUid));
    }

    @Override
    protected boolean blackList() {
        return true;
    }
}
