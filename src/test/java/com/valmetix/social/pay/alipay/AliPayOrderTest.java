/*
 * Generates a fresh 1024-bit RSA key pair, gives the Base64-encoded private key to
 * AliPayOrder.build, then takes the returned order string apart. Pairs are split on '&' and their
 * values URL-decoded into a TreeMap, so the keys come out sorted. After the biz_content JSON and
 * the top-level parameters are checked, the sign is removed, the rest is rejoined as key=value
 * pairs with '&' in sorted order, and the signature is verified with SHA1WithRSA against the
 * public key.
 */
package com.valmetix.social.pay.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** The Alipay order string: the server's order number and the amount in it, signed with the merchant key over the sorted parameters. */
public class AliPayOrderTest {

    @Test
    public void signsTheSortedParametersWithTheMerchantKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded gives the PKCS#8 form of the private key, turned into a Base64 string here.
        String privateKey = java.util.Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());

        String order = AliPayOrder.build("2021000000000001", "2088000000000002", privateKey,
                "http://127.0.0.1/notify_ali", "T20240101", "6", "600 金币", new Date(0));

        Map<String, String> params = new TreeMap<>();
        for (String pair : order.split("&")) {
            // Splitting at the first '=' keeps any later '=' inside the value.
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        JSONObject biz = JSON.parseObject(params.get("biz_content"));
        assertEquals("T20240101", biz.getString("out_trade_no"));
        // The amount "6" must be written with two decimals, as "6.00".
        assertEquals("6.00", biz.getString("total_amount"));
        assertEquals("600 金币", biz.getString("subject"));
        assertEquals("alipay.trade.app.pay", params.get("method"));
        assertEquals("http://127.0.0.1/notify_ali", params.get("notify_url"));

        // The sign is removed before the rebuild, so the verified content is every other parameter
        // with its decoded value, in the TreeMap's key order.
        byte[] sign = java.util.Base64.getDecoder().decode(params.remove("sign"));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        Signature verifier = Signature.getInstance("SHA1WithRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(content.toString().getBytes("UTF-8"));
        assertTrue(verifier.verify(sign));
    }

    @Test
    public void refusesAnAmountThatIsNotPositiveOrAKeyThatCantSign() {
        // Each call must return null: amount 6 with an empty key, then the same empty key with
        // amount 0 and with the non-numeric amount "six".
        assertNull(AliPayOrder.build("a", "s", "", "n", "T1", "6", "x", new Date()));
        assertNull(AliPayOrder.build("a", "s", "", "n", "T1", "0", "x", new Date()));
        assertNull(AliPayOrder.build("a", "s", "", "n", "T1", "six", "x", new Date()));
    }
}
