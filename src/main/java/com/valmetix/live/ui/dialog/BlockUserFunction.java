package com.valmetix.live.ui.dialog;

import io.reactivex.functions.Function;

/**
 * Passes the emitted string together with the held id to LoginStarDialog and emits the id.
 */
public final class BlockUserFunction implements Function {

    private final Long userId;

    public BlockUserFunction(Long id) {
        this.userId = id;
    }

    /**
     * Throws ClassCastException for non-String input. The held id is returned unchanged, even when
     * null.
     */
    @Override
    public final Object apply(final Object o) throws Exception {
        final Long id = this.userId;
        LoginStarDialog.blockUser(id, (String) o);
        return id;
    }
}
