/*
 * Binds one FundInfoVO into a list row's MyFundItemView. refresh sets the row width, then
 * addItemView sets the title, value, unit and red point and installs the click handler, then
 * refreshToast shows or hides the red toast, and last a non-empty popIdStr is stored. On click,
 * the handler reports the pop event when the toast is visible, then routes by fundType to a fixed
 * scheme or to the item's targetUrl. Red points for types 1, 6 and 8 depend on GlobalInfo click
 * flags that the same handler sets, so after one click on such an item its red point stays off on
 * later binds.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.yanxuan.module.userpage.fund.view.MyFundItemView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import analytics.EventTracker;
import http.request.misc.EventReportRequest;
import router.SchemeRouter;
import stats.mypage.MyPageTracker;
import app.userutil.NetworkErrorToast;
import app.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心-我的资产条目
 */
@ViewHolderParams(params = UserFundItemViewHolder.Params.class)
public class UserFundItemViewHolder extends TRecycleViewHolder<FundInfoVO> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_fund_item;
        }
    }

    /**
     * The row's item view, found in inflate; every other method assumes inflate has already run.
     */
    private MyFundItemView fundItemView;
    /**
     * Pop id and the fund type it came with. Both are kept across binds and overwritten only when
     * an item carries a non-empty popIdStr; until then the id is null and the type is 0.
     */
    private String mPopIdStr;
    private int mPopIdStrFundType;


    /**
     * Red point and extra view are first reset to hidden, and each later check can only switch
     * them on, so the result is the OR of all matching rules and their order does not matter.
     * Types 4, 1 and 9 show the unit, and type 9 also passes true to setFundTitle.
     */
    private void addItemView(final int sequence, final FundInfoVO fundInfo, final MyFundItemView fundView) {
        fundView.setFundTitle(fundInfo.fundName, fundInfo.fundType == 9);
        fundView.setFundValue(fundInfo.fundValue);
        fundView.setRedPointVisible(false);
        fundView.setExtraVisible(false);
        fundView.setUnitVisible(fundInfo.fundType == 4 || fundInfo.fundType == 1 || fundInfo.fundType == 9);

        if (fundInfo.fundType == 7 && "showRedPoint".equals(fundInfo.targetUrl)) {
            fundView.setRedPointVisible(true);
        }
        // Type 1 shows its red point until the reward flag is set, and every such bind posts a
        // PopUpdateEvent for the user page tab.
        if (!GlobalInfo.isRewardClick() && fundInfo.fundType == 1) {
            fundView.setRedPointVisible(true);
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, ""));
        }

        if (!GlobalInfo.isPointClick() && fundInfo.fundType == 6) {
            fundView.setRedPointVisible(true);
        }

        //红包红点
        if (fundInfo.fundType == 2 && fundInfo.redDot) {
            fundView.setRedPointVisible(true);
        }

        // Type 8 always shows the extra view, and shows the red point only until the free-shipping
        // flag is set on click.
        if (fundInfo.fundType == 8) {
            fundView.setExtraVisible(true);
        }

        if (!GlobalInfo.isFreeShippingClick() && fundInfo.fundType == 8) {
            fundView.setRedPointVisible(true);
        }

        // A new listener is set on every bind and captures that bind's fundInfo and sequence, so a
        // reused view never routes with an older item.
        fundView.setFundClickListener(new MyFundItemView.FundClickListener() {
            @Override
            public void onClick() {
                // The pop report is sent only when this item's type matches the stored pop type
                // and the red toast is visible at click time; the stored fields are read now, not
                // when the listener was created.
                if (fundInfo.fundType == mPopIdStrFundType && fundItemView != null && fundItemView.getRedToastVisible()) {
                    EventReportRequest request = new EventReportRequest(15, mPopIdStr);
                    request.query(null);
                }
                // Position is reported 1-based: an item with sequence 0 is sent as 1.
                MyPageTracker.clickMyProperty(sequence + 1, fundInfo);
                switch (fundInfo.fundType) {
                    case 1:
                        fundView.setRedPointVisible(false);
                        GlobalInfo.setRewardClick(true);
                        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, ""));
                        jumpToH5(fundInfo.targetUrl);
                        break;
                    case 2:
                        SchemeRouter.open(context, TextUtils.isEmpty(fundInfo.targetUrl) ? "talnolor://redenvelope" : fundInfo.targetUrl);
                        break;
                    case 3:
                        SchemeRouter.open(context, "talnolor://coupons");
                        break;
                    case 5:
                        SchemeRouter.open(context, "talnolor://giftcardlist");
                        break;
                    case 6:
                        GlobalInfo.setPointClick(true);
                        // spareFlag is read by refreshToast, which keeps the type-6 toast hidden
                        // on every later bind.
                        GlobalInfo.spareFlag = true;
                        jumpToH5(fundInfo.targetUrl);
                        Map<String, Object> params = new HashMap<>();
                        params.put("label", fundInfo.toast);
                        EventTracker.getInstance().trackAsyncWithParams("click_mycenter_points", "mycenter", params);
                        break;
                    case 8:
                        GlobalInfo.setFreeShippingClick(true);
                        jumpToH5(fundInfo.targetUrl);
                        break;
                    default:
                        jumpToH5(fundInfo.targetUrl);
                        break;
                }
            }
        });
    }

    /**
     * Opens the url, or shows the network error toast when the url is null or empty.
     */
    private void jumpToH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            SchemeRouter.open(context, url);
        } else {
            NetworkErrorToast.showNetworkError();
        }
    }

    /**
     * The toast shows when its text is non-empty, and type 6 also needs spareFlag to be unset.
     * Text is written only when the toast is shown, so a hidden toast keeps its old value.
     */
    private void refreshToast(FundInfoVO data) {
        String toast = data.toast;
        int fundType = data.fundType;

        boolean showToast = !TextUtils.isEmpty(toast);
        if (fundType == 6) {
            showToast = showToast && !GlobalInfo.spareFlag;
        }
        fundItemView.setRedToastVisible(showToast);
        if (showToast) {
            fundItemView.setRedToastValue(toast);
        }
    }

    /**
     * Type 7 is 10dp wider than the shared avatarColumnWidth; every other type uses that width as
     * is, cast to int.
     */
    private void setItemWidth(int fundType) {
        ViewGroup.LayoutParams layoutParams = fundItemView.getLayoutParams();
        layoutParams.width = (int) (fundType == 7 ?
                ConstantsUP.avatarColumnWidth + ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) : ConstantsUP.avatarColumnWidth);
        fundItemView.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        fundItemView = itemView.findViewById(R.id.fund_item);
    }

    @Override
    public void refresh(ItemModel<FundInfoVO> model) {
        // addItemView installs the listener before the pop fields are updated below, which works
        // because the listener reads those fields only when the row is clicked.
        final FundInfoVO data = model.getDataModel();
        setItemWidth(data.fundType);
        addItemView(data.sequence, data, fundItemView);
        refreshToast(data);

        if (!TextUtils.isEmpty(data.popIdStr)) {
            mPopIdStrFundType = data.fundType;
            mPopIdStr = data.popIdStr;
        }
    }

    public UserFundItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
