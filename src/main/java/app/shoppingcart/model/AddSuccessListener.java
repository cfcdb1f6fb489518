package app.shoppingcart.model;

/**
 * Told when a list dialog that added goods to the cart closes.
 */
public interface AddSuccessListener {
    void onAddSuccess();
}
