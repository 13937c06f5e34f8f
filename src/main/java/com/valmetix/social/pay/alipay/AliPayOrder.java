package com.valmetix.social.pay.alipay;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝订单串: the order string the Alipay SDK's PayTask.payV2 takes for an app payment
 * (alipay.trade.app.pay). It is signed here with the merchant's private key through RsaSigner
 * (SHA1WithRSA, sign_type RSA) over the parameters sorted by name, and then URL-encoded.
 */
public class AliPayOrder {

    /**
     * @param tradeNo the order number the server issued (out_trade_no)
     * @param amount  yuan, at most two decimals
     * @return the signed order string, or null when the amount is not a positive number or the key
     * can't sign
     */
    public static String build(String appId, String sellerId, String privateKey, String notifyUrl,
                               String tradeNo, String amount, String subject, Date time) {
        String totalAmount;
        try {
            BigDecimal yuan = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
            if (yuan.signum() <= 0) {
                return null;
            }
            totalAmount = yuan.toPlainString();
        } catch (RuntimeException e) {
            return null;
        }
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", tradeNo);
        biz.put("total_amount", totalAmount);
        biz.put("subject", subject);
        biz.put("body", subject);
        biz.put("seller_id", sellerId);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", "30m");

        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("biz_content", biz.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        params.put("sign_type", "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time));
        params.put("version", "1.0");

        String sign = RsaSigner.sign(join(params, false), privateKey);
        if (sign == null) {
            return null;
        }
        return join(params, true) + "&sign=" + encode(sign);
    }

    /** key=value pairs in key order, joined by '&'; the values URL-encoded or as they are (the signed content). */
    static String join(Map<String, String> params, boolean encoded) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = e.getValue() == null ? "" : e.getValue();
            sb.append(e.getKey()).append('=').append(encoded ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
