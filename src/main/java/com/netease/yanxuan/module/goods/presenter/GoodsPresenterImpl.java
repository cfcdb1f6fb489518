/*
 * Turns goods detail data into list items and creates the matching view holders. Each item pairs
 * its data with an ItemSpec that holds an integer view type and an optional binder. Final price,
 * coupon and red packet items use view types 0, 1 and 2 with the default binder. The others title
 * and divider are type 3 and 4, have no binder, and carry their layout id as data.
 * GoodsPresenterViewHolderFactory maps the same five integers to view holder factories, so the
 * numbers in both places must stay in step.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.UserRedPacketVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.goods.viewholder.GoodsCouponInfoViewHolder;
import com.netease.yanxuan.module.goods.viewholder.GoodsFinalPriceViewHolder;
import com.netease.yanxuan.module.goods.viewholder.GoodsRedPacketViewHolder;

import app.goods.detail.CouponPriceInfo;

public final class GoodsPresenterImpl implements GoodsPresenter {
    /**
     * Shared by every final price item; only the data differs between items.
     */
    public final registryimpl.ItemSpec finalPriceType;
    public final registryimpl.ItemSpec couponType;
    public final registryimpl.ItemSpec redPacketType;
    public final GoodsPresenterItem othersTitleItem;
    public final GoodsPresenterItem dividerItem;

    @Override
    public GoodsPresenterItem createGoodsItem(CouponPriceInfo dataModel) {
        return new GoodsPresenterItemImpl(dataModel, finalPriceType);
    }

    @Override
    public GoodsPresenterItem createCouponItem(UserCouponModel dataModel) {
        return new GoodsPresenterItemImpl(dataModel, couponType);
    }

    @Override
    public GoodsPresenterItem createOthersTitleItem() {
        // Returns the same shared instance on every call, so the list may hold this object in
        // several positions.
        return othersTitleItem;
    }

    @Override
    public GoodsPresenterItem createDividerItem() {
        return dividerItem;
    }

    @Override
    public GoodsPresenterItem createRedPacketItem(UserRedPacketVO dataModel) {
        return new GoodsPresenterItemImpl(dataModel, redPacketType);
    }

    public GoodsPresenterImpl() {
        finalPriceType = new registryimpl.ItemSpec(0, registryimpl.DefaultItemBinder.INSTANCE);
        couponType = new registryimpl.ItemSpec(1, registryimpl.DefaultItemBinder.INSTANCE);
        redPacketType = new registryimpl.ItemSpec(2, registryimpl.DefaultItemBinder.INSTANCE);
        // The data slot holds the layout resource id, and the null binder means nothing is bound
        // onto this static row.
        othersTitleItem = new GoodsPresenterItemImpl(R.layout.item_coupon_list_others_title, new registryimpl.ItemSpec(3, null));
        dividerItem = new GoodsPresenterItemImpl(R.layout.item_2dp_divider, new registryimpl.ItemSpec(4, null));
    }

    public static final class GoodsPresenterItemImpl implements GoodsPresenterItem {
        public final Object data;
        public final registryimpl.ItemSpec itemType;

        public GoodsPresenterItemImpl(Object data, registryimpl.ItemSpec itemType) {
            this.data = data;
            this.itemType = itemType;
        }

        @Nullable
        @Override
        public registry.ItemBinder getBinder() {
            // Null for the title and divider rows, which the @Nullable annotation allows.
            return itemType.binder;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            return itemType.viewType;
        }
    }

    public static final class GoodsPresenterViewHolderFactory extends registry.ResultAdapterConfig<GoodsPresenterItem> {
        /**
         * Keyed by view type; an item's getViewType must find its key here or createViewHolder has
         * no factory to call.
         */
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        public GoodsPresenterViewHolderFactory(
                ViewHolderFactory<GoodsCouponInfoViewHolder> couponInfo,
                ViewHolderFactory<GoodsFinalPriceViewHolder> finalPrice,
                ViewHolderFactory<GoodsRedPacketViewHolder> redPacket) {
            // Example: a coupon item reports view type 1 from couponType, and get(1) below returns
            // couponInfo, which creates a GoodsCouponInfoViewHolder.
            factories.put(0, finalPrice);
            factories.put(1, couponInfo);
            factories.put(2, redPacket);
            // Plain layout factories for the two static rows; they use the same layout ids that
            // GoodsPresenterImpl stores as those items' data.
            factories.put(3, new registryimpl.LayoutViewHolderFactory(R.layout.item_coupon_list_others_title));
            factories.put(4, new registryimpl.LayoutViewHolderFactory(R.layout.item_2dp_divider));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Only view types 0 to 4 are registered; for any other type SparseArray.get returns
            // null and the create call throws.
            return factories.get(viewType).create(parent);
        }
    }
}
