package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 * 签名，验签，加解密
 */
public interface SignService4d {

    /**
     * sign() returns the signature under this key in its result map. A field with this name is
     * also left out of the sorted source text before verify() checks it.
     */
    String TXT_SIGN = "sign";
    /**
     * verify() returns its Boolean result under this key.
     */
    String TXT_VERIFY = "verify";

    /**
     * 加签
     * <p/>
     *      1. 原串顺序根据命名的字母表排序
     *      2. 加签使用对应商户
     *
     * @param merchantId    商户号
     * @param signTxt       需加签字符串
     * @return 签名的MD5
     *      1. sign:加签获取签名
     */
    Results<Map<String, String >> sign(String merchantId, String signTxt);

    /**
     * 验签
     * <p/>
     *      1. 原串顺序根据命名的字母表排序，去除sign字段
     *      2. 验签规则，拼加第一步获取
     *
     * @param merchantId        商户号
     * @param verifyTxt         验签原文
     * @param sign              需验签的MD5
     * @return verify，是否验签成功
     */
    Results<Map<String, Boolean >> verify(String merchantId, String verifyTxt, String sign);

    /**
     * 解密
     *
     * @param merchantId 商户ID
     * @param params 解密密文
     * @return
     *      1. result：明文
     */
    public Results<Map<String , String>> decrypt(String merchantId, Map<String , String> params);

    /**
     * 加密
     *
     * @param merchantId    商户号
     * @param params 加密明文
     * @return
     *      1. result:加密后的密文
     */
    public Results<Map<String , String>>   encrypt(String merchantId, Map<String , String> params);

}
