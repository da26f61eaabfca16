package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import com.obvolia.pay.core.service.facade.PaySignService4d;
import org.springframework.stereotype.Service;

import java.util.Map;

/**
 * 支付系统的签名密钥实现
 */
@Service
public class PaySignServiceImpl extends RowSupport implements PaySignService4d {

    @Override
    public Results<Map<String, String>> encoderByMd5(String merchantId) {
        return one("select merchant_id, md5_key from merchant where merchant_id = ?", merchantId);
    }
}
