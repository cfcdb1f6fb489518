package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class CategoryPageRouters implements PageRouterProvider {

    /**
     * This list is public and mutable. Whatever a caller does to it, or to the returned list,
     * carries into later pageRouters results, because the same object is handed out each time.
     */
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Emptiness is the only sign that the defaults are missing, so the fill runs once per
        // instance unless the list is emptied again.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.common.talnolor.util.yunshangfu.YsfConsultListDialogActivity", "talnolor://consultlist", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.home.category.activity.HomeCategoryActivity", "talnolor://categorylist1", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity", "talnolor://choosesendback", 0, 0, false));
            // MainPageActivity is the target here for categorytab and, in other providers, for
            // homepage, mine and mainpage_inner.
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://categorytab", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.GoodsDetailActivity", "talnolor://commoditydetails", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.MultiLevelFullGiftListsActivity", "talnolor://commoditygiftpick", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.CommonPriceListActivity", "talnolor://commonpricelist", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity", "talnolor://commoditysizehelper", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.NewCategoryActivity", "talnolor://categorylist", 0, 0, false));
            // CategoryL2Activity is registered under three addresses: category, categoryl2 and
            // category_inner.
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://category", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://categoryl2", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.CategoryL2Activity", "talnolor://category_inner", 0, 0, false));
            // TargetUrlActivity serves couponhelp here, and also invoicehelp and agreement in
            // other providers.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://couponhelp", 0, 0, false));
            // The last constructor argument is true for the consult list, collection, coupons,
            // order, account mobile and email change routes, and false for the rest.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.collection.activity.CollectActivity", "talnolor://commoditycollect", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.PayPwdConfirmSetActivity", "talnolor://confirmsetpaypwd", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.setting.activity.ChangeAccountActivity", "talnolor://changeaccount", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.coupon.activity.CouponManageActivity", "talnolor://coupons", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity", "talnolor://commodityorder", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.login.activity.CheckAccountActivity", "talnolor://check_account", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.ordercomment.OrderCommentMediaPreviewActivity", "talnolor://commenteditmediapreview", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.NewCategory2Activity", "talnolor://categorylist2", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.myphone.ChangeAccountMobileActivity", "talnolor://change_account_mobile", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity", "talnolor://change_email", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity", "talnolor://conflict_phone_info", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity", "talnolor://commentlistmediapreview", 0, 0, false));
            routers.add(new PageRouter("com.netease.talnolor.module.orderform.activity.ModifyAddressActivity", "talnolor://changeaddress", 0, 0, false));

        }
        // The returned list keeps insertion order.
        return routers;
    }
}
