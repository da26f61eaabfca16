/*
 * Merchant lookups: active state, permission for a pay type, basic info, supported pay types and
 * settlement bank accounts, each one query through RowSupport with camel-case keys.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.MerchantService4d;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户相关查询实现
 */
@Service
public class MerchantServiceImpl extends RowSupport implements MerchantService4d {

    public Results<Boolean> checkState(String merchantId) {
        // True only when state is exactly "1"; an unknown merchant gives a fail result with null
        // data rather than false.
        return one(merchant -> "1".equals(merchant.get("state")), "select state from merchant where merchant_id = ?", merchantId);
    }

    public Results<Boolean> checkPayRight(String merchantId, String payType, String bankCode, String cardType) {
        // Succeeds with true when at least one enabled matching row exists; this method never
        // returns a fail result.
        return Results.success(!list("select 1 from merchant_pay_type where merchant_id = ? and pay_type = ? and state = '1' and bank_code = ? and card_type = ?", merchantId, payType, bankCode, cardType).isEmpty());
    }

    public Results<Map<String, String>> getMerchantBasicInfo(String merchantId) {
        return one("select merchant_id, merchant_name, state from merchant where merchant_id = ?", merchantId);
    }

    public Results<Map<String, String>> findSupportPayType(String merchantId) {
        // Maps pay_type to state; if a pay type has rows with two states, the later row overwrites
        // the earlier one in the map.
        return Results.success(pairs("select distinct pay_type, state from merchant_pay_type where merchant_id = ?", merchantId));
    }

    public Results<Map<String, Object>> getMerBank(String merchantId) {
        // Ordering by pay_mode with limit 1 picks the account with the lowest pay_mode.
        return one(HashMap::new, "select * from merchant_bank where merchant_id = ? order by pay_mode limit 1", merchantId);
    }

    public Results getMerBankList(String merchantId, String payMode) {
        return Results.success(list("select * from merchant_bank where merchant_id = ? and pay_mode = ?", merchantId, payMode));
    }
}
