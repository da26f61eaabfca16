package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 * 订单相关接口
 */
public interface OrderService4d {

    /**
     * 创建订单
     *
     * @param params 订单参数
     * @return 返回创建的订单信息
     */
    Results<Map<String, String>> createOrder(Map<String, String> params);

    /**
     * 根据bankOrderId查询系统订单
     *
     * @param bankOrderId 银行订单号
     * @return 返回系统订单信息
     */
    Results<Map<String, String>> queryOrderByBankOrderId(String bankOrderId);

    /**
     * 根据MerOrderId查询系统订单
     *
     * @param merId 商户号
     * @param merOrderId 商户订单号
     * @return 返回系统订单信息
     */
    Results<Map<String, String>> queryOrderByMerOrderId(String merId, String merOrderId);

    /**
     * 退款接口
     *
     * @param params 退款参数
     * @return 返回操作结果
     */
    Results<String> refundOrder(Map<String, String> params);

    /**
     * 审批退款
     *
     * @param params 审批参数
     * @return 返回操作结果
     */
    Results<String> reviewRefundOrder(Map<String, String> params);

    /**
     * 根据orderSn获取交易信息
     *
     * @param orderSn 订单号
     * @return 返回系统交易信息
     */
    Results<Map<String, String>> queryTransactionByBankOrderId(String orderSn);

    /**
     *  根据订单号更新三方交易号
     *
     * @param transactionId 订单号
     * @param bankTraceNo 三方交易号
     */
    boolean updateTransactionBanktraceByBankOrderId(String transactionId, String bankTraceNo);
}
