package com.valmetix.common.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.network.NetWorkProvider;

/**
 * ARouter registers this provider under this path; login and the login-invalid notice both go
 * straight to LoginHelper.
 */
@Route(path = "/common/NetWorkProvider/login", name = "NetWorkProviderImpl")
public class NetWorkProviderImpl implements NetWorkProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void login() {
        LoginHelper.login();
    }

    @Override
    public void showLoginInvalid(String tip) {
        LoginHelper.showLoginInvalid(tip);
    }
}
