/*
 * Single callback that the gift card dialog invokes on confirm, just before it animates out.
 */
package giftcard2;

public interface GiftCardCallback {
    void onSuccess();
}
