package com.obvolia.pay.core;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.*;
import org.junit.jupiter.api.Nested;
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

    static Object first(Results rows, String key) {
        return ((List<Map<String, String>>) rows.getData()).get(0).get(key);
    }

    @Nested
    class Signing {

        @Test
        void sign() {
            assertEquals(SIGNED, sign.sign("M1", "b=2&a=1").getData().get("sign"));
            assertFalse(sign.sign("M9", "a=1").isSuccess());
        }

        @Test
        void verify() {
            assertTrue(sign.verify("M1", "a=1&sign=x&b=2", SIGNED).getData().get("verify"));
            assertFalse(sign.verify("M1", "a=1&b=3", SIGNED).getData().get("verify"));
        }

        @Test
        void encrypt() {
            assertEquals(CIPHER, sign.encrypt("M1", Map.of("b", "2", "a", "1")).getData().get("result"));
        }

        @Test
        void decrypt() {
            assertEquals("a=1&b=2", sign.decrypt("M1", Map.of("result", CIPHER)).getData().get("result"));
            assertFalse(sign.decrypt("M2", Map.of("result", CIPHER)).isSuccess());
        }

        @Test
        void encoderByMd5() {
            assertEquals("md5key1", paySign.encoderByMd5("M1").getData().get("md5Key"));
        }
    }

    @Nested
    class Merchant {

        @Test
        void checkState() {
            assertTrue(merchants.checkState("M1").getData());
            assertFalse(merchants.checkState("M2").getData());
        }

        @Test
        void checkPayRight() {
            assertTrue(merchants.checkPayRight("M1", "1", "ICBC", "0").getData());
            assertFalse(merchants.checkPayRight("M1", "3", "ICBC", "0").getData());
        }

        @Test
        void getMerchantBasicInfo() {
            assertEquals(Map.of("merchantId", "M1", "merchantName", "Shop", "state", "1"), merchants.getMerchantBasicInfo("M1").getData());
        }

        @Test
        void findSupportPayType() {
            assertEquals(Map.of("1", "1", "3", "0"), merchants.findSupportPayType("M1").getData());
        }

        @Test
        void getMerBank() {
            assertEquals("6222001", merchants.getMerBank("M1").getData().get("accountNo"));
        }

        @Test
        void getMerBankList() {
            assertEquals("6222003", first(merchants.getMerBankList("M1", "3"), "accountNo"));
        }
    }

    @Nested
    class BankCard {

        @Test
        void queryUserBankCard() {
            assertTrue(cards.queryUserBankCard("6222111", "U1").isSuccess());
            assertFalse(cards.queryUserBankCard("6222111", "U2").isSuccess());
        }

        @Test
        void getThirdBankId() {
            assertEquals("102", cards.getThirdBankId("ICBC", "C1", "0").getData());
        }

        @Test
        void getBrankchInfo() {
            assertEquals(Map.of("B1", "ICBC Beijing"), cards.getBrankchInfo("ICBC", "110000", false, false).getData());
            assertEquals(Map.of("B2", "ICBC Shanghai"), cards.getBrankchInfo("Shang", "310000", true, false).getData());
            assertEquals(Map.of("B1", "ICBC Beijing"), cards.getBrankchInfo("ICBC", "Beij", false, true).getData());
        }

        @Test
        void getCityInfo() {
            assertEquals(Map.of("310000", "Shanghai"), cards.getCityInfo("0", "Shang").getData());
        }
    }

    @Nested
    class Channel {

        @Test
        void findBetterWay() {
            assertEquals("C1", first(channels.findBetterWay("M1", "S", 49999, "1", "H5", "0", "CNY", "WAP"), "channelId"));
            assertEquals("C2", first(channels.findBetterWay("M1", "S", 50000, "1", "H5", "0", "CNY", "WAP"), "channelId"));
        }

        @Test
        void findChannelInfo() {
            assertEquals(Map.of("appKey", "a1", "gate", "quick"), ((Map) channels.findChannelInfo("C1").getData()).get("otherInfo"));
        }

        @Test
        void findWebPayBankList() {
            assertEquals("102", first(channels.findWebPayBankList("C1", "0"), "thirdBankId"));
        }

        @Test
        void findMobilePayAppInfo() {
            assertEquals("wx1", channels.findMobilePayAppInfo("C1", "1").getData().get("appId"));
        }

        @Test
        void getNetFee() {
            assertEquals(500L, channels.getNetFee("M1", "1", 102, "0", "0", 100000).getData());
            assertEquals(300L, channels.getNetFee("M1", "1", 308, "0", "0", 100000).getData());
        }
    }
}
