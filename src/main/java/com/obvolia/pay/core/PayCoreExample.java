/*
 * Starts the Spring Boot context, takes the order service bean, inserts one order for merchant M1
 * with merchant order id E1, then reads it back by that merchant pair and prints the row.
 */
package com.obvolia.pay.core;

import com.obvolia.pay.core.service.facade.MerchantService4d;
import com.obvolia.pay.core.service.facade.OrderService4d;
import org.springframework.boot.SpringApplication;

import java.util.Map;

/**
 * 创建订单示例
 */
public class PayCoreExample {

    public static void main(String[] args) {
        OrderService4d orders = SpringApplication.run(PayCoreApplication.class).getBean(OrderService4d.class);
        // Every value is a string because createOrder takes a string map; the amount is passed as
        // text and compared by the database.
        orders.createOrder(Map.of("merchantId", "M1", "merOrderId", "E1", "orderAmount", "2500", "payType", MerchantService4d.PAYTYPE_KJ));
        // If the lookup finds no row, data() is null and null is printed.
        System.out.println(orders.queryOrderByMerOrderId("M1", "E1").data());
    }
}
