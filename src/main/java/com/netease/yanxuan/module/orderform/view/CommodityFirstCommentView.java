/*
 * Shows one order item's first review, either read-only for a submitted review or editable for a
 * new one, chosen by whether the review VO has a non-zero id. bindContent makes that choice and
 * calls bindCommentedStar or bindUncommentedStar, which set up the rating bar, star word, retain
 * notice and selling point tags. onRatingChanged redraws those same parts when the stars change
 * and writes the rating back into dataModel. The views used are the fields assigned in initViews,
 * and profileComment is only set in bindContent, so both must have run before the star, click or
 * rating code. onClick handles problem tags and the helpful and not-helpful votes on a service
 * reply.
 */
package com.netease.yanxuan.module.orderform.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ProfileAppendCommentVO;
import com.netease.talnolor.httptask.comment.StarVO;
import com.netease.yanxuan.module.orderform.model.LocalCommentLowStarProblemModel;
import com.qiyukf.unicorn.api.ProductDetail;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MultiAlertBuilder;
import router.SchemeRouter;
import text.StringUtils2;
import app.track.ClickHookAspect;
import app.track.order.OrderCommentTracker;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import comment.HasHelpRequest;
import dialog3.CommentRatingListener;
import dialog3.SellingPointListener;
import photo.PhotoItem;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class CommodityFirstCommentView extends BaseCommentView implements CommentRatingListener {

    /**
     * Fixed pixel height for every problem tag that setLowGradeProblemsView creates, read once
     * when the class loads.
     */
    public static final int tagHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_tag_height);

    /**
     * Left and right padding for those problem tags, also read once when the class loads.
     */
    public static final int innerPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_item_inner_padding);

    /**
     * Optional outside observer. onRatingChanged forwards to it after updating this view, and a
     * null value just skips the forward.
     */
    @Nullable
    public CommentRatingListener ratingChangeListener;

    /**
     * Receives selling point tag clicks only when the tags were built as editable, which
     * bindCommentedStar does. When it is null, those clicks do nothing.
     */
    @Nullable
    public SellingPointListener sellingPointListener;

    /**
     * This view registers itself as the bar's listener both in initViews and again in each star
     * binding method.
     */
    public CommentRatingView ratingView;

    public View starContainer;

    public TextView gradeDescView;

    public View lowGradeProblemContainer;

    public FlowLayout lowGradeProblemsLayout;

    public TextView lowGradeGuideView;

    public View sellingPointContainer;

    public TextView sellingPointPrefixView;

    public RecyclerView sellingPointRecyclerView;

    /**
     * Shows the star VO's retainNotice text, and only for ratings of 3 or less (see
     * updateRetainNotice).
     */
    public TextView lowGradeGuidePrefixView;

    public CommodityFirstCommentView(Context context) {
        this(context, null);
    }

    public CommodityFirstCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityFirstCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_view_order_first_comment, this, true);
    }

    public void setRatingChangeListener(CommentRatingListener ratingChangeListener) {
        this.ratingChangeListener = ratingChangeListener;
    }

    public void setSellingPointListener(@Nullable SellingPointListener sellingPointListener) {
        this.sellingPointListener = sellingPointListener;
    }

    @Override
    public void initViews() {

        // This view itself is the scroll container the base class works with.
        scrollContainer = this;

        starContainer = findViewById(R.id.star_container);

        ratingView = findViewById(R.id.rb_comment_grade);
        ratingView.setOnRatingChangeListener(this);

        gradeDescView = findViewById(R.id.tv_comment_grade_desc);

        lowGradeProblemContainer = findViewById(R.id.low_grade_problem_container);

        lowGradeProblemsLayout = findViewById(R.id.low_grade_problems);

        lowGradeGuideView = findViewById(R.id.low_grade_guide_tv);

        sellingPointContainer = findViewById(R.id.selling_point_container);

        sellingPointPrefixView = findViewById(R.id.selling_point_prefix);

        sellingPointRecyclerView = findViewById(R.id.selling_point_rv);

        lowGradeGuidePrefixView = findViewById(R.id.low_grade_guide_prefix);

        contentView = findViewById(R.id.relativeLayout_commodity_comment);

        contentEditText = findViewById(R.id.edt_commodity_comment);
        // setFilters replaces any filters already set on the field with the base class's getFilter
        // result.
        contentEditText.setFilters(getFilter());
        contentEditText.setVerticalScrollBarEnabled(true);

        // Each text change ends in the afterTextChanged override below, which copies the text into
        // the review VO.
        contentEditText.addTextChangedListener(this);

        attachView = findViewById(R.id.ll_commented_layout);

        titleView = findViewById(R.id.tv_comment_date);

        subtitleView = findViewById(R.id.tv_commodity_comment);

        mediaChooseLayout = findViewById(R.id.prv_photo_commodity_comment);
        mediaChooseLayout.setOnPhotoClickListener(this);
        mediaChooseLayout.setOnAddClickListener(this);
        mediaChooseLayout.setOnDeleteClickListener(this);

        replyContainer = findViewById(R.id.bu_comment_container);

        serviceReplyTextView = findViewById(R.id.bu_comment_replay);

        helpfulContainer = findViewById(R.id.bu_comment_help_container);

        likeButton = findViewById(R.id.helpfull_container);
        likeIcon = findViewById(R.id.helpfull_icon);
        likeCountText = findViewById(R.id.helpful);
        likeButton.setOnClickListener(this);

        unlikeButton = findViewById(R.id.helpless_container);
        unlikeIcon = findViewById(R.id.helpless_icon);
        unlikeCountText = findViewById(R.id.helpless);
        unlikeButton.setOnClickListener(this);

        inspireView = findViewById(R.id.compose_comment_inspire);

    }

    /**
     * isEditable is false for a review not yet written: the tag text is appended to the draft and
     * the click is tracked. For a submitted review (true), only the tag text is passed to
     * sellingPointListener and the draft is not touched. The view is cast to TextView, so tag
     * items must be TextViews.
     */
    private void onSellingPointTagClick(boolean isEditable, View v) {
        if (!isEditable) {
            String text = ((TextView) v).getText().toString();
            appendText(text);
            OrderCommentTracker.clickTag(text);
        } else if (sellingPointListener != null) {
            sellingPointListener.onSellingPointClick(((TextView) v).getText().toString());
        }
    }

    /**
     * A null or empty list hides the whole problem block. Otherwise the tags are rebuilt from
     * scratch, one for each non-empty problem. Each tag's tag holds its index in the list, not its
     * child position, so skipped entries don't shift the indexes that onClick passes to
     * dataModel.setProblem. For example, [A, "", C] gives two tags tagged 0 and 2.
     */
    private void setLowGradeProblemsView(List<LocalCommentLowStarProblemModel> lowStarProblemList) {
        if (CollectionUtils.isEmpty(lowStarProblemList)) {
            lowGradeProblemContainer.setVisibility(View.GONE);
            return;
        }
        lowGradeProblemContainer.setVisibility(View.VISIBLE);
        lowGradeProblemsLayout.removeAllViews();
        for (int i = 0; i < lowStarProblemList.size(); i++) {
            String problem = lowStarProblemList.get(i).problem;
            if (!TextUtils.isEmpty(problem)) {
                TextView problemTag = new TextView(getContext());
                problemTag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight));
                // Every tag shares this id, and onClick uses the id to route tag clicks to the
                // problem toggle branch.
                problemTag.setId(R.id.comment_problems_tag_item);
                problemTag.setGravity(Gravity.CENTER);
                problemTag.setPadding(innerPadding, problemTag.getTop(), innerPadding, problemTag.getBottom());
                problemTag.setTextAppearance(getContext(), R.style.comment_question_tag_text);
                problemTag.setSingleLine(true);
                problemTag.setEllipsize(TextUtils.TruncateAt.END);
                problemTag.setBackgroundResource(R.drawable.selector_comment_question_tag_item_bg);
                problemTag.setText(problem);
                problemTag.setTag(i);
                // The initial selected state comes from the model, so a rebuild keeps the user's
                // earlier choices.
                problemTag.setSelected(lowStarProblemList.get(i).isSelected);
                lowGradeProblemsLayout.addView(problemTag);
                problemTag.setOnClickListener(this);
            }
        }
    }

    /**
     * Builds a product card for the order and a CRM object holding the order id. Both are
     * serialized with fastjson and added as query parameters of an in-app customer service URI,
     * which Uri.Builder encodes. SchemeRouter then opens it. profileComment must be non-null.
     * busId is the review id when dataModel exists, otherwise empty.
     */
    public final void openCustomerService(long orderId) {
        ProductDetail productDetail = new ProductDetail.Builder()
                .setUrl("talnolor://orderdetails?orderid=" + orderId + "&order_form_list_condition_android=-1")
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, String.valueOf(orderId)))
                .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, profileComment.getItemName(), ""))
                .setNote(" ")
                .setPicture(profileComment.getItemIconUrl())
                .setShow(1)
                .setAlwaysSend(true)
                .setOrderIdNew(orderId)
                .setEntranceType(7)
                .setNeedSendCard(true)
                .build();
        CRMDataVO crmDataVO = new CRMDataVO();
        crmDataVO.orderid = String.valueOf(orderId);
        String url = Uri.parse("talnolor://customerservice").buildUpon()
                .appendQueryParameter("title", ResourceUtil.getString2(R.string.qiyu_kefu_title))
                .appendQueryParameter("entranceType", String.valueOf(7))
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .appendQueryParameter("busId", dataModel != null ? String.valueOf(profileComment.getId()) : "")
                .appendQueryParameter("productDetail", JSON.toJSONString(productDetail))
                .appendQueryParameter("crmDataVO", JSON.toJSONString(crmDataVO))
                .toString();
        SchemeRouter.start(getContext(), url);
    }

    @Override
    public void bindContent() {
        // Without a model or review VO nothing is bound, and profileComment keeps whatever value
        // it had before.
        if (dataModel == null || dataModel.getProfileCommentVO() == null) {
            return;
        }
        dataModel.setPhotoInfoList(dataModel.getPhotoInfoList());
        profileComment = dataModel.getProfileCommentVO();
        final StarVO starVO = profileComment.getStarVO();

        // If the hint currently shown is the low-star problems hint set by onRatingChanged, it is
        // kept, so a rebind after picking 3 stars or fewer doesn't bring back the default hint.
        final String currentHint = contentEditText.getHint().toString();
        if (!ResourceUtil.getString2(R.string.cca_comment_problems_hint).equals(currentHint)) {
            contentEditText.setHint(dataModel.defaultContent);
        }

        // 已经提交评论
        if (profileComment.getId() != 0L) {
            // Submitted review: the media strip becomes read-only and the date-and-text block
            // replaces the edit box.
            selectMode = false;
            bindCommentedStar(starVO);
            attachView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // Automatic good reviews hide the date title and draw their text at the smaller size.
            if (profileComment.isAutoGood()) {
                titleView.setVisibility(View.GONE);
                subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_s));
            } else {
                titleView.setText(StringUtils2.formatDate(profileComment.getCreateTime()));
            }

            if (starVO != null) {
                // Saves the server's star as the user's star, so bindUncommentedStar, which
                // prefers a non-negative user star, starts from it.
                dataModel.setUserCommentStar(starVO.star);
            }

            if (TextUtils.isEmpty(profileComment.getContent())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
            }
            subtitleView.setText(profileComment.getContent());
            if (CollectionUtils.isEmpty(profileComment.getMediaList())) {
                mediaChooseLayout.setVisibility(View.GONE);
            } else {
                mediaChooseLayout.setVisibility(View.VISIBLE);
                List<PhotoItem> photoItems = new ArrayList<>();
                // Null media entries are skipped. Type 1 becomes an image item, and any other type
                // becomes a video item carrying its frame picture URL.
                for (CommentMediaVO commentMediaVO : profileComment.getMediaList()) {
                    if (commentMediaVO == null) {
                        continue;
                    }
                    if (commentMediaVO.type == 1) {
                        photoItems.add(new PhotoItem(false, commentMediaVO.url, false));
                    } else {
                        photoItems.add(new PhotoItem(false, commentMediaVO.url, false, true, commentMediaVO.videoFramePicUrl));
                    }
                }
                mediaChooseLayout.setEditable(selectMode, photoItems);
                mediaChooseLayout.setItems(photoItems);
            }
            // A reply counts only when the reply VO exists and its kfReplyContent is non-empty.
            // bindReply receives that flag along with the VO.
            boolean hasReplay = profileComment.getProfileCommentReplyVO() != null && !TextUtils.isEmpty(profileComment.getProfileCommentReplyVO().kfReplyContent);
            bindReply(hasReplay, profileComment.getProfileCommentReplyVO());

            // 增加未展示的评论回复显示tracker
            if (hasReplay && !profileComment.shouldIgnoreShow()) {
                OrderCommentTracker.showReplyComment(profileComment.getItemId(), profileComment.getProfileCommentReplyVO().kfReplyTitle);
            }
        } else {
            // New review: the edit box is shown again with any draft text saved in the VO, and
            // photos come from the model's own wrappers.
            selectMode = true;
            bindUncommentedStar(starVO);
            contentView.setVisibility(View.VISIBLE);
            attachView.setVisibility(View.GONE);
            mediaChooseLayout.setVisibility(View.VISIBLE);
            contentEditText.setText(profileComment.getContent());
            mediaChooseLayout.setEditable(selectMode, dataModel.getPhotoWrappers());
            bindPhotos(dataModel);
        }
        profileComment.markShowInvoked();
    }

    /**
     * Binds a submitted review's stars. A null star VO hides both the star block and the selling
     * points. Ratings of 3 or less show the star block; higher ratings show selling points only
     * when tags exist. When an append VO exists with id 0, the selling points are rebuilt as
     * editable and the retain notice is updated. Otherwise the selling points and the notice are
     * hidden, whatever was decided just before.
     */
    public final void bindCommentedStar(@Nullable StarVO starVO) {
        if (starVO == null) {
            starContainer.setVisibility(View.GONE);
            sellingPointContainer.setVisibility(View.GONE);
            return;
        }

        if (starVO.star <= 3) {
            starContainer.setVisibility(View.VISIBLE);
            sellingPointContainer.setVisibility(View.GONE);
        } else {
            starContainer.setVisibility(View.GONE);
            sellingPointContainer.setVisibility(CollectionUtils.isEmpty(starVO.sellingPointTags) ? View.GONE : View.VISIBLE);
        }

        if (profileComment.getAppendCommentVO() != null && profileComment.getAppendCommentVO().getId() == 0L) {
            updateSellingPoints(true, starVO);
            updateRetainNotice(starVO.star);
        } else {
            sellingPointContainer.setVisibility(View.GONE);
            lowGradeGuidePrefixView.setVisibility(GONE);
        }

        // Seeds the model's problem list and its selection state from the server data before the
        // rating is shown.
        dataModel.initProblemArray(starVO.problemsList, starVO.problemsSelectedList);
        ratingView.setOnRatingChangeListener(this);
        ratingView.setRating(starVO.star);
        // The rating bar accepts input only when the VO reports the star as editable.
        ratingView.setEnabled(profileComment.isStarEditable());
        // A non-empty word list shows the star block again, even for ratings above 3, which were
        // hidden earlier.
        if (!CollectionUtils.isEmpty(starVO.starWordList)) {
            starContainer.setVisibility(View.VISIBLE);
            // star从1开始,如果后台配置只有4项，就不要显示了
            if (starVO.starWordList.size() >= 5 && starVO.star - 1 >= 0) {
                gradeDescView.setText(starVO.starWordList.get(starVO.star - 1));
            } else {
                gradeDescView.setText("");
            }
        } else {
            gradeDescView.setText("");
        }
    }

    /**
     * Empty or null tags hide the prefix, the list and the container. Otherwise the container and
     * prefix are shown and the prefix text follows the star. A new helper is built on every call
     * to set up the RecyclerView with the tags. Its click lambda captures isEditable, which
     * decides the behaviour in onSellingPointTagClick.
     */
    public final void updateSellingPoints(boolean isEditable, StarVO starVO) {
        if (CollectionUtils.isEmpty(starVO.sellingPointTags)) {
            sellingPointPrefixView.setVisibility(GONE);
            sellingPointRecyclerView.setVisibility(GONE);
            sellingPointContainer.setVisibility(GONE);
        } else {
            sellingPointContainer.setVisibility(View.VISIBLE);
            sellingPointPrefixView.setVisibility(VISIBLE);
            updateSellingPointPrefix(starVO.star);
            CommentSellingPointListHelper commentSellingPointListHelper = new CommentSellingPointListHelper(sellingPointRecyclerView, starVO.sellingPointTags, v -> onSellingPointTagClick(isEditable, v));
            commentSellingPointListHelper.setupRecyclerView();
        }
    }


    /**
     * Binds a new review's stars. With a star VO the star block is always shown, and the selling
     * points show only when tags exist. The tags are built as not editable, so a tag click adds
     * its text to the draft.
     */
    public final void bindUncommentedStar(@Nullable StarVO starVO) {
        if (starVO == null) {
            starContainer.setVisibility(View.GONE);
            sellingPointContainer.setVisibility(View.GONE);
            return;
        }

        if (!CollectionUtils.isEmpty(starVO.sellingPointTags)) {
            sellingPointContainer.setVisibility(View.VISIBLE);
        } else {
            sellingPointContainer.setVisibility(View.GONE);
        }

        starContainer.setVisibility(View.VISIBLE);
        updateRetainNotice(starVO.star);
        ratingView.setEnabled(profileComment.isStarEditable());

        dataModel.initProblemArray(starVO.problemsList, starVO.problemsSelectedList);

        updateSellingPoints(false, starVO);

        int rating = starVO.star;

        // A negative user star means the user has not picked one yet, and then the server star is
        // used. Any value of 0 or more, including one set by onRatingChanged before a rebind,
        // takes priority.
        if (dataModel.getUserCommentStar() >= 0) {
            rating = dataModel.getUserCommentStar();
        }
        List<String> starsPrompt = starVO.starWordList;

        ratingView.setRating(rating);
        ratingView.setOnRatingChangeListener(this);
        // The word shown is at index rating-1 when the rating is within 1..size. For example,
        // rating 3 with 5 words shows index 2, and rating 0 or 6 clears the text.
        if (starsPrompt == null || rating < 1 || rating > starsPrompt.size()) {
            gradeDescView.setText("");
        } else {
            gradeDescView.setText(starVO.starWordList.get(rating - 1));
        }
    }

    /**
     * Filled by the static initializer through initStaticParts. onClick combines it with this view
     * and the clicked view into a join point, so the hook is notified of each click before any
     * handling.
     */
    public static JoinPoint.StaticPart onClickStaticPart;


    @Override
    public void onClick(View v) {
        // click tracking hook
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int id = v.getId();
        // Toggles the tag's selected state and mirrors it into the model at the index stored in
        // the tag. The tracking call is wrapped so that a missing problem list or a bad index
        // cannot crash the click, and its exception is dropped.
        if (id == R.id.comment_problems_tag_item) {
            int index;
            if (v.isSelected()) {
                v.setSelected(false);
                index = (int) v.getTag();
                dataModel.setProblem(index, false);
            } else {
                v.setSelected(true);
                index = (int) v.getTag();
                dataModel.setProblem(index, true);
            }
            index = (int) v.getTag();
            try {
                OrderCommentTracker.clickTag(dataModel.getProblemArray().get(index).problem);
            } catch (Exception ignored) {

            }
        } else if (id == R.id.helpfull_container) { //有用
            if (profileComment.getProfileCommentReplyVO() != null && profileComment.getProfileCommentReplyVO().replyId > 0L) {
                LoadingDialogHelper.show((Activity) getContext(), true);
                // Sends the helpful vote (1) for this review and reply. On success the reply shows
                // helpStatus 1 and a thank-you toast. On error only the loading dialog is
                // dismissed.
                new HasHelpRequest(1,
                        profileComment.getId(),
                        profileComment.getProfileCommentReplyVO().replyId
                ).query(new HttpCallback() {
                    @Override
                    public void onHttpSuccessResponse(int code, String msg, @Nullable Object model) {
                        LoadingDialogHelper.dismiss((Activity) getContext());
                        profileComment.getProfileCommentReplyVO().helpStatus = 1;
                        bindReply(true, profileComment.getProfileCommentReplyVO());
                        ToastUtils.show(ResourceUtil.getString2(R.string.bu_comment_thanks_support));
                    }

                    @Override
                    public void onHttpErrorResponse(int code, String msg, int rawCode, String rawMsg) {
                        LoadingDialogHelper.dismiss((Activity) getContext());
                    }
                });
                // Tracked as soon as the request is sent, before any response arrives, with value
                // 1 for helpful.
                OrderCommentTracker.clickReplyComment(profileComment.getItemId(), 1, profileComment.getProfileCommentReplyVO().kfReplyTitle);
            }
        } else if (id == R.id.helpless_container) { //没用
            if (profileComment.getProfileCommentReplyVO() != null && profileComment.getProfileCommentReplyVO().replyId > 0L) {
                LoadingDialogHelper.show((Activity) getContext(), true);
                // Sends the not-helpful vote (0). On success the reply is redrawn with helpStatus
                // 0 and a dialog is shown.
                new HasHelpRequest(0,
                        profileComment.getId(),
                        profileComment.getProfileCommentReplyVO().replyId
                ).query(new HttpCallback() {
                    @Override
                    public void onHttpSuccessResponse(int code, String msg, @Nullable Object model) {
                        LoadingDialogHelper.dismiss((Activity) getContext());
                        profileComment.getProfileCommentReplyVO().helpStatus = 0;
                        bindReply(true, profileComment.getProfileCommentReplyVO());

                        // The dialog can't be dismissed by back or an outside touch. The positive
                        // button opens customer service for this review's order, and the negative
                        // button only closes it.
                        MultiAlertBuilder builder = DialogUtil.createCenteredTitleBuilder(getContext());
                        builder.setTitle(ResourceUtil.getString2(R.string.bu_comment_dialog_title))
                                .setMessage(ResourceUtil.getString2(R.string.bu_comment_dialog_content))
                                .setGravity(Gravity.LEFT)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setPositiveButtonListener(new DialogUtils.DialogClickListener() {
                                    @Override
                                    public boolean onDialogClick(AlertDialog dialog, int button, int checkedPosition) {
                                        openCustomerService(profileComment.getOrderId());
                                        return true;
                                    }
                                })
                                .setNegativeListener(new DialogUtils.DialogClickListener() {
                                    @Override
                                    public boolean onDialogClick(AlertDialog dialog, int button, int checkedPosition) {
                                        return true;
                                    }
                                })
                                .setConfirmColor(ResourceUtil.getColor2(R.color.yx_text_common))
                                .setCancelColor(ResourceUtil.getColor2(R.color.yx_text_common))
                                .setPositiveButton(R.string.refund_contact_service)
                                .setNegativeButtonText(R.string.haode);
                        builder.createDialog().show();
                    }

                    @Override
                    public void onHttpErrorResponse(int code, String msg, int rawCode, String rawMsg) {
                        LoadingDialogHelper.dismiss((Activity) getContext());
                    }
                });
                // Tracked right after sending, with value 2 for not helpful.
                OrderCommentTracker.clickReplyComment(profileComment.getItemId(), 2, profileComment.getProfileCommentReplyVO().kfReplyTitle);
            }
        }

    }

    static {
        // Runs once at class load, so onClickStaticPart is set before any onClick.
        initStaticParts();
    }

    public static void initStaticParts() {
        // Describes the method execution of onClick(View v) on this class, for use as the join
        // point's static part.
        Factory factory = new Factory("CommodityFirstCommentView.java", CommodityFirstCommentView.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.view.CommodityFirstCommentView", "android.view.View", "v", "", "void"), 373);
    }


    /**
     * Returns null when there is no review, no media, or the media count differs from the view
     * count, so each view lines up with one media entry. Only the size of the list is read. Type 2
     * is treated as video, with the frame picture as thumbnail. Every other type is an image whose
     * file path is the URL.
     */
    @Override
    public List<PhotoInfo> toPhotoInfoList(List<View> list) {
        if (profileComment == null || CollectionUtils.isEmpty(profileComment.getMediaList()) || profileComment.getMediaList().size() != list.size()) {
            return null;
        }
        List<CommentMediaVO> infos = profileComment.getMediaList();
        List<PhotoInfo> photoInfoList = new ArrayList<>();

        for (int i = 0; i < infos.size(); i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            CommentMediaVO info = infos.get(i);
            boolean isVideo;
            if (info.type == 2) {
                isVideo = true;
            } else {
                isVideo = false;
            }
            photoInfo.setFilePath(info.url);
            if (isVideo) {
                photoInfo.setThumbnailUri(info.videoFramePicUrl);
                photoInfo.setVideo(true);
            } else {
                photoInfo.setVideo(false);
            }
            photoInfoList.add(photoInfo);
        }
        return photoInfoList;
    }

    /**
     * Ignored until a model is set. Ratings of 3 or less hide the inspire block and switch the
     * hint to the problems prompt; higher ratings restore the default hint and show the inspire
     * block. Selling points show only when tags exist, no append with a positive id exists, and
     * either the review is unsubmitted or it has an append VO. For example, submitted id 5 with
     * append id 0 shows them, and submitted with no append VO hides them.
     */
    @Override
    public void onRatingChanged(CommentRatingView view, int rating, boolean fromUser) {
        if (dataModel == null) {
            return;
        }
        if (rating <= 3) {
            updateInspireVisibility(false);
            contentEditText.setHint(R.string.cca_comment_problems_hint);
        } else {
            contentEditText.setHint(dataModel.defaultContent);
            updateInspireVisibility(true);
        }


        if (profileComment != null && profileComment.getStarVO() != null) {
            ProfileAppendCommentVO appendCommentVO = profileComment.getAppendCommentVO();

            if (!CollectionUtils.isEmpty(profileComment.getStarVO().sellingPointTags)
                    && (appendCommentVO == null || appendCommentVO.getId() <= 0L)
                    && (profileComment.getId() == 0L || appendCommentVO != null)
            ) {
                sellingPointContainer.setVisibility(View.VISIBLE);
                updateSellingPointPrefix(rating);
            } else {
                sellingPointContainer.setVisibility(View.GONE);
            }
        } else {
            sellingPointContainer.setVisibility(View.GONE);
        }

        updateRetainNotice(rating);

        updateStarWordText(rating);

        // The listener runs before the model is updated, so during the call the model still holds
        // the previous star.
        if (ratingChangeListener != null) {
            ratingChangeListener.onRatingChanged(view, rating, fromUser);
        }
        // The new rating is stored both as the user star and on the star VO, so later binds of
        // this model start from it. The star VO must be non-null here.
        dataModel.setUserCommentStar(rating);
        dataModel.getProfileCommentVO().getStarVO().star = rating;
    }

    /**
     * Unlike the bind methods, this leaves the current text as it is when there is no star VO or
     * the word list is empty. A rating outside 1..size clears it.
     */
    public final void updateStarWordText(int rating) {
        if (dataModel == null) {
            return;
        }

        StarVO starVO = dataModel.getProfileCommentVO().getStarVO();
        if (starVO != null && !CollectionUtils.isEmpty(starVO.starWordList)) {
            if (rating > 0 && rating <= starVO.starWordList.size()) {
                gradeDescView.setText(starVO.starWordList.get(rating - 1));
            } else {
                gradeDescView.setText("");
            }
        }
    }

    /**
     * The notice is shown only for 3 stars or less and only when the VO has a non-empty
     * retainNotice. In all other cases it is hidden.
     */
    public void updateRetainNotice(int rating) {
        //留言通知文案
        if (rating <= 3) {
            if (profileComment != null && profileComment.getStarVO() != null && !TextUtils.isEmpty(profileComment.getStarVO().retainNotice)) {
                lowGradeGuidePrefixView.setVisibility(View.VISIBLE);
                lowGradeGuidePrefixView.setText(profileComment.getStarVO().retainNotice);
            } else {
                lowGradeGuidePrefixView.setVisibility(GONE);
            }
        } else {
            lowGradeGuidePrefixView.setVisibility(GONE);
        }
    }

    /**
     * profileComment and its star VO must be non-null. For 3 stars or less, a retain notice hides
     * this prefix, because the notice view shows instead; without one the problem description text
     * is used. Above 3, the guess-what-you-say text is used.
     */
    public void updateSellingPointPrefix(int rating) {
        sellingPointPrefixView.setVisibility(View.VISIBLE);
        if (rating <= 3) {
            if (!TextUtils.isEmpty(profileComment.getStarVO().retainNotice)) {
                sellingPointPrefixView.setVisibility(GONE);
            } else {
                sellingPointPrefixView.setText(R.string.cca_commodity_comment_problem_desc);
            }
        } else {
            sellingPointPrefixView.setText(R.string.cca_commodity_comment_guess_what_you_say);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (dataModel != null && dataModel.getProfileCommentVO() != null) {
            // The full draft text is copied into the review VO on every edit, and bindContent puts
            // it back into the edit box on rebind.
            dataModel.getProfileCommentVO().setContent(contentEditText.getText().toString());
        }
        super.afterTextChanged(s);

    }
}
