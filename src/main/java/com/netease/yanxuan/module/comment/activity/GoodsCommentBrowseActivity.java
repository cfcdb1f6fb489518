/*
 * Shows a vertically scrolling list of product comments, opened through a router URL whose query
 * carries the commodity id, label, old-item flag, comment id and tag flag. The presenter receives
 * refresh, load-more, scroll and float-button events, appends rows through the add methods, and
 * then calls notifyDataSetChanged. That method uses mStartIndex to announce only the rows added
 * since its last call. Row types are small integers mapped to view holder classes in sViewHolders,
 * and the divider decoration picks drawables from each row's type and the next row's type.
 * removeCommentsItemView trims the list and resets mStartIndex, so the next notify does a full
 * refresh.
 */
package com.netease.yanxuan.module.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.RouterRequest;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.scroll.ScrollToTopHelper;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.talnolor.view.QuickDividerItemDecoration;
import app.network.DeepLinks;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.comment.presenter.GoodsCommentBrowsePresenter;
import com.netease.yanxuan.module.comment.viewholder.CommentDefaultViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsAppendCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentHorizonScrollHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentReportsHeaderHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentTagViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.OldSpuCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.item.ItemFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@HTRouter(enterAnim = R.anim.activity_slide_right_in, exitAnim = R.anim.activity_zoom_out, url = GoodsCommentBrowseActivity.ROUTER_URL)
public class GoodsCommentBrowseActivity extends BaseFloatButtonActionBarActivity<GoodsCommentBrowsePresenter> {
    public static final String ROUTER_HOST = "commoditycomments";
    public static final String ROUTER_URL = "talnolor://commoditycomments";
    private HTRefreshRecyclerView refreshRecyclerView;
    private TRecycleViewAdapter mAdapter;
    /**
     * Row list given to the adapter; the add methods append to it, and nothing reaches the screen
     * until notifyDataSetChanged is called.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Maps each row type passed to ItemFactory.create to its holder class: 1 comment, 4 tags, 6
     * appended comment, 7 default text, 8 related item, 9 horizontal reports, 18 reports header.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {
                {
                    put(1, GoodsCommentViewHolder.class);
                    put(4, GoodsCommentTagViewHolder.class);
                    put(6, GoodsAppendCommentViewHolder.class);
                    put(7, CommentDefaultViewHolder.class);
                    put(8, OldSpuCommentViewHolder.class);
                    put(9, GoodsCommentHorizonScrollHolder.class);
                    put(18, GoodsCommentReportsHeaderHolder.class);
                }
            };

    /**
     * Number of rows already announced to the adapter; 0 means the next notify does a full
     * refresh.
     */
    private int mStartIndex = 0;

    /**
     * Opens the page with no label and no tag flag, delegating to the five-argument overload.
     */
    public static void start(Activity activity, final long itemId, final boolean isOld) {
        start(activity, itemId, null, isOld, false);
    }

    /**
     * Delegates with a comment id of -1, which locateToComment later ignores because it only
     * handles positive ids.
     */
    public static void start(Activity activity, final long itemId, final String label, final boolean isOld, final boolean genByPicFlow) {
        start(activity, itemId, label, isOld, -1, genByPicFlow);
    }

    /**
     * Every value is put into the query map as a string, so false becomes "false" and the default
     * comment id becomes "-1".
     */
    public static void start(Activity activity, final long itemId, final String label, final boolean isOld, final long commentId, final boolean genByPicFlow) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("commodityid", String.valueOf(itemId));
        // label may be null here when called from the shortest overload.
        map.put("commentlabel", label);
        map.put("olditemflag", String.valueOf(isOld));
        map.put("commentid", String.valueOf(commentId));
        map.put("needTag", String.valueOf(genByPicFlow));
        RouterRequest.from(DeepLinks.Companion.buildTalnolorUriQuery(GoodsCommentBrowseActivity.ROUTER_HOST, map)).with(activity)
                .enterAnim(R.anim.activity_slide_right_in)
                .exitAnim(R.anim.activity_zoom_out)
                .build()
                .open();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContentView, because that method looks up the recycler
        // view by id.
        setRealContentView(R.layout.activity_item_goods_comments);
        initContentView();
    }

    public TRecycleViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return true;
    }

    private void initContentView() {
        setSepLineVisible(true);
        refreshRecyclerView = findViewById(R.id.hsv_goods_comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        refreshRecyclerView.setLayoutManager(layoutManager);
        // The presenter is the refresh, load-more and scroll listener, so it must exist before
        // this point.
        refreshRecyclerView.setOnRefreshListener(presenter);
        refreshRecyclerView.setOnLoadMoreListener(presenter);
        refreshRecyclerView.addOnScrollListener(presenter);
        refreshRecyclerView.setNoMoreTextAndHeight("", 0);
        mAdapter = new TRecycleViewAdapter(this, sViewHolders, mTAdapterItems);

        //添加分割线
        refreshRecyclerView.addItemDecoration(
                new QuickDividerItemDecoration(mAdapter, new QuickDividerItemDecoration.DividerTypeProvider() {
                    @Override
                    public int getTopType(QuickDividerItemDecoration.ItemState info) {
                        return 0;
                    }

                    @Override
                    public int getBottomType(QuickDividerItemDecoration.ItemState info) {
                        // Comment rows get an indented divider, except before a tag row or on the
                        // last row, where they get a full-width line; the first row returns -1.
                        // For types [1,1,1], position 0 gives -1, position 1 the indented divider,
                        // and position 2 the full-width line.
                        if (info.curType == 1) {
                            if (info.nextType != 4
                                    && info.position != info.count - 1) {
                                if (info.position == 0) {
                                    return -1;
                                }
                                return R.drawable.divider_marginleft_15dp_grey_1px;
                            } else {
                                return R.drawable.divider_grey_1px;
                            }
                        }
                        // A tag row followed by a horizontal reports row is separated by a 10dp
                        // grey gap; every other pairing returns 0.
                        if (info.curType == 4
                                && info.nextType == 9) {
                            return R.drawable.divider_grey_10dp;
                        }
                        return 0;
                    }
                }));
        refreshRecyclerView.setAdapter(mAdapter);
        floatButton.setOnClickListener(presenter);

        // Data loading starts only after the adapter and listeners are attached.
        presenter.initData();
    }

    public void notifyDataSetChanged() {
        // On the first call, or after a reset, this does a full refresh and marks every row as
        // announced, so the range insert below covers zero rows. Example: with 10 rows,
        // mStartIndex becomes 10; after 5 more rows are added, the next call inserts the range
        // (10, 5) and sets mStartIndex to 15.
        if (mStartIndex == 0) {
            mAdapter.notifyDataSetChanged();
            mStartIndex = mTAdapterItems.size();
        }
        mAdapter.notifyItemRangeInserted(mStartIndex, mTAdapterItems.size() - mStartIndex);
        mStartIndex = mTAdapterItems.size();
    }

    public void addDefaultFavorView(String content) {
        mTAdapterItems.add(ItemFactory.create(7, content));
    }

    public void addRelatedCommentView(RelateItemCommentTagVO relatedTagVO) {
        mTAdapterItems.add(ItemFactory.create(8, relatedTagVO));
    }

    public void addCommentItemView(List<ItemCommentVO> itemComments) {
        for (int i = 0; i < itemComments.size(); i++) {
            ItemCommentVO itemComment = itemComments.get(i);
            List<CommentMediaVO> mediaList = itemComment.getMediaList();
            // Skips a comment whose first media entry is of type 2 with an empty url; getMediaList
            // is dereferenced directly, so each comment must carry a non-null list.
            if (mediaList.size() > 0 && mediaList.get(0).type == 2 &&
                    TextUtils.isEmpty(mediaList.get(0).url)) {
                continue;
            }
            mTAdapterItems.add(ItemFactory.create(1, itemComment));
            // Each kept comment adds a type 1 row, plus a type 6 row built from the same VO when
            // it has an appended comment.
            if (itemComment.getAppendCommentVO() != null) {
                mTAdapterItems.add(ItemFactory.create(6, itemComment));
            }
        }
    }

    /**
     * Adds a single tag row only when tags is non-empty; the selected index is the first tag whose
     * name equals label, otherwise 0. For tags [A,B,C], label "B" selects 1, while "Z" or an empty
     * label selects 0.
     */
    public void addTagsView(List<CommentTagVO> tags, long itemId, String label) {
        if (!CollectionUtils.isEmpty(tags)) {
            int defaultSelIndex = 0;
            for (int i = 0; i < tags.size(); i++) {
                if (TextUtils.isEmpty(label)) {
                    break;
                }
                if (label.equals(tags.get(i).name)) {
                    defaultSelIndex = i;
                    break;
                }
            }
            CommentTagModelWrapper modelWrapper = new CommentTagModelWrapper(tags, defaultSelIndex, itemId);
            mTAdapterItems.add(ItemFactory.create(4, modelWrapper));
        }
    }

    public void addExpertReportsView(List<ItemCommentVO> commentVOList) {
        if (!CollectionUtils.isEmpty(commentVOList)) {
            // Adds two rows: a header carrying the report count as a string, and a horizontal row
            // holding the whole list.
            mTAdapterItems.add(ItemFactory.create(18, "" + commentVOList.size()));
            mTAdapterItems.add(ItemFactory.create(9, commentVOList));
        }
    }

    public void showNoCommentView() {
        // Bottom margin is the blank-view margin plus half the tab height.
        setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_blank_margin_bottom) + (ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height) / 2));
        initBlankView(R.mipmap.all_empty_comment_ic, R.string.no_comment);
        // The background is only recoloured when the base class has created the blank view.
        if (yxBlankView != null) {
            yxBlankView.setBackgroundColor(ResourceUtil.getColor(R.color.yx_background));
        }
        showBlankView(true);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsCommentBrowsePresenter(this);
    }

    public void scrollToTop() {
        ScrollToTopHelper.scrollToTop(presenter.getVerticalScroll(), refreshRecyclerView);
        // Resets the presenter's tracked scroll distance so that tracking restarts from the top.
        presenter.resetVerticalScroll();
    }

    /**
     * Finds the first row whose data is an ItemCommentVO with this id; a type 1 row is always
     * added before its type 6 twin, so the type 1 row wins.
     */
    public void locateToComment(long commentId) {
        if (commentId <= 0 || CollectionUtils.isEmpty(mTAdapterItems)) {
            return;
        }
        int scrollIndex = -1;
        for (int index = 0; index < mTAdapterItems.size(); index++) {
            ItemModel model = mTAdapterItems.get(index);
            if (model.getDataModel() instanceof ItemCommentVO) {
                ItemCommentVO vo = (ItemCommentVO) model.getDataModel();
                if (vo.getCommentId() == commentId) {
                    scrollIndex = index;
                    break;
                }
            }
        }

        // A match at index 0 is already at the top, and -1 means no match; in both cases the list
        // is left unscrolled.
        if (scrollIndex > 0) {
            scrollToPosition(scrollIndex);
        }
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) refreshRecyclerView.getLayoutManager();
        // Places the target row 20 pixels below the top edge; the cast relies on the
        // LinearLayoutManager set in initContentView.
        layoutManager.scrollToPositionWithOffset(position, 20);
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return refreshRecyclerView;
    }

    public void setRefreshCompleted(boolean noMoreData) {
        refreshRecyclerView.setRefreshCompleted(noMoreData);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewGoodsComment();
    }

    /**
     * Refreshes the like state only on visible type 1 rows, walking the inclusive range from the
     * first to the last visible position.
     */
    public void updateLikeInVisibleViewHolder() {
        RecyclerView re = getRecyclerView().getRecyclerView();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) re.getLayoutManager();
        int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int endPosition = linearLayoutManager.findLastVisibleItemPosition();

        // 边界判定
        if (startPosition == -1 || endPosition == -1) {
            return;
        }
        // 更新可见ViewHolder
        for (int i = startPosition; i < endPosition + 1; i++) {
            if (re.getAdapter().getItemViewType(i) == 1) {
                GoodsCommentViewHolder viewHolder = (GoodsCommentViewHolder) re.findViewHolderForAdapterPosition(i);
                viewHolder.updateLikeView();
            }
        }
    }

    public void removeCommentsItemView() {
        // Walks backwards so that removals do not shift the indices still to be visited, keeping
        // rows 0 through startIndex: the first three when there is a report, otherwise only the
        // first row. A shorter list is left untouched.
        int startIndex = presenter.hasReport() ? 2 : 0;
        for (int i = mTAdapterItems.size() - 1; i > startIndex; i--) {
            mTAdapterItems.remove(i);
        }
        // Forces the next notifyDataSetChanged to do a full refresh, since rows were removed
        // rather than appended.
        mStartIndex = 0;
    }

    public void showTitle(boolean isOld) {
        setTitle(isOld ? R.string.old_comment_title : R.string.comment_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the presenter after the base class has handled them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
