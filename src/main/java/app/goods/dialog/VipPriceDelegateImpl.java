/*
 * Creates the items and the adapter delegate for the VIP price dialog list. Each
 * ItemActivityDescVO becomes an item sharing one view type object built with 0. A single spacer
 * item, holding the spacer layout id as data and a view type built with 1 and null, is reused for
 * every spacer row. The delegate registers the supplied item view holder factory under key 0 and a
 * spacer-layout factory under key 1.
 */
package app.goods.dialog;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemActivityDescVO;
import com.netease.yanxuan.module.goods.viewholder.VipPriceDialogItemViewHolder;

public final class VipPriceDelegateImpl implements VipPriceDelegateSource {
  public final e.a.a.a.d.b_2 itemViewType = new e.a.a.a.d.b_2(0, e.a.a.a.d.a_2.a);
  public final VipPriceItem spaceItem =
          new VipPriceItemImpl(R.layout.dialog_good_vip_price_item_space, new e.a.a.a.d.b_2(1, null));

  @Override
  public VipPriceItem getSpaceItem() {
    return spaceItem;
  }

  @Override
  public VipPriceItem createItem(ItemActivityDescVO vo) {
    return new VipPriceItemImpl(vo, itemViewType);
  }

  // region Data
  public static final class VipPriceItemImpl implements VipPriceItem {
    public final e.a.a.a.d.b_2 viewType;
    public final Object data;

    public VipPriceItemImpl(Object data, e.a.a.a.d.b_2 viewType) {
      this.data = data;
      this.viewType = viewType;
    }

    @Nullable
    @Override
    public e.a.a.a.b_2 getBinder() {
      return viewType.b;
    }

    @Override
    public Object getData() {
      return data;
    }

    @Override
    public int getViewType() {
      return viewType.a;
    }
  }
  // endregion

  // region Adapter Delegate
  public static final class VipPriceAdapterDelegate extends e.a.a.a.a_2<VipPriceItem> {
    public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

    public VipPriceAdapterDelegate(ViewHolderFactory<VipPriceDialogItemViewHolder> factory) {
      factories.put(0, factory);
      factories.put(1, new e.a.a.a.d.c_2(R.layout.dialog_good_vip_price_item_space));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Only keys 0 and 1 are registered, so any other viewType gets null from the SparseArray and
      // fails when create is called on it.
      return factories.get(viewType).create(parent);
    }
  }
  // endregion
}
