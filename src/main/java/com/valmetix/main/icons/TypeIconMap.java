/*
 * Maps numeric type codes to drawable resource ids through two static lookup tables filled once
 * when the class loads. One table is for live types (codes 0 to 3) and one for cash methods (codes
 * 1 to 3).
 */
package com.valmetix.main.icons;

import android.util.SparseIntArray;

import com.valmetix.main.R;

public class TypeIconMap {

    private static SparseIntArray liveTypeIcons;
    private static SparseIntArray cashIcons;

    static {
        liveTypeIcons = new SparseIntArray();
        liveTypeIcons.put(0, R.drawable.icon_main_live_type_0);
        liveTypeIcons.put(1, R.drawable.icon_main_live_type_1);
        liveTypeIcons.put(2, R.drawable.icon_main_live_type_2);
        liveTypeIcons.put(3, R.drawable.icon_main_live_type_3);

        cashIcons = new SparseIntArray();
        cashIcons.put(1, R.drawable.icon_cash_ali);
        cashIcons.put(2, R.drawable.icon_cash_wx);
        cashIcons.put(3, R.drawable.icon_cash_bank);
    }

    public static int getLiveTypeIcon(int type) {
        // SparseIntArray.get returns 0 when the key is absent, so an unknown type such as 4 yields
        // resource id 0 rather than an exception.
        return liveTypeIcons.get(type);
    }

    public static int getCashIcon(int type) {
        // Cash codes start at 1, so a code of 0 or 4 returns 0.
        return cashIcons.get(type);
    }

}
