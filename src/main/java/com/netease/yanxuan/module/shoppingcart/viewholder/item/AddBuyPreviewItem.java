/*
 * Builds the view-type-20 list item for a cart group's add-buy preview. The constructor reads
 * cartGroup.addBuyPreview and turns each entry of addBuyPreviewItemList into a registry goodItem.
 * When hasMore is set, it adds one viewAllItem at the end. The resulting list is fixed at
 * construction, and the Parcelable state is only stored and returned through setState and
 * getState.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.httptask.shoppingcart.AddBuyPreviewVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.AddBuyPreviewRegistry;
import com.netease.yanxuan.module.shoppingcart.viewholder.AddBuyPreviewRegistry_Impl;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;



/**
 * 购物车：超值凑单
 */
@StabilityInferred(parameters = 0)
public final class AddBuyPreviewItem implements ItemModel<AddBuyPreviewVO> {

    public static final int $stable;
    /**
     * One registry instance, created in the static initializer, is shared by every item.
     */
    private static final AddBuyPreviewRegistry registry;

    private final CartGroupVO cartGroup;
    private final AddBuyPreviewVO model;
    private final List<AddBuyPreviewRegistry.Item> items;

    public static final Companion Companion = new Companion();

    public AddBuyPreviewItem(CartGroupVO cartGroup) {
        this.cartGroup = cartGroup;
        // cartGroup, its addBuyPreview and the preview list must all be non-null, or construction
        // throws NullPointerException. For example, three preview goods with hasMore set give four
        // entries, and the last one is the view-all entry.
        AddBuyPreviewVO addBuyPreview = cartGroup.addBuyPreview;
        this.model = addBuyPreview;
        ArrayList list = new ArrayList();

        Iterable<CartItemVO> previewItems = this.model.addBuyPreviewItemList;
        AddBuyPreviewRegistry registry = AddBuyPreviewItem.registry;
        for (CartItemVO previewItem : previewItems) {
            list.add(registry.goodItem(previewItem));
        }

        if (this.model.hasMore) {
            list.add(registry.viewAllItem(kotlin.Unit.INSTANCE));
        }
        this.items = new ArrayList<AddBuyPreviewRegistry.Item>(list);
    }

    public final CartGroupVO getCartGroup() {
        return this.cartGroup;
    }

    public int getViewType() {
        return 20;
    }

    public int getId() {
        return this.model.hashCode();
    }

    public AddBuyPreviewVO getDataModel() {
        return this.model;
    }


    public final List<AddBuyPreviewRegistry.Item> getItems() {
        return this.items;
    }

    /**
     * This class never reads or writes the state itself; callers keep it here between binds.
     */
    private Parcelable state;

    public final Parcelable getState() {
        return this.state;
    }

    public final void setState(Parcelable state) {
        this.state = state;
    }

    static {
        $stable = 8;
        registry = new AddBuyPreviewRegistry_Impl();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
