/*
 * Signing, verification and AES encryption per merchant, using the md5_key and aes_key of that
 * merchant's row. Signing parses the text into key-sorted fields, drops the sign field, rejoins
 * them and appends "&key=" with the md5 key before taking hex MD5, so field order does not change
 * the digest. An unknown merchant yields the "not found" fail result from RowSupport.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.PaySignService4d;
import com.obvolia.pay.core.service.facade.SignService4d;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 签名，验签，加解密实现
 */
@Service
public class SignServiceImpl extends RowSupport implements SignService4d, PaySignService4d {

    /**
     * Both keys come from one row and are read as md5Key and aesKey.
     */
    private static final String KEYS = "select md5_key, aes_key from merchant where merchant_id = ?";

    public Results<Map<String, String>> sign(String merchantId, String signTxt) {
        return one(keys -> Map.of(TXT_SIGN, digest(keys, signTxt)), KEYS, merchantId);
    }

    public Results<Map<String, Boolean>> verify(String merchantId, String verifyTxt, String sign) {
        // Verification recomputes the digest and needs an exact string match with the lowercase
        // hex it produces.
        return one(keys -> Map.of(TXT_VERIFY, digest(keys, verifyTxt).equals(sign)), KEYS, merchantId);
    }

    public Results<Map<String, String>> decrypt(String merchantId, Map<String, String> params) {
        // Expects Base64 cipher text under "result" and returns the decrypted plain text under the
        // same key.
        return aes(merchantId, Cipher.DECRYPT_MODE, params.get("result"));
    }

    public Results<Map<String, String>> encrypt(String merchantId, Map<String, String> params) {
        // Encrypts the canonical sorted text, so {b=2, a=1} is encrypted as "a=1&b=2".
        return aes(merchantId, Cipher.ENCRYPT_MODE, text(params));
    }

    public Results<Map<String, String>> encoderByMd5(String merchantId) {
        return one("select merchant_id, md5_key from merchant where merchant_id = ?", merchantId);
    }

    private String digest(Map<String, String> keys, String text) {
        Map<String, String> fields = fields(text);
        // Removing the sign field lets a text that already carries its own signature verify
        // against that signature.
        fields.remove(TXT_SIGN);
        // For "b=2&a=1" the hashed string is "a=1&b=2&key=" followed by the merchant's md5 key.
        return DigestUtils.md5DigestAsHex((text(fields) + "&key=" + keys.get("md5Key")).getBytes(UTF_8));
    }

    private Results<Map<String, String>> aes(String merchantId, int mode, String text) {
        Results<Map<String, String>> keys = one(KEYS, merchantId);
        // Returns the lookup's own fail result when the merchant is unknown.
        if (!keys.success()) {
            return keys;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of aes_key; AES accepts only 16, 24 or 32 bytes, and any
            // other length fails in init.
            cipher.init(mode, new SecretKeySpec(keys.data().get("aesKey").getBytes(UTF_8), "AES"));
            return Results.success(Map.of("result", mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)))
                    : new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A wrong key, bad padding or malformed Base64 all end here as one fail result.
            return Results.fail("not this merchant's cipher text");
        }
    }
}
