// Part of the API server stand-in (see StubServer for how to add services): recharge. The balance
// (User.getBalance) also carries the recharge options ("chargeRules": {id, coin, money, give}), the
// pay methods ("payMethods": {id, name, thumb}) and the pay settings ("payConfig", and the merchant's
// signing key, made when the server starts). Each order request makes one order ("chargeOrders":
// {id, orderno, uid, changeid, type, money, coin, status}) at the chosen option's price. An order is
// paid only when the payment service says so to this server (Alipay's notice at the notify_url,
// AgentServices.PAGE?g=Appapi&m=Pay&a=notify_ali), which credits its coins and bonus once.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ChargeServices implements ServiceArea {

    /** The merchant's key pair: the app signs its Alipay orders with the private half, WeChat's here. */
    private static final KeyPair MERCHANT_KEY = newKey();

    @Override
    public void register(Dispatcher d) {
        d.add("Charge.getAliOrder", (req, state) -> order(req, state, "ali"));
        d.add("Charge.getWxOrder", (req, state) -> order(req, state, "wx"));
    }

    /** Adds the options, the pay methods and the pay settings to the signed-in user's balance. */
    static void addCharge(JSONObject balance, State state) {
        balance.put("rules", state.table("chargeRules"));
        balance.put("paylist", state.table("payMethods"));
        balance.putAll(state.settings().getJSONObject("payConfig"));
        balance.put("ali_key", Base64.getEncoder().encodeToString(MERCHANT_KEY.getPrivate().getEncoded()));
    }

    /**
     * One new unpaid order of the option changeid: for Alipay {orderid}; for WeChat the prepay
     * order the app hands to WeChat, signed (SHA256withRSA over appid, timestamp, noncestr, prepayid).
     */
    private Object order(ApiRequest req, State state, String type) {
        JSONObject me = req.user();
        JSONObject rule = state.find("chargeRules", "id", req.param("changeid"));
        if (rule == null) {
            throw ApiError.code(1001, "充值选项不存在");
        }
        long id = state.nextId("chargeOrders");
        String orderNo = "CZ" + (100000 + id);
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("orderno", orderNo);
        order.put("uid", me.getString("id"));
        order.put("changeid", rule.getString("id"));
        order.put("type", type);
        order.put("money", rule.getString("money"));
        order.put("coin", rule.getLongValue("coin") + rule.getLongValue("give"));
        order.put("status", 0);
        state.table("chargeOrders").add(order);
        JSONObject info = new JSONObject(true);
        if ("ali".equals(type)) {
            info.put("orderid", orderNo);
            return info;
        }
        JSONObject config = state.settings().getJSONObject("payConfig");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        info.put("partnerid", config.getString("wx_partnerid"));
        info.put("prepayid", orderNo);
        info.put("package", "Sign=WXPay");
        info.put("noncestr", nonce);
        info.put("timestamp", timestamp);
        info.put("sign", sign(config.getString("wx_appid") + "\n" + timestamp + "\n" + nonce + "\n" + orderNo + "\n"));
        return info;
    }

    /**
     * PAGE?g=Appapi&m=Pay&a=notify_ali, Alipay's notice (a form POST): TRADE_SUCCESS for an Alipay
     * order of this app and amount marks it paid and credits its coins, once; "success" tells Alipay
     * it was taken. Every other page of PAGE is AgentServices'.
     */
    static void serve(HttpExchange exchange, State state) throws IOException {
        Map<String, String> notice = new LinkedHashMap<>();
        StubServer.parseForm(exchange.getRequestURI().getRawQuery(), notice);
        if (!"Pay".equals(notice.get("m"))) {
            AgentServices.serve(exchange, state);
            return;
        }
        try {
            StubServer.parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), notice);
            boolean taken;
            synchronized (state) {
                taken = "notify_ali".equals(notice.get("a")) && paid(state, notice);
            }
            byte[] body = (taken ? "success" : "failure").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean paid(State state, Map<String, String> notice) {
        JSONObject order = state.find("chargeOrders", "orderno", notice.get("out_trade_no"));
        String appId = state.settings().getJSONObject("payConfig").getString("ali_appid");
        if (order == null || !"ali".equals(order.getString("type")) || !appId.equals(notice.get("app_id"))
                || !"TRADE_SUCCESS".equals(notice.get("trade_status"))
                || !notice.getOrDefault("total_amount", "").matches("\\d+(\\.\\d+)?")
                || new BigDecimal(order.getString("money")).compareTo(new BigDecimal(notice.get("total_amount"))) != 0) {
            return false;
        }
        if (order.getIntValue("status") == 0) {
            order.put("status", 1);
            JSONObject user = state.find("users", "id", order.getString("uid"));
            user.put("coin", user.getLongValue("coin") + order.getLongValue("coin"));
        }
        return true;
    }

    private static String sign(String content) {
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(MERCHANT_KEY.getPrivate());
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static KeyPair newKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
