/*
 * Shows a category's shortcut icons as a horizontally scrolling two-row grid with a page indicator
 * on a rounded background. inflate sets up the grid, its column gaps and the indicator once;
 * refresh swaps in a new QuavozaAdapter only when the label list instance changes. The adapter
 * binds each label's text and image, starting GIF animations, sends an exposure event on each bind
 * and a click event before opening the label's scheme URL. Positions sent with those events are
 * turned by mapPosition from the grid's column order into row order for the first ten items.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCategoryQuavozaLayoutBinding;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.talnolor.module.category.model.CategoryQuavozaModel;

import events.EventNotifier;

import router.SchemeRouter;

import java.util.List;

import ui.image.ImageLoadHelper;

/**
 * <p>
 * 类目下的金刚位
 */
@ViewHolderParams(params = CategoryQuavoZaHolder.Params.class)
public class CategoryQuavoZaHolder extends TRecycleViewHolder<CategoryQuavozaModel> {
    /**
     * Two rows of five icons make one page, which is also the range mapPosition converts.
     */
    private static final int ITEM_PER_PAGE = 10;
    private static final int IMG_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp);
    private static final int IMG_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_48dp);
    /**
     * Space between five icon columns: screen width minus five icon widths and 44dp of padding,
     * split into four gaps; e.g. 1080 px with 144 px icons and 132 px padding gives (1080 - 720 -
     * 132) / 4 = 57 px.
     */
    private static final int GAP = (ScreenUtils2.getScreenWidth() - IMG_WIDTH * 5 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_44dp)) / 4;
    private CategoryQuavozaModel mCategoryQuavozaModel;
    private ItemCategoryQuavozaLayoutBinding mBinding;
    private QuavozaAdapter mQuavozaAdapter;
    private static final int[] SHADOW_DIVIDE_COLORS = {
            ResourceUtil.getColor2(R.color.white),
            ResourceUtil.getColor2(R.color.gray_f4)};

    public CategoryQuavoZaHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mBinding = ItemCategoryQuavozaLayoutBinding.bind(view);
        Drawable drawable = new RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP);
        mBinding.quavozaLayout.setBackground(drawable);
        // Two spans laid out horizontally, so adapter positions fill each column top then bottom:
        // 0 and 1 form column 0, 2 and 3 column 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false);
        mBinding.quavoza.setLayoutManager(layoutManager);
        mBinding.quavoza.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) {
                    return;
                }
                int p = parent.getChildAdapterPosition(view);
                // p / 2 is the column index, so every column but the first gets a left gap;
                // NO_POSITION (-1) gives -1 / 2 = 0 in Java and gets none.
                if (p / 2 != 0) outRect.left = GAP;
            }
        });
        mBinding.indicatorQuavoza.setRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_indicator_radius));
        mBinding.indicatorQuavoza.bindRecyclerView(mBinding.quavoza);
    }

    @Override
    public void refresh(ItemModel<CategoryQuavozaModel> model) {
        // The same model instance skips all work.
        if (mCategoryQuavozaModel == model.getDataModel()) {
            return;
        }
        this.mCategoryQuavozaModel = model.getDataModel();
        // The adapter, indicator colours and shadow divider are set up whenever the label list
        // changes. A model with the same label list only triggers notifyDataSetChanged.
        if (mQuavozaAdapter == null || mQuavozaAdapter.labels != mCategoryQuavozaModel.labels) {
            mQuavozaAdapter = new QuavozaAdapter(context, mCategoryQuavozaModel.labels, listener);
            mBinding.quavoza.setAdapter(mQuavozaAdapter);
            mBinding.indicatorQuavoza.setColor(ResourceUtil.getColor2(R.color.yx_red), ResourceUtil.getColor2(R.color.ysf_grey_DDDDDD));
            // The shadow divider shows only when labels exceed one page of 10, e.g. 11 labels show
            // it and 10 hide it.
            mBinding.shadowDivide.setVisibility(mCategoryQuavozaModel.labels.size() > ITEM_PER_PAGE ? View.VISIBLE : View.GONE);
            mBinding.indicatorQuavoza.resetOffset();
        } else {
            mQuavozaAdapter.notifyDataSetChanged();
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_category_quavoza_layout;
        }
    }

    /**
     * Holds the name and image views of one grid cell.
     */
    public static class QuavozaViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public SimpleDraweeView image;

        public QuavozaViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Static adapter, so it holds its own context, listener and label list; refresh compares that
     * list by identity to decide whether to reuse it.
     */
    public static class QuavozaAdapter extends RecyclerView.Adapter<QuavozaViewHolder> {

        public final EventNotifier listener;
        public final Context context;
        public final List<QuavoZaLabel> labels;

        public QuavozaAdapter(Context context, List<QuavoZaLabel> labels, EventNotifier listener) {
            this.context = context;
            this.listener = listener;
            this.labels = labels;
        }

        /**
         * Shared by all GIF loads of this adapter; it starts any animation once the final image is
         * set.
         */
        public BaseControllerListener imageListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                if (anim != null) {
                    anim.start();
                }
            }

            @Override
            public void onRelease(String id) {

            }
        };

        @Override
        public void onBindViewHolder(@NonNull QuavozaViewHolder holder, int position) {
            QuavoZaLabel label = labels.get(position);
            // A null label leaves the cell as it was last bound, including its old click handler.
            if (label == null) {
                return;
            }
            holder.title.setText(label.text);
            ViewGroup.LayoutParams p = holder.image.getLayoutParams();
            p.height = IMG_HEIGHT;
            p.width = IMG_WIDTH;
            // Only URLs ending in .gif take the animated path; other and null URLs load with 8dp
            // rounded corners and the watermark fallback.
            if (label.picUrl != null && label.picUrl.endsWith(".gif")) {
                ImageLoadHelper.loadTransparentWithListener(holder.image, label.picUrl, IMG_WIDTH, IMG_HEIGHT, imageListener);
            } else {
                float multiple = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_8dp);
                ImageLoadHelper.loadRoundedCornersWithFallback(holder.image, label.picUrl, IMG_WIDTH, IMG_HEIGHT, multiple, multiple, multiple, multiple, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
            }
            // Positions are made 1-based before mapping, e.g. adapter position 1, the bottom cell
            // of the first column, gives mapPosition(2) = 6.
            int mappedPosition = mapPosition(position + 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing without a context or scheme URL; otherwise the click event
                    // goes out before the scheme opens.
                    if (context == null || TextUtils.isEmpty(label.schemeUrl)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onEventNotify("", null, mappedPosition,
                                16, label.secondCategoryId, label.text, label.extra);
                    }
                    SchemeRouter.open(context, label.schemeUrl);
                }
            });
            // Sent on every bind, so a cell scrolled back into view reports again; it passes 15
            // here and 16 in the click handler, with the same other arguments.
            if (listener != null) {
                listener.onEventNotify("", null, mappedPosition,
                        15, label.secondCategoryId, label.text, label.extra);
            }
        }

        @NonNull
        @Override
        public QuavozaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuavozaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_quavoza_item_layout, parent, false));
        }

        @Override
        public int getItemCount() {
            // One cell per label, including null entries, which onBindViewHolder leaves unbound.
            return labels.size();
        }

        // 两行横向网格中按列排列的序号(从1开始)转换为按行排列的序号
        public final int mapPosition(int pos) {
            if (pos > ITEM_PER_PAGE) {
                return pos;//不处理
            }
            if (pos <= 0) {
                return -1;//越界
            }
            // Odd positions are top-row cells and (pos + 1) / 2 is their column; even ones are
            // bottom-row cells, numbered 5 past the cell above them. E.g. 1 gives 1, 3 gives 2, 2
            // gives 5 + 1 = 6 and 10 gives 5 + 5 = 10.
            if ((pos & 1) != 0) {
                return (pos + 1) / 2;
            } else {
                return 5 + mapPosition(pos - 1);
            }
        }

    }
}
