/*
 * Returns pseudo-random ints in [0, bound) from one shared Random.
 */
package com.valmetix.live.chat;

import java.util.Random;

public class RandomUtil {

    private static Random random = new Random();

    public static int randomBelow(int bound) {
        return random.nextInt(bound);
    }

}
