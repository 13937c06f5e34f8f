/*
 * Static text helpers: a digit check, counts shown in units of ten thousand, mm:ss or hh:mm:ss
 * durations, generated image file names and paths, string joining, and null-aware equality. The
 * formatters, pattern, random source and one StringBuilder are created once and shared by all
 * calls. formatDuration and concat both clear and refill that same builder.
 */
package com.valmetix.common.cache;

import com.valmetix.common.UserManager;
import com.valmetix.common.storage.AppCacheDir;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Pattern;

public class TextFormatUtils {

    private static DecimalFormat oneDecimalFormat;


    private static DecimalFormat twoDecimalFormat;


    private static Pattern pattern;


    private static Random random;

    private static StringBuilder builder;

    static {
        oneDecimalFormat = new DecimalFormat("#.#");
        oneDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        twoDecimalFormat = new DecimalFormat("#.##");
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);


        // Used with matches(), so the whole string must be one or more ASCII digits.
        pattern = Pattern.compile("[0-9]+");


        random = new Random();


        builder = new StringBuilder();
    }


    public static boolean isDigits(String originalStr) {
        return pattern.matcher(originalStr).matches();
    }


    public static String formatWanWithSuffix(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return oneDecimalFormat.format(num / 10000.0) + "";
        }
    }


    /**
     * Counts below 10000, negatives included, come back unchanged. Larger ones are divided by
     * 10000 and rounded half-up to one decimal, with a trailing zero dropped; for example, 12345
     * gives "1.2" and 20000 gives "2".
     */
    public static String formatWan(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return oneDecimalFormat.format(num / 10000.0);
        }
    }


    /**
     * Like formatWan but truncated to two decimals; for example, 12399 becomes 1.2399 and then
     * "1.23".
     */
    public static String formatWanTwoDecimals(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            return twoDecimalFormat.format(num / 10000.0) + "";
        }
    }


    /**
     * Hours appear only when nonzero, while minutes and seconds always take two digits; for
     * example, 3725000 ms gives "01:02:05" and 65000 ms gives "01:05".
     */
    public static String formatDuration(long timeMillis) {

        int hour = (int) (timeMillis / (60 * 60 * 1000));
        int min = (int) ((timeMillis % (60 * 60 * 1000)) / (60 * 1000));
        int sec = (int) ((timeMillis % (60 * 1000)) / 1000);

        builder.delete(0, builder.length());
        if (hour > 0) {
            if (hour < 10) builder.append("0");

            builder.append(String.valueOf(hour));

            builder.append(":");
        }
        if (min > 0) {
            if (min < 10) builder.append("0");

            builder.append(String.valueOf(min));

            builder.append(":");
        } else {

            builder.append("00:");
        }
        if (sec > 0) {
            if (sec < 10) builder.append("0");

            builder.append(String.valueOf(sec));
        } else {

            builder.append("00");
        }

        return builder.toString();
    }


    public static String newImageFilePath() {
        File dirFile = AppCacheDir.getImageSaveDir();
        if (dirFile == null) {
            return "";
        }
        // nextInt(9999) appends a value from 0 to 9998 after the prefix, so names built from the
        // same prefix are unlikely to clash.
        String date = FileNameUtil.newNamePrefix() + random.nextInt(9999);

        return dirFile.getAbsolutePath() + File.separator + "android_" + UserManager.getInstance().getUid() + "_" + date + "";
    }


    public static String newJpgFileName() {


        return "android_" + UserManager.getInstance().getUid() + "_" + FileNameUtil.newNamePrefix() + random.nextInt(9999) + ".jpg";
    }


    public static String concat(String... strings) {
        builder.delete(0, builder.length());
        for (String string : strings) {
            builder.append(string);
        }
        return builder.toString();
    }


    /**
     * Two nulls count as equal; one null and one non-null do not.
     */
    public static boolean equalsNullSafe(String one, String other) {
        if (one == null && other == null) {
            return true;
        } else if (one == null || other == null) {
            return false;
        }

        return one.equals(other);
    }

}
