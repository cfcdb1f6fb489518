/*
 * Shows a product's comments in a full-screen dialog that slides up from the bottom. Loading,
 * paging, scrolling, playback and exposure reporting go to a GoodsCommentBrowsePresenter built
 * from the comment parameters. Callers fill the shared items list through the add methods, which
 * wrap each entry with ItemFactory under an integer view type, and then call updateAdapter so the
 * adapter learns of the new rows. VIEW_HOLDER_TYPES maps those same integers to holder classes,
 * and the divider decoration reads them to pick separators. Everything that touches binding
 * depends on onCreateView having run first.
 */
package com.netease.yanxuan.module.comment.activity;

import common.adapter.ItemModel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.comment.GoodsCommentBrowsePresenter;

import util.ScreenUtils2;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.common.talnolor.view.QuickDividerItemDecoration;
import com.netease.yanxuan.databinding.ActivityItemGoodsCommentsBinding;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;
import com.netease.yanxuan.module.comment.model.GoodsCommentParams;
import com.netease.yanxuan.module.comment.viewholder.CommentDefaultViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsAppendCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentHorizonScrollHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentReportsHeaderHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentTagViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.HideCommentGuideViewHolder;
import com.netease.yanxuan.module.comment.viewholder.HideCommentHeaderViewHolder;
import com.netease.yanxuan.module.comment.viewholder.OldSpuCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.item.ItemFactory;

import app.video.listener.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentBrowseDialog extends FullScreenDialogWithoutDowngrade {

    /**
     * Built in the constructor and kept for the dialog's life. It receives load-more and scroll
     * callbacks and holds the params that adjustHolderHeight reads.
     */
    public final GoodsCommentBrowsePresenter presenter;
    public ActivityItemGoodsCommentsBinding binding;
    public TRecycleViewAdapter adapter;
    /**
     * The adapter is given this very list, so a change here reaches the screen only after
     * updateAdapter or another adapter notification. Row 0 is kept by clearItemsExceptHeader and
     * skipped by removeGuideItem.
     */
    public final List<ItemModel> items = new ArrayList<>();
    /**
     * Counts the rows the adapter has already been told about; 0 makes the next updateAdapter
     * refresh everything.
     */
    public int insertedCount = 0;

    /**
     * Keys are the view-type codes this class passes to ItemFactory.create. Every code used here
     * (1, 4, 6, 7, 8, 9, 18, 21, 22) has a holder class.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDER_TYPES =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {
                {
                    put(1, GoodsCommentViewHolder.class);
                    put(4, GoodsCommentTagViewHolder.class);
                    put(6, GoodsAppendCommentViewHolder.class);
                    put(7, CommentDefaultViewHolder.class);
                    put(8, OldSpuCommentViewHolder.class);
                    put(9, GoodsCommentHorizonScrollHolder.class);
                    put(18, GoodsCommentReportsHeaderHolder.class);
                    put(21, HideCommentGuideViewHolder.class);
                    put(22, HideCommentHeaderViewHolder.class);
                }
            };

    public GoodsCommentBrowseDialog(GoodsCommentParams goodsCommentParams) {
        this.presenter = new GoodsCommentBrowsePresenter(this, goodsCommentParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when the list is wired up.
        initRecyclerView();
        presenter.reportExposure();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the like state of comment rows already on screen when the dialog returns to
        // the foreground.
        updateVisibleLikeViews();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the superclass tears the fragment down.
        presenter.stopPlayback();
        super.onDestroy();
    }

    /**
     * 在弹出评论弹框的方法调用之前构造评论参数 {@link GoodsCommentParams}
     *
     * @param activity    activity context
     * @param goodsId     商品id
     * @param isOldSpu    是否是老spu类型(true:老sku样式, false: 普通商品样式)
     * @param commentId   商品评论id
     * @param isHideCheck 是否是隐藏评论(true:隐藏评论, false:非隐藏评论)
     */
    public static void openWithParams(Activity activity, long goodsId, String tagName,
                                      boolean isOldSpu, long commentId, boolean isHideCheck) {
        // Any other Activity type is ignored, and no dialog appears.
        if (activity instanceof FragmentActivity) {
            GoodsCommentParams params = new GoodsCommentParams(goodsId, tagName,
                    isOldSpu, commentId, isHideCheck);
            GoodsCommentBrowseDialog commentBrowseDialog = new GoodsCommentBrowseDialog(params);
            commentBrowseDialog.showDialog((FragmentActivity) activity);
        }
    }

    /**
     * 在弹出评论弹框的方法调用之前构造评论参数 {@link GoodsCommentParams}
     *
     * @param activity    activity context
     * @param goodsId     商品id
     * @param isOldSpu    是否是老spu类型(true:老sku样式, false: 普通商品样式)
     * @param isHideCheck 是否是隐藏评论(true:隐藏评论, false:非隐藏评论)
     */
    public static void openWithOptions(Activity activity, long goodsId, String tagName, boolean isOldSpu,
                                       boolean isHideCheck) {
        // This variant always passes -1 as commentId.
        openWithParams(activity, goodsId, tagName, isOldSpu, -1, isHideCheck);
    }

    /**
     * 只适用于只使用商品id与商品是否是在老sku页面开启弹框
     *
     * @param activity 上下文
     * @param goodId   商品id
     * @param fromSpu  是否是老sku的样式
     */
    public static void openSimple(Activity activity, long goodId, boolean fromSpu) {
        // Here tagName is null and isHideCheck is false.
        openWithOptions(activity, goodId, null, fromSpu, false);
    }


    /**
     * Adds one tag row (type 4) that preselects the tag whose name equals specialTag; the first
     * match wins, and index stays 0 when specialTag is empty or matches nothing. For example, tags
     * [A, B, C] with specialTag "B" give index 1, and with "D" give 0. A null or empty tag list
     * adds nothing.
     */
    public void addTagsItem(List<CommentTagVO> commentTagVOS, String specialTag, long priority) {
        if (!CollectionUtils.isEmpty(commentTagVOS)) {
            int index = 0;
            for (int i = 0; i < commentTagVOS.size(); i++) {
                if (!TextUtils.isEmpty(specialTag) && specialTag.equals(commentTagVOS.get(i).name)) {
                    index = i;
                    break;
                }
            }
            CommentTagModelWrapper tagModelWrapper = new CommentTagModelWrapper(commentTagVOS, index, priority);
            items.add(ItemFactory.create(4, tagModelWrapper));
        }
    }


    /**
     * Plays the slide-out animation on the root view and dismisses only once it ends. Dismissal
     * allows state loss, so it does not throw after the host has saved its state.
     */
    public void dismissWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_out);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                GoodsCommentBrowseDialog.this.dismissAllowingStateLoss();
            }
        });
        binding.getRoot().startAnimation(animation);
    }


    public final void initRecyclerView() {
        binding.hsvGoodsComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter serves as both the load-more listener and a scroll listener.
        binding.hsvGoodsComments.setOnLoadMoreListener(presenter);
        binding.hsvGoodsComments.setNoMoreTextAndHeight("", 0);
        binding.hsvGoodsComments.addOnScrollListener(presenter);
        // The adapter must exist before the next line, because the divider decoration is built
        // around it.
        adapter = new TRecycleViewAdapter(getContext(), VIEW_HOLDER_TYPES, items);
        binding.hsvGoodsComments.addItemDecoration(createDividerDecoration());
        binding.hsvGoodsComments.setAdapter(adapter);
        // attach runs only after the adapter, decoration and listeners are in place.
        presenter.attach();
    }

    public void updateAdapter() {
        // When insertedCount is 0 (the first load, or after clearItemsExceptHeader), the whole
        // list is refreshed and the range insert that follows covers 0 rows. Otherwise only the
        // tail past insertedCount is announced. For example, with 10 rows known and 15 now, it
        // reports 5 inserted at position 10.
        if (insertedCount == 0) {
            adapter.notifyDataSetChanged();
            insertedCount = items.size();
        }
        adapter.notifyItemRangeInserted(insertedCount, items.size() - insertedCount);
        insertedCount = items.size();
    }

    public void clearItemsExceptHeader() {
        // Keeps row 0 and drops every later row; insertedCount is reset so the next updateAdapter
        // does a full refresh.
        if (items.size() > 1) {
            items.subList(1, items.size()).clear();
        }
        insertedCount = 0;
    }

    public void addCommentItems(final List<ItemCommentVO> allComments) {
        for (int i = 0; i < allComments.size(); i++) {
            ItemCommentVO commentVO = allComments.get(i);
            List<CommentMediaVO> mediaList = commentVO.getMediaList();
            // A comment whose first media entry is type 2 with an empty url adds no row. Any other
            // comment adds a type 1 row and, if it has an append comment, a type 6 row right after
            // it, both wrapping the same ItemCommentVO.
            if (mediaList.size() > 0 && mediaList.get(0).type == 2 && TextUtils.isEmpty(mediaList.get(0).url)) { //有被清洗的视频
                //do-nothing
            } else {
                items.add(ItemFactory.create(1, commentVO));
                if (commentVO.getAppendCommentVO() != null) {
                    items.add(ItemFactory.create(6, commentVO));
                }
            }
        }
    }

    public void addDefaultItem(String img) {
        // Adds a type 7 row that carries the image string.
        items.add(ItemFactory.create(7, img));
    }

    private void onCloseClicked(View v) {
        // The close button dismisses at once, without the slide-out animation.
        dismissAllowingStateLoss();
    }

    private void onRootClicked(View v) {
        dismissWithAnimation();
    }

    public void removeGuideItem() {
        // Scans from the end down to index 1, so row 0 is never checked and only the last type 21
        // row is removed.
        for (int i = items.size() - 1; i > 0; i--) {
            if (items.get(i).getViewType() == 21) {
                items.remove(i);
                break;
            }
        }
    }

    public void addGuideItem() {
        // Guide and hide-header rows carry a bare placeholder Object as their data.
        items.add(ItemFactory.create(21, new Object()));

    }

    public void addHeaderHideItem() {
        items.add(ItemFactory.create(22, new Object()));
    }

    public void addRelatedTagItem(RelateItemCommentTagVO vo) {
        // Adds a type 8 row that carries the related-item tag data.
        this.items.add(ItemFactory.create(8, vo));
    }

    public void addCommentHeaderAndScroll(List<ItemCommentVO> pics) {
        if (CollectionUtils.isEmpty(pics)) {
            return;
        }
        // Adds a header row holding the count as text, then a horizontal row of the same list. For
        // example, 5 comments give a type 18 row with "5" and a type 9 row with all 5. A null or
        // empty list adds neither.
        int imgNumber = pics.size();
        this.items.add(ItemFactory.create(18, "" + imgNumber));
        this.items.add(ItemFactory.create(9, pics));
    }

    public TRecycleViewAdapter getAdapter() {
        return adapter;
    }

    public HTRefreshRecyclerView getRecyclerView2() {
        return binding.hsvGoodsComments;
    }

    public void showDialog(FragmentActivity activity) {
        try {
            // Does nothing if this fragment is already added. If show throws
            // IllegalStateException, it is caught and nothing is shown.
            if (!isAdded()) {
                show(activity.getSupportFragmentManager(), "");
            }
        } catch (IllegalStateException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_item_goods_comments, container, false);
        // Every other view method uses binding, so none of them may run before this assignment.
        binding = ActivityItemGoodsCommentsBinding.bind(inflate);
        binding.getRoot().setOnClickListener((v) -> {
            dismissWithAnimation();
        });
        // This replaces the lambda set just above; both call dismissWithAnimation, so tapping the
        // root slides the dialog out.
        binding.getRoot().setOnClickListener(this::onRootClicked);
        binding.closeBtn.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        // The holder height is set before the view is returned and laid out.
        adjustHolderHeight();
        // Slides the content in from the bottom each time the view is created.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
        binding.getRoot().startAnimation(animation);
        return binding.getRoot();
    }

    public final void adjustHolderHeight() {
        int screenHeight = ScreenUtils2.getScreenHeight();
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.holderView.getLayoutParams();
        float percent = 0.92f;
        // A null params keeps the 0.92 default.
        if (presenter.params != null && presenter.params.isFromOldSpu()) {
            percent = 0.8464f;
        }
        // The holder takes the share of screen height that percent leaves over. On a 2000 px
        // screen that is round(2000 - 1840) = 160 px normally, and round(2000 - 1692.8) = 307 px
        // for old-SPU params.
        layoutParams.height = Math.round(screenHeight - screenHeight * percent);
    }

    public void setDialogTitle(boolean isOldSku) {
        binding.title.setText(isOldSku ? R.string.old_comment_title : R.string.comment_title);
    }

    /**
     * 评论头提示文本
     *
     * @param description desc
     */
    public void setStarDescription(String description) {
        // A null or empty description hides the view rather than showing blank text.
        if (!TextUtils.isEmpty(description)) {
            binding.starDes.setVisibility(View.VISIBLE);
            binding.starDes.setText(description);
        } else {
            binding.starDes.setVisibility(View.GONE);
        }
    }

    public void updateVisibleLikeViews() {
        HTRefreshRecyclerView refreshRecyclerView = getRecyclerView2();
        RecyclerView recyclerView = refreshRecyclerView.getRecyclerView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        // If either end is NO_POSITION, no rows are laid out, so there is nothing to refresh.
        if (startIndex == RecyclerView.NO_POSITION || endIndex == RecyclerView.NO_POSITION) {
            return;
        }
        // Both ends are inclusive. Only type 1 rows are cast to GoodsCommentViewHolder, and a
        // position without a bound holder returns null and is skipped.
        for (int i = startIndex; i < endIndex + 1; ++i) {
            if (recyclerView.getAdapter().getItemViewType(i) == 1) {
                GoodsCommentViewHolder viewHolder = (GoodsCommentViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    viewHolder.updateLikeView();
                }
            }
        }
    }

    public final QuickDividerItemDecoration createDividerDecoration() {
        return new QuickDividerItemDecoration(adapter, new QuickDividerItemDecoration.DividerTypeProvider() {
            @Override
            public int getTopType(QuickDividerItemDecoration.ItemState itemState) {
                // For a comment row (type 1) that is not under a tag row and not the last row, it
                // returns -1 after a hide header (22) or at position 0, and the left-inset divider
                // otherwise. A comment under a tag row, or in last place, gets the full-width 1px
                // divider. For example, a comment at position 3 under another comment, with 10
                // rows in all, gets the inset divider.
                if (itemState.curType == 1) {
                    if (itemState.preType != 4
                            && itemState.position != itemState.count - 1) {
                        return itemState.preType == 22 ? -1 :
                                itemState.position == 0 ? -1 : R.drawable.divider_marginleft_15dp_grey_1px;
                    }
                    return R.drawable.divider_grey_1px;
                } else if (itemState.curType == 4 &&
                        itemState.preType == 9) {
                    return R.drawable.divider_grey_10dp;
                } else {
                    return 0;
                }
            }

            @Override
            public int getBottomType(QuickDividerItemDecoration.ItemState itemState) {
                // No row ever gets a bottom divider.
                return 0;
            }
        });
    }

    public void setRefreshCompleted(boolean hasMoreData) {
        // Ends the current load on the list and passes along whether more data remains.
        binding.hsvGoodsComments.setRefreshCompleted(hasMoreData);
    }
}
