/*
 * Creates holders by reflection and binds them by passing the item to refresh. holderClasses maps
 * each view type to a holder class. The layout id comes from that class's annotations, and a
 * ResIdProvider instance is used when no id is given directly. The view is inflated without being
 * attached, and the class's (View, Context, RecyclerView) constructor builds the holder. The
 * adapter then registers itself as the holder's event and click listener, binds views, and calls
 * inflate.
 */
package com.netease.hearttouch.htrecycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import app.logging.LogFacade;

import common.adapter.ItemModel;
import common.adapter.ViewBinder;
import common.adapter.ViewHolderParams;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class TRecycleViewAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel>
        extends TBaseRecycleViewAdapter<TRealViewHolder, TDataModel> {

    public TRecycleViewAdapter(Context context, SparseArray<Class<? extends TRealViewHolder>> holderClasses, List<ItemModel<TDataModel>> dataList) {
        super(context, (SparseArray) holderClasses, dataList);
    }

    @Override
    public void onBindViewHolder(TRecycleViewHolder holder, int position) {
        holder.refresh(dataList.get(position));
    }

    @Override
    public TRealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TRecycleViewHolder viewHolder = null;
        try {
            Class<TRealViewHolder> viewHolderClass = holderClasses.get(viewType);
            ViewHolderParams holderParams = viewHolderClass.getAnnotation(ViewHolderParams.class);
            ViewHolderLayout annotation = viewHolderClass.getAnnotation(ViewHolderLayout.class);
            // With @ViewHolderParams present, the id always comes from its provider. Otherwise
            // @ViewHolderLayout.resId is used, and its params() provider is the fallback when
            // resId is 0. In that second case the class must carry @ViewHolderLayout.
            int contentId = holderParams == null ? annotation.resId() : 0;
            if (contentId == 0) {
                Class<? extends TBaseRecycleViewHolder.ResIdProvider> param;
                param = holderParams != null ? holderParams.params() : annotation.params();
                // The provider class needs an accessible no-argument constructor.
                TBaseRecycleViewHolder.ResIdProvider resIdProvider = param.newInstance();
                contentId = resIdProvider.resId();
            }
            // The view is not attached, because RecyclerView adds the holder's view itself.
            View contentView = inflater.inflate(contentId, parent, false);
            // getConstructor finds only a public constructor with exactly these three parameter
            // types.
            Constructor constructor = viewHolderClass.getConstructor(View.class, Context.class, RecyclerView.class);

            viewHolder = (TRecycleViewHolder) constructor.newInstance(contentView, context, (RecyclerView) parent);
            viewHolder.setItemEventListener(this);
            viewHolder.setItemClickListener(this);
            // Its @BindView fields are set before inflate reads them, as the app's own adapters do.
            ViewBinder.bind(viewHolder);
            viewHolder.inflate();
        } catch (NoSuchMethodException e) {
            LogFacade.exception("TRecycleViewAdapter", e);
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            LogFacade.exception("TRecycleViewAdapter", e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            LogFacade.exception("TRecycleViewAdapter", e);
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            LogFacade.exception("TRecycleViewAdapter", e);
            throw new RuntimeException(e);
        }

        // Only the four reflection exceptions are caught. They are logged and rethrown with their
        // cause.
        return (TRealViewHolder) viewHolder;
    }
}
