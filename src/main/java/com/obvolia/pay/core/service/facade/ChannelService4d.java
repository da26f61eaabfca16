package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 * 渠道相关接口
 */
public interface ChannelService4d {

    /**
     * 用户看到的支付渠道
     *
     * @return 商户支持的支付渠道列表
     *      1. 用于用户选择不同支付方式的结算界面
     */
    Results findBetterWay(String merchantId, String orderSn, long orderAmount, String payType, String payTypeDetail, String cardType,
                          String orderCurrency, String client);

    /**
     * 通道信息查询
     * @param channelId 通道ID
     * @return
     *      1. cardType: 00对私，01对公，02标准对私
     *      2. switchMinAmt: 通道切换的最小金额
     *      3. otherInfo: 其他信息key-value
     */
    Results findChannelInfo(String channelId);

    /**
     * 当前渠道支持的银行列表
     *      1. int[]{1}代码{银行ID，银行名称，3dmerId，3dbankId}
     */
    Results findWebPayBankList(String channelId, String payType);

    /**
     * 移动端支付信息
     *
     * @param channelId 通道ID
     * @param payMode 支付类型
     */
    Results<Map<String, Object>> findMobilePayAppInfo(String channelId, String payMode);

    /**
     * 手续费
     * @param merchantId 商户号
     * @param payType 支付类型
     * @param bankId 银行ID
     * @param discountType 优惠类型
     * @param cardType 卡类型
     * @param orderAmount 订单金额
     */
    Results<Long> getNetFee(String merchantId, String payType, int bankId, String discountType, String cardType, long orderAmount);

}
