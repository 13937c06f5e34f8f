/*
 * Formats a Unix timestamp given in seconds.
 */
package com.valmetix.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * formatTime
     * @param timestamp 时间戳（秒）
     * @param format 格式
     * @return 返回格式化后的结果
     */
    public static String formatTime(long timestamp, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Seconds are converted to milliseconds, so 90 becomes 90000 ms. The result uses the
        // device's default time zone.
        return sdf.format(new Date(timestamp * 1000L));
    }
}
