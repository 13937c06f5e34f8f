package com.valmetix.common.cache;

import android.support.annotation.DrawableRes;

import com.valmetix.common.R;

/**
 * The small sex icon shown beside a name: 1 = male, 2 = female (the server's "sex").
 */
public class SexIconHelper {

    @DrawableRes
    public static int getSexIcon(int sex) {
        return sex == 2 ? R.drawable.icon_sex_female : R.drawable.icon_sex_male;
    }

    @DrawableRes
    public static int getIcon(int sex) {
        return getSexIcon(sex);
    }

    @DrawableRes
    public static int getSexIconRes(int sex) {
        return getSexIcon(sex);
    }
}
