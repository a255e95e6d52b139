// Stand-in for RxEasyHttp's ApiException (com.zhouyou.http.exception), not served by any registry here:
// the failure handed to the callbacks; the code is the HTTP status, or 0 when no answer was received.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
