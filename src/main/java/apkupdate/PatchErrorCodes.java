/*
 * Treats codes 600 to 699 as patch errors, so 603 qualifies and 202 does not.
 */
package apkupdate;

/**
 * @decription 错误码维护类。
 */
public class PatchErrorCodes {
    public final static boolean isPatchError(int errorCode) {
        return errorCode >= 600 && errorCode < 700;
    }
}
