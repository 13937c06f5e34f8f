/*
 * Parses decimal text to an int, returning 0 for null or unparsable input.
 */
package com.valmetix.live.chat;

public class NumberParser {

    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

}
