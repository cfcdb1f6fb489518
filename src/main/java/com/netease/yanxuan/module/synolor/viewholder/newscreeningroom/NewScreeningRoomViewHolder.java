/*
 * Binds a topic card with title, subtitle, read count and a four-column grid of at most eight
 * goods held in a nested adapter. Tapping the card routes to the topic's scheme URL; tapping a
 * goods cell comes back through onEventNotify, which measures every grid cell on screen and opens
 * a preview activity with those positions. Each step is reported to the outer listener with a
 * numeric code, 3 on refresh, 6 on card tap and 7 on goods tap, along with the module sequence and
 * topic fields.
 */
package com.netease.yanxuan.module.synolor.viewholder.newscreeningroom;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import app.util.JsonUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.FullyGridLayoutManager;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.image.preview.activity.DiscoveryNewScreeningPreviewActivity;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.image.preview.successivepreview.SuccessivePhotoStructure;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item.NewScreeningRoomItemViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item.NewScreeningRoomViewHolderItem;

import java.util.ArrayList;
import java.util.List;

import router.SchemeRouter;

@ViewHolderParams(params = NewScreeningRoomViewHolder.Params.class)
public class NewScreeningRoomViewHolder extends TRecycleViewHolder<TopicVO2> implements View.OnClickListener, EventNotifier {

    @BindView(id = R.id.new_screening_room_title)
    private TextView mTvTitle;
    @BindView(id = R.id.new_screening_room_content)
    private TextView mTvContent;
    @BindView(id = R.id.new_screening_room_read_times_layout)
    private LinearLayout mLLReadCountContainer;
    @BindView(id = R.id.new_screening_room_read_times_count)
    private TextView mTvReadCount;
    @BindView(id = R.id.new_screening_room_goods)
    private RecyclerView mRecyclerView;
    private TopicVO2 mFindTopicVO;

    /**
     * Position of this module, taken from the item on refresh and sent with every report to the
     * outer listener.
     */
    private int mModuleSequence;

    protected TRecycleViewAdapter mRecycleViewAdapter;
    protected List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Maps view type 65313 to NewScreeningRoomItemViewHolder for the nested grid.
     */
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(65313, NewScreeningRoomItemViewHolder.class);
        }
    };

    public NewScreeningRoomViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
        mRecycleViewAdapter = new TRecycleViewAdapter(context, sViewHolders, mTAdapterItems);
        // Four columns match the GOODS_SIZE calculation in NewScreeningRoomItemViewHolder, which
        // splits the screen width four ways around 4dp gaps.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        GridLayoutItemDecoration itemDecoration = new GridLayoutItemDecoration(4,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
        // Edge spacing is included, so the outer cells get margins as well as the gaps between
        // cells.
        itemDecoration.setIncludeEdge(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Nested scrolling is off so the grid does not scroll on its own inside the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setItemEventListener(this);
    }

    @Override
    public void refresh(ItemModel<TopicVO2> itemModel) {
        if (itemModel.getDataModel() == null) {
            return;
        }
        mFindTopicVO = itemModel.getDataModel();
        // Cleared first so a recycled holder never keeps the previous topic's goods.
        mTAdapterItems.clear();
        mTvTitle.setText(mFindTopicVO.title);
        mTvContent.setText(mFindTopicVO.subtitle);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        if (!CollectionUtils.isEmpty(mFindTopicVO.itemList)) {
            // At most two rows of four: 11 goods show 8, 5 goods show 5.
            int maxGoodSize = 8;
            maxGoodSize = mFindTopicVO.itemList.size() <= maxGoodSize ? mFindTopicVO.itemList.size() : maxGoodSize;
            // Re-applies the same params, which requests a new layout for the grid.
            mRecyclerView.setLayoutParams(layoutParams);
            for (int i = 0; i < maxGoodSize; i++) {
                // Each cell gets its goods, the full goods list, its index and the topic's scheme
                // URL.
                NewScreeningRoomItemViewHolderItem item = new NewScreeningRoomItemViewHolderItem(mFindTopicVO.itemList.get(i), mFindTopicVO.itemList, i, mFindTopicVO.schemeUrl);
                mTAdapterItems.add(item);
            }
        }
        mTvReadCount.setText(mFindTopicVO.readCount);
        mRecycleViewAdapter.notifyDataSetChanged();
        // The cast requires the item to be a NewScreeningRoomViewHolderItem, which supplies the
        // module sequence.
        NewScreeningRoomViewHolderItem item = (NewScreeningRoomViewHolderItem) itemModel;
        mModuleSequence = item.getModuleSequence();
        if (listener != null) {
            // Reports the bind with code 3 and the topic's title, style, id and extra.
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 3, mModuleSequence,
                    mFindTopicVO.title, mFindTopicVO.style, mFindTopicVO.topicId, "", mFindTopicVO.extra);
        }
    }

    @Override
    public boolean onEventNotify(String action, View rootView, int adapterPosition, Object... params) {
        if (action.equals("onClick") && params.length > 1) {
            // The arguments arrive in the order NewScreeningRoomItemViewHolder.onClick sends them:
            // the JSON goods list, the tapped index, the topic scheme URL and the goods id.
            String schemeUrl = (String) params[0];
            int position = (int) params[1];
            String tagName = (String) params[2];
            int childCount = mRecycleViewAdapter.getItemCount();
            List<SuccessivePhotoStructure> successivePhotoStructures = new ArrayList<>();
            // Records each cell's on-screen size and position, one entry per adapter item in index
            // order, for the preview activity.
            for (int i = 0; i < childCount; i++) {
                View itemView = mRecyclerView.getChildAt(i);
                int[] itemLocation = new int[2];
                itemView.getLocationOnScreen(itemLocation);
                int itemViewWidth = itemView.getWidth();
                int itemViewHeight = itemView.getHeight();
                PreviewParams previewParams = new PreviewParams();
                previewParams.setWidth(itemViewWidth);
                previewParams.setHeight(itemViewHeight);
                previewParams.setLocationX(itemLocation[0]);
                // The status bar height is subtracted so y is measured from below the status bar
                // rather than from the top of the screen.
                previewParams.setLocationY(itemLocation[1] - ScreenUtils2.getStatusBarHeight());

                SuccessivePhotoStructure structure = new SuccessivePhotoStructure();
                structure.location = previewParams;
                successivePhotoStructures.add(structure);
            }
            // The locations go to the preview activity as one JSON string alongside the tapped
            // index.
            String structureStr = JsonUtil.toJsonString(successivePhotoStructures, true);
            DiscoveryNewScreeningPreviewActivity.start((Activity) context, schemeUrl, position, tagName, structureStr,
                    mModuleSequence, mFindTopicVO.topicId, mFindTopicVO.extra);
            if (listener != null) {
                // Reports the goods tap with code 7, the tapped index and the goods id.
                listener.onEventNotify("onClick", rootView, getAdapterPosition(), 7, mModuleSequence, position,
                        params[3], mFindTopicVO.topicId, mFindTopicVO.extra);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a scheme URL a tap on the card does nothing, and nothing is reported.
        if (!TextUtils.isEmpty(mFindTopicVO.schemeUrl)) {
            SchemeRouter.route(context, mFindTopicVO.schemeUrl);
            if (listener != null) {
                // Reports the card tap with code 6.
                listener.onEventNotify("onClick", view, getAdapterPosition(), 6, mModuleSequence, mFindTopicVO.title, mFindTopicVO.style,
                        mFindTopicVO.topicId, "", mFindTopicVO.extra);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_new_screening_room;
        }
    }
}
