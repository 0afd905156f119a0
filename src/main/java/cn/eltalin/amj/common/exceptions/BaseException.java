package cn.eltalin.amj.common.exceptions;

import java.io.IOException;

/**
 * An IOException so that ResponseInterceptor can throw it from Interceptor.intercept.
 */
public class BaseException extends IOException {
    /**
     * Set once in the constructor. getErrMessage returns the message passed in, which may be null.
     */
    private final int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrMessage() {
        return getMessage();
    }
}
