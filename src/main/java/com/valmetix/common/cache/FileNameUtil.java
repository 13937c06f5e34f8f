package com.valmetix.common.cache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Names for files the app writes (photos, crops): a time stamp, plus a random number in newName.
 */
public class FileNameUtil {

    private static final Random RANDOM = new Random();

    /**
     * The time stamp part, e.g. "20240131_235959_".
     */
    public static String newNamePrefix() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.US).format(new Date());
    }

    /**
     * A new file name without extension, e.g. "20240131_235959_4711".
     */
    public static String newName() {
        return newNamePrefix() + RANDOM.nextInt(10000);
    }
}
