/*
 * Integration tests that start the Spring Boot context and call each service against rows already
 * present in its database, with no stubs. Expected values for merchant M1, channels C1 and C2 and
 * order B1 depend on those rows, so data and assertions must change together. The order test
 * writes rows: it inserts order O2, sets its bank trace, and moves B1 to refund states '3' then
 * '4', so its outcome depends on the starting data.
 */
package com.obvolia.pay.core;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
class PayCoreTest {

    static final String SIGNED = "6f8377d78a1e27a457c96f999d03788e";
    static final String CIPHER = "dfW3Igw/U5Bq2FUJwfB6KA==";

    @Autowired
    SignService4d sign;
    @Autowired
    PaySignService4d paySign;
    @Autowired
    MerchantService4d merchants;
    @Autowired
    BankCardService4d cards;
    @Autowired
    ChannelService4d channels;
    @Autowired
    OrderService4d orders;

    /**
     * Only for methods returning a row list; the cast fails for other shapes and get(0) throws
     * when no row matched.
     */
    static Object first(Results rows, String key) {
        return ((List<Map<String, String>>) rows.data()).get(0).get(key);
    }

    @Test
    void sign() {
        // The input is deliberately unsorted; the expected digest is over the sorted fields.
        assertEquals(SIGNED, sign.sign("M1", "b=2&a=1").data().get("sign"));
        // Reordered fields plus an embedded sign field still verify, because sign is dropped and
        // fields are sorted.
        assertTrue(sign.verify("M1", "a=1&sign=x&b=2", SIGNED).data().get("verify"));
        // Changing one value changes the digest.
        assertFalse(sign.verify("M1", "a=1&b=3", SIGNED).data().get("verify"));
        assertEquals(CIPHER, sign.encrypt("M1", Map.of("b", "2", "a", "1")).data().get("result"));
        // Decryption returns the sorted joined text that encrypt built from the map.
        assertEquals("a=1&b=2", sign.decrypt("M1", Map.of("result", CIPHER)).data().get("result"));
        // Another merchant's key cannot decrypt M1's cipher text, so the call fails.
        assertFalse(sign.decrypt("M2", Map.of("result", CIPHER)).success());
    }

    @Test
    void paySign() {
        assertEquals("md5key1", paySign.encoderByMd5("M1").data().get("md5Key"));
    }

    @Test
    void merchant() {
        assertTrue(merchants.checkState("M1").data());
        // M2 must exist with a state other than "1"; a missing merchant would give null data and
        // unbox to an exception.
        assertFalse(merchants.checkState("M2").data());
        assertTrue(merchants.checkPayRight("M1", "1", "ICBC", "0").data());
        assertFalse(merchants.checkPayRight("M1", "3", "ICBC", "0").data());
        assertEquals(Map.of("merchantId", "M1", "merchantName", "Shop", "state", "1"), merchants.getMerchantBasicInfo("M1").data());
        // Pay type "3" has state "0" here, consistent with checkPayRight refusing it above.
        assertEquals(Map.of("1", "1", "3", "0"), merchants.findSupportPayType("M1").data());
        assertEquals("6222001", merchants.getMerBank("M1").data().get("accountNo"));
        assertEquals("6222003", first(merchants.getMerBankList("M1", "3"), "accountNo"));
    }

    @Test
    void bankCard() {
        assertTrue(cards.queryUserBankCard("6222111", "U1").success());
        // The same card number under another user finds no row.
        assertFalse(cards.queryUserBankCard("6222111", "U2").success());
        assertEquals("102", cards.getThirdBankId("ICBC", "C1", "0").data());
        assertEquals(Map.of("B1", "ICBC Beijing"), cards.getBrankchInfo("ICBC", "110000", false, false).data());
        // The first flag turns "Shang" into a branch-name substring while the second argument
        // still matches city_id.
        assertEquals(Map.of("B2", "ICBC Shanghai"), cards.getBrankchInfo("Shang", "310000", true, false).data());
        // The second flag turns "Beij" into a branch-name substring while "ICBC" still matches
        // bank_id.
        assertEquals(Map.of("B1", "ICBC Beijing"), cards.getBrankchInfo("ICBC", "Beij", false, true).data());
        assertEquals(Map.of("310000", "Shanghai"), cards.getCityInfo("0", "Shang").data());
    }

    @Test
    void channel() {
        assertEquals("C1", first(channels.findBetterWay("M1", "S", 49999, "1", "H5", "0", "CNY", "WAP"), "channelId"));
        // One unit more moves the first candidate from C1 to C2, fixing the switch threshold at
        // 50000.
        assertEquals("C2", first(channels.findBetterWay("M1", "S", 50000, "1", "H5", "0", "CNY", "WAP"), "channelId"));
        assertEquals(Map.of("appKey", "a1", "gate", "quick"), ((Map) channels.findChannelInfo("C1").data()).get("otherInfo"));
        assertEquals("102", first(channels.findWebPayBankList("C1", "0"), "thirdBankId"));
        assertEquals("wx1", channels.findMobilePayAppInfo("C1", "1").data().get("appId"));
        assertEquals(500L, channels.getNetFee("M1", "1", 102, "0", "0", 100000).data());
        // The same amount gives a different fee for another bank id, because a different
        // merchant_fee row is picked.
        assertEquals(300L, channels.getNetFee("M1", "1", 308, "0", "0", 100000).data());
    }

    @Test
    void order() {
        Map<String, String> order = orders.createOrder(Map.of("merchantId", "M1", "merOrderId", "O2", "orderAmount", "500", "payType", "1")).data();
        assertEquals("0", order.get("state"));
        // The same merchant order id without payType is expected to be refused.
        assertFalse(orders.createOrder(Map.of("merchantId", "M1", "merOrderId", "O2", "orderAmount", "500")).success());
        assertEquals(order, orders.queryOrderByMerOrderId("M1", "O2").data());
        assertTrue(orders.updateTransactionBanktraceByBankOrderId(order.get("orderSn"), "T9"));
        assertEquals("T9", orders.queryTransactionByBankOrderId(order.get("orderSn")).data().get("bankTraceNo"));
        // A new order is in state '0', so the refund update matches no row.
        assertFalse(orders.refundOrder(Map.of("bankOrderId", order.get("bankOrderId"), "refundAmount", "100")).success());
        // One more than B1's allowed amount is refused; the exact amount on the next line moves B1
        // to '3'.
        assertFalse(orders.refundOrder(Map.of("bankOrderId", "B1", "refundAmount", "10001")).success());
        assertEquals("3", orders.refundOrder(Map.of("bankOrderId", "B1", "refundAmount", "10000")).data());
        // Review with pass "1" moves B1 from '3' to '4', and the following read confirms the
        // stored state.
        assertEquals("4", orders.reviewRefundOrder(Map.of("bankOrderId", "B1", "pass", "1")).data());
        assertEquals("4", orders.queryOrderByBankOrderId("B1").data().get("state"));
    }
}
