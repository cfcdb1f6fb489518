/*
 * Builds the VIP price adapter delegate from an id and a count. Builder.build passes each value to
 * f.a.d_2.b and then to the constructor, which wraps each in a provider from f.a.c_2.a.
 * adapterDelegate returns a new VipPriceAdapterDelegate on each call, each with a new
 * VipPriceDialogItemViewHolder_Factory built from those two providers.
 */
package app.goods.dialog;

import com.netease.yanxuan.module.goods.viewholder.VipPriceDialogItemViewHolder_Factory;

import app.goods.dialog.VipPriceDelegateImpl.VipPriceAdapterDelegate;
import app.goods.dialog.VipPriceDelegateSource.Factory;
import app.goods.dialog.VipPriceDelegateSource.Factory.FactoryBuilder;
import app.goods.dialog.VipPriceDelegateSource.VipPriceItem;
import i.a.a_2;

public final class VipPriceDelegate implements Factory {
  public a_2<Long> idProvider;

  public a_2<Integer> countProvider;

  public static final class Builder implements FactoryBuilder {
    public Builder() {}

    @Override
    public Factory build(long id, int count) {
      f.a.d_2.b(id);
      f.a.d_2.b(count);
      // The primitive long and int are boxed to the Long and Integer the constructor takes.
      return new VipPriceDelegate(id, count);
    }
  }

  public final VipPriceAdapterDelegate createDelegate() {
    return new VipPriceAdapterDelegate(createViewHolderFactory());
  }

  public final VipPriceDialogItemViewHolder_Factory createViewHolderFactory() {
    return new VipPriceDialogItemViewHolder_Factory(idProvider, countProvider);
  }

  public VipPriceDelegate(Long idParam, Integer countParam) {

    initProviders(idParam, countParam);
  }

  public static FactoryBuilder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initProviders(final Long idParam, final Integer countParam) {
    this.idProvider = f.a.c_2.a(idParam);
    this.countProvider = f.a.c_2.a(countParam);
  }

  @Override
  public e.a.a.a.a_2<VipPriceItem> adapterDelegate() {
    return createDelegate();
  }
}
