package com.valmetix.live.adapter;

/**
 * A listener type with no methods; GiftSelectAdapter only checks whether one is set.
 */
public interface GiftSelectListener {

}
