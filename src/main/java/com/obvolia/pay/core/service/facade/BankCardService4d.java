package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 * 商户银行卡相关接口
 */
public interface BankCardService4d {

    /**
     * 查询用户银行卡信息
     *
     * @param cardNo 卡号
     * @param userId 用户ID
     */
    Results queryUserBankCard(String cardNo,String userId);

    /**
     * 确认是否存在三方银行ID
     *
     * @param bankId 银行编码
     * @param channelId 支付渠道
     * @param payMode 支付方式
     */
    Results<String> getThirdBankId(String bankId, String channelId,String payMode);

    /**
     * 获取支行信息
     *
     * @param bankParentId  银行ID
     * @param provinceCityId    省级ID + 市级ID
     * @param bankNameLike    是否是模糊查询
     * @param branchBankNameLike 支行名称是否模糊查询
     */
    Results<Map<String, String>> getBrankchInfo(String bankParentId, String provinceCityId, boolean bankNameLike, boolean branchBankNameLike);

    /**
     * 获取城市信息
     *
     * @param sourceId 父级ID
     * @param cityName 城市名称
     */
    Results<Map<String, String>> getCityInfo(String sourceId, String cityName);
}
