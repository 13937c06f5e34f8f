// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served here, and no Alipay
// app or service is). payV2 answers as Alipay does when the payment is not made: resultStatus "6001"
// (the user cancelled), or "4000" (order failed) for an empty order. Only a test may make it answer
// otherwise, through answerForTests (e.g. "9000", paid); the answer then goes back to unpaid on reset.
// The last order string it was handed is kept for tests.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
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

    private static String paidResult(String orderInfo) {
        try {
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success");
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    JSONObject biz = new JSONObject(URLDecoder.decode(pair.substring(12), "UTF-8"));
                    response.put("out_trade_no", biz.optString("out_trade_no"))
                            .put("total_amount", biz.optString("total_amount"));
                }
            }
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
    }
}
