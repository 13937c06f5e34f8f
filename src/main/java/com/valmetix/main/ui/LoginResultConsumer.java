package com.valmetix.main.ui;

import com.valmetix.common.model.UserBean;

import io.reactivex.functions.Function;

/**
 * Hands the captured array and the received user to LoginSmsActivity, then emits the same array.
 */
public final class LoginResultConsumer implements Function {
    private final String[] values;

    public LoginResultConsumer(String[] values) {
        this.values = values;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String[] values = this.values;
        LoginSmsActivity.access$8700(values, (UserBean) obj);
        return values;
    }
}
