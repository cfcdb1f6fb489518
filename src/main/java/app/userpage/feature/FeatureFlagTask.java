/*
 * Requests a help link from /xhr/help/getUrl.json, choosing the link by which query key is present
 * with the value "true". The static factories fix the key for each kind of link, and the response
 * maps to HelpCenterModel.
 */
package app.userpage.feature;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 获取帮助链接的task，按类型传入对应参数
 */
public class FeatureFlagTask extends BaseWzpRequestTask {

    /**
     * The key is used as the parameter name itself, so createCoupon sends coupon=true; any string
     * works, and only one key is set per task.
     */
    public FeatureFlagTask(String key) {
        queryParams.put(key, "true");
    }

    /**
     * Each factory below only passes a fixed key literal to the constructor and adds no other
     * parameter.
     */
    public static FeatureFlagTask createPreemption() {
        return new FeatureFlagTask("preemption");
    }

    public static FeatureFlagTask createPushHelp() {
        return new FeatureFlagTask("pushHelp");
    }

    public static FeatureFlagTask createRedEnvelope() {
        return new FeatureFlagTask("redEnvelope");
    }

    public static FeatureFlagTask createSpmcAgree() {
        return new FeatureFlagTask("spmcAgree");
    }

    public static FeatureFlagTask createAfterSale() {
        return new FeatureFlagTask("afterSale");
    }

    public static FeatureFlagTask createAgree() {
        return new FeatureFlagTask("agree");
    }

    public static FeatureFlagTask createCoupon() {
        return new FeatureFlagTask("coupon");
    }

    public static FeatureFlagTask createHelp() {
        return new FeatureFlagTask("help");
    }

    public static FeatureFlagTask createInvoiceList() {
        return new FeatureFlagTask("invoiceList");
    }

    public static FeatureFlagTask createInvoice() {
        return new FeatureFlagTask("invoice");
    }

    public static FeatureFlagTask createNoMainLandAgree() {
        return new FeatureFlagTask("noMainLandAgree");
    }

    @Override
    public Class getModelClass() {
        return HelpCenterModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/help/getUrl.json";
    }
}
