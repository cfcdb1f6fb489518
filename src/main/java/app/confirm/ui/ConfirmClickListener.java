/*
 * Callback that receives order and product identifiers plus keContent when a confirm action is
 * clicked.
 */
package app.confirm.ui;

public interface ConfirmClickListener {

    void onConfirmClick(String outOrderNo, String goodsProductNo, String goodsProductId, String keContent);

}
