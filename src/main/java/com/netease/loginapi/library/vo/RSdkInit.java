/*
 * Decodes the init reply that hands the SDK its app id and key, and verifies them. The rk field
 * holds a per-reply key that is RSA-encrypted for the client. Once unwrapped, that key decrypts
 * the message into JSON with id, key and sign. sign must be a SHA256withRSA signature, under the
 * server public key, over id concatenated with key. SdkInitTask calls validSign again after
 * decoding.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;
import android.util.Base64;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.DoubleUtils;
import com.netease.loginapi.ResultLog;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class RSdkInit extends URSJsonResponse {
    @SerializedKey(value = "rk")
    public String rk;
    public transient String id;
    public transient String key;
    public transient String sign;

    @Override
    public void onResponseDecoded() throws URSException {
        // Replies with a code other than 201, or with no rk, are left undecoded. id, key and sign
        // stay null, so validSign returns false.
        if (getCode() != 201 || TextUtils.isEmpty(rk)) {
            return;
        }
        try {
            // rk is first passed through the config's sm4Decrypt, then Base64-decoded into the RSA
            // ciphertext.
            String aes = mConfig.sm4Decrypt(rk);
            String privateKey = mConfig.getURSClientPrivateKey();
            byte[] keyBytes = Base64.decode(aes, Base64.DEFAULT);
            // The client private key must be PKCS#8-encoded once DoubleUtils.decodeKey has turned
            // the configured text into bytes.
            byte[] buffer = DoubleUtils.decodeKey(privateKey.trim());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            PrivateKey key = keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] containerKey = cipher.doFinal(keyBytes);
            // The RSA plaintext is used as a string key for decrypting the message, with the
            // platform default charset.
            String containerKeyAsHex = new String(containerKey);
            String desData = CryptoHelper.decrypt(mConfig.sm4Decrypt(getMessage()), containerKeyAsHex);
            JSONObject jsonObject = new JSONObject(desData);
            // optString gives an empty string for any missing entry, so an absent id, key or sign
            // fails the signature check rather than throwing.
            id = jsonObject.optString("id");
            this.key = jsonObject.optString("key");
            sign = jsonObject.optString("sign");
            if (!validSign()) {
                throw URSException.ofBisuness(4444, "Invalid sign");
            }
        } catch (URSException e) {
            throw e;
        } catch (Exception e) {
            String msg = e.getClass().getName() + ": " + e.getMessage() + ", 解密Init数据失败";
            throw URSException.ofIO(1007, msg);
        }
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns false if id, key or sign is empty, or if building the key or verifying throws.
     * Exceptions are reported to the result log with code -27 instead of being thrown.
     */
    public boolean validSign() {
        boolean verify = false;
        if (Commons.notEmpty(id, key, sign)) {
            String product = mConfig.getProduct();
            String publicKey = mConfig.getURSServerPublicKey();
            String sign = this.sign;
            // The signed data is the plain concatenation: id "a1" and key "b2" give "a1b2", in the
            // platform default charset.
            String data = id + key;

            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                // The server public key must be X.509 SubjectPublicKeyInfo bytes after decodeKey,
                // and sign is Base64.
                byte[] buffer = DoubleUtils.decodeKey(publicKey.trim());

                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
                KeyFactory factory = KeyFactory.getInstance("RSA");

                PublicKey publicKey1 = factory.generatePublic(keySpec);
                signature.initVerify((RSAPublicKey) publicKey1);
                signature.update(data.getBytes());
                verify = signature.verify(Base64.decode(sign, Base64.DEFAULT));

            } catch (Exception e) {
                ResultLog log = ResultLog.forProduct(product).withCode(-27);
                log.message = e.getMessage();
                log.report(e);
            }
        }
        return verify;
    }
}
