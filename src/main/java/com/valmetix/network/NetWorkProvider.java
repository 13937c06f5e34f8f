/*
 * ARouter service contract for starting login and showing an invalid-login tip.
 */
package com.valmetix.network;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <p>描述：网络请求</p>
 */
public interface NetWorkProvider extends IProvider {
    void login();
    void showLoginInvalid(String tip);
}
