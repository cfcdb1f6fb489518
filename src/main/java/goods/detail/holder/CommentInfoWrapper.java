/*
 * Binds the comment section of the goods detail page from a GoodsDetailModel. It shows a header
 * for user comments or expert reports, a row of clickable comment tags, a horizontal list of
 * comments and an optional entrance to the comments of a related older item. bind passes the
 * detail model to bindDetail, which stores it in goodsDetail. onClick and onEventNotify later read
 * it to open GoodsCommentBrowseActivity, record browsing history and send tracking events. The tag
 * row reuses its CommentTagModelWrapper while the tag list is unchanged, and a layout listener
 * logs tag exposure once the tags reach the screen. Actions from DataModel are ignored, so every
 * update goes through bind.
 */
package goods.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.common.view.flowlayout.tagflow.CommentTagView;
import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseActivity;
import com.netease.yanxuan.module.comment.view.CommentHorizontalScrollView;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import app.feedback.log.FeedbackUtil;
import app.image.fresco.FrescoUtil;
import app.recommend.history.UserVectorCache;
import app.statistics.StatEvents;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import events.EventNotifier;
import router.SchemeRouter;
import core.image.ImageLoader;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 评论信息Wrapper
 *
 */

public class CommentInfoWrapper extends BaseHolder<View> implements View.OnClickListener, EventNotifier {
    /**
     * Pixel sizes are read from resources once, when the class is loaded, and shared by all
     * instances: tag padding, tag height, the related item picture size and the avatar size.
     */
    public static final int paddingInner = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_inner_padding);
    public static final int tagHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height);
    public static final int goodsPicSize = ResourceUtil.getDimensionPixelSize2(R.dimen.osc_goods_pic_w_h);
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.osc_comment_user_ava_w_h);

    /**
     * Set by bindDetail and read by both click paths, so clicks and list events need a bind first.
     */
    public GoodsDetailModel goodsDetail;
    public View entranceView;

    public View commentsHeaderView;
    public TextView commentCountView;
    public View reportsHeaderView;
    public TextView reportCountView;
    /**
     * Copied from relatedItemCommentTag on each bind that has one, and used only by the click_zone
     * click to open that item's comments.
     */
    public long oldItemId;
    public boolean oldItemFlag = false;
    /**
     * Guards the old-order comment exposure event so it is sent at most once per holder, however
     * often bindDetail runs.
     */
    public boolean exposureLogged = false;
    /**
     * Set to true by the tag exposure listener the first time the tag container's top is above the
     * screen bottom; nothing shown here resets it, so tag exposure is logged at most once per
     * holder.
     */
    public boolean tagsShown;

    public View tagContainer;
    public CommentTagView tagView;
    /**
     * The TextViews built for the current tags, handed to tagView.setChildViews; cleared and
     * refilled on each bind with tags.
     */
    public List<TextView> tagViews;

    /**
     * Built on the first bind that has tags and rebuilt when the tags differ; otherwise reused, so
     * its click index carries over across rebinds.
     */
    public CommentTagModelWrapper tagModelWrapper;
    /**
     * Kept so the previous listener can be removed before a new one is added, leaving at most one
     * on the container.
     */
    private ViewTreeObserver.OnGlobalLayoutListener tagExposureListener;

    public CommentHorizontalScrollView horizontalScrollView;

    /**
     * initViews runs in the constructor, so every view lookup and the more-comments click listener
     * are ready before the first bind.
     */
    public CommentInfoWrapper(View root) {
        super(root);
        initViews();
    }

    /**
     * Gives the old comment title layout a 6dp top and 10dp bottom margin; bindDetail calls it
     * whenever the entrance is shown for comments or reports.
     */
    public final void adjustTitleMargin() {
        LinearLayout linearLayout = findChildView(R.id.old_comment_title_layout);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
        linearParams.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        linearLayout.setLayoutParams(linearParams);
    }

    public final void initViews() {
        entranceView = findChildView(R.id.lv_comment_entrance);

        commentsHeaderView = findChildView(R.id.comments_header);

        commentCountView = findChildView(R.id.tv_comment_count);

        reportsHeaderView = findChildView(R.id.reports_header);

        reportCountView = findChildView(R.id.tv_report_count);

        tagContainer = findChildView(R.id.comment_tag_container);

        tagView = findChildView(R.id.comment_tag_layout);
        tagViews = new ArrayList<>();
        horizontalScrollView = findChildView(R.id.h_scroll_view);
        // The list must be initialised here, once, before refreshCommentList is called on bind.
        horizontalScrollView.initRecyclerView(true);

        findChildView(R.id.bt_more_comment).setOnClickListener(this);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        bindDetail(model.getDetailModel());
    }

    /**
     * Left empty: this holder does not react to actions, so only a new bind refreshes it.
     */
    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    public final void bindDetail(@NonNull final GoodsDetailModel detailModel) {
        // 14dp, used both as the tag container's bottom padding and as the list's top margin when
        // comments exist but no tags do.
        int commentPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp);
        goodsDetail = detailModel;
        final List<ItemCommentVO> comments = detailModel.comments;
        final List<ItemCommentVO> expertReports = detailModel.expertReports;
        // The lv_comment block shows only when saleNum is empty and goodCmtRatePrimary is not; for
        // example saleNum "" with goodCmtRatePrimary "98%" shows it, and any non-empty saleNum
        // hides it.
        boolean isSoldOrHasNoRatio = !TextUtils.isEmpty(detailModel.saleNum) || TextUtils.isEmpty(detailModel.goodCmtRatePrimary);
        View user_commnt_view = findChildView(R.id.lv_comment);
        user_commnt_view.setVisibility(isSoldOrHasNoRatio ? View.GONE : View.VISIBLE);
        // Three cases: comments present shows the comment header, no comments but expert reports
        // shows the report header, and neither hides the whole entrance.
        if (!CollectionUtils2.isCollectionEmpty(comments)) {
            entranceView.setVisibility(View.VISIBLE);
            commentsHeaderView.setVisibility(View.VISIBLE);
            reportsHeaderView.setVisibility(View.GONE);
            commentCountView.setText(getContext().getString(R.string.user_comment_count_string, detailModel.commentCount));
            // The formatted count is set even when commentCount is empty, but the view is hidden
            // in that case.
            commentCountView.setVisibility(!TextUtils.isEmpty(detailModel.commentCount) ? View.VISIBLE : View.GONE);
            TextView comment_rate_tv = findChildView(R.id.tv_count);
            comment_rate_tv.setText(detailModel.goodCmtRatePrimary);
            TextView good_rate_tv = findChildView(R.id.tv_good_cmt_rate);
            good_rate_tv.setText(detailModel.goodCmtRatePrimary);
            TextView suffix_tv = findChildView(R.id.tv_suffix);
            // With no good-comment ratio the suffix reads as the see-all text, otherwise as the
            // good-comment-ratio label.
            suffix_tv.setText(ResourceUtil.getString3(TextUtils.isEmpty(detailModel.goodCmtRatePrimary) ? R.string.gda_commodity_see_all : R.string.user_good_comment_ratio));
            adjustTitleMargin();
        } else if (CollectionUtils2.isCollectionEmpty(comments) && !CollectionUtils2.isCollectionEmpty(expertReports)) {
            entranceView.setVisibility(View.VISIBLE);
            commentsHeaderView.setVisibility(View.GONE);
            reportsHeaderView.setVisibility(View.VISIBLE);
            // The report count shown is the size of the reports list in the model, for example 3
            // for three reports.
            reportCountView.setText(ResourceUtil.getFormattedString(R.string.user_report_count_string, expertReports.size()));
            adjustTitleMargin();
        } else {
            entranceView.setVisibility(View.GONE);
        }

        if (!CollectionUtils2.isCollectionEmpty(detailModel.commentTags)) {
            tagContainer.setVisibility(View.VISIBLE);
            // Old tag views are dropped first so that rebinds do not stack duplicate tags.
            tagView.removeAllViews();
            tagViews.clear();
            // The wrapper is rebuilt only when its tag list differs by Objects.equals from the new
            // one; an equal list keeps the old wrapper and with it the selected index.
            if (tagModelWrapper == null || !Objects.equals(tagModelWrapper.getTagVOs(), detailModel.commentTags)) {
                tagModelWrapper = new CommentTagModelWrapper(detailModel.commentTags, -1);
            }
            // A tag is drawn selected only when its position equals this index, so a negative
            // index selects none.
            int index = tagModelWrapper.getClickItem();
            int tagsCount = tagModelWrapper.getTagVOs().size();

            for (int i = 0; i < tagsCount; i++) {
                // Inside this loop tagView is the new TextView, which hides the CommentTagView
                // field of the same name; after the loop, tagView again means the field.
                final TextView tagView = new TextView(getContext());
                String showContent;
                // With a count the label is the formatted name plus count, otherwise the bare
                // name.
                if (!TextUtils.isEmpty(tagModelWrapper.getTagVOs().get(i).strCount)) {
                    showContent = ResourceUtil.getFormattedString(R.string.gda_commodity_comment_tag,
                            tagModelWrapper.getTagVOs().get(i).name, tagModelWrapper.getTagVOs().get(i).strCount);
                } else {
                    showContent = tagModelWrapper.getTagVOs().get(i).name;
                }

                // Every tag shares this id, which is how onClick recognises a tag click.
                tagView.setId(R.id.comment_tag_id);
                tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight));
                tagView.setGravity(Gravity.CENTER);
                tagView.setPadding(paddingInner, tagView.getPaddingTop(), paddingInner, tagView.getPaddingBottom());
                // Only the Normal and Algorithm style types get a text style and background; any
                // other type keeps the TextView defaults.
                if (tagModelWrapper.getTagVOs().get(i).styleType == CommentTagVO.Mode.Normal.type) {
                    tagView.setTextAppearance(getContext(), R.style.comment_normal_tag_text);
                    tagView.setBackgroundResource(R.drawable.selector_comment_normal_tag_item_bg);
                } else if (tagModelWrapper.getTagVOs().get(i).styleType == CommentTagVO.Mode.Algorithm.type) {
                    tagView.setTextAppearance(getContext(), R.style.comment_algorithm_tag_text);
                    tagView.setBackgroundResource(R.drawable.selector_comment_algorithm_tag_item_bg);
                }
                tagView.setSingleLine(true);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                if (i == index) {
                    tagView.setSelected(true);
                } else {
                    tagView.setSelected(false);
                }

                // A tag whose text is empty is not added to tagViews and gets no tag object, so it
                // is not shown and later entries in tagViews shift against the tag list.
                if (!TextUtils.isEmpty(showContent)) {
                    tagView.setText(showContent);
                    tagView.setTag(tagModelWrapper.getTagVOs().get(i));
                    if (tagViews != null) {
                        tagViews.add(tagView);
                    }
                }

                tagView.setOnClickListener(this);
            }
            tagView.setChildViews(tagViews);

            // The tag container gets 12dp of top padding and commentPadding of bottom padding.
            tagContainer.setPadding(tagContainer.getPaddingLeft(),
                    ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp),
                    tagContainer.getPaddingRight(),
                    commentPadding);

            if (tagExposureListener != null) {
                tagContainer.getViewTreeObserver().removeOnGlobalLayoutListener(tagExposureListener);
            }
            // The listener runs on every global layout but does nothing once tagsShown is true. It
            // counts the container as shown when its top Y on screen is less than the screen
            // height. It then logs one exposure per tag on the first line, bounded by the size of
            // commentTags, and any exception is written to the feedback log with the goods id and
            // name.
            tagExposureListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //只执行一次
                    if (!tagsShown) {
                        int[] position = new int[2];
                        tagContainer.getLocationOnScreen(position);
                        if (position[1] < ScreenUtil.getScreenHeight()) {
                            tagsShown = true;
                            int count = tagView.getFirstLineViews();
                            try {
                                for (int i = 0; i < tagView.getFirstLineViews() && i < detailModel.commentTags.size(); i++) {
                                    DetailTracker.showCommentsTag(detailModel.id, detailModel.commentTags.get(i).name);
                                }
                            } catch (Exception e) {
                                FeedbackUtil.logKeyValue("GoodsDetailActivity CommentInfoWrapper", "show_detail_commentstag error, goodsId = " + detailModel.id + " goodsName = " + detailModel.displayName());
                            }
                        }
                    }
                }
            };
            tagContainer.getViewTreeObserver().addOnGlobalLayoutListener(tagExposureListener);
        } else {
            tagContainer.setVisibility(View.GONE);
        }
        // Top margin of the comment list: 0 when comments and tags both exist, commentPadding when
        // comments exist without tags, 0 for reports only; with neither, the margin from the last
        // bind is kept.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) horizontalScrollView.getLayoutParams();
        if (!CollectionUtils2.isCollectionEmpty(detailModel.comments)) {
            if (!CollectionUtils2.isCollectionEmpty(detailModel.commentTags)) {
                params.topMargin = 0;
            } else {
                params.topMargin = commentPadding;
            }
        } else if (!CollectionUtils2.isCollectionEmpty(detailModel.expertReports)) {
            params.topMargin = 0;
        }
        horizontalScrollView.setLayoutParams(params);
        // Item events from the list come back to onEventNotify.
        horizontalScrollView.setItemEventListener(this);
        horizontalScrollView.setItemId(detailModel.id);
        horizontalScrollView.refreshCommentList(comments, expertReports);

        // The divider and the related-item entrance are opposite: exactly one is visible,
        // depending on whether relatedItemCommentTag is set.
        findChildView(R.id.view_divider_between_comment_indicator).setVisibility(detailModel.relatedItemCommentTag == null ? View.VISIBLE : View.GONE);
        findChildView(R.id.lv_old_comment_entrance).setVisibility(detailModel.relatedItemCommentTag == null ? View.GONE : View.VISIBLE);

        if (detailModel.relatedItemCommentTag != null) {
            // click_zone gets its listener only on binds that have a related item, which is also
            // when oldItemId and oldItemFlag are filled.
            findChildView(R.id.click_zone).setOnClickListener(this);

            oldItemId = detailModel.relatedItemCommentTag.oldItemId;
            oldItemFlag = detailModel.relatedItemCommentTag.oldItemFlag;
            ((TextView) findChildView(R.id.old_comment_title)).setText(detailModel.relatedItemCommentTag.titleDesc);
            SimpleDraweeView spuImage = findChildView(R.id.old_spu_pic);
            // With an empty picture URL the image view is left as it is.
            if (!TextUtils.isEmpty(detailModel.relatedItemCommentTag.picUrl)) {
                ImageLoader.loadWithCornerRadiusResized(spuImage, detailModel.relatedItemCommentTag.picUrl, goodsPicSize, goodsPicSize, 0);
            }
            TextView spuLabel = findChildView(R.id.old_spu_label);
            spuLabel.setText(TextUtils.isEmpty(detailModel.relatedItemCommentTag.tagDesc) ? "" : detailModel.relatedItemCommentTag.tagDesc);
            ((TextView) findChildView(R.id.old_spu_desc)).setText(detailModel.relatedItemCommentTag.itemName);

            ViewGroup ll_old_comment_entrance = findChildView(R.id.bottom_lv_comment);
            // An empty related goodCmtRate hides the ratio row and shows the show-all layout; a
            // non-empty one does the reverse.
            ll_old_comment_entrance.setVisibility(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? View.GONE : View.VISIBLE);
            ViewGroup fl_go_comment = findChildView(R.id.bottom_show_all_comment_layout);
            fl_go_comment.setVisibility(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? View.VISIBLE : View.GONE);
            TextView commentRatio = findChildView(R.id.old_good_comment_ratio);
            commentRatio.setText(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? "" : detailModel.relatedItemCommentTag.goodCmtRate);
            if (!CollectionUtils2.isCollectionEmpty(detailModel.relatedItemCommentTag.commentList)) {
                // Only the first comment of the related item is shown as the example.
                ItemCommentVO item = CollectionUtils2.first(detailModel.relatedItemCommentTag.commentList);
                if (item != null) {
                    findChildView(R.id.triangle).setVisibility(View.VISIBLE);
                    findChildView(R.id.old_comment_example_layout).setVisibility(View.VISIBLE);

                    LinearLayout linearLayout = findChildView(R.id.old_comment_middle_info);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    // The middle info block loses its bottom margin when the example comment is
                    // shown below it.
                    linearParams.bottomMargin = 0;
                    linearLayout.setLayoutParams(linearParams);

                    SimpleDraweeView userAvatar = findChildView(R.id.comment_user_avatar);
                    // An empty avatar URL falls back to the default avatar resource. The corner
                    // radius is half the size, so the avatar is drawn as a circle, for example a
                    // radius of 20 for a size of 40.
                    String userImgUrl = TextUtils.isEmpty(item.getFrontUserAvatar()) ?
                            FrescoUtil.getResourceUri(R.mipmap.all_default_avatar) : item.getFrontUserAvatar();
                    ImageLoader.loadWithCornerRadiusResized(userAvatar, userImgUrl, avatarSize, avatarSize, avatarSize * 0.5f);
                    ((TextView) findChildView(R.id.old_comment_example)).setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                }
            }

            if (!exposureLogged) {
                DetailTracker.showOldOrderComment(goodsDetail.id);
                exposureLogged = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // History is recorded for every click handled here, before the click is told apart by view
        // id.
        UserVectorCache.recordHistory(getContext().getApplicationContext(), new GoodItemVO(String.valueOf(goodsDetail.id), String.valueOf(DataModel.getCateL2Id(goodsDetail))));
        switch (view.getId()) {
            case R.id.comment_tag_id:
                // The clicked tag is found by comparing hash codes of the view's tag object and
                // each model tag. With no match, index stays 0, so the first tag's comments open
                // and no tag click is tracked.
                int index = 0;
                for (int i = 0; i < goodsDetail.commentTags.size(); i++) {
                    if (view.getTag().hashCode() == goodsDetail.commentTags.get(i).hashCode()) {
                        index = i;
                        DetailTracker.clickCommentsTag(goodsDetail.id, goodsDetail.commentTags.get(i).name);
                        break;
                    }
                }

                GoodsCommentBrowseActivity.start((Activity) getContext(), goodsDetail.id, goodsDetail.commentTags.get(index).name, false, true);
                break;

            case R.id.bt_more_comment:
                StatEvents.reportDetailCommentsClick(goodsDetail.id, 2);
                GoodsCommentBrowseActivity.start((Activity) getContext(), goodsDetail.id, false);
                break;

            case R.id.click_zone:
                // Opens the comments of the related older item, using the id and flag stored by
                // the last bind.
                GoodsCommentBrowseActivity.start((Activity) getContext(), oldItemId, oldItemFlag);
                DetailTracker.clickOldOrderComment(goodsDetail.id);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... params) {
        // Only events whose first parameter is an ItemCommentVO are handled. Type 0 opens the
        // comment browser at that comment's id and records history, and type 1 opens its scheme
        // URL when one is set. Any other event is ignored, and false is always returned.
        if (params != null && params.length > 0 && params[0] instanceof ItemCommentVO) {
            final ItemCommentVO item = (ItemCommentVO) params[0];
            if (item.getType() == 0) {
                GoodsCommentBrowseActivity.start((Activity) getContext(), goodsDetail.id, null, false, item.getCommentId(), false);
                UserVectorCache.recordHistory(getContext().getApplicationContext(), new GoodItemVO(String.valueOf(goodsDetail.id), String.valueOf(DataModel.getCateL2Id(goodsDetail))));
            } else if (item.getType() == 1 && !TextUtils.isEmpty(item.getSchemeUrl())) {
                SchemeRouter.open(getContext(), item.getSchemeUrl());
            }
        }
        return false;
    }
}
