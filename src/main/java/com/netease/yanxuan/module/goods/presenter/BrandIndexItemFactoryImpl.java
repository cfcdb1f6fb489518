/*
 * Implements the brand index row factory by pairing each model with an ItemSpec that carries a
 * numeric view type and a binder. The nested adapter config maps the same numbers to view holder
 * factories. Spacer rows are built once in the constructor and returned on every call, while each
 * data row is a new object per call. The view type numbers 0 to 4 set in the constructor must
 * match the keys registered in BrandIndexAdapter, because createViewHolder looks up the factory by
 * that number.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.module.goods.model.BrandInfoWrapper;
import com.netease.yanxuan.module.goods.viewholder.BrandIndexBrandInfoViewHolder;
import com.netease.yanxuan.module.goods.viewholder.BrandIndexGoodViewHolder;
import com.netease.yanxuan.module.goods.viewholder.BrandIndexSelectorViewHolder;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import registry.ResultAdapterConfig;
import registry.ItemBinder;
import registryimpl.LayoutViewHolderFactory;

public final class BrandIndexItemFactoryImpl implements BrandIndexItemFactory {


    /**
     * Shared spacer rows. Their data is the layout id and their spec has a null binder.
     */
    public final BrandIndexItem categorySpaceItem;
    public final BrandIndexItem graySpaceItem;

    /**
     * Specs shared by every data row of one kind: view type 0 for selector, 1 for category and 2
     * for brand, all bound by DefaultItemBinder.
     */
    public final registryimpl.ItemSpec selectorType;
    public final registryimpl.ItemSpec categoryType;
    public final registryimpl.ItemSpec brandType;


    public BrandIndexItemFactoryImpl() {
        selectorType = new registryimpl.ItemSpec(0, registryimpl.DefaultItemBinder.INSTANCE);
        categoryType = new registryimpl.ItemSpec(1, registryimpl.DefaultItemBinder.INSTANCE);
        brandType = new registryimpl.ItemSpec(2, registryimpl.DefaultItemBinder.INSTANCE);

        // Spacers use view types 3 and 4 with no binder, so nothing binds data into them.
        categorySpaceItem = new BrandIndexItemImpl(R.layout.item_category_space, new registryimpl.ItemSpec(3, null));
        graySpaceItem = new BrandIndexItemImpl(R.layout.item_gray_space_10dp, new registryimpl.ItemSpec(4, null));
    }

    @Override
    public BrandIndexItem createGraySpaceItem() {
        return graySpaceItem;
    }

    @Override
    public BrandIndexItem createCategorySpaceItem() {
        return categorySpaceItem;
    }

    @Override
    public BrandIndexItem createBrandInfoItem(BrandInfoWrapper model) {
        // A new row per call; only the spec object is shared between brand rows.
        return new BrandIndexItemImpl(model, brandType);
    }

    @Override
    public BrandIndexItem createSelectorItem(SelectorsViewModel model) {
        return new BrandIndexItemImpl(model, selectorType);
    }

    @Override
    public BrandIndexItem createCategoryItem(CategoryItemVO model) {
        return new BrandIndexItemImpl(model, categoryType);
    }

    /**
     * Maps view types to holder factories. The keys here must stay in step with the ItemSpec
     * numbers in the factory constructor, or rows get the wrong holder.
     */
    public static final class BrandIndexAdapter extends ResultAdapterConfig<BrandIndexItem> {

        public final SparseArray<ViewHolderFactory> viewHolderFactories = new SparseArray<>();

        public BrandIndexAdapter(ViewHolderFactory<BrandIndexBrandInfoViewHolder> brandIn,
                                 ViewHolderFactory<BrandIndexGoodViewHolder> good,
                                 ViewHolderFactory<BrandIndexSelectorViewHolder> selector) {
            viewHolderFactories.put(0, selector);
            viewHolderFactories.put(1, good);
            viewHolderFactories.put(2, brandIn);
            // Spacer holders only inflate a layout, the same layouts that categorySpaceItem and
            // graySpaceItem name.
            viewHolderFactories.put(3, new LayoutViewHolderFactory(R.layout.item_category_space));
            viewHolderFactories.put(4, new LayoutViewHolderFactory(R.layout.item_gray_space_10dp));
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // viewType must be one of the keys 0 to 4 registered in the constructor;
            // SparseArray.get yields null for any other key.
            return viewHolderFactories.get(viewType).create(parent);
        }
    }

    /**
     * Immutable row that pairs any model object with its spec. The adapter reads the view type and
     * the binder from the spec, so rows of one kind differ only in data.
     */
    public static final class BrandIndexItemImpl implements BrandIndexItem {

        public final Object data;
        public final registryimpl.ItemSpec type;

        public BrandIndexItemImpl(Object data, registryimpl.ItemSpec type) {
            this.data = data;
            this.type = type;
        }

        @Nullable
        @Override
        public ItemBinder getBinder() {
            // Null for the two spacer rows, whose spec was built without a binder.
            return type.binder;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            return type.viewType;
        }
    }
}
