package com.obvolia.pay.core.service.facade;

import com.obvolia.pay.common.Results;

import java.util.Map;

/**
 *  支付系统的签名验签接口
 */
public interface PaySignService4d {

    /**
     * 加签
     * <p/>
     * 1. 原串顺序根据命名的字母表排序
     * 2. 加签使用对应商户
     */
    Results<Map<String, String>> encoderByMd5(String merchantId);
}
