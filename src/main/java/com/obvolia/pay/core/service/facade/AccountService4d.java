package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 账号相关接口
 *
 */

@Component
public interface AccountService4d {

    /**
     * 支付成功回调
     *
     * @param bankOrderId 银行订单号
     * @param merOrderId 商户订单号
     * @param orderAmount 订单金额
     * @param orderSn 订单交易流水号
     * @param merchantAmount 商户实际收到的金额
     * @param feeAmount 手续费
     * @param returnUrl 前端返回地址
     * @param notifyUrl 后端通知地址
     * @param remark 备注字段
     * @param extra 扩展信息字段
     */
    Results<Map<String, String>> paySuccess(String bankOrderId, String merOrderId, long orderAmount,
                                      String orderSn, String merchantAmount, String feeAmount,
                                      String returnUrl, String notifyUrl, String remark, String extra);

    /**
     * 支付失败回调
     *
     * @param bankOrderId 银行订单号
     * @param merOrderId 商户订单号
     * @param orderAmount 订单金额
     * @param orderSn 订单交易流水号
     * @param merchantAmount 商户实际收到的金额
     * @param feeAmount 手续费
     * @param returnUrl 前端返回地址
     * @param notifyUrl 后端通知地址
     * @param remark 备注字段
     * @param extra 扩展信息字段
     */
    Results<Map<String, String>> payFaild(String bankOrderId, String merOrderId, long orderAmount,
                                    String orderSn, String merchantAmount, String feeAmount,
                                    String returnUrl, String notifyUrl, String remark, String extra);

    /**
     * 退款成功回调
     *
     * @param bankOrderId 银行订单号
     * @param merOrderId 商户订单号
     * @param orderAmount 订单金额
     * @param orderSn 订单交易流水号
     * @param merchantAmount 商户实际收到的金额
     * @param feeAmount 手续费
     * @param returnUrl 前端返回地址
     * @param notifyUrl 后端通知地址
     * @param remark 备注字段
     * @param extra 扩展信息字段
     */
    Results<Map<String, String>> refundSuccess(String bankOrderId, String merOrderId, long orderAmount,
                                    String orderSn, String merchantAmount, String feeAmount,
                                    String returnUrl, String notifyUrl, String remark, String extra);

    /**
     * 退款失败回调
     *
     * @param bankOrderId 银行订单号
     * @param merOrderId 商户订单号
     * @param orderAmount 订单金额
     * @param orderSn 订单交易流水号
     * @param merchantAmount 商户实际收到的金额
     * @param feeAmount 手续费
     * @param returnUrl 前端返回地址
     * @param notifyUrl 后端通知地址
     * @param remark 备注字段
     * @param extra 扩展信息字段
     */
    Results<Map<String, String>> refundFaild(String bankOrderId, String merOrderId, long orderAmount,
                                   String orderSn, String merchantAmount, String feeAmount,
                                   String returnUrl, String notifyUrl, String remark, String extra);

    /**
     * 查询可用余额
     *
     * @param merchantId 商户号
     * @param available 可用余额
     */
    Results<Map<String, String>> queryAvailableBalance(String merchantId, String available);
}
