/*
 * Builds goods list items by pairing each data object with a shared type object, and maps view
 * types to view holder factories for the list adapter. Price description, coupon and red packet
 * items are new wrappers on each call. The divider and the title returned by finalPriceItem are
 * single shared instances whose data is a layout resource id. GoodsDelegateAdapter keys its
 * factories 0 to 4, the same numbers given first when the type objects here are built, and creates
 * holders by looking up the requested view type.
 */
package app.goods.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.UserRedPacketVO;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.goods.viewholder.GoodsCouponInfoViewHolder;
import com.netease.yanxuan.module.goods.viewholder.GoodsFinalPriceViewHolder;
import com.netease.yanxuan.module.goods.viewholder.GoodsRedPacketViewHolder;

import e.a.a.a.d.c_2;

/**
 * 商品条目构造工厂实现
 *
 */
public final class GoodsItemFactoryImpl implements GoodsItemFactory {

    /**
     * type for goods adapter delegate
     */
    public final e.a.a.a.d.b_2 priceDescType = new e.a.a.a.d.b_2(0, e.a.a.a.d.a_2.a);
    public final e.a.a.a.d.b_2 couponType = new e.a.a.a.d.b_2(1, e.a.a.a.d.a_2.a);
    public final e.a.a.a.d.b_2 redPacketType = new e.a.a.a.d.b_2(2, e.a.a.a.d.a_2.a);

    public final GoodsItem othersTitleItem = new ItemWrapper(R.layout.item_coupon_list_others_title, new e.a.a.a.d.b_2(3, null));
    public final GoodsItem dividerItem = new ItemWrapper(R.layout.item_10dp_divider, new e.a.a.a.d.b_2(4, null));

    @Override
    public GoodsItem priceDescItem(ItemPriceDescVO priceDescVO) {
        return new ItemWrapper(priceDescVO, priceDescType);
    }

    @Override
    public GoodsItem dividerItem() {
        return dividerItem;
    }

    @Override
    public GoodsItem couponItem(UserCouponModel couponModel) {
        return new ItemWrapper(couponModel, couponType);
    }

    @Override
    public GoodsItem redPacketItem(UserRedPacketVO userRedPacketVO) {
        return new ItemWrapper(userRedPacketVO, redPacketType);
    }

    @Override
    public GoodsItem finalPriceItem() {
        return othersTitleItem;
    }

    public static final class ItemWrapper implements GoodsItem {
        public final Object data;
        public final e.a.a.a.d.b_2 type;

        public ItemWrapper(Object data, e.a.a.a.d.b_2 type) {
            this.data = data;
            this.type = type;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            // All wrappers that share one type object report the same view type, which is why each
            // type object is created once per factory instance.
            return type.a;
        }

        @Nullable
        @Override
        public e.a.a.a.b_2 getBinder() {
            return type.b;
        }
    }

    public static final class GoodsDelegateAdapter extends e.a.a.a.a_2<GoodsItem> {
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        @SuppressWarnings({"WeakerAccess", "unchecked"})
        public GoodsDelegateAdapter(ViewHolderFactory<GoodsCouponInfoViewHolder> couponFactory,
                                    ViewHolderFactory<GoodsFinalPriceViewHolder> finalPriceFactory,
                                    ViewHolderFactory<GoodsRedPacketViewHolder> redPacketFactory) {

            // Key 0, the number the price description type is built with, takes the final price
            // factory; keys 3 and 4 get factories built from the same layouts as the shared title
            // and divider items.
            factories.put(0, finalPriceFactory);
            factories.put(1, couponFactory);
            factories.put(2, redPacketFactory);
            factories.put(3, new c_2(R.layout.item_coupon_list_others_title));
            factories.put(4, new c_2(R.layout.item_10dp_divider));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A view type with no entry makes SparseArray.get return null, so create would throw;
            // only keys 0 to 4 are registered.
            ViewHolderFactory factory = factories.get(viewType);
            return factory.create(parent);
        }
    }
}
