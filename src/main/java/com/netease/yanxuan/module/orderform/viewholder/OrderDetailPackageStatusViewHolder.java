/*
 * Binds one package row in the order detail list: package name and status, an optional tag icon, a
 * presale or layaway delivery line, and a combine-delivery entry with a help icon. inflate looks
 * up the views once and makes this holder the help icon's click listener. refresh fills the views
 * from an OrderPackageDetailVO and stores its combine-delivery package list in a field. onClick
 * reads that stored list and does nothing while it is null or empty; otherwise it opens a dialog
 * whose callbacks notify the adapter listener, open links through SchemeRouter and close the
 * dialog through the mMergeOrderDialog field.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DialogUtils;
import app.track.ClickHookAspect;
import app.util3.CollectionUtils;
import app.ui.dialog2.DialogUtil;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import router.SchemeRouter;
import app.refund.text.RefundTextUtils;
import app.track.order.OrderListTracker;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.LayawayPackageSimpleVO;
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

@ViewHolderParams(params = OrderDetailPackageStatusViewHolder.Params.class)
public class OrderDetailPackageStatusViewHolder extends TRecycleViewHolder<OrderPackageDetailVO> implements View.OnClickListener {

    /**
     * Gives the adapter the layout resource to inflate for this row type, as named by the
     * ViewHolderParams annotation above.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_commodity_info_status;
        }
    }

    /**
     * Passed as a format argument together with the presale or layaway description; the string
     * resource decides where it appears in the text.
     */
    private static final String SPACE_STR = " ";
    /**
     * 包裹TAG小图标尺寸
     */
    private static final int PACKAGE_TAG_ICON_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_package_tag_icon_width);
    /**
     * Both sizes are read once, when the class loads, and are used for both the decode size and
     * the resize options, so the tag icon is loaded at its display size.
     */
    private static final int PACKAGE_TAG_ICON_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.oda_package_tag_icon_height);

    /**
     * Describes onClick once for the whole class; each click combines it with the tapped view into
     * a JoinPoint for ClickHookAspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private TextView mTvPackageName;
    private TextView mTvPackageStatus;
    //预售或余额日期提前
    private TextView mTvPresaleInfo;
    //余额日期延期
    private TextView mTvInfoTag;
    //包裹类型
    private SimpleDraweeView mTvPackageTagIcon;

    private View mCombineOrderContainer;
    private View mSaleInfoLayout;
    private TextView mTvCombineOrderDesc;
    private View mCombineHelpIcon;
    /**
     * Set by refresh when the combine entry is shown; onClick reads it and passes it to the dialog
     * as its content.
     */
    private List<ComplexTextVO> mCombineDeliveryPkgList;
    /**
     * Holds the dialog returned by showTrackOrderDialog so the link callback inside that dialog
     * can close it.
     */
    private AlertDialog mMergeOrderDialog = null;

    public OrderDetailPackageStatusViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
        mTvPackageStatus = (TextView) view.findViewById(R.id.tv_package_status);
        mTvPresaleInfo = (TextView) view.findViewById(R.id.tv_package_pre_sale_info);
        mTvPackageTagIcon = (SimpleDraweeView) view.findViewById(R.id.package_tag_icon);
        mTvInfoTag = (TextView) view.findViewById(R.id.tv_package_sale_info_tag);
        mCombineOrderContainer = view.findViewById(R.id.combine_order_container);
        mTvCombineOrderDesc = (TextView) view.findViewById(R.id.tv_combine_order_desc);
        mCombineHelpIcon = view.findViewById(R.id.combine_order_help_ll);
        mSaleInfoLayout = view.findViewById(R.id.sale_info_layout);
        // Only the help icon is registered here, so onClick receives clicks from that view alone.
        mCombineHelpIcon.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<OrderPackageDetailVO> model) {
        OrderPackageDetailVO packageVO = model.getDataModel();
        // A null data model returns at once and leaves every view as the previous bind set it.
        if (packageVO == null) {
            return;
        }
        mTvPackageName.setText(packageVO.getSequenceStr());
        mTvPackageStatus.setText(packageVO.getStatusDesc());
        // Statuses 1, 2, 3, 4, 7 and 9 get the regular package status color, and 5 and 6 get
        // green; any other value keeps the color the view already had.
        switch (packageVO.getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor2(R.color.package_status_text_color));
                break;
            case 5:
            case 6:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor2(R.color.yx_green));
                break;
        }
        // A null or empty icon URL hides the icon view, so a recycled row does not go on showing
        // the previous package's tag.
        if (!TextUtils.isEmpty(packageVO.getPackageTagMarketIcon())) {
            mTvPackageTagIcon.setVisibility(View.VISIBLE);
            ImageLoader2.with(context)
                    .load(packageVO.getPackageTagMarketIcon())
                    .resize(PACKAGE_TAG_ICON_WIDTH, PACKAGE_TAG_ICON_HEIGHT)
                    .resizeOptions(ImageResizeOptions.of(PACKAGE_TAG_ICON_WIDTH, PACKAGE_TAG_ICON_HEIGHT))
                    .into(mTvPackageTagIcon);
        } else {
            mTvPackageTagIcon.setVisibility(View.GONE);
        }
        // Presale text takes priority over layaway info, and the whole sale info block is hidden
        // only when neither is present.
        if (!TextUtils.isEmpty(packageVO.getPresellDesc())) {
            mSaleInfoLayout.setVisibility(View.VISIBLE);
            mTvPresaleInfo.setVisibility(View.VISIBLE);
            mTvInfoTag.setVisibility(View.GONE);
            // Clears only the strike-through bit, which the layaway branch may have set on this
            // recycled view, and keeps every other paint flag; for example, strike-through plus
            // anti-alias becomes anti-alias alone.
            mTvPresaleInfo.getPaint().setFlags(mTvPresaleInfo.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mTvPresaleInfo.setText(ResourceUtil.getFormattedString(R.string.oda_package_pre_sale_info, SPACE_STR, packageVO.getPresellDesc()));
        } else if (packageVO.getLayawayPackageSimpleInfo() != null) {
            LayawayPackageSimpleVO info = packageVO.getLayawayPackageSimpleInfo();
            mSaleInfoLayout.setVisibility(View.VISIBLE);
            mTvPresaleInfo.setVisibility(View.VISIBLE);
            mTvPresaleInfo.setText(ResourceUtil.getFormattedString(R.string.oda_package_layaway_info, SPACE_STR, info.expectDeliveryDesc));
            if (info.crossOutFlag) {
                // Replaces all paint flags with exactly strike-through and anti-alias, so any
                // other flag already on the paint is dropped.
                mTvPresaleInfo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPresaleInfo.setTextColor(ResourceUtil.getColor2(R.color.yx_text_desc));
            } else {
                mTvPresaleInfo.getPaint().setFlags(mTvPresaleInfo.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                mTvPresaleInfo.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
            }
            mTvInfoTag.setText(info.delayDesc);
            // The delay tag is shown only when delayDesc has text; its text is set first in either
            // case.
            mTvInfoTag.setVisibility(TextUtils.isEmpty(info.delayDesc) ? View.GONE : View.VISIBLE);
        } else {
            mTvPresaleInfo.setVisibility(View.GONE);
            mTvInfoTag.setVisibility(View.GONE);
            mSaleInfoLayout.setVisibility(View.GONE);
        }
        // The combine entry needs both a button text and a non-empty package list; if either is
        // missing, the entry is hidden.
        if (TextUtils.isEmpty(packageVO.getCombineDeliveryBtnDesc())
                || CollectionUtils.isEmpty(packageVO.getCombineDeliveryPkgList())) {
            mCombineOrderContainer.setVisibility(View.GONE);
        } else {
            // The flag is stored on the data object, so the exposure event fires once per VO and
            // not again each time the row is rebound while scrolling.
            if (!packageVO.isCombineOrderMarked) {
                OrderListTracker.showHedanInfo();
                packageVO.isCombineOrderMarked = true;
            }
            mCombineOrderContainer.setVisibility(View.VISIBLE);
            mTvCombineOrderDesc.setText(packageVO.getCombineDeliveryBtnDesc());
            mCombineDeliveryPkgList = packageVO.getCombineDeliveryPkgList();
        }
    }

    static {
        Factory factory = new Factory("OrderDetailPackageStatusViewHolder.java", OrderDetailPackageStatusViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.viewholder.OrderDetailPackageStatusViewHolder", "android.view.View", "v", "", "void"), 162);
    }

    @Override
    public void onClick(final View v) {
        // The click is reported to ClickHookAspect before anything else, even when the method then
        // returns early.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (CollectionUtils.isEmpty(mCombineDeliveryPkgList)) {
            return;
        }
        if (v.getId() == R.id.combine_order_help_ll) {
            // The first listener only returns true. The second notifies the adapter listener with
            // this row's position and then logs the tracking event. The text listener opens the
            // tapped text through SchemeRouter and then closes the dialog.
            mMergeOrderDialog = DialogUtil.showTrackOrderDialog(context, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                    return true;
                }
            }, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                    OrderDetailPackageStatusViewHolder.this.listener.onEventNotify("onClick", v,
                            getAdapterPosition(), 196);
                    OrderListTracker.clickHedanWuliu();
                    return true;
                }
            }, mCombineDeliveryPkgList, new RefundTextUtils.TextClickListener() {
                @Override
                public void onTextClick(String text, String url) {
                    SchemeRouter.open(context, text);
                    OrderListTracker.clickHedanOrder();
                    // mMergeOrderDialog is assigned as soon as showTrackOrderDialog returns, which
                    // happens before any tap in the dialog can reach this callback.
                    mMergeOrderDialog.dismiss();
                }
            });
            OrderListTracker.clickHedanInfo();
        }
    }
}
