// Stand-in for Mob's com.mob.MobSDK (the SDK is not served here): ShareSDK's start-up call. Sharing
// can't reach Mob or the share targets here, so init does nothing and reports nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context) {
    }
}
