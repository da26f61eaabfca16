package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 * 商户相关查询接口
 */
public interface MerchantService4d {

    /**
     * 支付类型
     */
    String PAYTYPE_WG = "0";
    /**
     * These string codes match the payType values on checkPayRight and the payMode values on
     * getMerBankList: "1" quick pay, "2" withholding, "3" payout. Compare them with equals, not
     * ==, because callers pass in their own strings.
     */
    String PAYTYPE_KJ = "1";
    String PAYTYPE_DK = "2";
    String PAYTYPE_DF = "3";

    /**
     * 商户状态查询
     *
     * @param merchantId 商户号
     */
    Results<Boolean> checkState(String merchantId);

    /**
     * 判断商户支付权限:
     *      1. 支付类型是否禁用
     *      2. 商户是否拥有该银行支付权限
     *
     * @param merchantId 商户号
     * @param payType   支付类别:0网关1快捷2代扣3代付
     * @param bankCode  银行卡开户行
     * @param cardType 卡类型:0借记卡 1信用卡
     */
    Results<Boolean> checkPayRight(String merchantId, String payType, String bankCode, String cardType);

    /**
     * 商户基本信息
     */
    Results<Map<String, String>> getMerchantBasicInfo(String merchantId);

    /**
     * 查询当前商户支持的支付类型
     */
    Results<Map<String, String>> findSupportPayType(String merchantId);

    /**
     * 查询商户绑定的一个银行账户
     *
     * @param merchantId 商户号
     */
    Results<Map<String, Object>> getMerBank(String merchantId);


    /**
     * 查询商户绑定的所有银行账户
     *
     * @param merchantId 商户号
     * @param payMode 支付类型:0网关1快捷2代扣3代付
     */
    Results getMerBankList(String merchantId,String payMode);
}
