package com.valmetix.live.bean;

/**
 * A price a timed room may charge each minute (one of the config's live_time_coin).
 */
public class CoinOption {

    private final int coin;
    private boolean checked;

    public CoinOption(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
