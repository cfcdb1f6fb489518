/*
 * Lays out one full-width row of two equal screening tiles, left and right, sized from the screen
 * width. inflate fixes the row height, sizes each tile's picture and makes this holder the click
 * listener. refresh fills up to two tiles from the list, stores each VO as its tile's tag, and
 * hides tiles that have no data. onClick reads the tag back to route, and computes a tracking
 * index from mRow and the tile's column.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningListViewHolderItem;

import app.home.widget.RoundRectDrawable;

import router.SchemeRouter;

import app.scm.ExhibitTracker;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = NewItemScreeningListViewHolder.Params.class)
public class NewItemScreeningListViewHolder extends TRecycleViewHolder<List<NewItemScreeningVO>> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_goods_screening_list_holder;
        }
    }

    /**
     * Each tile's picture is a square taking half the width left after three spacings. Example: a
     * 1080 px screen with 30 px spacing gives (1080 - 90) / 2 = 495 px.
     */
    private static final int ICON_SIZE = (int) (ScreenUtils2.getScreenWidth()
            - (ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 3)) / 2;
    /**
     * Row height is the picture size, plus two border widths, plus a fixed 92dp for the rest of
     * the tile.
     */
    private static final int LIST_HEIGHT = ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.border_width_0_5dp) * 2
            + ResourceUtil.getDimensionPixelSize(R.dimen.size_92dp);
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    /**
     * A tile's index in this list is its column, 0 for left and 1 for right, used for tracking.
     */
    private List<View> mUnitViews;
    /**
     * Row index taken from NewItemScreeningListViewHolderItem. It keeps its previous value if the
     * model is of another type.
     */
    private int mRow;

    public NewItemScreeningListViewHolder(View itemView, Context context, RecyclerView parentView) {
        super(itemView, context, parentView);
    }

    @Override
    public void adjustLayoutParams(View viewRoot) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) viewRoot.getLayoutParams();
        lp.setFullSpan(true);
        viewRoot.setLayoutParams(lp);
    }

    @Override
    public void inflate() {

        // The height is set before the requestLayout at the end, so the fixed height takes effect.
        itemView.getLayoutParams().height = LIST_HEIGHT;

        mUnitViews = new ArrayList<>();
        mUnitViews.add(itemView.findViewById(R.id.view_left_unit));
        mUnitViews.add(itemView.findViewById(R.id.view_right_unit));

        for (View currentUnit : mUnitViews) {
            // A missing unit is skipped here and also in refresh.
            if (currentUnit == null) {
                continue;
            }
            currentUnit.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));

            SimpleDraweeView imageView = currentUnit.findViewById(R.id.sdv_screening_unit_pic);
            imageView.getLayoutParams().width = ICON_SIZE;
            imageView.getLayoutParams().height = ICON_SIZE;
            currentUnit.setOnClickListener(this);
        }
        itemView.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The tag check ignores tiles hidden by refresh, because their tag is cleared.
        if (v != null && v.getTag() instanceof NewItemScreeningVO) {
            SchemeRouter.route(context, ((NewItemScreeningVO) v.getTag()).targetUrl);
            int column = mUnitViews.indexOf(v);
            // The tracking index is 1-based and runs across rows. Example: row 1, right column
            // gives 1 * 2 + 1 + 1 = 4.
            ExhibitTracker.clickExhibit(mRow * 2 + column + 1,
                    ((NewItemScreeningVO) v.getTag()).scenePicUrl);
        }
    }

    @Override
    public void refresh(ItemModel<List<NewItemScreeningVO>> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        if (model instanceof NewItemScreeningListViewHolderItem) {
            mRow = ((NewItemScreeningListViewHolderItem) model).getRow();
        }

        List<NewItemScreeningVO> modelData = model.getDataModel();

        int i = 0;
        // Fills only as many tiles as both the list and the views allow. A null tile or null VO is
        // skipped but still uses up its column and keeps its earlier state.
        for (; i < modelData.size() && i < mUnitViews.size(); i++) {
            View currentUnit = mUnitViews.get(i);
            if (currentUnit == null || modelData.get(i) == null) {
                continue;
            }
            currentUnit.setVisibility(View.VISIBLE);

            NewItemScreeningUnitViewHolder.resetScreeningUnit(currentUnit, modelData.get(i), ICON_SIZE, true);
            currentUnit.setTag(modelData.get(i));
            if (listener != null) {
                // The show event uses the same 1-based index formula as clicks.
                listener.onEventNotify("event_show_screen"
                        , view, getAdapterPosition(), mRow * 2 + i + 1, modelData.get(i));
            }
        }
        // Remaining tiles become INVISIBLE, keeping their space so a lone tile stays in its
        // column. They also lose their tag, so clicks on them do nothing.
        for (; i < mUnitViews.size(); i++) {
            View currentUnit = mUnitViews.get(i);
            if (currentUnit != null) {
                currentUnit.setVisibility(View.INVISIBLE);
                currentUnit.setTag(null);
            }
        }
    }
}
