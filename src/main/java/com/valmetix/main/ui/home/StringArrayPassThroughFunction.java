/*
 * Ignores the emitted user and always returns the array given at construction, so a chain that
 * emits a UserBean continues with those stored strings.
 */
package com.valmetix.main.ui.home;

import com.valmetix.common.model.UserBean;

import io.reactivex.functions.Function;

public final class StringArrayPassThroughFunction implements Function<UserBean, String[]> {
    private final String[] values;

    public StringArrayPassThroughFunction(String[] values) {
        this.values = values;
    }

    @Override
    public final String[] apply(UserBean user) throws Exception {
        return values;
    }
}
