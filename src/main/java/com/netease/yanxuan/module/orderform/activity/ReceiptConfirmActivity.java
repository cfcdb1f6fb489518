/*
 * Shows the completion page for a confirmed package receipt, opened through the router rather than
 * a direct intent. start writes the order, package and optional confirmation objects as JSON query
 * parameters, and onCreate reads them back as typed extras. initViews then fills the package card,
 * the tip text and the banner. Clicks on the comment, review-order, package and banner views all
 * go to the presenter, which gets the parsed objects and the banner model through
 * renderConfirmPage at the end of initViews.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;
import com.netease.yanxuan.module.orderform.presenter.ReceiptConfirmPresenter;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import app.network.DeepLinks;
import app.order.OrderDetailLayoutUtils;
import app.refund.text.RefundTextUtils;
import app.util.ResourceUtil;
import intent.IntentUtils;
import order.cartpromo.CommentEntryManager;
import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation registers this activity under the same scheme and host that start builds and
 * getPageUrl returns.
 */
@HTRouter(url = "talnolor://confirmcomplete")
public class ReceiptConfirmActivity extends BaseActionBarActivity<ReceiptConfirmPresenter> {
    /**
     * Host given to the deep-link builder in start; it must match the host in the annotation's URL
     * so the router opens this activity.
     */
    public static final String ROUTER_HOST = "confirmcomplete";

    /**
     * Query keys under which start stores each JSON string and onCreate reads it back; both sides
     * must use the same constants.
     */
    public static final String KEY_ORDER_INFO = "order_info_model";
    public static final String KEY_CONFIRM_ORDER_INFO = "confirm_order_model";
    public static final String KEY_PACKAGE_INFO = "order_package_model";

    private OrderSimpleInfoVO mOrderSimpleInfoVO;
    private OrderPackageSimpleVO mPackageSimpleVO;
    private ConfirmOrderVO mConfirmOrderVO;

    @Override
    public String getPageUrl() {
        return "talnolor://confirmcomplete";
    }

    /**
     * Builds a deep link whose query holds each object as a JSON string and opens it. The
     * confirmation object is optional: when it is null its key is left out, so onCreate gets null
     * for it and initViews hides the tip text. The order and package entries are put in every
     * time.
     */
    public static void start(Activity context, final OrderSimpleInfoVO orderSimpleInfoVO, final OrderPackageSimpleVO packageSimpleVO, ConfirmOrderVO confirmOrderVO) {
        Router.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put(KEY_ORDER_INFO, JSON.toJSONString(orderSimpleInfoVO));
                put(KEY_PACKAGE_INFO, JSON.toJSONString(packageSimpleVO));
                if (confirmOrderVO != null) {
                    put(KEY_CONFIRM_ORDER_INFO, JSON.toJSONString(confirmOrderVO));
                }
            }
        }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // With no intent there is nothing to parse, and the method returns before the layout is
        // set.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Each extra is parsed from its JSON query value into the given class, with null passed as
        // the default.
        mOrderSimpleInfoVO = IntentUtils.getExtra(intent, KEY_ORDER_INFO, null, OrderSimpleInfoVO.class);
        mPackageSimpleVO = IntentUtils.getExtra(intent, KEY_PACKAGE_INFO, null, OrderPackageSimpleVO.class);
        mConfirmOrderVO = IntentUtils.getExtra(intent, KEY_CONFIRM_ORDER_INFO, null, ConfirmOrderVO.class);

        // The layout must be set before initViews, which looks up its views by id.
        setRealContentView(R.layout.activity_receipt_confirm);
        initViews();
    }

    @Override
    public void initPresenter() {
        // The presenter is also the click listener for the page's buttons and banner.
        presenter = new ReceiptConfirmPresenter(this);
    }

    public void initViews() {
        setTitle(ResourceUtil.getString(R.string.mofa_transaction_completed));
        TextView tvPackageName = findViewById(R.id.tv_package_name);
        TextView tvOrderStatus = findViewById(R.id.tv_package_status);
        findViewById(R.id.v_order_package_info_space).setVisibility(View.GONE);
        tvOrderStatus.setText(ResourceUtil.getString(R.string.mofa_transaction_completed));
        tvOrderStatus.setTextColor(ResourceUtil.getColor(R.color.yx_green));
        // The package name comes from the formatter resource, with the package's sequence number
        // passed as text.
        tvPackageName.setText(ResourceUtil.getFormattedString(R.string.oda_package_name_formatter, String.valueOf(mPackageSimpleVO.getSequence())));

        // The three icon slots and the commodity info container go to OrderDetailLayoutUtils,
        // which binds the package's commodity pictures to them.
        List<View> iconContainers = new ArrayList<>();
        iconContainers.add(findViewById(R.id.fl_sku_icon_1));
        iconContainers.add(findViewById(R.id.fl_sku_icon_2));
        iconContainers.add(findViewById(R.id.fl_sku_icon_3));

        OrderDetailLayoutUtils.bindCommodityPics(mPackageSimpleVO, iconContainers, findViewById(R.id.ll_commodity_info_container));

        Button commentNow = findViewById(R.id.btn_comment_now);
        // The button text comes from CommentEntryManager, with the local "comment now" string
        // passed in.
        commentNow.setText(CommentEntryManager.getInstance().getButtonText(ResourceUtil.getString(R.string.pca_comment_now)));
        commentNow.setOnClickListener(presenter);
        findViewById(R.id.btn_review_order).setOnClickListener(presenter);
        findViewById(R.id.view_my_order_package).setOnClickListener(presenter);

        TextView tvTips = findViewById(R.id.tv_receipt_tips);
        // The tip line shows only when a confirmation object exists and its tips build into
        // non-empty text. Otherwise it is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        if (mConfirmOrderVO != null) {
            SpannableStringBuilder builder = RefundTextUtils.buildSpannable(mConfirmOrderVO.tips, null);
            if (!TextUtils.isEmpty(builder)) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(builder);
            } else {
                tvTips.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTips.setVisibility(View.INVISIBLE);
        }

        // The same banner model draws the banner and is handed to the presenter, which opens its
        // scheme URL when the banner is clicked.
        OrderListBannerModel bannerModel = CommentEntryManager.getInstance().getBannerModel(5);
        initBanner(bannerModel);
        // Until this call runs, the presenter's order, package and banner fields are null, even
        // though its listeners are already attached above.
        presenter.renderConfirmPage(mOrderSimpleInfoVO, mPackageSimpleVO, bannerModel);
    }

    /**
     * With no banner model, the banner and its spacer keep their state from the layout. Otherwise
     * the height is set to CommentEntryManager.imgHeight and the image is requested at imgWidth x
     * imgHeight, so it matches the shown size.
     */
    private void initBanner(OrderListBannerModel bannerModel) {
        if (bannerModel == null) {
            return;
        }
        SimpleDraweeView bannerView = findView(R.id.sdv_order_banner);
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.height = CommentEntryManager.imgHeight;
        bannerView.setLayoutParams(layoutParams);
        bannerView.setOnClickListener(presenter);
        ImageLoadHelper.loadSimple(bannerView, UrlGenerator.cropUrl(bannerModel.imgUrl, CommentEntryManager.imgWidth, CommentEntryManager.imgHeight, 75));
        bannerView.setVisibility(View.VISIBLE);
        // The spacer is shown together with the banner and stays in its layout state when there is
        // no banner.
        findViewById(R.id.sdv_banner_space).setVisibility(View.VISIBLE);
    }

}
