/*
 * Renders a grid of sub-category entrance icons in a recycler item, using 4 or 5 columns and at
 * most two rows, sometimes ending with an extra "all" cell. refresh stores the new list and
 * rebuilds only when a hash comparison finds it changed; handleData picks the column count and
 * whether to add the "all" cell, and addViews builds the cells into an AverageFlowLayout,
 * reporting each shown entrance. Clicks open CategoryL2Activity for the tagged item and report a
 * click event. The new-style flag from ListFlowEntHolderItem selects between two count rules.
 */
package com.netease.yanxuan.module.home.category.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.yanxuan.module.home.category.viewholder.item.ListFlowEntHolderItem;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import app.util3.CollectionUtils;

import java.util.List;

import common.adapter.ItemModel;

@ViewHolderParams(params = ListFlowEntHolder.Params.class)
public class ListFlowEntHolder extends TRecycleViewHolder<List<CategoryL2VO>> implements View.OnClickListener {
    private AverageFlowLayout mAflContainer;

    private static final int ITEM_ICON_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.rec_list_flow_ent_icon_size);

    private static final int COLUMN_NUM_FEW = 4;
    private static final int COLUMN_NUM_MORE = 5;
    private static final int MAX_LINE = 2;

    private static final int COLUMN_NUM_FEW_SPACE = ResourceUtil.getDimensionPixelSize(R.dimen.rec_list_flow_ent_few_space);
    /**
     * Column width minus icon size, halved, centres the icon; e.g. with width 1080, space 30 and
     * icon 150: (1080 - 150) / 4 = 232, (232 - 150) / 2 = 41.
     */
    private static final int COLUMN_NUM_FEW_TOP_MARGIN = ((ScreenUtils2.getScreenWidth() - COLUMN_NUM_FEW_SPACE * (COLUMN_NUM_FEW + 1)) / COLUMN_NUM_FEW - ITEM_ICON_SIZE) / 2;

    private static final int COLUMN_NUM_MORE_SPACE = ResourceUtil.getDimensionPixelSize(R.dimen.rec_list_flow_ent_much_space);
    /**
     * Same centring margin for five columns, e.g. (1080 - 180) / 5 = 180, (180 - 150) / 2 = 15
     * with the sample numbers above.
     */
    private static final int COLUMN_NUM_MORE_TOP_MARGIN = ((ScreenUtils2.getScreenWidth() - COLUMN_NUM_MORE_SPACE * (COLUMN_NUM_MORE + 1)) / COLUMN_NUM_MORE - ITEM_ICON_SIZE) / 2;

    /**
     * A resource id is used as the tag key because View.setTag(int, Object) only accepts resource
     * ids.
     */
    private static final int ALL_TAG_KEY = R.string.yxapp_name;
    /**
     * Sentinel compared by identity in onClick to recognise the "all" cell.
     */
    private static final Object ALL_TAG_VALUE = new Object();

    private boolean mNewStyle;
    /**
     * Previous list, compared against the new one in refresh to skip needless rebuilds.
     */
    private List<CategoryL2VO> mData;

    @Override
    public void inflate() {
        mAflContainer = (AverageFlowLayout) itemView.findViewById(R.id.afl_list_flow_ent);
    }

    private void handleData(List<CategoryL2VO> data) {
        // Reset first because an earlier bind may have hidden this recycled holder.
        view.setVisibility(View.VISIBLE);
        if (mNewStyle) {
            int size = CollectionUtils.sizeOf(data);
            // New style: under 4 items hides the row; over 10 shows the first 10 as two rows of 5;
            // 4 and 8 use 4 columns, 5 and 10 use 5 columns; 6 or 7 shows only the first 5 in one
            // row; 9 shows the first 8 as two rows of 4.
            if (size < COLUMN_NUM_FEW) {
                view.setVisibility(View.GONE);
                return;
            } else if (size > 2 * COLUMN_NUM_MORE) {
                //走行模块更多
                addViews(COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, false);
                return;
            }

            //从行数多的开始排列
            if (size % COLUMN_NUM_FEW == 0) {
                //4个排列
                addViews(COLUMN_NUM_FEW, COLUMN_NUM_FEW_SPACE, COLUMN_NUM_FEW_TOP_MARGIN, false);
            } else if (size % COLUMN_NUM_MORE == 0) {
                //5个排列
                addViews(COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, false);
            } else if (size < 2 * COLUMN_NUM_FEW) {
                //走行模块更多
                addViews(mData.subList(0, COLUMN_NUM_MORE), COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, false);
            } else {
                //走列模块更少 最多只有两排
                addViews(mData.subList(0, 2 * COLUMN_NUM_FEW), COLUMN_NUM_FEW, COLUMN_NUM_FEW_SPACE, COLUMN_NUM_FEW_TOP_MARGIN, false);
            }
        } else {
            // Old style: 4 and 8 fill 4 columns and 5 and 10 fill 5 columns; 6 and 9 take 5
            // columns and 7 takes 4, each ending with the "all" cell. Zero never arrives because
            // refresh returns first on an empty list.
            switch (data.size()) {
                case 4:
                case 8:
                    addViews(COLUMN_NUM_FEW, COLUMN_NUM_FEW_SPACE, COLUMN_NUM_FEW_TOP_MARGIN, false);
                    break;
                case 5:
                case 10:
                    addViews(COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, false);
                    break;
                case 6:
                case 9:
                    addViews(COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, true);
                    break;
                case 7:
                    addViews(COLUMN_NUM_FEW, COLUMN_NUM_FEW_SPACE, COLUMN_NUM_FEW_TOP_MARGIN, true);
                    break;
                default:
                    // Fewer than 4 items share one partial row of 4 columns; counts over 10 show 9
                    // items plus the "all" cell in two rows of 5.
                    if (mData.size() < COLUMN_NUM_FEW) {
                        addViews(COLUMN_NUM_FEW, COLUMN_NUM_FEW_SPACE, COLUMN_NUM_FEW_TOP_MARGIN, false);
                    } else if (mData.size() > 2 * COLUMN_NUM_MORE) {
                        //总数不能整除偶数个, 先放2 * COLUMN_NUM_MORE个，最后显示全部
                        addViews(COLUMN_NUM_MORE, COLUMN_NUM_MORE_SPACE, COLUMN_NUM_MORE_TOP_MARGIN, true);
                    }
                    break;
            }
        }
    }

    private void addViews(int columnNum, int columnSpace, int columnTopMargin, boolean needAll) {
        // A null list tells the other overload to use the stored data capped at two rows.
        addViews(null, columnNum, columnSpace, columnTopMargin, needAll);
    }

    private void addViews(List<CategoryL2VO> data, int columnNum, int columnSpace, int columnTopMargin, boolean needAll) {
        if (data == null) {
            // Caps the list at two rows, e.g. 12 items with 5 columns keep the first 10.
            data = mData.size() > columnNum * 2 ? mData.subList(0, columnNum * 2) : mData;
        }

        if (needAll) {
            // Trims the items so that, with the "all" cell, rows come out full: 6 items in 5
            // columns become 4 plus "all"; 9 or 7 items already fit (9 + 1 = 10, 7 + 1 = 8); 10
            // capped items become 9 plus "all".
            if ((data.size() + 1) % columnNum > 0) {
                data = data.subList(0, data.size() - data.size() % columnNum - 1);
            }
        }

        // Clears cells from the previous build before adding new ones.
        mAflContainer.removeAllViews();
        mAflContainer.setHorizontalSpace(columnSpace);
        mAflContainer.setMaxFixedColumns(columnNum);
        // Side padding equals the column gap, matching the (columns + 1) gaps the top-margin
        // formulas assume.
        mAflContainer.setPadding(columnSpace, mAflContainer.getPaddingTop(), columnSpace, mAflContainer.getPaddingBottom());

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < data.size(); i++) {
            CategoryL2VO item = data.get(i);
            // Writes a 1-based position onto the data object itself; it is sent with both the
            // exposure and the click events.
            item.position = i + 1;
            View subView = inflater.inflate(R.layout.item_list_flow_ent_unit, null);
            SimpleDraweeView logo = (SimpleDraweeView) subView.findViewById(R.id.sdv_list_flow_icon);
            TextView title = (TextView) subView.findViewById(R.id.tv_list_flow_title);
            ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).topMargin = columnTopMargin;
            // Requests the image cropped to the icon's square size.
            String cropLogo = UrlGenerator.cropUrl(item.prettyBannerUrl, ITEM_ICON_SIZE, ITEM_ICON_SIZE, 75);
            ImageLoadHelper.loadRoundedCornersWithFallback(logo,
                    cropLogo,
                    0, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    ResourceUtil.getDrawable(R.drawable.layer_list_gray_bg_watermark));

            title.setText(item.name);
            subView.setOnClickListener(this);
            // The tag carries the item so onClick can find which category was tapped.
            subView.setTag(item);
            mAflContainer.addView(subView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (listener != null) {
                // One exposure event is sent for each cell built, each time the grid is rebuilt.
                listener.onEventNotify("event_show_category_entrance", null, getAdapterPosition(), item.id, item.name, item.position, "");
            }
        }

        if (needAll) {
            //加上ALL按钮
            CategoryL2VO allTag = new CategoryL2VO();
            // The "all" cell takes the first item's id and parent id, so clicking it opens the
            // activity with that id; this needs data to be non-empty.
            allTag.id = data.get(0).id;
            allTag.superCategoryId = data.get(0).superCategoryId;
            allTag.name = ResourceUtil.getString(R.string.recommend_category_all);
            View subView = inflater.inflate(R.layout.item_list_flow_ent_unit, null);
            SimpleDraweeView logo = (SimpleDraweeView) subView.findViewById(R.id.sdv_list_flow_icon);
            TextView title = (TextView) subView.findViewById(R.id.tv_list_flow_title);
            ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).topMargin = columnTopMargin;
            logo.setImageResource(R.mipmap.home_homepage_classify_ic_all);
            logo.setScaleType(ImageView.ScaleType.CENTER);
            title.setText(R.string.recommend_category_all);
            subView.setOnClickListener(this);
            subView.setTag(allTag);
            // Second tag marks this cell as the "all" cell for onClick.
            subView.setTag(ALL_TAG_KEY, ALL_TAG_VALUE);
            mAflContainer.addView(subView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mAflContainer.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The instanceof check also rejects views without a tag.
        if (v != null && v.getTag() instanceof CategoryL2VO) {
            CategoryL2VO item = (CategoryL2VO) v.getTag();
            // The activity starts for real cells and the "all" cell alike, before the event is
            // sent.
            CategoryL2Activity.start(context, 0L, item.id);
            if (listener != null) {
                // The "all" cell reports category id 0 instead of the borrowed id.
                long cateId = v.getTag(ALL_TAG_KEY) == ALL_TAG_VALUE ? 0L : item.id;
                listener.onEventNotify("event_click_category_entrance", v, getAdapterPosition(), cateId, item.name, item.position);
            }
        }
    }

    @Override
    public void refresh(ItemModel<List<CategoryL2VO>> mItemModel) {
        if (mItemModel == null || mItemModel.getDataModel() == null) {
            return;
        }

        // New style holds only when the model is a ListFlowEntHolderItem that says so.
        mNewStyle = mItemModel instanceof ListFlowEntHolderItem && ((ListFlowEntHolderItem) mItemModel).isNewStyle();
        List<CategoryL2VO> temp = mData;
        mData = mItemModel.getDataModel();
        // A change of style alone, with the same data, does not rebuild the grid.
        if (!isDataDiff(mData, temp)) {
            //不需要刷新
            return;
        }
        // An empty list clears the cells but leaves the view's visibility as it was.
        if (mData.size() <= 0) {
            mAflContainer.removeAllViews();
            return;
        }

        handleData(mData);
    }

    private boolean isDataDiff(List<CategoryL2VO> data, List<CategoryL2VO> old) {
        // List.hashCode combines the element hashes, so most changes are caught here before the
        // per-element loop.
        if (old == null || old.hashCode() != data.hashCode() || old.size() != data.size()) {
            return true;
        }

        boolean isDataSame = true;
        for (int idx = 0; idx < data.size(); ++idx) {
            // Elements with equal hashes count as unchanged.
            if (old.get(idx).hashCode() != data.get(idx).hashCode()) {
                isDataSame = false;
                break;
            }
        }

        return !isDataSame;
    }

    public ListFlowEntHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_list_flow_ent_holder;
        }
    }
}
