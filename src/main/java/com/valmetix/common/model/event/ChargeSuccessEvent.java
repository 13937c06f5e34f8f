package com.valmetix.common.model.event;

/**
 * Posted on EventBus after a recharge raised the balance; coin is the new balance.
 */
public class ChargeSuccessEvent {
    private final String coin;
    private final boolean chargeSuccess;

    public ChargeSuccessEvent(String coin, boolean chargeSuccess) {
        this.coin = coin;
        this.chargeSuccess = chargeSuccess;
    }

    public String getCoin() {
        return coin;
    }

    public boolean isChargeSuccess() {
        return chargeSuccess;
    }
}
