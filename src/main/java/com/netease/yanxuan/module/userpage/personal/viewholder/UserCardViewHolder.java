/*
 * Binds the first one or two fund cards of a MyFundInfoVO into one list row. The row holds a
 * single-card layout, a single rebate-card layout and a two-card row, and at most one of them is
 * visible. refresh stores the model and calls bindCardData, which picks a layout by list size and
 * hands each card to a bind method. Those methods fill the views, report an impression through
 * MyPageTracker, and save each slot's url, card type and VO in fields. onClick later reads those
 * fields to open the card's link through SchemeRouter and report the click, so a slot navigates
 * only after it has been bound.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageCardBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.related.MyFundInfoVO;
import com.netease.talnolor.httptask.related.UserFundCardVO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import stats.mypage.MyPageTracker;
import app.common.text.ComplexTextHelper;
import app.track.ClickHookAspect;
import app.util.ColorUtils;
import app.util.ResourceUtil;

import java.util.List;

/**
 * Row holder for the fund card area; the ViewHolderParams annotation takes the layout from the
 * nested Params class.
 */
@ViewHolderParams(params = UserCardViewHolder.Params.class)
public class UserCardViewHolder extends TRecycleViewHolder<MyFundInfoVO> implements View.OnClickListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_card;
        }
    }

    /**
     * Width of the single card's title image: the 15dp height is scaled by 130/30, multiplying
     * before dividing so integer division drops less; a 45px height gives 45 * 130 / 30 = 195px.
     */
    public static final int DEFAULT_TITLE_PIC_WIDTH_BIGGER = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 130 / 30;
    /**
     * Width of the title images in the two-card row: the 13dp height is scaled by 130/26, so a
     * 39px height gives 39 * 130 / 26 = 195px.
     */
    public static final int DEFAULT_TITLE_PIC_WIDTH_SMALL = ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp) * 130 / 26;
    /**
     * Square icon sizes are 27dp for the normal single card, 24dp for the rebate single card and
     * 32dp for both slots of the two-card row; each size is used both for the thumbnail request
     * and for loading into the view.
     */
    private static final int PIC_HEIGHT_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.size_27dp);
    private static final int PIC_HEIGHT_WIDTH_SMALLER = ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp);
    private static final int PIC_HEIGHT_WIDTH_BIGGER = ResourceUtil.getDimensionPixelSize(R.dimen.size_32dp);

    /**
     * Model from the last refresh; bindCardData reads its cardList.
     */
    private MyFundInfoVO mFundInfoVO;

    private ItemUserpageCardBinding binding;
    /**
     * Link, card type and VO of each slot are saved at bind time and read by onClick. The one-card
     * set is shared by the normal and rebate single layouts. Values from an earlier bind stay
     * until the same slot is bound again.
     */
    private String oneCardUrl;
    private int oneCardType;
    private UserFundCardVO oneCardVO;
    private String twoCardLeftUrl;
    private int twoCardLeftType;
    private UserFundCardVO twoCardLeftVO;
    private String twoCardRightUrl;
    private int twoCardRightType;
    private UserFundCardVO twoCardRightVO;


    public UserCardViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // All four click targets share this holder as their listener; onClick tells them apart by
        // view id.
        binding = ItemUserpageCardBinding.bind(view);
        // 单卡片布局：普通卡片和返利卡片
        binding.oneCardLl.getRoot().setOnClickListener(this);
        binding.oneCardRebateLl.getRoot().setOnClickListener(this);
        // 双排布局：一行放俩卡片，分别处理
        binding.twoCardLl.twoCardLeftLl.setOnClickListener(this);
        binding.twoCardLl.twoCardRightLl.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<MyFundInfoVO> model) {
        mFundInfoVO = model.getDataModel();
        bindCardData();
    }

    /**
     * With no cards the entrance stays hidden, exactly one card goes to bindOneCardLayout, and two
     * or more fill the two-card row with only the first two. Each bind method makes entranceLl
     * visible itself, so hiding it first means a null single card, or a null among the first two,
     * leaves the whole area hidden instead of showing the previous layout.
     */
    private void bindCardData() {
        // 单排布局和双排布局互斥
        binding.entranceLl.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(mFundInfoVO.cardList)) {
            binding.entranceLl.setVisibility(View.GONE);
            return;
        }

        // This check and the >= 2 check below cannot both be true, so a non-empty list runs
        // exactly one branch.
        if (CollectionUtils.sizeOf(mFundInfoVO.cardList) == 1) {
            bindOneCardLayout(mFundInfoVO.cardList.get(0));
        }

        if (CollectionUtils.sizeOf(mFundInfoVO.cardList) >= 2) {
            // Only the first two entries are used; with five cards, cards three to five are never
            // shown or tracked.
            List<UserFundCardVO> cardVOS = mFundInfoVO.cardList.subList(0, 2);
            // 前两张卡片都不为空时才展示双排布局
            boolean hasNull = false;
            for (UserFundCardVO cardVO : cardVOS) {
                if (cardVO == null) {
                    hasNull = true;
                    break;
                }
            }
            if (!hasNull) {
                bindTwoCardLayout(cardVOS);
            }
        }
    }

    /**
     * A null card returns before anything is shown, so the entrance stays hidden. Otherwise the
     * impression is reported once, and isRebateCard picks the rebate or the normal single layout.
     */
    private void bindOneCardLayout(UserFundCardVO vo) {
        if (vo == null) {
            return;
        }
        MyPageTracker.showEquityCard(vo);

        if (vo.isRebateCard()) {
            bindRebateOneCardLayout(vo);
        } else {
            bindNormalOneCardLayout(vo);
        }
    }

    /**
     * Shows only the normal single-card layout and hides the other two, then fills the icon, title
     * image, rich text, button and background. Icon, title and text are set only when their source
     * is non-empty, so on a reused row an empty value leaves the previous content in place.
     */
    private void bindNormalOneCardLayout(UserFundCardVO oneCardVO) {
        binding.entranceLl.setVisibility(View.VISIBLE);
        binding.oneCardLl.innerLayoutOne.setVisibility(View.VISIBLE);
        binding.oneCardRebateLl.innerLayoutOneRebate.setVisibility(View.GONE);
        binding.twoCardLl.innerLayoutTwo.setVisibility(View.GONE);
        oneCardUrl = oneCardVO.url;
        oneCardType = oneCardVO.cardType;
        this.oneCardVO = oneCardVO;

        if (!TextUtils.isEmpty(oneCardVO.iconPicUrl)) {
            // The thumbnail URL is built at the same pixel size the view is loaded at, and the
            // profile card drawable is passed as the fallback image.
            String url = UrlGenerator.thumbnailUrlX(oneCardVO.iconPicUrl, PIC_HEIGHT_WIDTH, PIC_HEIGHT_WIDTH, 100);
            ImageLoadHelper.loadRoundedCornersWithFallback(binding.oneCardLl.sdvIconPicUrl, url, PIC_HEIGHT_WIDTH, PIC_HEIGHT_WIDTH,
                    0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.mipmap.profile_card_ic));
        }

        if (!TextUtils.isEmpty(oneCardVO.titleUrl)) {
            // The title image is drawn at DEFAULT_TITLE_PIC_WIDTH_BIGGER by 15dp with FIT_XY, so
            // an image with another aspect ratio is stretched to that box.
            ImageLoadHelper.loadCropped(binding.oneCardLl.sdvTitleUrl, oneCardVO.titleUrl,
                    DEFAULT_TITLE_PIC_WIDTH_BIGGER,
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp)
                    , 0f, ScalingUtils.ScaleType.FIT_XY, null);
        }

        SpannableStringBuilder sb = ComplexTextHelper.buildText(oneCardVO.complexContent);
        if (!TextUtils.isEmpty(sb)) {
            binding.oneCardLl.tvComplexContent.setText(sb);
        }

        // The button is shown only when it has non-empty text. Its tint and text color are each
        // parsed with a fixed hex string passed as the default value.
        if (oneCardVO.cardButton != null && !TextUtils.isEmpty(oneCardVO.cardButton.content)) {
            binding.oneCardLl.cardButton.setVisibility(View.VISIBLE);
            binding.oneCardLl.cardButton.setText(oneCardVO.cardButton.content);
            // bg_color 背景色
            int bgColor = ColorUtils.parseColor(oneCardVO.cardButton.bgColor, ColorUtils.parseColorOrDefault("#F2503A"));
            binding.oneCardLl.cardButton.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            // content_color 字体颜色
            int contentColor = ColorUtils.parseColor(oneCardVO.cardButton.contentColor, ColorUtils.parseColorOrDefault("#FFFFFF"));
            binding.oneCardLl.cardButton.setTextColor(contentColor);
        } else {
            binding.oneCardLl.cardButton.setVisibility(View.GONE);
        }

        // bg_color 背景色
        int bgColor = ColorUtils.parseColor(oneCardVO.bgColor, ColorUtils.parseColorOrDefault("#FFFFFF"));
        binding.oneCardLl.innerLayoutOne.setBackgroundTintList(ColorStateList.valueOf(bgColor));
    }

    /**
     * Rebate variant of the single card. It does the same visibility switching and slot saving as
     * the normal layout, but uses a 24dp icon, rich text as the title, a progress bar and a
     * progress description instead of a title image.
     */
    private void bindRebateOneCardLayout(UserFundCardVO oneCardVO) {
        binding.entranceLl.setVisibility(View.VISIBLE);
        binding.oneCardLl.innerLayoutOne.setVisibility(View.GONE);
        binding.oneCardRebateLl.innerLayoutOneRebate.setVisibility(View.VISIBLE);
        binding.twoCardLl.innerLayoutTwo.setVisibility(View.GONE);
        oneCardUrl = oneCardVO.url;
        oneCardType = oneCardVO.cardType;
        this.oneCardVO = oneCardVO;

        if (!TextUtils.isEmpty(oneCardVO.iconPicUrl)) {
            String url = UrlGenerator.thumbnailUrlX(oneCardVO.iconPicUrl, PIC_HEIGHT_WIDTH_SMALLER, PIC_HEIGHT_WIDTH_SMALLER, 100);
            ImageLoadHelper.loadRoundedCornersWithFallback(binding.oneCardRebateLl.sdvIconPicUrl, url, PIC_HEIGHT_WIDTH_SMALLER, PIC_HEIGHT_WIDTH_SMALLER,
                    0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.mipmap.profile_card_ic));
        }
        SpannableStringBuilder sb = ComplexTextHelper.buildText(oneCardVO.complexContent);
        if (!TextUtils.isEmpty(sb)) {
            binding.oneCardRebateLl.tvTitle.setText(sb);
        }
        // Progress is read as a fraction, and only values from 0 to 1 inclusive are applied: 0.35
        // is set, while 1.2 or -1 leave the bar at whatever it showed before.
        float process = oneCardVO.process;
        if (process >= 0f && process <= 1f) {
            binding.oneCardRebateLl.progressBar.setProgress(process);
        }
        if (!TextUtils.isEmpty(oneCardVO.processDesc)) {
            binding.oneCardRebateLl.tvContent.setText(oneCardVO.processDesc);
        }

        if (oneCardVO.cardButton != null && !TextUtils.isEmpty(oneCardVO.cardButton.content)) {
            binding.oneCardRebateLl.cardButton.setVisibility(View.VISIBLE);
            binding.oneCardRebateLl.cardButton.setText(oneCardVO.cardButton.content);
            // bg_color 背景色
            int bgColor = ColorUtils.parseColor(oneCardVO.cardButton.bgColor, ColorUtils.parseColorOrDefault("#F2503A"));
            binding.oneCardRebateLl.cardButton.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            // content_color 字体颜色
            int contentColor = ColorUtils.parseColor(oneCardVO.cardButton.contentColor, ColorUtils.parseColorOrDefault("#FFFFFF"));
            binding.oneCardRebateLl.cardButton.setTextColor(contentColor);
        } else {
            binding.oneCardRebateLl.cardButton.setVisibility(View.GONE);
        }

        // bg_color 背景色
        int bgColor = ColorUtils.parseColor(oneCardVO.bgColor, ColorUtils.parseColorOrDefault("#FFFFFF"));
        binding.oneCardRebateLl.innerLayoutOneRebate.setBackgroundTintList(ColorStateList.valueOf(bgColor));
    }

    /**
     * Fills the two-card row from a list that bindCardData has checked holds two non-null cards.
     * The left and right halves run the same steps on their own views: impression report, slot
     * fields, then either the rebate content (rich text, progress, description) or the normal
     * content (small title image, rich text), and last the 32dp icon that both variants show.
     */
    private void bindTwoCardLayout(List<UserFundCardVO> userFundCardVOs) {
        binding.entranceLl.setVisibility(View.VISIBLE);
        binding.oneCardLl.innerLayoutOne.setVisibility(View.GONE);
        binding.oneCardRebateLl.innerLayoutOneRebate.setVisibility(View.GONE);
        binding.twoCardLl.innerLayoutTwo.setVisibility(View.VISIBLE);

        // 左侧
        UserFundCardVO cardVO = userFundCardVOs.get(0);
        MyPageTracker.showEquityCard(cardVO);
        twoCardLeftUrl = cardVO.url;
        twoCardLeftType = cardVO.cardType;
        twoCardLeftVO = cardVO;

        // Both content containers are switched on every bind, so a reused row never shows the
        // other variant's views.
        if (cardVO.isRebateCard()) {
            binding.twoCardLl.twoCardLeftNormalContent.setVisibility(View.GONE);
            binding.twoCardLl.twoCardLeftRebateContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder sb = ComplexTextHelper.buildText(cardVO.complexContent);
            if (!TextUtils.isEmpty(sb)) {
                binding.twoCardLl.tvTitleLeft.setText(sb);
            }
            float process = cardVO.process;
            if (process >= 0f && process <= 1f) {
                binding.twoCardLl.progressBarLeft.setProgress(process);
            }
            if (!TextUtils.isEmpty(cardVO.processDesc)) {
                binding.twoCardLl.tvContentLeft.setText(cardVO.processDesc);
            }
        } else {
            binding.twoCardLl.twoCardLeftNormalContent.setVisibility(View.VISIBLE);
            binding.twoCardLl.twoCardLeftRebateContent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cardVO.titleUrl)) {
                ImageLoadHelper.loadCropped(binding.twoCardLl.sdvTitleUrlMiniLeft, cardVO.titleUrl,
                        DEFAULT_TITLE_PIC_WIDTH_SMALL,
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp)
                        , 0f, ScalingUtils.ScaleType.FIT_XY, null);
            }
            SpannableStringBuilder sb = ComplexTextHelper.buildText(cardVO.complexContent);
            if (!TextUtils.isEmpty(sb)) {
                binding.twoCardLl.tvComplexContentMiniLeft.setText(sb);
            }
        }
        if (!TextUtils.isEmpty(cardVO.iconPicUrl)) {
            String url = UrlGenerator.thumbnailUrlX(cardVO.iconPicUrl, PIC_HEIGHT_WIDTH_BIGGER, PIC_HEIGHT_WIDTH_BIGGER, 100);
            ImageLoadHelper.loadRoundedCornersWithFallback(binding.twoCardLl.sdvIconPicUrlMiniLeft, url, PIC_HEIGHT_WIDTH_BIGGER, PIC_HEIGHT_WIDTH_BIGGER,
                    0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.mipmap.profile_card_ic));
        }


        // 右侧
        cardVO = userFundCardVOs.get(1);
        MyPageTracker.showEquityCard(cardVO);
        twoCardRightUrl = cardVO.url;
        twoCardRightType = cardVO.cardType;
        twoCardRightVO = cardVO;

        if (cardVO.isRebateCard()) {
            binding.twoCardLl.twoCardRightNormalContent.setVisibility(View.GONE);
            binding.twoCardLl.twoCardRightRebateContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder sb = ComplexTextHelper.buildText(cardVO.complexContent);
            if (!TextUtils.isEmpty(sb)) {
                binding.twoCardLl.tvTitleRight.setText(sb);
            }
            float process = cardVO.process;
            if (process >= 0f && process <= 1f) {
                binding.twoCardLl.progressBarRight.setProgress(process);
            }
            if (!TextUtils.isEmpty(cardVO.processDesc)) {
                binding.twoCardLl.tvContentRight.setText(cardVO.processDesc);
            }
        } else {
            binding.twoCardLl.twoCardRightNormalContent.setVisibility(View.VISIBLE);
            binding.twoCardLl.twoCardRightRebateContent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cardVO.titleUrl)) {
                ImageLoadHelper.loadCropped(binding.twoCardLl.sdvTitleUrlMiniRight, cardVO.titleUrl,
                        DEFAULT_TITLE_PIC_WIDTH_SMALL,
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp)
                        , 0f, ScalingUtils.ScaleType.FIT_XY, null);
            }
            SpannableStringBuilder sb = ComplexTextHelper.buildText(cardVO.complexContent);
            if (!TextUtils.isEmpty(sb)) {
                binding.twoCardLl.tvComplexContentMiniRight.setText(sb);
            }
        }
        if (!TextUtils.isEmpty(cardVO.iconPicUrl)) {
            String url = UrlGenerator.thumbnailUrlX(cardVO.iconPicUrl, PIC_HEIGHT_WIDTH_BIGGER, PIC_HEIGHT_WIDTH_BIGGER, 100);
            ImageLoadHelper.loadRoundedCornersWithFallback(binding.twoCardLl.sdvIconPicUrlMiniRight, url, PIC_HEIGHT_WIDTH_BIGGER, PIC_HEIGHT_WIDTH_BIGGER,
                    0f, 0f, 0f, 0f, ResourceUtil.getDrawable(R.mipmap.profile_card_ic));
        }
    }

    /**
     * Static description of the onClick execution, built once in initJoinPoints and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Every click is first passed to ClickHookAspect, then routed. Both single-card roots share
     * the one-card fields, since only one of them is visible at a time. A slot with an empty url
     * gets nothing beyond the hook: no navigation and no click report.
     */
    @Override
    public void onClick(View v) {
        // 点击埋点切面
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.one_card_ll:
            case R.id.one_card_rebate_ll:
                if (!TextUtils.isEmpty(oneCardUrl)) {
                    SchemeRouter.open(context, oneCardUrl);
                    MyPageTracker.clickEquityCard(oneCardType, oneCardVO.extra);
                }
                break;
            case R.id.two_card_left_ll:
                if (!TextUtils.isEmpty(twoCardLeftUrl)) {
                    SchemeRouter.open(context, twoCardLeftUrl);
                    MyPageTracker.clickEquityCard(twoCardLeftType, twoCardLeftVO.extra);
                }
                break;
            case R.id.two_card_right_ll:
                if (!TextUtils.isEmpty(twoCardRightUrl)) {
                    SchemeRouter.open(context, twoCardRightUrl);
                    MyPageTracker.clickEquityCard(twoCardRightType, twoCardRightVO.extra);
                }
                break;
            default:
                break;
        }
    }

    static {
        // Runs when the class loads, so onClickJoinPoint is set before any holder can receive a
        // click.
        initJoinPoints();
    }

    /**
     * Builds the execution join point for onClick from a factory tied to this class and a method
     * signature. The signature gives a modifier code, the declaring class, the View parameter
     * named v, and a void return.
     */
    private static void initJoinPoints() {
        Factory jpf
                = new Factory("UserCardViewHolder.java", UserCardViewHolder.class);
        onClickJoinPoint = jpf.makeSJP("method-execution", jpf
                .makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.module.userpage.personal.viewholder.UserCardViewHolder",
                        "android.view.View", "v", "", "void"), 303);
    }
}
