// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

/** Thrown by a service: either a business error (data.code) or a refused request (ret). */
public final class ApiError extends RuntimeException {
    final int ret;
    final int code;

    private ApiError(int ret, int code, String msg) {
        super(msg);
        this.ret = ret;
        this.code = code;
    }

    /** ret 200, data.code = code (700: the session is gone; the app logs out). */
    public static ApiError code(int code, String msg) {
        return new ApiError(200, code, msg);
    }

    /** ret != 200 (PhalApi: 400 bad request, 404 no such service, 500 server error). */
    public static ApiError ret(int ret, String msg) {
        return new ApiError(ret, 0, msg);
    }
}
