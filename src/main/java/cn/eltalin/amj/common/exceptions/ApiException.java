/*
 * Carries an int error code and a message up to BaseException.
 */
package cn.eltalin.amj.common.exceptions;

public class ApiException extends BaseException {

    public ApiException(int errorCode ,String msg) {
        super(errorCode,msg);
    }

}
