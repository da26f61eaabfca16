/*
 * Immutable call result: success() carries data with a null message, fail() carries a message with
 * null data, so callers check success() before reading data.
 */
package com.obvolia.pay.common;

import java.io.Serializable;

/**
 * 统一返回结果
 */
public record Results<T>(boolean success, String message, T data) implements Serializable {

    public static <T> Results<T> success(T data) {
        return new Results<>(true, null, data);
    }

    public static <T> Results<T> fail(String message) {
        return new Results<>(false, message, null);
    }
}
