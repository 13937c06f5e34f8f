/*
 * ARouter provider contract whose single method takes a user id as a long.
 */
package com.valmetix.social;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SocialProvider extends IProvider {
    void setUserId(long userId);
}
