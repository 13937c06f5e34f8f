/*
 * Converts dp to pixels with AutoSize, using the application context.
 */
package com.valmetix.base.util;

import com.blankj.utilcode.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DpUtil {

    public static int dp2px(float dpValue) {
        return AutoSizeUtils.dp2px(Utils.getApp(), dpValue);
    }
}
