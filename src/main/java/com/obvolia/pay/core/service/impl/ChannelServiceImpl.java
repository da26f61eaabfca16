/*
 * Channel lookups used for routing a payment: candidate channels for an order, one channel's
 * settings, its bank list, its app settings and the merchant fee. All go through RowSupport, so
 * keys are camel case and single-row methods fail with "not found" when no row matches.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.ChannelService4d;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道相关实现
 */
@Service
public class ChannelServiceImpl extends RowSupport implements ChannelService4d {

    /**
     * Returns every linked channel whose switch_min_amt is at most the amount, largest threshold
     * first, so the first row is the channel with the highest threshold the amount reaches; the
     * test expects C1 first at 49999 and C2 at 50000.
     */
    public Results findBetterWay(String merchantId, String orderSn, long orderAmount, String payType, String payTypeDetail, String cardType,
            String orderCurrency, String client) {
        return Results.success(list("select channel.* from channel natural join merchant_channel where merchant_id = ? and pay_type = ? and pay_type_detail = ?"
                + " and card_type = ? and currency = ? and client = ? and switch_min_amt <= ? order by switch_min_amt desc",
                merchantId, payType, payTypeDetail, cardType, orderCurrency, client, orderAmount));
    }

    public Results findChannelInfo(String channelId) {
        return one(channel -> {
            // The row is copied into an Object-valued map so otherInfo can be replaced by its
            // parsed field map, for example "gate=quick&appKey=a1" becomes the sorted map
            // {appKey=a1, gate=quick}.
            Map<String, Object> info = new HashMap<>(channel);
            info.put("otherInfo", fields(channel.get("otherInfo")));
            return info;
        }, "select card_type, switch_min_amt, other_info from channel where channel_id = ?", channelId);
    }

    public Results findWebPayBankList(String channelId, String payType) {
        return Results.success(list("select bank_id, bank_name, third_mer_id, third_bank_id from channel_bank where channel_id = ? and pay_mode = ?", channelId, payType));
    }

    public Results<Map<String, Object>> findMobilePayAppInfo(String channelId, String payMode) {
        // HashMap::new copies the first row into a map typed with Object values to match the
        // declared result.
        return one(HashMap::new, "select * from channel_app where channel_id = ? and pay_mode = ?", channelId, payMode);
    }

    public Results<Long> getNetFee(String merchantId, String payType, int bankId, String discountType, String cardType, long orderAmount) {
        // Fee is the larger of min_fee and amount × rate / 10000, so with amount 100000 and rate
        // 50 it is 500 unless min_fee is higher. bank_id in (?, 0) ordered by bank_id desc takes
        // the row for the given bank ahead of the bank_id 0 row when the bank id is positive.
        return one(fee -> Long.valueOf(fee.get("fee")), "select greatest(min_fee, ? * rate / 10000) fee from merchant_fee where merchant_id = ? and pay_type = ?"
                + " and bank_id in (?, 0) and discount_type = ? and card_type = ? order by bank_id desc limit 1", orderAmount, merchantId, payType, bankId, discountType, cardType);
    }
}
