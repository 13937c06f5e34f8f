/*
 * Looks up string resources through the application's Resources, captured once when the class
 * loads, so BaseApplication.instance must be set before first use.
 */
package com.valmetix.common.cache;

import android.content.res.Resources;

import com.valmetix.common.BaseApplication;

/**
 * 资源获取工具类
 */
public class ResourceUtils {

    private static Resources resources;

    static {
        resources = BaseApplication.instance.getResources();

    }

    public static String getString(int resId) {
        return resources.getString(resId);
    }


}
