/*
 * Reports add-to-cart and buy-now clicks from a shopping-cart view to LiveTracker, tagging each
 * with the id this listener was built with. The success and sold-out callbacks do nothing.
 */
package app.live.tracking;

import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;

/**
 * 加购行为埋点监听
 */

public final class CartTrackListener implements ShoppingCartView.CartActionListener {
    
    /**
     * Passed as the first argument to LiveTracker, which sends it under "id", separately from the
     * itemId each callback receives.
     */
    public final long itemId;

    public CartTrackListener(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void addToCartSucceed(long itemId, long skuId, String tag, AddCartABTVO vo, int actionType) {

    }

    @Override
    public void clickAddToCart(long itemId, long skuId, String tag, AddCartABTVO vo, int actionType) {
        // this.itemId is the stored field; the bare itemId is the callback parameter for the
        // clicked item.
        LiveTracker.clickLiveCart(this.itemId, itemId, skuId);
    }

    @Override
    public void buyNowSucceed(long itemId, long skuId, String tag) {

    }

    @Override
    public void clickBuyNow(long itemId, long skuId, String tag, Integer actionType, AddCartABTVO vo) {
        LiveTracker.clickToBuy(this.itemId, itemId, skuId);
    }

    @Override
    public void clickSoldOut(long itemId, long skuId) {

    }
}
