/*
 * Callback that confirm runs on the gift card dialog before its animated dismissal.
 */
package app.giftcard.dialog;

public interface GiftCardSuccessCallback {

    void onSuccess();
}
