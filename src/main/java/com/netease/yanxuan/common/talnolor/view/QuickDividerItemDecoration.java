/*
 * Reserves space above and below each RecyclerView item and, in drawable mode, paints dividers
 * into that space. For each child, getItemOffsets and onDraw first refresh the shared ItemState
 * with the item's position and its neighbours' view types, then ask whichever provider the
 * constructor received. A type provider returns drawable resource ids; getDrawable loads these
 * through resources taken from the RecyclerView and caches them, and their intrinsic heights
 * become the offsets. An offset provider sets pixel offsets directly, and nothing is drawn in that
 * mode.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 快速分割线,配合不同的Provider来绘制不同的分割线
 * 分割线分两种
 * 分割线类型
 * offset分割线, 使用指定的偏移量
 */
public class QuickDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Filled from the parent RecyclerView in getItemOffsets while still null, and read by
     * getDrawable to load drawables.
     */
    public Resources resources;

    /**
     * 绘制分割线的类型提供者
     */
    public interface DividerTypeProvider {
        /**
         * Result is a drawable resource id, and zero or a negative value means no divider on that
         * side.
         */
        int getTopType(ItemState itemState);

        int getBottomType(ItemState itemState);
    }

    /**
     * Keyed by resource id, so one Drawable instance serves every item with that id; onDraw
     * therefore sets its bounds again before each draw.
     */
    public SparseArray<Drawable> drawableCache = new SparseArray<>();

    /**
     * 获取需要绘制的Drawable, type为drawable资源id, 结果按type缓存起来, onDraw时直接从缓存中获取
     */
    public final Drawable getDrawable(int type){
        // Non-positive ids mean no divider; for example, a provider returning 0 for the first
        // item's top gives it no top line.
        if (type <= 0){
            return null;
        }
        Drawable drawable = drawableCache.get(type);
        if (drawable == null){
            // Reached only on a cache miss, so each id is loaded from resources once.
            drawable = this.resources.getDrawable(type);
            if (drawable == null){
                return null;
            }
            drawableCache.put(type, drawable);
        }
        return drawable;
    }

    /**
     * Item的Offset计算提供者
     */
    public interface DividerOffsetProvider {
        /**
         * Values are pixels, written straight into the item's top and bottom offsets.
         */
        int getTopOffset(ItemState itemState);

        int getBottomOffset(ItemState itemState);
    }

    public RecyclerView.Adapter adapter;
    public DividerOffsetProvider offsetProvider;
    public DividerTypeProvider typeProvider;

    /**
     * Drawable mode: offsets come from drawable heights, and onDraw paints the drawables.
     */
    public QuickDividerItemDecoration(RecyclerView.Adapter adapter, DividerTypeProvider typeProvider) {
        this.adapter = adapter;
        this.typeProvider = typeProvider;
    }

    /**
     * Offset mode: only spacing is reserved, and onDraw paints nothing because typeProvider stays
     * null.
     */
    public QuickDividerItemDecoration(RecyclerView.Adapter adapter, DividerOffsetProvider provider) {
        this.adapter = adapter;
        this.offsetProvider = provider;
    }

    /**
     * One instance is reused for every item and overwritten on each call, so providers should read
     * it within their call and not keep it.
     */
    public ItemState itemState = new ItemState();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (adapter.getItemCount() == 0) {
            return;
        }
        if (this.resources == null) {
            this.resources = parent.getResources();
        }
        int position = parent.getChildAdapterPosition(view);
        // Views whose position is unknown or beyond the adapter's current count get no extra
        // space.
        if (position == RecyclerView.NO_POSITION || position > (adapter.getItemCount() - 1)) {
            return;
        }

        itemState.update(position);

        if (typeProvider != null) {
            int topType = typeProvider.getTopType(itemState);
            int bottomType = typeProvider.getBottomType(itemState);

            Drawable topDrawable = this.getDrawable(topType);
            Drawable bottomDrawable = this.getDrawable(bottomType);
            if (topDrawable != null) {
                // The drawable's height is added to what super left, so a 2px drawable adds 2px on
                // top.
                outRect.top += topDrawable.getIntrinsicHeight();
            }
            if (bottomDrawable != null) {
                outRect.bottom += bottomDrawable.getIntrinsicHeight();
            }
        } else if (offsetProvider != null) {
            // Replaces the whole rect, so the horizontal offsets are always zero in this mode.
            outRect.set(0, offsetProvider.getTopOffset(itemState), 0, offsetProvider.getBottomOffset(itemState));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (adapter.getItemCount() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The margins widen the drawing rect so the divider covers the child's margin box, not
            // just the view.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int position = parent.getChildAdapterPosition(view);
            // A child with no adapter position is skipped, and the remaining children are still
            // drawn.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position > adapter.getItemCount() - 1) {
                // The loop stops here, so no child after this one is drawn in this pass.
                break;
            }
            itemState.update(position);
            if (typeProvider != null) {
                int topType = typeProvider.getTopType(itemState);
                int bottomType = typeProvider.getBottomType(itemState);

                Drawable topDrawable = this.getDrawable(topType);
                Drawable bottomDrawable = this.getDrawable(bottomType);

                /**
                 * 绘制顶部线
                 */
                if (topDrawable != null) {
                    // The line ends at the top edge of the top margin. For a child top of 100, a
                    // topMargin of 8 and a 2px drawable, it spans y 90 to 92.
                    Rect topRect = new Rect(view.getLeft() - params.leftMargin, view.getTop() - params.topMargin - topDrawable.getIntrinsicHeight(),
                            view.getRight() + params.rightMargin, view.getTop() - params.topMargin);
                    topDrawable.setBounds(topRect);
                    topDrawable.draw(c);
                }
                /**
                 * 绘制底部线
                 */
                if (bottomDrawable != null) {
                    // The line starts just below the bottom margin and extends down by the
                    // drawable's intrinsic height.
                    Rect bottomRect = new Rect(view.getLeft() - params.leftMargin, view.getBottom() + params.bottomMargin,
                            view.getRight() + params.rightMargin, view.getBottom() + params.bottomMargin + bottomDrawable.getIntrinsicHeight());
                    bottomDrawable.setBounds(bottomRect);
                    bottomDrawable.draw(c);
                }
            }
        }
    }

    /**
     * Non-static, so update reads the enclosing decoration's adapter.
     */
    public class ItemState {
        public int position;
        public int preType;
        public int curType;
        public int nextType;
        public int count;

        public void update(int pos) {
            this.count = adapter.getItemCount();

            // -1 marks a missing neighbour. With a count of 3 and pos 2, preType is the type of
            // item 1 and nextType is -1.
            this.preType = pos > 0 ? adapter.getItemViewType(pos - 1) : -1;
            this.curType = adapter.getItemViewType(pos);
            this.nextType = pos < (adapter.getItemCount() - 1) ? adapter.getItemViewType(pos + 1) : -1;
            this.position = pos;
        }

        @Override
        public String toString() {
            return "State{" +
                    "nextType=" + nextType +
                    ", preType=" + preType +
                    ", pos=" + position +
                    ", curType=" + curType +
                    ", count=" + count +
                    '}';
        }
    }
}
