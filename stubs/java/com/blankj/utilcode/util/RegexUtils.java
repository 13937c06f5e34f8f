// Stand-in for com.blankj.utilcode.util.RegexUtils (AndroidUtilCode; the real 1.30.x needs AndroidX).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** The library's RegexConstants.REGEX_URL. */
    private static final Pattern URL = Pattern.compile("[a-zA-z]+://[^\\s]*");

    private RegexUtils() {
    }

    public static boolean isURL(CharSequence input) {
        return input != null && input.length() > 0 && URL.matcher(input).matches();
    }
}
