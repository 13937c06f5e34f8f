package com.valmetix.live.ui.dialog;

import io.reactivex.functions.Function;

/**
 * Emits the held id whatever string arrives, like LoginStarDialog's countdown step map(s -> t).
 */
public final class BlockUserFunction implements Function {

    private final Long userId;

    public BlockUserFunction(Long id) {
        this.userId = id;
    }

    /**
     * The held id is returned unchanged, even when null.
     */
    @Override
    public final Object apply(final Object o) throws Exception {
        return userId;
    }
}
