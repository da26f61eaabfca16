package com.obvolia.pay.core;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 支付核心配置
 */
@SpringBootApplication
public class PayCoreApplication {
}
