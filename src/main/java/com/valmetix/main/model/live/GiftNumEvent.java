/*
 * Carries a reward count as a String; SignBonusDialog posts this event.
 */
package com.valmetix.main.model.live;

import java.io.Serializable;

public class GiftNumEvent implements Serializable {
    private String num;

    public GiftNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
