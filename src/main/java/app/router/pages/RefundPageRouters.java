package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class RefundPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Guarded by emptiness, so the fourteen entries are added once per instance.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity", "talnolor://aftersaleinvoice", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity", "talnolor://applyreplacedetail", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity", "talnolor://applyreturndetail", 0, 0, false));
            // allproducts and allproducts_inner both open AllProductsActivity.
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.AllProductsActivity", "talnolor://allproducts", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.category.activity.AllProductsActivity", "talnolor://allproducts_inner", 0, 0, false));
            // TargetUrlActivity, also used for couponhelp and invoicehelp, handles the agreement
            // address.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://agreement", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.setting.activity.AboutActivity", "talnolor://about", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.messages.activity.MessageCheckActivity", "talnolor://assetsmsg", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.coupon.mergelist.AggregationActivity", "talnolor://aggregation", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.address.activity.EditAddressActivity", "talnolor://addressedit", 0, 0, false));
            // addressmanagementv1 maps to AddressManagementActivity, while addressmanagement maps
            // to AddressManagementActivityV2, so the suffixes do not line up.
            routers.add(new PageRouter("com.netease.yanxuan.module.address.activity.AddressManagementActivity", "talnolor://addressmanagementv1", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.login.association.AssociateSettingPhoneActivity", "talnolor://associate_phone_setting", 0, 0, false));
            // accountbinding is the only entry here with true as the last argument.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.AssociateAccountActivity", "talnolor://accountbinding", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.address.activity.AddressManagementActivityV2", "talnolor://addressmanagement", 0, 0, false));

        }
        return routers;
    }
}
