/*
 * Fills the comment section of a goods detail page from a GoodsDetailModel: a header with the
 * count and good-comment rate, a horizontal list of comments, a single row of comment tags, and an
 * entrance to comments of a related older item. renderUi hands the model to bindGoodsDetail, which
 * stores it in goodsDetailModel. onClick, onEventNotify and showCommentDialog then read that
 * field, so they rely on a bind having happened first. Taps on the more button, a tag or the
 * old-item zone, and item events from the comment list, open GoodsCommentBrowseDialog or route a
 * scheme, with tracking calls alongside. Tag exposure and old-comment exposure are each reported
 * once per wrapper, guarded by commentTagsExposed and oldCommentReported.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.common.view.flowlayout.FlowSpringLayout;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.comment.CommentTagModelWrapper;
import com.netease.talnolor.httptask.comment.CommentTagVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog;
import com.netease.yanxuan.module.comment.view.CommentHorizontalScrollView;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;
import app.gallery.ImageHelper;
import app.tracking2.DetailEventTracker;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import goods.recommend.GoodRecommender;
import ui.image.ImageLoadHelper;
import java.util.Collections;
import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品详情 - 评论
 */
class CommentInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener, EventNotifier {
    /**
     * Root of the whole comment section; bindGoodsDetail hides it when the model has no count, no
     * comments and no related item tag.
     */
    public View commentEntranceView;
    public View commentsHeader;
    public FlowSpringLayout commentTagLayout;
    /**
     * Rebuilt on each bind; only tag views with non-empty text are added, and this list is what
     * commentTagLayout is given.
     */
    public List<TextView> tagViews;
    public TextView commentCountView;
    public CommentHorizontalScrollView commentScrollView;
    public GoodsDetailModel goodsDetailModel;
    /**
     * Kept across binds so the selected tag index survives when the tag list is unchanged.
     */
    public CommentTagModelWrapper tagModelWrapper;
    /**
     * oldItemId and oldItemFlag are copied from relatedItemCommentTag and passed to the browse
     * dialog when click_zone is tapped.
     */
    public long oldItemId;
    public boolean oldItemFlag = false;
    /**
     * Set once the tag row first lies above the bottom of the screen; nothing in this class clears
     * it, so tag exposure is reported at most once per wrapper.
     */
    public boolean commentTagsExposed;
    /**
     * Held so the next bind can detach the previous listener before adding a new one, which keeps
     * at most one of these registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener tagExposureListener;

    /**
     * Pixel sizes resolved once when the class loads and reused for every image load.
     */
    public static final int goodsPicSize = ResourceUtil.getDimensionPixelSize(R.dimen.osc_goods_pic_w_h); //商品尺寸
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.osc_comment_user_ava_w_h); //用户头像尺寸
    /**
     * Guards showOldOrderComment so it fires once per wrapper, even across several binds.
     */
    public boolean oldCommentReported = false;

    public CommentInfoWrapper(View rootView) {
        super(rootView);
        initViews();
    }

    public final void initViews() {
        commentEntranceView = findView(R.id.lv_comment_entrance);
        commentsHeader = findView(R.id.comments_header);
        commentCountView = findView(R.id.tv_comment_count);
        commentTagLayout = findView(R.id.comment_tag_layout);
        // Sets the tag layout to a single line; the exposure listener later reports only as many
        // tags as getVisibleViewCount returns.
        commentTagLayout.setLine(1);
        tagViews = new ArrayList<>();
        commentScrollView = findView(R.id.h_scroll_view);
        commentScrollView.initRecyclerView(true);
        View btnMoreComment = findView(R.id.bt_more_comment);
        // Only the more button is wired here; tag views and click_zone get their listeners during
        // each bind.
        btnMoreComment.setOnClickListener(this);
    }

    //打开评论弹窗
    public final void showCommentDialog(String module) {
        // Does nothing until bindGoodsDetail has stored a model.
        if (goodsDetailModel != null) {
            // A non-empty module is passed as the tag name and also sets the last flag to true; an
            // empty or null module opens the dialog with a null tag and false.
            GoodsCommentBrowseDialog.openWithOptions((Activity) getContext(), goodsDetailModel.id, StringUtils.isNotEmpty(module) ? module : null, false, StringUtils.isNotEmpty(module));
        }
    }

    /**
     * Each section is shown or hidden from its own field, so a rebind with less data hides the
     * header, list, tags or old-item block it no longer has.
     */
    public final void bindGoodsDetail(@NonNull GoodsDetailModel detailModel) {
        goodsDetailModel = detailModel;
        List<ItemCommentVO> comments = detailModel.comments;
        if (!TextUtils.isEmpty(detailModel.commentCount)) {
            commentsHeader.setVisibility(View.VISIBLE);
            commentCountView.setText(getContext().getString(R.string.user_comment_count_string, detailModel.commentCount));
            commentCountView.setVisibility(TextUtils.isEmpty(detailModel.commentCount) ? View.GONE : View.VISIBLE);
            TextView goodRate = findView(R.id.tv_good_cmt_rate);
            goodRate.setText(detailModel.goodCmtRatePrimary);
            TextView tvSuffix = findView(R.id.tv_suffix);
            // An empty primary rate picks gda_commodity_see_all as the suffix; otherwise
            // user_good_comment_ratio follows the rate.
            String suffix = ResourceUtil.getString(TextUtils.isEmpty(detailModel.goodCmtRatePrimary) ? R.string.gda_commodity_see_all : R.string.user_good_comment_ratio);
            tvSuffix.setText(suffix);
            // Whenever the header is shown, the old-comment title margins are reset to 6dp top and
            // 10dp bottom.
            setOldCommentTitleMargin();
        } else {
            commentsHeader.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(comments)) {
            // This wrapper receives the list's item events, which are handled in onEventNotify.
            commentScrollView.setItemEventListener(this);
            commentScrollView.setItemId(detailModel.id);
            // Comments go in as the first list; the second list is always empty here.
            commentScrollView.updateComments(comments, Collections.emptyList());
            commentScrollView.setVisibility(View.VISIBLE);
        } else {
            commentScrollView.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(detailModel.commentTags)) {
            commentTagLayout.setVisibility(View.VISIBLE);
            // Cleared before refilling so tag views from an earlier bind are not shown again.
            tagViews.clear();
            // Built on the first bind and rebuilt when detailModel.commentTags differ. Otherwise
            // later binds keep this wrapper and its selected item.
            if (tagModelWrapper == null || !Objects.equals(tagModelWrapper.getTagVOs(), detailModel.commentTags)) {
                // A new wrapper starts with click item -1, which matches no index, so no tag is
                // selected: with three tags, i runs 0 to 2 and setSelected gets false each time.
                tagModelWrapper = new CommentTagModelWrapper(detailModel.commentTags, -1, detailModel.id);
            }
            int clickItem = tagModelWrapper.getClickItem();
            int tagSize = tagModelWrapper.getTagVOs().size();
            TextView tagTextView;
            String tagText;
            for (int i = 0; i < tagSize; i++) {
                // A tag with a count string is formatted with its name and count through
                // gda_commodity_comment_tag; otherwise its name alone is shown.
                if (!TextUtils.isEmpty(tagModelWrapper.getTagVOs().get(i).strCount)) {
                    tagText = ResourceUtil.getFormattedString(R.string.gda_commodity_comment_tag, tagModelWrapper.getTagVOs().get(i).name, tagModelWrapper.getTagVOs().get(i).strCount);
                } else {
                    tagText = tagModelWrapper.getTagVOs().get(i).name;
                }
                // Normal-style tags and all other styles inflate different layouts, created
                // unattached so setViews can place them.
                if (tagModelWrapper.getTagVOs().get(i).styleType == CommentTagVO.Mode.Normal.type) {
                    tagTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview_tag_comment_normal, commentTagLayout, false);
                } else {
                    tagTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview_tag_comment_algorithm, commentTagLayout, false);
                }
                tagTextView.setSelected(i == clickItem);
                // A view whose text ends up empty is not added to tagViews and so never reaches
                // the layout, though it still gets a click listener.
                if (!TextUtils.isEmpty(tagText)) {
                    tagTextView.setText(tagText);
                    // The CommentTagVO stored as the view's tag is what onClick later matches
                    // against commentTags.
                    tagTextView.setTag(tagModelWrapper.getTagVOs().get(i));
                    if (tagViews != null) {
                        tagViews.add(tagTextView);
                    }
                }
                tagTextView.setOnClickListener(this);
            }
            commentTagLayout.setViews(tagViews);
            //评论标签首次进入屏幕时上报曝光
            if (tagExposureListener != null) {
                commentTagLayout.getViewTreeObserver().removeOnGlobalLayoutListener(tagExposureListener);
            }
            tagExposureListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass but reports only once: the first pass in which the
                    // row's top y on screen is less than the screen height counts, so y 1500 on a
                    // 2000-pixel-tall screen qualifies and 2100 does not.
                    if (!commentTagsExposed) {
                        int[] location = new int[2];
                        commentTagLayout.getLocationOnScreen(location);
                        if (location[1] < ScreenUtils2.getScreenHeight()) {
                            commentTagsExposed = true;
                            // Only tags the layout reports as visible are tracked, also capped by
                            // the size of commentTags.
                            int visibleCount = commentTagLayout.getVisibleViewCount();
                            // A failure while tracking is logged with the goods id and name rather
                            // than thrown out of the layout callback.
                            try {
                                int index = 0;
                                while (index < visibleCount && index < detailModel.commentTags.size()) {
                                    DetailEventTracker.showCommentsTag(detailModel.id, detailModel.commentTags.get(index).name);
                                    index++;
                                }
                            } catch (Exception e) {
                                FeedbackLog.reportError("GoodsDetailActivity CommentInfoWrapper",
                                        "show_detail_commentstag error, " +
                                                "goodsId = " + detailModel.id +
                                                " goodsName = " + detailModel.displayName());
                            }
                        }
                    }
                }
            };
            commentTagLayout.getViewTreeObserver().addOnGlobalLayoutListener(tagExposureListener);
        } else {
            commentTagLayout.setVisibility(View.GONE);
        }
        View divider = findView(R.id.view_divider_between_comment_indicator);
        // The divider and the old-item block both depend only on relatedItemCommentTag being
        // non-null.
        divider.setVisibility(!Objects.isNull(detailModel.relatedItemCommentTag) ? View.VISIBLE : View.GONE);
        View oldCommentLayout = findView(R.id.lv_old_comment_entrance);
        oldCommentLayout.setVisibility(!Objects.isNull(detailModel.relatedItemCommentTag) ? View.VISIBLE : View.GONE);
        if (!Objects.isNull(detailModel.relatedItemCommentTag)) {
            View clickZone = findView(R.id.click_zone);
            clickZone.setOnClickListener(this);
            RelateItemCommentTagVO relateItemCommentTagVO = detailModel.relatedItemCommentTag;
            //旧商品ID取自新商品的relatedItemCommentTag
            oldItemId = relateItemCommentTagVO.oldItemId;
            oldItemFlag = relateItemCommentTagVO.oldItemFlag;
            TextView oldCommentTitle = findView(R.id.old_comment_title);
            oldCommentTitle.setText(detailModel.relatedItemCommentTag.titleDesc);
            SimpleDraweeView oldSpuContainer = findView(R.id.old_spu_pic);
            // The picture loads only for a non-empty picUrl, as a goodsPicSize square with zero
            // corner radius.
            if (!TextUtils.isEmpty(detailModel.relatedItemCommentTag.picUrl)) {
                ImageLoadHelper.loadRoundedUniform(oldSpuContainer, detailModel.relatedItemCommentTag.picUrl, goodsPicSize, goodsPicSize, 0);
            }
            TextView oldSpuLabel = findView(R.id.old_spu_label);
            oldSpuLabel.setText(TextUtils.isEmpty(detailModel.relatedItemCommentTag.tagDesc) ? "" : detailModel.relatedItemCommentTag.tagDesc);
            TextView oldSpuDesc = findView(R.id.old_spu_desc);
            oldSpuDesc.setText(detailModel.relatedItemCommentTag.itemName);
            ViewGroup goodCommentLayout = findView(R.id.bottom_lv_comment);
            // An empty goodCmtRate swaps the rate row for the show-all row, so exactly one of the
            // two is visible.
            goodCommentLayout.setVisibility(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? View.GONE : View.VISIBLE);
            ViewGroup showAllCommentLayout = findView(R.id.bottom_show_all_comment_layout);
            showAllCommentLayout.setVisibility(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? View.VISIBLE : View.GONE);
            TextView oldGoodCommentRatio = findView(R.id.old_good_comment_ratio);
            oldGoodCommentRatio.setText(TextUtils.isEmpty(detailModel.relatedItemCommentTag.goodCmtRate) ? "" : detailModel.relatedItemCommentTag.goodCmtRate);
            if (!CollectionUtils.isEmpty(detailModel.relatedItemCommentTag.commentList)) {
                // Only the first comment of the related list is shown as an example.
                ItemCommentVO oldComment = CollectionUtils.firstOrNull(detailModel.relatedItemCommentTag.commentList);
                if (oldComment != null) {
                    View oldCommentTriangle = findView(R.id.triangle);
                    oldCommentTriangle.setVisibility(View.VISIBLE);
                    View oldCommentExample = findView(R.id.old_comment_example_layout);
                    oldCommentExample.setVisibility(View.VISIBLE);
                    LinearLayout oldCommentMiddleLayout = findView(R.id.old_comment_middle_info);
                    LinearLayout.LayoutParams oldCommentLp = (LinearLayout.LayoutParams) oldCommentMiddleLayout.getLayoutParams();
                    // Clears the middle row's bottom margin once the example block is made
                    // visible.
                    oldCommentLp.bottomMargin = 0;
                    oldCommentMiddleLayout.setLayoutParams(oldCommentLp);
                    SimpleDraweeView avatar = findView(R.id.comment_user_avatar);
                    String url = TextUtils.isEmpty(oldComment.getFrontUserAvatar()) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : oldComment.getFrontUserAvatar();
                    // The radius is half the size, so the avatar is a circle: a 40-pixel avatar
                    // gets a 20-pixel radius. An empty avatar URL falls back to the default avatar
                    // resource.
                    ImageLoadHelper.loadRoundedUniform(avatar, url, avatarSize, avatarSize, avatarSize * 0.5f);
                    TextView commentExample = findView(R.id.old_comment_example);
                    commentExample.setText(TextUtils.isEmpty(oldComment.getContent()) ? "" : oldComment.getContent());
                }
            }
            if (!oldCommentReported) {
                // goodsDetailModel is the same object as detailModel here, since it was assigned
                // at the top of this method.
                DetailEventTracker.showOldOrderComment(goodsDetailModel.id);
                oldCommentReported = true;
            }

        }
        // The whole entrance is hidden only when count, comment list and related tag are all
        // empty; if any one is present its visibility is left as it was.
        if (TextUtils.isEmpty(detailModel.commentCount) && CollectionUtils.isEmpty(comments) && Objects.isNull(detailModel.relatedItemCommentTag)) {
            commentEntranceView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from bindGoodsDetail whenever the comment header is shown.
     */
    public final void setOldCommentTitleMargin() {
        LinearLayout oldCommentTitleLayout = findView(R.id.old_comment_title_layout);
        LinearLayout.LayoutParams oldCommentTitleParams = (LinearLayout.LayoutParams) oldCommentTitleLayout.getLayoutParams();
        oldCommentTitleParams.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp);
        oldCommentTitleParams.bottomMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        oldCommentTitleLayout.setLayoutParams(oldCommentTitleParams);
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        // Renders from the DataModel's detail model, entirely through bindGoodsDetail.
        bindGoodsDetail(dataModel.getDetailModel());
    }

    /**
     * Static join point describing onClick, built once in the static initializer and used to
     * create a join point on every click.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory = new Factory("CommentInfoWrapper.java", CommentInfoWrapper.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.CommentInfoWrapper", "android.view.View", "v", "", "void"), 281);
    }

    @Override
    public void onClick(View v) {
        // Every click first goes to ClickHookAspect with a join point holding this wrapper and the
        // clicked view, then caches a goods vector, before the id switch runs.
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(makeJP);
        // Relies on goodsDetailModel from a prior bind; it runs for any clicked view, including
        // ones that match no case.
        GoodRecommender.cacheGoodVector(getContext().getApplicationContext(), new GoodItemVO(String.valueOf(goodsDetailModel.id), String.valueOf(goodsDetailModel.getL2CategoryId())));
        switch (v.getId()) {
            case R.id.bt_more_comment:
                TrackEvents.clickDetailComments(goodsDetailModel.id, 2);
                GoodsCommentBrowseDialog.openSimple((Activity) getContext(), goodsDetailModel.id, false);
                return;
            case R.id.comment_tag_id:
                // If no tag matches, clickIndex stays 0 and the dialog opens on the first tag's
                // name without a tag click being tracked.
                int clickIndex = 0;
                for (int i = 0; i < goodsDetailModel.commentTags.size(); i++) {
                    // Tags are matched by the hashCode of the CommentTagVO stored on the view
                    // during binding.
                    if (v.getTag().hashCode() == goodsDetailModel.commentTags.get(i).hashCode()) {
                        DetailEventTracker.clickCommentsTag(goodsDetailModel.id, goodsDetailModel.commentTags.get(i).name);
                        clickIndex = i;
                        break;
                    }
                }
                GoodsCommentBrowseDialog.openWithOptions((Activity) getContext(), goodsDetailModel.id, goodsDetailModel.commentTags.get(clickIndex).name, false, true);
                return;
            case R.id.click_zone:
                // Opens comments of the related older item using the oldItemId and oldItemFlag
                // from the last bind.
                GoodsCommentBrowseDialog.openSimple((Activity) getContext(), oldItemId, oldItemFlag);
                DetailEventTracker.clickOldOrderComment(goodsDetailModel.id);
                return;
            default:

        }
    }

    @Override
    public boolean onEventNotify(String eventTag, View view, int type, Object... obj) {
        // Only a first argument of type ItemCommentVO is handled; any other event is ignored.
        if (obj != null && obj.length > 0 && obj[0] instanceof ItemCommentVO) {
            ItemCommentVO vo = (ItemCommentVO) obj[0];
            // Type 0 opens the browse dialog at that comment's id; type 1 routes its scheme URL
            // when present; other types do nothing.
            if (vo.getType() == 0) {
                GoodsCommentBrowseDialog.openWithParams((Activity) getContext(), goodsDetailModel.id, null, false, vo.getCommentId(), false);
                GoodItemVO goodItemVO = new GoodItemVO(String.valueOf(goodsDetailModel.id), String.valueOf(goodsDetailModel.getL2CategoryId()));
                GoodRecommender.cacheGoodVector(getContext().getApplicationContext(), goodItemVO);

            } else if (vo.getType() == 1 && !TextUtils.isEmpty(vo.getSchemeUrl())) {
                SchemeRouter.route(getContext(), vo.getSchemeUrl());
            }
        }
        // Returns false whether or not the event was handled.
        return false;
    }

    @Override
    public void update(@NonNull DataModel data, DataModel.Action action) {
        // Only action type 35 is handled: its data is cast to String and used as the tag name for
        // showCommentDialog.
        switch (action.type) {
            case 35:
                showCommentDialog((String) action.data);
                break;
            default:
                break;
        }
    }
}
