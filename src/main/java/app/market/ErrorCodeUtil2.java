/*
 * Treats error codes from 600 through 699 as custom failures.
 */
package app.market;

public class ErrorCodeUtil2 {
    /**
     * 是否是自定义的失败错误码
     */
    public static final boolean isCustomErrorCode(int errorCode) {
        return errorCode >= 600 && errorCode < 700;
    }
}
