/*
 * Renders the pay-complete card of a recycler list. It shows a result header for a paying, failed
 * or successful payment, plus optional sections: rebate, anniversary image, savings card, monthly
 * envelopes, prompt banner, savings calculator and points bar. Each optional section is driven by
 * one field of PayCompleteModel. refresh reads the model, picks the header from the status code,
 * then runs each section renderer, which shows its container when its field is non-null and hides
 * it otherwise. Renderers store scheme URLs, the economical card, the savings data and the order
 * id in fields that the single onClick switch later reads to route, track or forward events to the
 * adapter listener.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogFactory;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.databinding.ItemMonthSaveMoneyCardBinding;
import com.netease.yanxuan.databinding.ItemOperatorPayCompleteBinding;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.httptask.orderpay.MonthSaveMoneyEnvelopeVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteCustomButton;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteEconomicalCardVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteRewardVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.SpecialItemPayCompleteShowVO;
import com.netease.yanxuan.module.pay.model.PayOperatorModel;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import util.ScreenUtils2;
import app.util.NumberUtil;
import app.util.ResourceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.text.ComplexTextHelper;
import app.util3.CollectionUtils;
import app.tracking3.OrderTracker;
import analytics.EventTracker;
import ui.image.ImageLoadHelper;
import ui.tag.ColorMapper;
import router.SchemeRouter;

/**
 * The annotation names Params, which supplies the item_operator_pay_complete layout whose ids
 * inflate looks up; the holder listens for its own clicks through onClick.
 */
@ViewHolderParams(params = PayOperatorViewHolder.Params.class)
public class PayOperatorViewHolder extends TRecycleViewHolder<PayOperatorModel> implements View.OnClickListener {
    private TextView mTvResult;
    private TextView mTvInfo;
    private Button mBtnRight;
    /**
     * Model from the latest refresh; onClick reads its orderId for tracking, so those clicks rely
     * on a refresh having run first.
     */
    private PayOperatorModel operatorModel;
    private ImageView mIvDot;
    private View mRebateContainer;
    private TextView mTvReturnRebate;
    private TextView mTvRebateCheck;
    private TextView mTvReturnRebateDesc;
    /**
     * Target of both rebate check views, set whenever renderReward sees a reward.
     */
    private String mRebateSchemeUrl;
    private TextView mTvRebateValidDate;
    /**
     * Check-more view inside the save-money card; renderNewCustomerSaveMoneyWithMultiRedEnvelopes
     * shows it only when a check URL exists, and its click routes mSaveMoneyCardSchemeUrl.
     */
    private View mCheckMore;


    private SimpleDraweeView mImgAnniversaryCard;
    private View mAnniversaryCardContainer;
    private String mAnniversarySchemeUrl;
    /**
     * Pixel size of the anniversary image, computed in renderSaveMoneyCards from screen width and
     * aspect ratio; kept as double and truncated to int when passed to the image loader.
     */
    private double mAnniversaryCardHeight;
    private double mAnniversaryCardWidth;

    private View mSaveMoneyCardContainer;
    private View mLeftRedEnvelope;
    private View mRightRedEnvelope;
    /**
     * Shared by the check-more view and click_area. The multi-envelope renderer and the type-2
     * branch set it, while a missing card or a zero envelope count clears it to null so those
     * clicks route nothing.
     */
    private String mSaveMoneyCardSchemeUrl;
    /**
     * Last non-null economical card; onClick reads its type, checkSchemeUrl, extra and
     * kfReferenceUrl to decide routing and tracking.
     */
    private PayCompleteEconomicalCardVO mEconomicalCard;

    private TextView mCenterDesc;
    private View mMonthCardContainer;
    private RecyclerView mMonthEnvelopes;
    private TextView mMonthCardTitle;

    private View mPromptBannerContainer;
    private TextView mTvPromptBannerContent;

    /**
     * Savings-calculator data from the last bind, possibly null; the pro_tip click opens the
     * dialog only when it has a non-empty list.
     */
    private SpmcMoneySaveVO mSpmcMoneySaveVO;
    private View mSpmcSaveMoneyDetailContainer;
    private TextView mSpmcSaveMoneyDesc;
    private View mSpmcSaveMoneyTip;

    /**
     * Data binding over the same item view, used for the full-refund and save-money subviews
     * alongside the findViewById fields.
     */
    @Nullable
    ItemOperatorPayCompleteBinding mBinding;
    private PayInfoRender mPayInfoRender;

    private ReceivePointsBar mReceivePointsBar;

    /**
     * Order number copied from PayCompleteModel.no on each refresh; passed to the points bar and
     * put into the customer-service URL.
     */
    String mOrderId;

    public PayOperatorViewHolder(View v, Context context, RecyclerView parent) {
        super(v, context, parent);
    }

    @Override
    public void inflate() {
        // Caches child views and registers this holder as click listener; refresh and onClick rely
        // on these fields being non-null.
        mTvResult = (TextView) view.findViewById(R.id.payorder_complete_result);
        mTvInfo = (TextView) view.findViewById(R.id.pca_package_info_tv);
        // The order-form and right buttons forward to the listener with position 0 rather than the
        // adapter position.
        view.findViewById(R.id.pca_check_order_form_btn).setOnClickListener(this);
        mBtnRight = (Button) view.findViewById(R.id.pca_continue_hang_btn);
        mBtnRight.setOnClickListener(this);

        mIvDot = (ImageView) view.findViewById(R.id.payorder_complete_dot);
        mRebateContainer = view.findViewById(R.id.rebate_container);
        mTvReturnRebate = (TextView) view.findViewById(R.id.return_rebate);
        mTvReturnRebateDesc = (TextView) view.findViewById(R.id.return_rebate_desc);
        mTvRebateCheck = (TextView) view.findViewById(R.id.rebate_check);
        mTvRebateValidDate = (TextView) view.findViewById(R.id.return_rebate_valid_date);
        mRebateCheckContainer = view.findViewById(R.id.rebate_check_container);
        mRebateCheckContainer.setOnClickListener(this);
        mTvRebateCheck.setOnClickListener(this);

        mAnniversaryCardContainer = view.findViewById(R.id.anniversary_card_container);
        mImgAnniversaryCard = (SimpleDraweeView) view.findViewById(R.id.anniversary_card_img);
        mAnniversaryCardContainer.setOnClickListener(this);

        mSaveMoneyCardContainer = view.findViewById(R.id.save_money_container);
        mCheckMore = view.findViewById(R.id.save_money_check_container);
        mCheckMore.setOnClickListener(this);
        mLeftRedEnvelope = view.findViewById(R.id.red_envelope_left);
        mRightRedEnvelope = view.findViewById(R.id.red_envelope_right);
        mTvFailContent = view.findViewById(R.id.fail_content);

        mMonthCardContainer = view.findViewById(R.id.month_save_money_card_container);
        mMonthCardTitle = view.findViewById(R.id.month_title);
        mCenterDesc = view.findViewById(R.id.month_save_money_center_desc);
        mMonthEnvelopes = view.findViewById(R.id.envelopes);
        // The layout manager is set once here, while refresh swaps in a new adapter for each
        // type-2 card.
        mMonthEnvelopes.setLayoutManager(new LinearLayoutManager(context));

        view.findViewById(R.id.click_area).setOnClickListener(this);

        mPromptBannerContainer = view.findViewById(R.id.promt_banner_container);
        mTvPromptBannerContent = view.findViewById(R.id.promt_banner_content);

        mSpmcSaveMoneyDetailContainer = view.findViewById(R.id.pro_save_money_container);
        mSpmcSaveMoneyDesc = view.findViewById(R.id.pro_save_money_desc);
        mSpmcSaveMoneyTip = view.findViewById(R.id.pro_tip);
        mSpmcSaveMoneyTip.setOnClickListener(this);

        // The binding and the findViewById fields refer to the same inflated view, so a widget can
        // be reached either way.
        mBinding = ItemOperatorPayCompleteBinding.bind(view);
        mPayInfoRender = new PayInfoRender();

        mReceivePointsBar = view.findViewById(R.id.rec_p_bar);
    }

    /**
     * Declared here but assigned in inflate like the other view fields.
     */
    private View mRebateCheckContainer;
    private TextView mTvFailContent;

    @Override
    public void onClick(final View v) {
        // Dispatches by view id; several cases both route a scheme URL and forward the click to
        // the adapter listener, which may be null.
        switch (v.getId()) {
            case R.id.pro_tip:
                // Opens the calculator dialog only with saved data holding at least one entry; the
                // dialog callback records the click and returns true.
                if (mSpmcMoneySaveVO != null && !CollectionUtils.isEmpty(mSpmcMoneySaveVO.spmcMoneySaveList)) {
                    DialogFactory.buildSpmcMoneySaveDialog(context, mSpmcMoneySaveVO, (dialog, dialogId, position) -> {
                        OrderTracker.clickProSaveMoneyCalculator();
                        return true;
                    });
                }
                break;
            case R.id.pca_continue_hang_btn:
                // The button label, which showSuccess or showPaying may take from customButton, is
                // sent as the name parameter before the listener handles the click.
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", ((Button) v).getText().toString());
                EventTracker.getInstance().trackWithParams("click_paysuccess_operationbtn", "paysuccess", params);
                if (listener != null) {
                    listener.onEventNotify("onClick", v, 0);
                }
                break;
            case R.id.pca_check_order_form_btn:
                if (listener != null) {
                    listener.onEventNotify("onClick", v, 0);
                }
                break;
            case R.id.rebate_check_container:
            case R.id.rebate_check:
                // Routing and the listener call are independent: with no rebate URL the listener
                // still receives the click with the adapter position.
                if (!TextUtils.isEmpty(mRebateSchemeUrl)) {
                    SchemeRouter.route(context, mRebateSchemeUrl);
                }
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition());
                }
                break;
            case R.id.anniversary_card_container:
                if (!TextUtils.isEmpty(mAnniversarySchemeUrl)) {
                    SchemeRouter.route(context, mAnniversarySchemeUrl);
                }
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition());
                    // The card click is tracked only when a listener is attached.
                    OrderTracker.click411Card();
                }
                break;
            case R.id.save_money_check_container:
                // The listener notice and tracking happen only after routing, with a card present
                // and of type 1; a type-2 card is tracked through click_area instead.
                if (!TextUtils.isEmpty(mSaveMoneyCardSchemeUrl)) {
                    SchemeRouter.route(context, mSaveMoneyCardSchemeUrl);
                    if (listener != null && mEconomicalCard != null) {
                        if (mEconomicalCard.type == 1) {
                            listener.onEventNotify("onClick", v, getAdapterPosition());
                            OrderTracker.clickQuanEfanRedPacket(operatorModel.orderId, null);
                        }
                    }
                }
                break;
            case R.id.full_refund_btn:
                // Bound by renderFullRefundWithSingleRedEnvelope when senseType is 1; routes the
                // card's checkSchemeUrl and, for type 1, notifies the listener and tracks with the
                // card's extra data.
                if (mEconomicalCard != null && !TextUtils.isEmpty(mEconomicalCard.checkSchemeUrl)) {
                    SchemeRouter.route(context, mEconomicalCard.checkSchemeUrl);
                    if (listener != null && mEconomicalCard != null && mEconomicalCard.type == 1) {
                        listener.onEventNotify("onClick", v, getAdapterPosition());
                        OrderTracker.clickQuanEfanRedPacket(operatorModel.orderId, mEconomicalCard.extra);
                    }
                }
                break;
            case R.id.click_area:
                // For type 2 this records the savings-card click with the card type and order id
                // after routing to the shared URL.
                if (!TextUtils.isEmpty(mSaveMoneyCardSchemeUrl)) {
                    SchemeRouter.route(context, mSaveMoneyCardSchemeUrl);
                    if (listener != null && mEconomicalCard != null && mEconomicalCard.type == 2) {
                        OrderTracker.clickSavingMoneyCard(mEconomicalCard.type, operatorModel.orderId);
                    }
                }
                break;
            case R.id.fail_connect_service:
                // Builds a customer-service scheme URL carrying the localized title, entranceType
                // 9, the card's kfReferenceUrl (an empty string without a card) and mOrderId as
                // text, which String.valueOf turns into "null" if no refresh has set it.
                String url = Uri.parse("talnolor://customerservice").buildUpon()
                        .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                        .appendQueryParameter("entranceType", String.valueOf(9))
                        .appendQueryParameter("url", mEconomicalCard != null ? mEconomicalCard.kfReferenceUrl : "")
                        .appendQueryParameter("orderId", String.valueOf(mOrderId))
                        .toString();
                SchemeRouter.route(context, url);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one item. With no data model or no PayCompleteModel it returns at once, leaving every
     * view as the previous bind set it. Status 3 shows success, 1 failure and 2 paying; any other
     * code skips the header. The section renderers then run in a fixed order whatever the status,
     * each showing or hiding its own container.
     */
    @Override
    public void refresh(final ItemModel<PayOperatorModel> item) {
        operatorModel = item.getDataModel();
        if (operatorModel == null || operatorModel.getModel() == null) {
            return;
        }
        PayCompleteModel payCompleteModel = item.getDataModel().getModel();

        // Set before the renderers run, since renderPointsCard passes it to the points bar.
        mOrderId = payCompleteModel.no;

        switch (operatorModel.getStatus()) {
            case 3:
                showSuccess(payCompleteModel);
                break;
            case 1:
                showFailed(payCompleteModel);
                break;
            case 2:
                showPaying(payCompleteModel);
                break;
        }

        renderReward(payCompleteModel);
        renderSaveMoneyCards(payCompleteModel);
        mPayInfoRender.renderView(mBinding, payCompleteModel);
        renderPromptCard(payCompleteModel);
        renderSaveMoneyBanner(payCompleteModel);
        renderPointsCard(payCompleteModel);
    }

    /**
     * Shows the points bar only when the model carries pointReceivedVO, binding it with the order
     * id and the pay-complete scene.
     */
    private void renderPointsCard(PayCompleteModel payCompleteModel) {
        if (payCompleteModel == null || payCompleteModel.pointReceivedVO == null) {
            mReceivePointsBar.setVisibility(View.GONE);
        } else {
            mReceivePointsBar.setVisibility(View.VISIBLE);
            mReceivePointsBar.bindPoints(payCompleteModel.pointReceivedVO, mOrderId, ReceivePointsBar.Scene.PAYCOMPLET);
        }
    }

    /**
     * Builds one line from five segments, all at font size 11: total description, total price, a
     * fixed separator, accumulated description and accumulated price. The price segments use type
     * 2 and the others type 0, and ComplexTextHelper turns the list into styled text.
     */
    private void renderSaveMoneyBanner(PayCompleteModel payCompleteModel) {
        if (payCompleteModel.spmcMoneySaveVO != null) {
            mSpmcSaveMoneyDetailContainer.setVisibility(View.VISIBLE);
            List<ComplexTextVO> complexTextList = new ArrayList<>();

            ComplexTextVO totalDescText = new ComplexTextVO();
            totalDescText.value = payCompleteModel.spmcMoneySaveVO.totalSaveDesc;
            totalDescText.type = 0;
            totalDescText.fontSize = 11;
            complexTextList.add(totalDescText);

            ComplexTextVO totalPriceText = new ComplexTextVO();
            totalPriceText.value = payCompleteModel.spmcMoneySaveVO.totalSavePrice;
            totalPriceText.type = 2;
            totalPriceText.fontSize = 11;
            complexTextList.add(totalPriceText);

            ComplexTextVO separatorText = new ComplexTextVO();
            separatorText.value = "， ";
            separatorText.type = 0;
            separatorText.fontSize = 11;
            complexTextList.add(separatorText);

            ComplexTextVO accumulativeDescText = new ComplexTextVO();
            accumulativeDescText.value = payCompleteModel.spmcMoneySaveVO.accumulativeDesc;
            accumulativeDescText.type = 0;
            accumulativeDescText.fontSize = 11;
            complexTextList.add(accumulativeDescText);

            ComplexTextVO accumulativePriceText = new ComplexTextVO();
            accumulativePriceText.value = payCompleteModel.spmcMoneySaveVO.accumulativePrice;
            accumulativePriceText.type = 2;
            accumulativePriceText.fontSize = 11;
            complexTextList.add(accumulativePriceText);

            mSpmcSaveMoneyDesc.setText(ComplexTextHelper.buildText(complexTextList));
            // Tracking fires only when shouldIgnoreShow is false, and markShowInvoked is then
            // called on the same VO; the prompt, anniversary and economical cards follow the same
            // pattern.
            if (!payCompleteModel.spmcMoneySaveVO.shouldIgnoreShow()) {
                OrderTracker.showProSaveMoneyCalculator();
                payCompleteModel.spmcMoneySaveVO.markShowInvoked();
            }
        } else {
            mSpmcSaveMoneyDetailContainer.setVisibility(View.GONE);
        }
        // Stored even when null, so the pro_tip click sees the data of the current bind.
        mSpmcMoneySaveVO = payCompleteModel.spmcMoneySaveVO;
    }

    /**
     * Shows the prompt banner with its content and a click listener replaced on each bind; the
     * lambda reads the captured model's schemeUrl at click time, routes it and records the click.
     */
    private void renderPromptCard(PayCompleteModel payCompleteModel) {
        BaseStatisticsModel promptCardVO = payCompleteModel.promptCardVO;
        if (promptCardVO != null) {
            if (!promptCardVO.shouldIgnoreShow()) {
                OrderTracker.showMoutaiPointBanner();
                payCompleteModel.promptCardVO.markShowInvoked();
            }

            mPromptBannerContainer.setVisibility(View.VISIBLE);
            mTvPromptBannerContent.setText(payCompleteModel.promptCardVO.content);
            mPromptBannerContainer.setOnClickListener((v) -> {
                SchemeRouter.route(context, payCompleteModel.promptCardVO.schemeUrl);
                OrderTracker.clickMoutaiPointBanner();
            });
        } else {
            mPromptBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills amount, description and validity text from the reward VO and keeps its scheme URL for
     * the rebate clicks; the listener gets an or:show_rebate event on every bind that has a
     * reward, with no once-only check.
     */
    private void renderReward(PayCompleteModel payCompleteModel) {
        PayCompleteRewardVO rebateInfoVO = payCompleteModel.rewardInfoVO;
        if (rebateInfoVO != null) {
            mRebateContainer.setVisibility(View.VISIBLE);
            mTvReturnRebateDesc.setText(rebateInfoVO.rewardText);
            mTvRebateValidDate.setText(ResourceUtil.getFormattedString(R.string.pca_rebate_valid_date, rebateInfoVO.rewardTimeText));
            mTvReturnRebate.setText(rebateInfoVO.rewardAmount);
            mRebateSchemeUrl = rebateInfoVO.schemeUrl;
            if (listener != null) {
                listener.onEventNotify("or:show_rebate", view, getBindingAdapterPosition());
            }
        } else {
            mRebateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles two independent sections: the anniversary image card from
     * specialItemPayCompleteShowVO, and the economical card, whose type picks the layout (0 or 1
     * the red-envelope card, 2 the monthly envelope list).
     */
    private void renderSaveMoneyCards(PayCompleteModel payCompleteModel) {
        SpecialItemPayCompleteShowVO specialItemPayCompleteShowVO = payCompleteModel.specialItemPayCompleteShowVO;
        if (specialItemPayCompleteShowVO != null) {
            mAnniversarySchemeUrl = specialItemPayCompleteShowVO.schemeUrl;
            mAnniversaryCardContainer.setVisibility(View.VISIBLE);
            // Width is the screen width minus yx_margin on both sides; height follows the ratio,
            // so width 1000 with ratio 2.0 gives height 500.
            mAnniversaryCardWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2;
            // Without a usable ratio (null, or NumberUtil.doubleLessThanEpsilon against 0.0 holds)
            // the default 690:432 shape applies: width 1000 gives 1000 × 432 / 690 ≈ 626.1,
            // truncated to 626 when passed on.
            if (specialItemPayCompleteShowVO.ratio == null || NumberUtil.doubleLessThanEpsilon(specialItemPayCompleteShowVO.ratio, 0.0)) {
                mAnniversaryCardHeight = mAnniversaryCardWidth * 432d / 690d;
            } else {
                mAnniversaryCardHeight = mAnniversaryCardWidth / specialItemPayCompleteShowVO.ratio;
            }
            // The same truncated size resizes the image URL, sets the view's layout height and
            // drives the loader, so the requested image matches the view.
            String url = ImageLoadHelper.resizeUrl(specialItemPayCompleteShowVO.picUrl, (int) mAnniversaryCardWidth, (int) mAnniversaryCardHeight);
            ViewGroup.LayoutParams imageParams = mImgAnniversaryCard.getLayoutParams();
            imageParams.height = (int) mAnniversaryCardHeight;
            mImgAnniversaryCard.setLayoutParams(imageParams);

            ImageLoadHelper.loadImage(mImgAnniversaryCard, url, (int) mAnniversaryCardWidth, (int) mAnniversaryCardHeight);
            mAnniversaryCardContainer.setVisibility(View.VISIBLE);
            if (!specialItemPayCompleteShowVO.shouldIgnoreShow()) {
                OrderTracker.showSaveCard();
                specialItemPayCompleteShowVO.markShowInvoked();
            }
        } else {
            mAnniversaryCardContainer.setVisibility(View.GONE);
        }

        final PayCompleteEconomicalCardVO economicalCardVO = payCompleteModel.economicalCardVO;

        if (economicalCardVO != null) {
            mEconomicalCard = economicalCardVO;
            // Types 0 and 1 share the red-envelope card; grantFlag selects between granted
            // envelopes and the failure notice, and redEnvelopeFoldFlag picks the folded
            // single-envelope layout over the multi-envelope one.
            if (economicalCardVO.type == 0 || economicalCardVO.type == 1) {
                if (mEconomicalCard.grantFlag) {
                    if (economicalCardVO.redEnvelopeFoldFlag) {
                        renderFullRefundWithSingleRedEnvelope(economicalCardVO);
                    } else {
                        renderNewCustomerSaveMoneyWithMultiRedEnvelopes(economicalCardVO);
                    }
                } else {
                    // 展示没撸到优惠券
                    mBinding.fullRefundContainer.setVisibility(View.GONE);
                    // Failure state: the save-money container switches to the fail background, the
                    // success part hides, failContent shows the server text and the
                    // connect-service button is wired to onClick.
                    mBinding.saveMoneyContainer.setVisibility(View.VISIBLE);
                    mBinding.saveMoneyContainer.setBackground(ResourceUtil.getDrawable(R.mipmap.pay_savemoneyfail_bg));
                    mBinding.successContainer.setVisibility(View.GONE);
                    mBinding.failContent.setVisibility(View.VISIBLE);
                    mBinding.failContent.setText(economicalCardVO.failContent);
                    mBinding.failConnectService.setVisibility(View.VISIBLE);
                    mBinding.failConnectService.setOnClickListener(this);

                }


            } else if (economicalCardVO.type == 2) {
                mMonthCardContainer.setVisibility(View.VISIBLE);
                mMonthCardTitle.setText(economicalCardVO.topDesc);
                mCenterDesc.setText(economicalCardVO.centerDesc);

                // The adapter and its rows are rebuilt on every type-2 bind, so the rows always
                // show the envelopes of the bound model.
                // 组织数据
                List<MonthSaveMoneyEnvelopeVO> envelopes = new ArrayList<>();
                // Pairs envelopes two per row by advancing i twice per pass: with 5 envelopes, i=0
                // takes 0 and 1, i=2 takes 2 and 3, i=4 takes 4 with right left null, then i
                // reaches 6 and the loop ends.
                for (int i = 0; i < mEconomicalCard.redEnvelopes.size(); i++) {
                    MonthSaveMoneyEnvelopeVO monthSaveMoneyEnvelopeVO = new MonthSaveMoneyEnvelopeVO();
                    monthSaveMoneyEnvelopeVO.left = mEconomicalCard.redEnvelopes.get(i++);
                    if (i < mEconomicalCard.redEnvelopes.size()) {
                        monthSaveMoneyEnvelopeVO.right = mEconomicalCard.redEnvelopes.get(i);
                    }
                    envelopes.add(monthSaveMoneyEnvelopeVO);
                }

                mMonthEnvelopes.setAdapter(new MonthEnvelopeAdapter(context, envelopes));
                // Type-2 clicks go through click_area, which routes this URL.
                mSaveMoneyCardSchemeUrl = economicalCardVO.checkSchemeUrl;

            }

            // Exposure tracking covers every non-null card type, including the failure state, and
            // passes the card type, the order id from operatorModel and the card's extra data.
            if (!economicalCardVO.shouldIgnoreShow()) {
                OrderTracker.showSavingMoneyCard(economicalCardVO.type, operatorModel.orderId, economicalCardVO.extra);
                economicalCardVO.markShowInvoked();
            }

        } else {
            // Without a card, both card containers hide and the shared URL clears, so check-more
            // and click_area route nothing.
            mSaveMoneyCardContainer.setVisibility(View.GONE);
            mMonthCardContainer.setVisibility(View.GONE);
            mSaveMoneyCardSchemeUrl = null;
        }
    }

    /**
     * 优惠券被折叠时，折扣区展示单个红包历史总额、 top 区展示券返金额
     */
    private void renderFullRefundWithSingleRedEnvelope(PayCompleteEconomicalCardVO economicalCardVO) {
        // senseType 1 shows the success layout with title, amount, use description and button; any
        // other senseType shows only the alternative refund text.
        mBinding.fullRefundContainer.setVisibility(View.VISIBLE);
        if (economicalCardVO.senseType == 1) {
            mBinding.fullRefundSuccessContainer.setVisibility(View.VISIBLE);
            mBinding.fullRefundFailContainer.setVisibility(View.GONE);
            mBinding.fullRefundAbtStyle.setVisibility(View.GONE);
            mBinding.fullRefundTitle.setText(economicalCardVO.topDesc);

            // The server amount wins; without it the envelope prices are summed, so 3.5 and 6.5
            // give 10.0, passed as a double to the format string. A null or empty list gives 0.
            if (!TextUtils.isEmpty(economicalCardVO.amount)) {
                mBinding.fullRefundEnvelopeCount.setText(economicalCardVO.amount);
            } else {
                List<EconomicalCardRedEnvelopeVO> redEnvelopes = economicalCardVO.redEnvelopes;
                double totalPrice = 0;
                if (!CollectionUtils.isEmpty(redEnvelopes)) {
                    for (int i = 0; i < redEnvelopes.size(); i++) {
                        totalPrice += redEnvelopes.get(i).redPacketPrice;
                    }
                }

                mBinding.fullRefundEnvelopeCount.setText(ResourceUtil.getFormattedString(R.string.oca_super_mem_submit_tip_dialog_vip_save_money_no_symbol, totalPrice));
            }
            mBinding.fullRefundRedEnvelopeUseDesc.setText(ComplexTextHelper.buildText(economicalCardVO.redEnvelopeUseDesc));
            mBinding.fullRefundBtn.setText(economicalCardVO.btnDesc);
            // The button routes through the full_refund_btn case of onClick.
            mBinding.fullRefundBtn.setOnClickListener(this);
        } else {
            mBinding.fullRefundSuccessContainer.setVisibility(View.GONE);
            mBinding.fullRefundFailContainer.setVisibility(View.GONE);
            mBinding.fullRefundAbtStyle.setVisibility(View.VISIBLE);
            mBinding.tvFullRefundAbtStyle.setText(economicalCardVO.refundNewDesc);
        }
    }

    private void renderNewCustomerSaveMoneyWithMultiRedEnvelopes(PayCompleteEconomicalCardVO economicalCardVO) {
        // Shows the multi-envelope success card and its description; check-more appears only when
        // the card has a check URL.
        mBinding.saveMoneyContainer.setVisibility(View.VISIBLE);
        mBinding.successContainer.setVisibility(View.VISIBLE);
        mBinding.failContent.setVisibility(View.GONE);
        mBinding.multiRedEnvelope.setVisibility(View.VISIBLE);

        mSaveMoneyCardSchemeUrl = economicalCardVO.checkSchemeUrl;
        if (TextUtils.isEmpty(mSaveMoneyCardSchemeUrl)) {
            mCheckMore.setVisibility(View.GONE);
        } else {
            mCheckMore.setVisibility(View.VISIBLE);
        }
        mBinding.saveMoneyOpenedDesc.setText(economicalCardVO.topDesc);
        List<EconomicalCardRedEnvelopeVO> redEnvelopes = economicalCardVO.redEnvelopes;

        // Sums count over all envelope VOs, which must form a non-null list since it is iterated
        // directly; the total, not the list size, selects one card, two cards or one aggregated
        // card.
        int count = 0;
        for (EconomicalCardRedEnvelopeVO redEnvelopeVO : redEnvelopes) {
            count += redEnvelopeVO.count;
        }
        if (count <= 0) {
            mSaveMoneyCardContainer.setVisibility(View.GONE);
            mSaveMoneyCardSchemeUrl = null;
        } else if (count == 1) {
            mLeftRedEnvelope.setVisibility(View.VISIBLE);
            mRightRedEnvelope.setVisibility(View.GONE);
            //只有一个红包
            renderEnvelope(mLeftRedEnvelope, redEnvelopes.get(0), false, economicalCardVO.type);
        } else if (count == 2) {
            mLeftRedEnvelope.setVisibility(View.VISIBLE);
            mRightRedEnvelope.setVisibility(View.VISIBLE);
            // A single VO with count 2 fills both slots with the same envelope.
            if (redEnvelopes.size() == 1) {
                renderEnvelope(mLeftRedEnvelope, redEnvelopes.get(0), false, economicalCardVO.type);
                renderEnvelope(mRightRedEnvelope, redEnvelopes.get(0), false, economicalCardVO.type);
            } else {
                renderEnvelope(mLeftRedEnvelope, redEnvelopes.get(0), false, economicalCardVO.type);
                renderEnvelope(mRightRedEnvelope, redEnvelopes.get(1), false, economicalCardVO.type);
            }
        } else {
            // Three or more envelopes collapse into one aggregate VO: counts 2 and 3 with
            // totalPrice 10 and 15 give count 5 and total 25, shown on the left card with total
            // set to true.
            EconomicalCardRedEnvelopeVO vo = new EconomicalCardRedEnvelopeVO();
            for (EconomicalCardRedEnvelopeVO redEnvelopeVO : redEnvelopes) {
                vo.count += redEnvelopeVO.count;
                vo.totalPrice += redEnvelopeVO.totalPrice;
            }
            mLeftRedEnvelope.setVisibility(View.VISIBLE);
            mRightRedEnvelope.setVisibility(View.GONE);
            renderEnvelope(mLeftRedEnvelope, vo, true, economicalCardVO.type);

        }
    }

    /**
     * Splits a formatted price into the large number and a suffix. For type 1, "12.5" becomes
     * {"12", ".5元"}; any other type or a price without a dot gives {price, "元"}, so "5" gives
     * {"5", "元"}. "12." splits into one element, so reading the second throws; the error is
     * reported and the plain form returned.
     */
    private String[] handleRedEnvelopeValue(String price, int type) {
        //新人首单全账返折叠形式，需要对小数值显示为
        // “0.66元”、折后价小数点放大展示，但总额不变此规则只对卡片样式二生效
        if (price.contains(".") && type == 1) {
            try {
                String split[] = price.split("\\.");
                return new String[]{split[0], "." + split[1] + "元"};
            } catch (Exception e) {
                LogUtil.reportError("支付完成，首单全额返，红包小数点处理异常 " + e.toString());
            }
        }
        return new String[]{price, "元"};
    }

    /**
     * @param type     1表示是样式1,用于优惠券折叠之后的样式,0表示普通样式
     */
    private void renderEnvelope(View itemView, EconomicalCardRedEnvelopeVO vo, boolean total, int type) {
        // Looks up the envelope's child views inside the given slot on each call, so the same
        // method fills the left and right slots.
        RedEnvelopeHeader redEnvelopeHeader = itemView.findViewById(R.id.re_headerView);
        TextView reQuota = itemView.findViewById(R.id.re_quota);
        TextView rePostfix = itemView.findViewById(R.id.re_postfix);
        TextView reCondition = itemView.findViewById(R.id.re_condition);
        TextView reInvalidDate = itemView.findViewById(R.id.re_invalid_date);

        // Type 0 and type 1 set different backgrounds, header element settings and text colors,
        // also repainting the whole save-money container; other types keep the current styling.
        if (type == 0) {
            mSaveMoneyCardContainer.setBackground(ResourceUtil.getDrawable(R.mipmap.order_savemoney_bg));
            redEnvelopeHeader.setNeededElement(4);
            itemView.setBackground(ResourceUtil.getDrawable(R.drawable.shape_save_money_card_red_envelope_gradient_bg));
            reCondition.setTextColor(ResourceUtil.getColor(R.color.gray_33));
            reInvalidDate.setTextColor(ResourceUtil.getColor(R.color.color_FF913A));
        } else if (type == 1) {
            mSaveMoneyCardContainer.setBackground(ResourceUtil.getDrawable(R.mipmap.pay_savemoneyred_bg));
            redEnvelopeHeader.setNeededElement(6);
            itemView.setBackground(ResourceUtil.getDrawable(R.drawable.re_gradient_activte_bg));
            reCondition.setTextColor(ResourceUtil.getColor(R.color.white));
            reInvalidDate.setTextColor(ResourceUtil.getColor(R.color.yx_red));
        }

        // At most two decimals with half-up rounding and no trailing zeros: 3.456 gives "3.46" and
        // 5.0 gives "5", so whole amounts carry no dot into handleRedEnvelopeValue.
        DecimalFormat decimalFormat = new DecimalFormat("#######.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        // Aggregate mode shows the summed total, hides the condition while keeping its space and
        // puts the envelope count into the date line; single mode shows price and condition, and
        // the date only when present.
        if (total) {
            final String[] priceStr = handleRedEnvelopeValue(decimalFormat.format(vo.totalPrice), type);
            reQuota.setText(priceStr[0]);
            rePostfix.setText(priceStr[1]);
            reCondition.setVisibility(View.INVISIBLE);
            reInvalidDate.setText(ResourceUtil.getFormattedString(R.string.oca_save_money_red_envelopes, vo.count));
        } else {
            final String[] priceStr = handleRedEnvelopeValue(decimalFormat.format(vo.redPacketPrice), type);
            reQuota.setText(priceStr[0]);
            rePostfix.setText(priceStr[1]);
            reCondition.setText(vo.condition);

            if (!TextUtils.isEmpty(vo.invalidDate)) {
                reInvalidDate.setText(vo.invalidDate);
                reInvalidDate.setVisibility(View.VISIBLE);
            } else {
                reInvalidDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the info line and dot, colors the result as success, restyles the right button and
     * labels it from customButton text or the default continue-shopping string.
     */
    private void showSuccess(PayCompleteModel payCompleteModel) {
        mTvInfo.setVisibility(View.GONE);
        mTvResult.setText(ResourceUtil.getString(R.string.pca_success));
        mTvResult.setTextColor(ResourceUtil.getColor(R.color.pca_success_color));
        mIvDot.setVisibility(View.GONE);
        mBtnRight.setBackgroundResource(R.drawable.selector_bg_grayborder_gray_gray);
        mBtnRight.setTextColor(ResourceUtil.getColorStateList(R.color.selector_common_txt_color_gray33_white_gray_cc));
        String continueHang;
        if (payCompleteModel.customButton != null && !TextUtils.isEmpty(payCompleteModel.customButton.text)) {
            continueHang = payCompleteModel.customButton.text;
        } else {
            continueHang = ResourceUtil.getString(R.string.pca_continue_shopping);
        }
        mBtnRight.setText(continueHang);
    }

    /**
     * Starts the dot_show frame animation on every bind; the drawable must be an AnimationDrawable
     * for the cast to hold.
     */
    private void showPaying(PayCompleteModel payCompleteModel) {
        mTvInfo.setVisibility(View.GONE);
        mTvResult.setText(ResourceUtil.getString(R.string.pca_paying));
        mTvResult.setTextColor(ResourceUtil.getColor(R.color.yx_text_common));
        mIvDot.setVisibility(View.VISIBLE);
        final AnimationDrawable drawable = (AnimationDrawable) ResourceUtil.getDrawable(R.drawable.dot_show);
        mIvDot.setImageDrawable(drawable);
        drawable.start();
        String continueHang;
        if (payCompleteModel.customButton != null && !TextUtils.isEmpty(payCompleteModel.customButton.text)) {
            continueHang = payCompleteModel.customButton.text;
        } else {
            continueHang = ResourceUtil.getString(R.string.pca_continue_shopping);
        }
        mBtnRight.setText(continueHang);
    }

    /**
     * Makes the info line visible before filling it, because transformPayResultDesc hides it again
     * when the description list is empty; the right button becomes repay.
     */
    private void showFailed(PayCompleteModel payCompleteModel) {
        mTvInfo.setVisibility(View.VISIBLE);
        mTvInfo.setText(transformPayResultDesc(payCompleteModel.payResultDesc));
        mTvResult.setText(ResourceUtil.getString(R.string.pca_failed));
        mTvResult.setTextColor(ResourceUtil.getColor(R.color.pca_fail_color));
        mIvDot.setVisibility(View.GONE);
        mBtnRight.setText(ResourceUtil.getString(R.string.pca_repay));
    }

    /**
     * Concatenates segments, each colored by ColorMapper from its type and, when it has a
     * schemeUrl, made clickable; a null or empty list hides mTvInfo and returns null.
     */
    private SpannableStringBuilder transformPayResultDesc(List<ComplexTextVO> payResultDesc) {
        if (CollectionUtils.isEmpty(payResultDesc)) {
            mTvInfo.setVisibility(View.GONE);
            return null;
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        for (final ComplexTextVO textVO : payResultDesc) {
            final SpannableString infoSpannableString = new SpannableString(textVO.value);
            final String schemeUrl = textVO.schemeUrl;

            if (!TextUtils.isEmpty(schemeUrl)) {
                infoSpannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // Routes the URL of this segment, captured per segment by the anonymous
                        // span.
                        onSpanClick(textVO.schemeUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the default link underline so the segment looks like plain colored
                        // text.
                        ds.setUnderlineText(false);
                    }
                }, 0, infoSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Every segment gets a color span over its whole length, clickable or not.
            int color = ColorMapper.colorForType(textVO.type);
            infoSpannableString.setSpan(new ForegroundColorSpan(color), 0, infoSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(infoSpannableString);
        }

        return stringBuilder;
    }

    private void onSpanClick(String schemeUrl) {
        SchemeRouter.route(context, schemeUrl);
    }

    /**
     * Supplies the layout resource for this holder type through resId.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_operator_pay_complete;
        }
    }

    /**
     * Shows one row per pair built in renderSaveMoneyCards; each row has a left envelope and an
     * optional right one.
     */
    public static class MonthEnvelopeAdapter extends RecyclerView.Adapter<PayOperatorViewHolder.MonthEnvelopeViewHolder> {

        public List<MonthSaveMoneyEnvelopeVO> envelopes;
        public LayoutInflater inflater;

        public MonthEnvelopeAdapter(Context context, List<MonthSaveMoneyEnvelopeVO> envelopes) {
            this.envelopes = envelopes;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthEnvelopeViewHolder holder, int position) {
            // Each half-row width is the screen width less 15dp on both sides, 13dp on both sides
            // and a 5dp gap, halved with integer division: at 3× density 1080 − 90 − 78 − 15 =
            // 897, so each side is 448 px.
            int width = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2
                    - ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp));
            MonthSaveMoneyEnvelopeVO envelope = envelopes.get(position);
            // Shows up to eleven decimals with trailing zeros dropped: 20.0 gives "20" and 2.5
            // gives "2.5".
            NumberFormat formater = new DecimalFormat("###################.###########");
            // Pairs always take their left item from the list; a null left entry leaves the left
            // views as they were.
            if (envelope.left != null) {
                holder.binding.viewLeft.getLayoutParams().width = width / 2;
                holder.binding.priceLeft.setText(formater.format(envelope.left.redPacketPrice));
                holder.binding.conditionLeft.setText(envelope.left.condition);
                holder.binding.weekLeft.setText(envelope.left.invalidDate);
            }
            // The right slot is set visible or gone on each bind, because recycled rows may carry
            // the other state.
            if (envelope.right != null) {
                holder.binding.viewRight.getLayoutParams().width = width / 2;
                holder.binding.viewRight.setVisibility(View.VISIBLE);
                holder.binding.priceRight.setText(formater.format(envelope.right.redPacketPrice));
                holder.binding.conditionRight.setText(envelope.right.condition);
                holder.binding.weekRight.setText(envelope.right.invalidDate);
            } else {
                holder.binding.viewRight.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return envelopes.size();
        }

        @NonNull
        @Override
        public PayOperatorViewHolder.MonthEnvelopeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent; the RecyclerView attaches the row itself.
            return new PayOperatorViewHolder.MonthEnvelopeViewHolder(
                    inflater.inflate(R.layout.item_month_save_money_card, parent, false)
            );
        }
    }

    /**
     * Holds the data binding of one month row, so onBindViewHolder can reach both envelope slots.
     */
    public static class MonthEnvelopeViewHolder extends RecyclerView.ViewHolder {
        public final ItemMonthSaveMoneyCardBinding binding;

        public MonthEnvelopeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMonthSaveMoneyCardBinding.bind(itemView);
        }
    }
}
