/*
 * Renders the priority-card banner from ShareFirstCardInitVO. bindData styles the separator, logo,
 * background and open button according to discountCardType. It then shows or hides the header,
 * tips, more icon and open button based on the VO fields, and pulls the view up by overlapHeight
 * when a tag is present. The presenter is set as the click listener of both the more icon and the
 * open button. Every bind reports an exposure through OrderTracker. bindData reads
 * LinearLayout.LayoutParams, so the view must already be placed in a LinearLayout.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewShareFirstCardBannerBinding;
import com.netease.talnolor.httptask.orderpay.ShareFirstCardInitVO;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.tracking3.OrderTracker;
import app.util.ResourceUtil;
import app.common.text.ComplexTextHelper;
import app.util3.CollectionUtils;

public class ShareFirstCardBannerView extends FrameLayout {

    /**
     * Resolved once, when the class loads, and used as the negative top margin whenever a tag is
     * present.
     */
    public static final int overlapHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_25dp);
    public OrderCommoditiesPresenter presenter;

    public ViewShareFirstCardBannerBinding binding;

    /**
     * Captured right after inflation, so the WeChat branch can restore the button's original
     * colours after an earlier Alipay bind turned the text white.
     */
    private final ColorStateList defaultBtnTextColors;

    public ShareFirstCardBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ShareFirstCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareFirstCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToParent set to true, so the layout root is added directly to this
        // frame.
        binding = ViewShareFirstCardBannerBinding.inflate(LayoutInflater.from(context), this, true);
        defaultBtnTextColors = binding.shareFirstCardBtnOpen.getTextColors();
    }

    public void bindData(ShareFirstCardInitVO vo, OrderCommoditiesPresenter presenter) {
        this.presenter = presenter;

        // 绑定logo
        int color;
        Drawable tag;
        Drawable btnBg;

        int cardType = vo.discountCardType;
        // Types other than 0 and 1 change none of the colours or drawables, so earlier styling
        // stays. The WeChat branch restores the inflated button text colour; Alipay sets white.
        if (cardType == 0) {
            // 微信支付
            color = ResourceUtil.getColor2(R.color.oca_bottom_share_first_card_wechat_sep_line);
            tag = ResourceUtil.getDrawable2(R.mipmap.pay_order_priority_card_tag);
            binding.cardSep.setBackgroundColor(color);
            binding.cardLogo.setBackground(tag);

            color = ResourceUtil.getColor2(R.color.oca_bottom_share_first_card_bg_wechat);
            binding.shareFirstCardBannerItem.setBackgroundColor(color);

            btnBg = ResourceUtil.getDrawable2(R.drawable.gradient_share_first_wechat_open_bg);
            binding.shareFirstCardBtnOpen.setBackground(btnBg);
            binding.shareFirstCardBtnOpen.setTextColor(defaultBtnTextColors);
        } else if (cardType == 1) {
            // 支付宝
            color = ResourceUtil.getColor2(R.color.oca_bottom_share_first_card_alipay_sep_line);
            tag = ResourceUtil.getDrawable2(R.mipmap.pay_order_priority_alicard_tag);
            binding.cardSep.setBackgroundColor(color);
            binding.cardLogo.setBackground(tag);

            color = ResourceUtil.getColor2(R.color.oca_bottom_share_first_card_bg_alipay);
            binding.shareFirstCardBannerItem.setBackgroundColor(color);

            btnBg = ResourceUtil.getDrawable2(R.drawable.gradient_share_first_alipay_open_bg);
            binding.shareFirstCardBtnOpen.setBackground(btnBg);
            binding.shareFirstCardBtnOpen.setTextColor(ResourceUtil.getColor2(R.color.white));
        }

        // 判断有特权标签，并处理top margin
        if (!TextUtils.isEmpty(vo.tag)) {
            binding.shareFirstCardHeader.setVisibility(VISIBLE);

            // With a tag, the header is shown and the margin (for example -25dp) lets it overlap
            // the view above. The else branch resets the margin to 0, so a rebind without a tag
            // drops the old offset.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            lp.topMargin = -overlapHeight;
            setLayoutParams(lp);
        } else {
            binding.shareFirstCardHeader.setVisibility(GONE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            lp.topMargin = 0;
            setLayoutParams(lp);
        }

        // 绑定标题 & 详情
        binding.shareFirstCardBannerTitle.setText(ComplexTextHelper.buildText(vo.discountTip));
        // descTip is treated as a collection; the tips line is hidden when it is null or empty.
        if (!CollectionUtils.isEmpty(vo.descTip)) {
            binding.shareFirstCardBannerTips.setText(ComplexTextHelper.buildText(vo.descTip));
            binding.shareFirstCardBannerTips.setVisibility(VISIBLE);
        } else {
            binding.shareFirstCardBannerTips.setVisibility(GONE);
        }

        // The more icon is clickable and visible only when dialog data exists. Clearing the
        // listener keeps a hidden icon from reaching the presenter.
        binding.shareFirstCardBannerMoreIc.setOnClickListener(vo.economicalCardDialogVO == null ? null : presenter);
        binding.shareFirstCardBannerMoreIc.setVisibility(vo.economicalCardDialogVO == null ? GONE : VISIBLE);

        // An empty button text hides the button and removes its listener, so the presenter only
        // gets clicks from a button that is shown.
        if (!TextUtils.isEmpty(vo.btnDesc)) {
            binding.shareFirstCardBtnOpen.setText(vo.btnDesc);
            binding.shareFirstCardBtnOpen.setOnClickListener(presenter);
            binding.shareFirstCardBtnOpen.setVisibility(VISIBLE);
        } else {
            binding.shareFirstCardBtnOpen.setVisibility(GONE);
            binding.shareFirstCardBtnOpen.setOnClickListener(null);
        }

        // Tracking runs on every bindData call, including rebinds of the same view.
        OrderTracker.showVxCard();
    }
}
