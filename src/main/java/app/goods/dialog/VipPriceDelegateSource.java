/*
 * Declares how VIP price list items, a shared spacer item, and an adapter-delegate factory built
 * from an id and a count are obtained.
 */
package app.goods.dialog;

import com.netease.talnolor.httptask.goods.ItemActivityDescVO;

public interface VipPriceDelegateSource {

  VipPriceItem createItem(ItemActivityDescVO data);

  VipPriceItem getSpaceItem();

  interface VipPriceItem extends e.a.a.a.c_2 {}

  interface Factory {

    e.a.a.a.a_2<VipPriceItem> adapterDelegate();

    interface FactoryBuilder {
      Factory build(long id, int count);
    }
  }
}
