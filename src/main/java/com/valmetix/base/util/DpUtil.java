package com.valmetix.base.util;

import com.blankj.utilcode.util.g0;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DpUtil {

    public static int dp2px(float dpValue) {
        // Supplies the context itself, so callers need none.
        return AutoSizeUtils.dp2px(g0.a(), dpValue);
    }
}
