/*
 * Supplies the route table for custom-scheme URIs whose host starts with "c". These are mostly
 * commodity, category, comment, coupon, order and customer-service pages. The list is filled once,
 * on the first call that finds it empty, and the same list is returned on every call.
 */
package app.route.table;

import com.qiyukf.unicorn.R;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * c 开头的路由
 */

public final class CommodityRoutes implements RouteSource {

    /**
     * This is a public mutable list, so the empty check in getRoutes is the only guard. Clearing
     * it causes a rebuild, and adding to it before the first call stops the build.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Eight entries pass true as the last argument: the three account entries at the top,
            // commoditycollect, coupons, commodityorder, consultlist and customerservice. The
            // other seventeen pass false.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.myphone.ChangeAccountMobileActivity", "talnolor://change_account_mobile", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity", "talnolor://change_email", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.myphone.ConflictPhoneActivity", "talnolor://conflict_phone", 0, 0, true));
            // The host categorylist1 maps to a different class than categorylist further down.
            // Because the URI strings differ, both entries are kept.
            routes.add(new RouteEntry("com.netease.yanxuan.module.home.category.activity.HomeCategoryActivity", "talnolor://categorylist1", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.collection.activity.CollectActivity", "talnolor://commoditycollect", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.security.activity.PayPwdConfirmSetActivity", "talnolor://confirmsetpaypwd", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://couponhelp", 0, 0, false));
            // One category class is registered three times, under category, categoryl2 and
            // category_inner. Each URI needs its own entry even though the target class is the
            // same.
            routes.add(new RouteEntry("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://category", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://categoryl2", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://category_inner", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.category.activity.NewCategoryActivity", "talnolor://categorylist", 0, 0, false));
            // This is the only entry in any table that passes two animation resource ids in the
            // third and fourth arguments instead of 0, 0. The ids come from the imported R class.
            routes.add(new RouteEntry("com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseActivity", "talnolor://commoditycomments", R.anim.activity_zoom_out, R.anim.activity_slide_right_in, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.coupon.activity.CouponManageActivity", "talnolor://coupons", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.ReceiptConfirmActivity", "talnolor://confirmcomplete", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.MyOrderFormsActivity", "talnolor://commodityorder", 0, 0, true));
            // The main page class is also reached from homepage, mine and mainpage_inner in other
            // tables. Here it is registered under categorytab.
            routes.add(new RouteEntry("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://categorytab", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.image.preview.activity.EditCommentMediaPreviewActivity", "talnolor://commenteditmediapreview", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity", "talnolor://commentlistmediapreview", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.activity.CommonPriceListActivity", "talnolor://commonpricelist", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.activity.MultiLevelFullGiftListsActivity", "talnolor://commoditygiftpick", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.activity.GoodsDetailActivity", "talnolor://commoditydetails", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity", "talnolor://commoditysizehelper", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity", "talnolor://choosesendback", 0, 0, false));
            // This entry and the next one point to classes in the same package. Both pass true as
            // the last argument.
            routes.add(new RouteEntry("com.netease.yanxuan.common.talnolor.util.yunshangfu.YsfConsultListDialogActivity", "talnolor://consultlist", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity", "talnolor://customerservice", 0, 0, true));
        }
        return routes;
    }
}
