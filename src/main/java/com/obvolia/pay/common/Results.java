package com.obvolia.pay.common;

import java.io.Serializable;

/**
 * 统一返回结果
 */
public class Results<T> implements Serializable {

    private final boolean success;
    private final String message;
    private final T data;

    private Results(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static <T> Results<T> success(T data) {
        return new Results<>(true, null, data);
    }

    public static <T> Results<T> fail(String message) {
        return new Results<>(false, message, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
