/*
 * Callback that hands over the minimum and maximum price and amount as four strings.
 */
package selector.bar.listener;

public interface OnConfirmClickListener {
    void onConfirmClick(String minPrice, String maxPrice, String minAmount, String maxAmount);
}
