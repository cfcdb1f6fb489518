/*
 * Shows a horizontal RecyclerView of brief comments, report comments and a trailing tip item.
 * initRecyclerView must run first: it finds the RecyclerView in the inflated layout, makes it
 * horizontal and attaches a swipe listener that can open the comment browse dialog. updateComments
 * then rebuilds the item list, creating the adapter on its first call. The swipe listener reads
 * the same items list and itemId to decide whether to open the dialog.
 */
package com.netease.yanxuan.module.comment.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.comment.viewholder.HorizonBriefCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.HorizonReportViewHolder;
import com.netease.yanxuan.module.comment.viewholder.RightSideTipViewHolder;
import com.netease.yanxuan.module.comment.viewholder.item.HorizonStatisticItem;
import com.netease.yanxuan.module.comment.viewholder.item.ItemFactory;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import swipe.SwipeTarget;
import swipe.SwipeListener;
import swipe.SwipeHelper;

import goods.recommend.GoodRecommender;

import common.adapter.ItemModel;

import app.tracking2.DetailEventTracker;

import app.util3.CollectionUtils;

/**
 * 商品编目中横向展示的评论列表
 */
public class CommentHorizontalScrollView extends FrameLayout {

    /**
     * View type ids also passed to ItemFactory.create below: 12 for normal comments, 15 for report
     * comments and 20 for the right-side tip. The adapter picks the holder class by this id.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(12, HorizonBriefCommentViewHolder.class);
        put(15, HorizonReportViewHolder.class);
        put(20, RightSideTipViewHolder.class);
    }};

    public RecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    public EventNotifier itemEventListener;
    public List<ItemModel> items = new ArrayList<>();
    /**
     * size_30dp converted to pixels once, in the constructor.
     */
    public final float minSwipeDistance;
    public boolean readOnly;
    public long itemId;

    public CommentHorizontalScrollView(@NonNull Context context) {
        this(context, null);
    }

    public CommentHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout; the comments_container RecyclerView that
        // initRecyclerView looks up comes from this layout.
        inflate(context, R.layout.view_goods_comment_horizon_scroll_view, this);
        minSwipeDistance = getResources().getDimension(R.dimen.size_30dp);
    }

    /**
     * 设置recyclerView的线性布局和滑动监听
     */
    public void initRecyclerView(boolean readOnly) {
        this.readOnly = readOnly;
        recyclerView = findViewById(R.id.comments_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        SwipeHelper.attach(recyclerView, 1).setListener(new SwipeListener() {
            /*记录上一次事件*/
            public int lastState = 0;
            @Override
            public void onSwiped(SwipeTarget target, int state, float percent) {
                // Acts only on a change from state 2 to state 3. lastState is updated after every
                // call, so each such change is checked once.
                if (lastState == 2 && state == 3) {
                    // percent is negated before the comparison. The dialog opens only when the
                    // last item is the type-20 tip, which updateComments adds only when there are
                    // comments. The context must be an Activity for the cast below.
                    if (-percent >= minSwipeDistance && items.get(items.size() - 1).getViewType() == 20) {
                        GoodsCommentBrowseDialog.openSimple((Activity) getContext(), itemId, false);
                        DetailEventTracker.clickCommentMore(itemId);
                        GoodRecommender.cacheGoodVector(getContext().getApplicationContext(), new GoodItemVO(String.valueOf(itemId), ""));
                    }
                }
                lastState = state;
            }
        });
    }

    /**
     * 初始化评论
     */
    public void updateComments(List<ItemCommentVO> newComments, List<ItemCommentVO> newReportComments) {
        // On the first call only, builds the adapter around a new items list and attaches the
        // event listener and divider; later calls reuse them. So setItemEventListener must be
        // called before the first update, and recyclerView must already exist from
        // initRecyclerView.
        if (adapter == null) {
            items = new ArrayList<>();
            adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
            adapter.setItemEventListener(itemEventListener);
            recyclerView.setAdapter(adapter);
            LinearItemDecoration decoration = new LinearItemDecoration(ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp));
            decoration.setDividerColor(R.color.white);
            recyclerView.addItemDecoration(decoration);
        }

        // Cleared in place because the adapter holds this same list.
        items.clear();

        int commentsSize = CollectionUtils.isEmpty(newComments) ? 0 : newComments.size();
        int reportCommentsSize = CollectionUtils.isEmpty(newReportComments) ? 0 : newReportComments.size();
        // Big size only when exactly one item is shown in total. One comment and no reports gives
        // true; two comments, or one of each, give false.
        boolean isBigSize = commentsSize + reportCommentsSize == 1;
        // Positions are 1-based and continue across both loops, so 3 comments and 2 reports get 1
        // to 5.
        int position = 1;
        for (int i = 0; i < commentsSize; i++) {
            HorizonStatisticItem item = ItemFactory.create(12, newComments.get(i), readOnly, position++);
            item.setBigSize(isBigSize);
            items.add(item);
        }

        for (int i = 0; i < reportCommentsSize; i++) {
            HorizonStatisticItem item = ItemFactory.create(15, newReportComments.get(i), readOnly, position++);
            item.setBigSize(isBigSize);
            items.add(item);
        }

        if (commentsSize > 0) {
            //没有评论就不显示更多评论
            items.add(ItemFactory.create(20, null));
        }
        // A full refresh, since the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }

    public void setItemEventListener(EventNotifier listener) {
        itemEventListener = listener;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
