/*
 * Shows a Tangram cell as a horizontal strip of icon-and-title labels, with a ratio bar linked to
 * the same list. After the layout is inflated asynchronously, onAsyncViewCreated sets up the
 * RecyclerView, its horizontal layout manager, the ratio bar and the adapter. onBindCellData then
 * parses the cell's extras JSON into a view model and passes the label list to that adapter, so it
 * assumes the view has already been created. Each view holder loads its icon through ImageLoader,
 * sets the title and its colour, and attaches one listener that all holders share.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util.ColorUtils;
import com.netease.yanxuan.common.util.JsonUtils;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.RecyclerViewScrollRatioBar;
import com.netease.yanxuan.module.home.view.RoundedColorDrawable;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel;
import com.tmall.wireless.tangram.extend.AsyncInflateView;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;
import com.netease.yanxuan.tangram.templates.customviews.quavoza.TangramHomeQuavozaHolder;

/**
 * Pairs the cell type name "QuavoZaLinear" with the layout resource that the asynchronous
 * inflation of this view uses.
 */
@com.netease.yanxuan.tangram.extend.TangramCellParam(value = "QuavoZaLinear", layoutId = R.layout.layout_king_kong_linear_tangram)
public class TangramLinearQuavoZaHolder extends AsyncInflateView {
    QuavoZaAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RecyclerViewScrollRatioBar scrollRatioBar;

    public TangramLinearQuavoZaHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_quavoza);
        scrollRatioBar = (RecyclerViewScrollRatioBar) view.findViewById(R.id.rb_king_kong);
        // Ties the ratio bar to this RecyclerView before the layout manager and adapter are set on
        // it.
        scrollRatioBar.attachRecyclerView(recyclerView);
        // Horizontal orientation with reverseLayout false, so the first label sits at the left
        // edge.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuavoZaAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        // The extras are turned back into a string and parsed again on every bind, so each bind
        // builds a new view model.
        IndexQuavoZaModuleViewModel vm = JsonUtils.parseObject(cell.extras.toString(), IndexQuavoZaModuleViewModel.class);
        IndexQuavoZaModule data = vm.getYxData();
        // A null module or an empty list clears the adapter, so the row does not keep the labels
        // from the previous bind.
        if (data != null && !CollectionUtils2.isEmpty(data.quavoZaList)) {
            adapter.setData(data.quavoZaList);
        } else {
            adapter.setData(null);
        }
    }

    @Override
    public int getMinHeightPx() {
        // Reports no minimum height for this cell.
        return 0;
    }

    public class QuavoZaAdapter extends RecyclerView.Adapter<QuavoZaViewHolder> {
        /**
         * Null until the first bind, and also after any bind whose module or list is missing.
         */
        private List<QuavoZaLabel> data;

        @Override
        public void onBindViewHolder(@NonNull QuavoZaViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @NonNull
        @Override
        public QuavoZaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void setData(List<QuavoZaLabel> data) {
            this.data = data;
            // The list is stored by reference and every visible row is rebound, with no per-item
            // change events.
            notifyDataSetChanged();
        }

        @NonNull
        public QuavoZaViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself; the cast
            // needs the layout's root to be a LinearLayout.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_quavoza_cell, parent, false);
            return new QuavoZaViewHolder(itemView);
        }

        public void bindItem(@NonNull QuavoZaViewHolder holder, int position) {
            // The position is always below getItemCount(), so data is non-null whenever this runs.
            holder.bindLabel(data.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, which is how setData(null) empties the strip.
            return data == null ? 0 : data.size();
        }
    }

    /**
     * A single instance is set on both the icon and the title of every label.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Click statistics are recorded by the woven-in tracking aspect
        }
    };

    public class QuavoZaViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView text;

        public QuavoZaViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_quavoza_icon);
            // The hierarchy is built once for each holder and kept when the holder is rebound to
            // other labels.
            icon.setHierarchy(getDraweeHierarchy());
            text = (TextView) itemView.findViewById(R.id.tv_quavoza_name);
        }


        public void bindLabel(QuavoZaLabel label) {
            SimpleDraweeView image = icon;
            TextView labelText = text;
            String url = label.picUrl;
            String title = label.text;
            // The match is case-sensitive: "a.gif" gets the listener that starts animation, while
            // "a.GIF" goes through plain loadImage. A null picUrl throws here.
            if (url.endsWith(".gif")) {
                // Both branches request the same square size, ICON_SIZE by ICON_SIZE, taken from
                // TangramHomeQuavozaHolder.
                ImageLoader.loadImageWithListener(image, url, TangramHomeQuavozaHolder.ICON_SIZE, TangramHomeQuavozaHolder.ICON_SIZE, imageListener);
            } else {
                ImageLoader.loadImage(image, url, TangramHomeQuavozaHolder.ICON_SIZE, TangramHomeQuavozaHolder.ICON_SIZE);
            }
            // A rounded gray_f4 placeholder with a 14dp radius on all four corners replaces the
            // previous placeholder on each bind.
            float radius = ResourceUtil.getDimension(R.dimen.size_14dp);
            GenericDraweeHierarchy hierarchy = image.getHierarchy();
            hierarchy.setPlaceholderImage(new RoundedColorDrawable(radius, radius, radius, radius, ResourceUtil.getColor(R.color.gray_f4)));
            labelText.setText(title);
            // Color.WHITE is passed as the fallback colour for the label's textColor string.
            labelText.setTextColor(ColorUtils.parseColor(label.textColor, Color.WHITE));
            image.setOnClickListener(listener);
            labelText.setOnClickListener(listener);
        }

        private GenericDraweeHierarchy getDraweeHierarchy() {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            // Images fade in over 300 ms, and a failed load shows the watermark icon centred
            // without scaling.
            builder.setFadeDuration(300)
                    .setFailureImage(getResources().getDrawable(R.mipmap.all_water_mark_least_solid_ic), ScalingUtils.ScaleType.CENTER);
            return builder.build();
        }

        // Starts animated images (such as GIFs) once they are loaded
        protected BaseControllerListener imageListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                // anim is null for still images, so only animated results are stored and started.
                if (anim != null) {
                    animatable = anim;
                    anim.start();
                }
            }
        };

        /**
         * Holds the animation that imageListener most recently started for this holder.
         */
        Animatable animatable;
    }
}
