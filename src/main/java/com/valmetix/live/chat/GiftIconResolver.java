/*
 * Fixed lookup tables from small integers to drawable resource IDs, filled once by the static
 * initializer when the class loads and never changed by this class afterwards. The getters read
 * the tables directly; only getLightIcon clamps its input, so any other key with no entry yields 0
 * from SparseIntArray, which is not a real resource. The PK icons are a fixed-size list in
 * resource order.
 */
package com.valmetix.live.chat;

import android.util.SparseIntArray;

import com.valmetix.live.R;

import java.util.Arrays;
import java.util.List;

public class GiftIconResolver {

    /**
     * Nineteen entries in order, index 0 being pk01; Arrays.asList makes the list fixed-size, so
     * add or remove throws.
     */
    private static List<Integer> pkIcons;
    /**
     * Initialised at its declaration, which sits above the static block; static initialisers run
     * in source order, so the block can fill this map safely.
     */
    private static SparseIntArray lightIcons = new SparseIntArray();
    /**
     * Keys are single digits 0 to 9; a multi-digit number has no entry of its own.
     */
    private static SparseIntArray giftCountIcons;
    private static SparseIntArray pcGiftCountIcons;
    private static SparseIntArray continuousCountIcons;
    private static SparseIntArray lianBtnCountIcons;

    static {

        lightIcons.put(1, R.drawable.icon_live_light_1);
        lightIcons.put(2, R.drawable.icon_live_light_2);
        lightIcons.put(3, R.drawable.icon_live_light_3);
        lightIcons.put(4, R.drawable.icon_live_light_4);
        lightIcons.put(5, R.drawable.icon_live_light_5);
        lightIcons.put(6, R.drawable.icon_live_light_6);

        giftCountIcons = new SparseIntArray();
        giftCountIcons.put(0, R.drawable.icon_live_gift_count_0);
        giftCountIcons.put(1, R.drawable.icon_live_gift_count_1);
        giftCountIcons.put(2, R.drawable.icon_live_gift_count_2);
        giftCountIcons.put(3, R.drawable.icon_live_gift_count_3);
        giftCountIcons.put(4, R.drawable.icon_live_gift_count_4);
        giftCountIcons.put(5, R.drawable.icon_live_gift_count_5);
        giftCountIcons.put(6, R.drawable.icon_live_gift_count_6);
        giftCountIcons.put(7, R.drawable.icon_live_gift_count_7);
        giftCountIcons.put(8, R.drawable.icon_live_gift_count_8);
        giftCountIcons.put(9, R.drawable.icon_live_gift_count_9);

        pkIcons = Arrays.asList(R.drawable.pk01, R.drawable.pk02, R.drawable.pk03, R.drawable.pk04,
                R.drawable.pk05, R.drawable.pk06, R.drawable.pk07, R.drawable.pk08, R.drawable.pk09,
                R.drawable.pk10, R.drawable.pk11, R.drawable.pk12, R.drawable.pk13, R.drawable.pk14,
                R.drawable.pk15, R.drawable.pk16, R.drawable.pk17, R.drawable.pk18, R.drawable.pk19);

        // The capacity argument only presizes the map for its ten digit keys; it does not limit
        // how many entries it can hold.
        pcGiftCountIcons = new SparseIntArray(10);
        pcGiftCountIcons.put(0, R.drawable.icon_live_pc_gift_count_0);
        pcGiftCountIcons.put(1, R.drawable.icon_live_pc_gift_count_1);
        pcGiftCountIcons.put(2, R.drawable.icon_live_pc_gift_count_2);
        pcGiftCountIcons.put(3, R.drawable.icon_live_pc_gift_count_3);
        pcGiftCountIcons.put(4, R.drawable.icon_live_pc_gift_count_4);
        pcGiftCountIcons.put(5, R.drawable.icon_live_pc_gift_count_5);
        pcGiftCountIcons.put(6, R.drawable.icon_live_pc_gift_count_6);
        pcGiftCountIcons.put(7, R.drawable.icon_live_pc_gift_count_7);
        pcGiftCountIcons.put(8, R.drawable.icon_live_pc_gift_count_8);
        pcGiftCountIcons.put(9, R.drawable.icon_live_pc_gift_count_9);

        continuousCountIcons = new SparseIntArray(10);
        continuousCountIcons.put(0, R.drawable.icon_live_gift_continuous_count_0);
        continuousCountIcons.put(1, R.drawable.icon_live_gift_continuous_count_1);
        continuousCountIcons.put(2, R.drawable.icon_live_gift_continuous_count_2);
        continuousCountIcons.put(3, R.drawable.icon_live_gift_continuous_count_3);
        continuousCountIcons.put(4, R.drawable.icon_live_gift_continuous_count_4);
        continuousCountIcons.put(5, R.drawable.icon_live_gift_continuous_count_5);
        continuousCountIcons.put(6, R.drawable.icon_live_gift_continuous_count_6);
        continuousCountIcons.put(7, R.drawable.icon_live_gift_continuous_count_7);
        continuousCountIcons.put(8, R.drawable.icon_live_gift_continuous_count_8);
        continuousCountIcons.put(9, R.drawable.icon_live_gift_continuous_count_9);

        // Sized for eleven keys: the ten digits plus key 10.
        lianBtnCountIcons = new SparseIntArray(11);
        lianBtnCountIcons.put(0, R.drawable.icon_live_gift_lian_btn_count_0);
        lianBtnCountIcons.put(1, R.drawable.icon_live_gift_lian_btn_count_1);
        lianBtnCountIcons.put(2, R.drawable.icon_live_gift_lian_btn_count_2);
        lianBtnCountIcons.put(3, R.drawable.icon_live_gift_lian_btn_count_3);
        lianBtnCountIcons.put(4, R.drawable.icon_live_gift_lian_btn_count_4);
        lianBtnCountIcons.put(5, R.drawable.icon_live_gift_lian_btn_count_5);
        lianBtnCountIcons.put(6, R.drawable.icon_live_gift_lian_btn_count_6);
        lianBtnCountIcons.put(7, R.drawable.icon_live_gift_lian_btn_count_7);
        lianBtnCountIcons.put(8, R.drawable.icon_live_gift_lian_btn_count_8);
        lianBtnCountIcons.put(9, R.drawable.icon_live_gift_lian_btn_count_9);
        // Key 10 maps to a separate drawable rather than a digit image.
        lianBtnCountIcons.put(10, R.drawable.icon_live_gift_lian_btn_count_wa);
    }

    /**
     * Returns the shared list itself, so every caller sees the same instance.
     */
    public static List<Integer> getPkIcons() {
        return pkIcons;
    }

    /**
     * 获取礼物数量图标
     *
     * @param count 礼物数字
     * @return 礼物数字对应的图标资源ID
     */
    public static int getGiftCountIcon(int count) {
        // Any count outside 0 to 9, such as 12 or -1, returns 0.
        return giftCountIcons.get(count);
    }

    /**
     * 获取等级图标
     *
     * @param level 等级，不在1~6范围内时按1处理
     * @return 等级对应的图标资源ID
     */
    public static int getLightIcon(int level) {
        // Out-of-range levels fall back to 1, so 0 and 7 both return the level-1 icon and the
        // result is always a mapped resource.
        if (level > 6 || level < 1) {
            level = 1;
        }
        return lightIcons.get(level);
    }

    /**
     * 获取连击数量图标
     *
     * @return 连击数对应的图标资源ID
     */
    public static int getContinuousCountIcon(int count) {
        // Counts outside 0 to 9 return 0, not a drawable.
        return continuousCountIcons.get(count);
    }

    /**
     * 获取 PC 端礼物数量图标
     * @param count 数量
     * @return 对应数量的 PC 端礼物资源 ID
     */
    public static int getPcGiftCountIcon(int count) {
        // Same digit-only keys as the mobile table; other counts return 0.
        return pcGiftCountIcons.get(count);
    }

    /**
     * 获取连按按钮图标
     * @param count 连击数
     * @return 对应数量的资源 ID
     */
    public static int getLianBtnCountIcon(int count) {
        // Accepts 0 to 10; anything else returns 0.
        return lianBtnCountIcons.get(count);
    }

}
