/*
 * Process-wide static slots for the share listener, URL converter and sender; each stays null
 * until assigned.
 */
package share4;

public class ShareHolder {
    public static ShareListener listener;

    public static ShareUrlConverter urlConverter;

    public static ShareSender sender;
}
