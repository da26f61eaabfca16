/*
 * Bank card, channel bank code, branch and city lookups, each a single parameterized query through
 * RowSupport, so result keys are camel-case column labels. Single-row lookups fail with "not
 * found" when nothing matches, while the map lookups always succeed and return an empty map on no
 * match.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.BankCardService4d;
import org.springframework.stereotype.Service;

import java.util.Map;

/**
 * 银行卡相关实现
 */
@Service
public class BankCardServiceImpl extends RowSupport implements BankCardService4d {

    /**
     * Substring match on branch_name with exactly one placeholder, so swapping it in for an
     * equality clause keeps the argument count at two.
     */
    private static final String CONTAINS = "branch_name like concat('%', ?, '%')";

    public Results queryUserBankCard(String cardNo, String userId) {
        return one("select * from user_bank_card where card_no = ? and user_id = ?", cardNo, userId);
    }

    public Results<String> getThirdBankId(String bankId, String channelId, String payMode) {
        // Only the thirdBankId value of the first matching row is returned.
        return one(bank -> bank.get("thirdBankId"), "select third_bank_id from channel_bank where bank_id = ? and channel_id = ? and pay_mode = ?", bankId, channelId, payMode);
    }

    /**
     * Each flag picks the clause for one argument: bankNameLike matches the first argument inside
     * branch_name instead of bank_id, and branchBankNameLike does the same for the second instead
     * of city_id. For example ("Shang", "310000", true, false) becomes branch_name like '%Shang%'
     * and city_id = '310000'.
     */
    public Results<Map<String, String>> getBrankchInfo(String bankParentId, String provinceCityId, boolean bankNameLike, boolean branchBankNameLike) {
        return Results.success(pairs("select branch_id, branch_name from bank_branch where " + (bankNameLike ? CONTAINS : "bank_id = ?")
                + " and " + (branchBankNameLike ? CONTAINS : "city_id = ?"), bankParentId, provinceCityId));
    }

    public Results<Map<String, String>> getCityInfo(String sourceId, String cityName) {
        return Results.success(pairs("select city_id, city_name from city where parent_id = ? and city_name like concat('%', ?, '%')", sourceId, cityName));
    }
}
