/*
 * Recycler adapter that can build view holders without inflating their layout on the spot. When a
 * view pool is set and the holder class extends BaseAsyncViewHolder, the holder is created around
 * a placeholder and its layout arrives later from the pool; otherwise the layout is inflated at
 * once. Binding follows the same split: async holders get callRefresh, which defers the refresh
 * until their view arrives. Holder classes are looked up by view type and built by reflection,
 * using their ViewHolderParams annotation.
 */
package com.netease.talnolor.module.home.newrecommend.opt;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import common.adapter.ViewBinder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.talnolor.common.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class AsyncAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel>
        extends TRecycleViewAdapter<TRealViewHolder, TDataModel> {

    /**
     * While this is null, every holder takes the synchronous path.
     */
    public AsyncViewPool viewPool;

    public AsyncAdapter(Context context, SparseArray<Class<? extends TRealViewHolder>> recycleViewHolders, List<ItemModel<TDataModel>> dataList) {
        super(context, recycleViewHolders, dataList);
    }

    public void setViewPool(AsyncViewPool viewPool) {
        this.viewPool = viewPool;
    }


    @Override
    public void onBindViewHolder(TRecycleViewHolder tRecycleViewHolder, int position) {
        ItemModel<TDataModel> itemModel = dataList.get(position);
        if (tRecycleViewHolder instanceof BaseAsyncViewHolder && viewPool != null) {
            ((BaseAsyncViewHolder) tRecycleViewHolder).callRefresh(itemModel);
        } else {
            tRecycleViewHolder.refresh(itemModel);
        }
    }

    @Override
    public TRealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Class<? extends TRecycleViewHolder> c = holderClasses.get(viewType);
            ViewHolderParams params = c.getAnnotation(ViewHolderParams.class);
            // The annotation names a ResIdProvider class; a new instance of that class yields the
            // layout resource id.
            int resId = ((TBaseRecycleViewHolder.ResIdProvider) params.params().newInstance()).resId();
            if (viewPool != null && BaseAsyncViewHolder.class.isAssignableFrom(c)) {
                return createAsyncHolder(parent, c, resId);
            } else {
                return createSyncHolder(parent, c, resId);
            }
        } catch (Throwable e) {
            LogUtil.reportException(e);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    public final TRealViewHolder createAsyncHolder(ViewGroup parent, Class c, int resId) throws
            NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Needs a public (Context, RecyclerView) constructor; the parent is passed as the
        // RecyclerView argument.
        TRealViewHolder realViewHolder = (TRealViewHolder) c.getConstructor(Context.class, RecyclerView.class).newInstance(context, parent);
        realViewHolder.setItemEventListener(this);
        final BaseAsyncViewHolder asyncHolder = (BaseAsyncViewHolder) realViewHolder;
        // If the pool has a cached view, the listener runs before this method returns. Otherwise
        // the view is attached later on the main thread.
        viewPool.asyncInflate(parent, resId, new AsyncViewPool.OnViewReadyListener() {
            @Override
            public void onViewReady(View itemView) {
                asyncHolder.setItemView(itemView);
            }
        });
        return realViewHolder;
    }

    public final TRealViewHolder createSyncHolder(ViewGroup parent, Class c, int resId) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View convertView = inflater.inflate(resId, parent, false);
        TRealViewHolder realViewHolder = (TRealViewHolder) c.getConstructor(View.class, Context.class, RecyclerView.class)
                .newInstance(convertView, context, parent);
        ViewBinder.bind(realViewHolder);
        realViewHolder.setItemEventListener(this);
        realViewHolder.inflate();
        return realViewHolder;
    }
}
