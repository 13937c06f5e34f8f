package com.valmetix.main.ui;

import com.valmetix.common.model.UserBean;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;

import io.reactivex.functions.Function;

/**
 * Logs the received user into IM (as LoginSmsActivity does after base info), then emits the
 * captured array.
 */
public final class LoginResultConsumer implements Function<UserBean, String[]> {
    private final String[] values;

    public LoginResultConsumer(String[] values) {
        this.values = values;
    }

    @Override
    public final String[] apply(UserBean user) throws Exception {
        String[] values = this.values;
        ImManager.getInstance().login(user.getId());
        ImSessionManager.getInstance().loadConversations();
        return values;
    }
}
