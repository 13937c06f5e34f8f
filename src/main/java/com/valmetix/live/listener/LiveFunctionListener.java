package com.valmetix.live.listener;

/**
 * A function of the anchor's panel was tapped (its id: 2001 beauty ... 2009 privacy).
 */
public interface LiveFunctionListener {
    void onFunctionClick(Integer functionId);
}
