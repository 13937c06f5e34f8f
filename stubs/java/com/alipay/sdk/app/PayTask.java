// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served here, and no Alipay
// app or service is). payV2 answers as Alipay does when the payment is not made: resultStatus "6001"
// (the user cancelled), or "4000" (order failed) for an empty order. Only a test may make it answer
// otherwise, through answerForTests (e.g. "9000", paid) until it calls answerForTests(null). Paid, it
// first tells the order's notify_url of the payment, as Alipay's server does (a form POST: app_id,
// out_trade_no, total_amount, seller_id, trade_status TRADE_SUCCESS). The last order string it was
// handed is kept for tests.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String testAnswer;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Blocks in the real SDK: call it off the main thread. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> answer = new HashMap<>();
        String status = TextUtils.isEmpty(orderInfo) ? "4000" : (testAnswer != null ? testAnswer : "6001");
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        answer.put("resultStatus", status);
        answer.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "操作已经取消。" : "订单支付失败");
        answer.put("result", "9000".equals(status) ? paidResult(orderInfo) : "");
        return answer;
    }

    /** For tests only: the resultStatus payV2 answers from now on; null goes back to cancelled. */
    public static void answerForTests(String resultStatus) {
        testAnswer = resultStatus;
    }

    /** For tests only: the order string last handed to payV2. */
    public static String lastOrderInfoForTests() {
        return lastOrderInfo;
    }

    /** The order's parameters, decoded. */
    private static Map<String, String> params(String orderInfo) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> order = params(orderInfo);
            JSONObject biz = new JSONObject(order.get("biz_content"));
            String form = "app_id=" + URLEncoder.encode(order.get("app_id"), "UTF-8")
                    + "&out_trade_no=" + URLEncoder.encode(biz.optString("out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.optString("total_amount"), "UTF-8")
                    + "&seller_id=" + URLEncoder.encode(biz.optString("seller_id"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection post = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = post.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            post.getResponseCode();
            post.disconnect();
        } catch (IOException | JSONException | RuntimeException e) {
            // Alipay would notify again later; this stand-in tries once.
        }
    }

    private static String paidResult(String orderInfo) {
        try {
            JSONObject biz = new JSONObject(params(orderInfo).get("biz_content"));
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success")
                    .put("out_trade_no", biz.optString("out_trade_no"))
                    .put("total_amount", biz.optString("total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException | UnsupportedEncodingException | RuntimeException e) {
            return "";
        }
    }
}
