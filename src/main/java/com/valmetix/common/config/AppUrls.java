package com.valmetix.common.config;

import com.valmetix.network.ApiConfig;

/**
 * Web pages and callbacks on the app's server, built on ApiConfig's base address when this class
 * loads. Where two names mean the same page they hold the same value.
 */
public class AppUrls {

    public static final String baseUrl = ApiConfig.getInstance().getBaseUrl();

    /**
     * Where Alipay reports a payment.
     */
    public static final String ALI_NOTIFY_URL = baseUrl + "/index.php?g=Appapi&m=Pay&a=notify_ali";
    public static final String aliNotifyUrl = ALI_NOTIFY_URL;

    /**
     * The user agreement linked from the login page.
     */
    public static final String tipUrl = baseUrl + "/index.php?g=Portal&m=Page&a=index&id=1";

    /**
     * The rules of lucky gifts.
     */
    public static final String luckGiftTipUrl = baseUrl + "/index.php?g=Appapi&m=Luckgift&a=index";

    /**
     * An anchor's contribution ranking: the anchor's uid is appended.
     */
    public static final String CONTRIBUTE_LIST = baseUrl + "/index.php?g=Appapi&m=Contribute&a=index&uid=";
    public static final String CONTRIBUTE_LIST_URL = CONTRIBUTE_LIST;

    /**
     * The invitation page a share links to: the invitation code is appended.
     */
    public static final String SHARE_URL = baseUrl + "/index.php?g=Appapi&m=Agent&a=share&code=";
}
