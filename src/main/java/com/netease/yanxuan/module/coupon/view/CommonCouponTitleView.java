/*
 * Renders the header of a coupon card: name, validity text, amount with unit, up to two tags and a
 * get/use button, colored for the available or unavailable state. bindCoupon stores the coupon,
 * fills the texts, and hands button state to the listener when the coupon is available, hiding the
 * button and mark otherwise. It then rebuilds the tags through renderTags, which reads the stored
 * coupon, so bindCoupon must run first. Host code supplies behavior through CouponTitleListener,
 * which should be set before binding because tag and button callbacks fire during it. Clicks pass
 * through a click-tracking aspect before reaching the listener.
 */
package com.netease.yanxuan.module.coupon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.track.ClickHookAspect;
import app.ui.widget.TextAutoFitter;

import java.util.List;

/**
 * 优惠券标题+用户优惠券信息
 */
public class CommonCouponTitleView extends FrameLayout implements View.OnClickListener {

    public LinearLayout tagContainer;
    public TextView timeText;
    public View timeContainer;
    public TextView moneyText;
    public TextView moneyUnitText;
    public TextView descText;
    public View receiveMarkView;

    public ViewGroup contentContainer;
    public TextView btnGet;

    /**
     * The coupon from the last bindCoupon call; renderTags reads its willExpired flag.
     */
    public UserCouponVO couponVO;
    public CouponTitleListener listener;

    public CommonCouponTitleView(Context context) {
        this(context, null);
    }

    public CommonCouponTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCouponTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_common_title, this);
        tagContainer = findViewById(R.id.coupon_tag_container);
        contentContainer = findViewById(R.id.ll_coupon_content);
        btnGet = findViewById(R.id.btn_get);
        btnGet.setOnClickListener(this);
        descText = findViewById(R.id.tv_desc);
        moneyUnitText = findViewById(R.id.tv_money_unit);
        moneyText = findViewById(R.id.tv_money);
        timeText = findViewById(R.id.tv_time);
        timeContainer = findViewById(R.id.ll_time_container);
        receiveMarkView = findViewById(R.id.img_receive_mark);
    }

    /**
     * commonOrCla only affects the time color: when available, 2 gives red_ed2d32 and any other
     * value gives gray_33; when unavailable, the time is always white.
     */
    public void bindCoupon(UserCouponVO couponVO, boolean isAvailable, int commonOrCla) {
        this.couponVO = couponVO;
        descText.setText(couponVO.getName());
        descText.setVisibility(!TextUtils.isEmpty(this.couponVO.getName()) ? View.VISIBLE : View.GONE);
        timeText.setVisibility(TextUtils.isEmpty(this.couponVO.getTimeDesc()) ? View.GONE : View.VISIBLE);
        timeText.setText(TextUtils.isEmpty(this.couponVO.getTimeDesc()) ? "" : this.couponVO.getTimeDesc());
        // When available, the listener decides the button and receive mark; with no listener set,
        // they keep whatever visibility the layout or an earlier bind left.
        if (isAvailable) {
            if (listener != null) {
                listener.onUpdateButton(btnGet, receiveMarkView, this.couponVO);
            }
        } else {
            btnGet.setVisibility(GONE);
            receiveMarkView.setVisibility(GONE);
        }
        renderTags(this.couponVO.getTagList(), isAvailable);
        contentContainer.setBackgroundResource(isAvailable ?
                R.drawable.shape_bg_fff4f4_radius_top_8dp : R.drawable.shape_bg_b8bcc3_radius_top_8dp);
        moneyUnitText.setTextColor(ResourceUtil.getColor(isAvailable ? R.color.gray_33 : R.color.white));
        moneyText.setTextColor(ResourceUtil.getColor(isAvailable ? R.color.gray_33 : R.color.white));
        descText.setTextColor(ResourceUtil.getColor(isAvailable ? R.color.gray_33 : R.color.white));
        if (isAvailable) {
            timeText.setTextColor(ResourceUtil.getColor(
                    commonOrCla == 2 ? R.color.red_ed2d32 : R.color.gray_33));
        } else {
            timeText.setTextColor(ResourceUtil.getColor(R.color.white));
        }
        // Passes the amount and unit text with two text-size dimensions, 10dp and 5dp values, and
        // an available width of the value container's minimum width minus 4dp; TextAutoFitter
        // decides the final sizes.
        TextAutoFitter.setAutoFitText(this.couponVO.getBriefDesc(), this.couponVO.getUnit(), moneyText, moneyUnitText,
                ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_chinese_text_size),
                ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_unit_text_size),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.cla_item_value_container_minwidth) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp));
    }

    /**
     * Clears and rebuilds the tags. The expiry badge goes first and counts toward the two-tag
     * limit. For example, with willExpired true and tags A and B, it shows the expiry badge and A,
     * then stops before B.
     */
    public final void renderTags(List<CouponTagVO> tagList, boolean isAvailable) {
        tagContainer.removeAllViews();
        if (couponVO.willExpired) {
            tagContainer.addView(CommonCouponTagView.createSolidBadge(getContext(), ResourceUtil.getString(R.string.scf_will_expired), isAvailable));
        }
        if (!CollectionUtils.isEmpty(tagList)) {
            for (CouponTagVO tag : tagList) {
                String tagText = tag.tagName;
                // Empty names are skipped before the limit check, so they use no slot; this check
                // also applies to member tags, even though their name is not displayed.
                if (TextUtils.isEmpty(tagText)) {
                    continue;
                }
                // 最多显示两个标签
                if (tagContainer.getChildCount() >= 2) {
                    break;
                }
                // Type 0 is a light badge, 1 the fixed member badge and 2 the gradient share
                // badge; any other type adds nothing and the loop moves on.
                if (tag.tagType == 0) {
                    tagContainer.addView(CommonCouponTagView.createBadge(getContext(), tagText, isAvailable));
                    // Each listener callback fires once per added tag, so two tags of one type
                    // trigger it twice.
                    if (listener != null) {
                        listener.onUpdateNormalTag();
                    }
                } else if (tag.tagType == 1) {
                    tagContainer.addView(MemberCouponTagView.create(getContext()));
                    if (listener != null) {
                        listener.onUpdateMemberTag();
                    }
                } else if (tag.tagType == 2) {
                    // The boolean returned by onUpdateShareTag is not read here.
                    tagContainer.addView(CommonCouponTagView.createGradientBadge(getContext(), tagText, isAvailable));
                    if (listener != null) {
                        listener.onUpdateShareTag();
                    }
                }
            }
        }
        // The container is hidden when neither the expiry badge nor any listed tag was added.
        tagContainer.setVisibility(tagContainer.getChildCount() > 0 ? View.VISIBLE : GONE);
    }

    @Override
    public void onClick(View clickView) {
        // Every click is reported to the tracking aspect with the static join point before the id
        // check, including clicks on views other than btn_get.
        ClickHookAspect.getInstance().onClick(Factory.makeJP(clickJoinPoint, this, this, clickView));
        if (clickView.getId() == R.id.btn_get) {
            if (listener != null) {
                listener.onClickUseBtn(clickView);
            }
        }
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public CommonCouponTitleView setListener(CouponTitleListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 回调
     */
    public interface CouponTitleListener {
        /**
         * 更新button
         */
        void onUpdateButton(TextView button, View receiveMarkView, UserCouponVO couponVO);

        /**
         * 更新会员标签
         */
        void onUpdateMemberTag();

        /**
         * 更新其他标签
         */
        void onUpdateNormalTag();

        /**
         * 如果有分享标签，更新相关样式
         */
        boolean onUpdateShareTag();

        /**
         * 点击button事件
         */
        void onClickUseBtn(View clickView);
    }

    /**
     * Describes onClick for the tracking aspect; it is built once in the static initializer below,
     * so it is set before any instance can be clicked.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickJoinPoint();
    }

    public static void initClickJoinPoint() {
        Factory clickFactory = new Factory("CommonCouponTitleView.java", CommonCouponTitleView.class);
        clickJoinPoint = clickFactory.makeSJP("method-execution", clickFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.coupon.view.CommonCouponTitleView", "android.view.View", "v", "", "void"), 181);
    }
}
