/*
 * Throwable that carries a numeric code with its message; convert returns an ApiException as it is
 * and wraps any other throwable as code 8001 with that throwable's message.
 */
package com.valmetix.network.exception;

public class ApiException extends Throwable {
    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiException convert(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        return new ApiException(8001, throwable.getMessage());
    }

    public int getCode() {
        return code;
    }
}
