/*
 * Order lifecycle on pay_order: creation in state '0', lookups by bank order id, merchant pair or
 * order_sn, a refund request that moves '1' to '3', a review that moves '3' to '4' or '6', and
 * setting the bank trace number. Each state change is a conditional update whose WHERE clause
 * checks the current state, so zero affected rows becomes the "order not changed" fail result.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.OrderService4d;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.UUID;

/**
 * 订单相关实现
 */
@Service
public class OrderServiceImpl extends RowSupport implements OrderService4d {

    private static final String ORDER = "select * from pay_order where ";

    public Results<Map<String, String>> createOrder(Map<String, String> params) {
        // This id is both inserted and used to read the new row back; a second random UUID becomes
        // order_sn.
        String bankOrderId = UUID.randomUUID().toString();
        // Values are positional across nine columns, with state fixed to '0'. Because update()
        // turns database errors into 0, any rejected insert surfaces as "order refused".
        return update("insert into pay_order values (?, ?, ?, ?, ?, ?, '0', null, null)",
                bankOrderId, params.get("merchantId"), params.get("merOrderId"), UUID.randomUUID().toString(), params.get("orderAmount"), params.get("payType")) > 0
                ? queryOrderByBankOrderId(bankOrderId) : Results.fail("order refused");
    }

    public Results<Map<String, String>> queryOrderByBankOrderId(String bankOrderId) {
        return one(ORDER + "bank_order_id = ?", bankOrderId);
    }

    public Results<Map<String, String>> queryOrderByMerOrderId(String merId, String merOrderId) {
        return one(ORDER + "merchant_id = ? and mer_order_id = ?", merId, merOrderId);
    }

    public Results<String> refundOrder(Map<String, String> params) {
        // The refund amount is bound twice: once as the new refund_amount and once to require
        // order_amount >= refund amount, and only orders in state '1' qualify.
        String amount = params.get("refundAmount");
        return state("3", "update pay_order set refund_amount = ?, state = '3' where bank_order_id = ? and state = '1' and order_amount >= ?",
                amount, params.get("bankOrderId"), amount);
    }

    public Results<String> reviewRefundOrder(Map<String, String> params) {
        // Pass "1" approves with '4'; any other value, including a missing one, rejects with '6'.
        String state = "1".equals(params.get("pass")) ? "4" : "6";
        return state(state, "update pay_order set state = ? where bank_order_id = ? and state = '3'", state, params.get("bankOrderId"));
    }

    /**
     * The argument is matched against order_sn, the second UUID written by createOrder.
     */
    public Results<Map<String, String>> queryTransactionByBankOrderId(String orderSn) {
        return one(ORDER + "order_sn = ?", orderSn);
    }

    public boolean updateTransactionBanktraceByBankOrderId(String transactionId, String bankTraceNo) {
        // transactionId is matched against order_sn, and true means at least one row changed.
        return update("update pay_order set bank_trace_no = ? where order_sn = ?", bankTraceNo, transactionId) > 0;
    }

    private Results<String> state(String state, String sql, Object... args) {
        // On success the target state itself is returned as data, e.g. "3" after a refund request.
        return update(sql, args) > 0 ? Results.success(state) : Results.fail("order not changed");
    }
}
