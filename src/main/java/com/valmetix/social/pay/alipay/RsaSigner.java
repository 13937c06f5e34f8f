/*
 * Signs text for Alipay with an RSA private key. The Base64 PKCS#8 key is decoded, a SHA1withRSA
 * signature is made over the content's UTF-8 bytes, and the signature comes back Base64-encoded.
 */
package com.valmetix.social.pay.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * <p>
 * 功能: 支付宝签名类
 */

public class RsaSigner {
    public static String sign(String content, String priKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(priKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKeyObj = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature.getInstance("SHA1WithRSA");

            signature.initSign(priKeyObj);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            return Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure, such as a key that Base64.decode rejects or null content, ends here, so
        // callers get null and not an exception.
        return null;
    }

}
