/*
 * Builds requests for the help URL endpoint, with HelpCenterModel as the model class. Each named
 * factory picks one help topic key, or two for crowdfunding and group buying. The constructors
 * turn every key into a parameter whose value is the text "true", so the set of keys present, not
 * their values, is what differs between requests.
 */
package app.helpcenter;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户通用帮助信息、帮助列表
 */
public class HelpCenterRequest extends BaseWzpCommonRequestTask {


    public static HelpCenterRequest createAfterSale() {
        return new HelpCenterRequest("afterSale");
    }

    /**
     * Produces one request with two entries, crowdfunding=true and groupBuying=true.
     */
    public static HelpCenterRequest createCrowdfundingAndGroupBuying() {
        List<String> params = new ArrayList<String>();
        params.add("crowdfunding");
        params.add("groupBuying");

        return new HelpCenterRequest(params);
    }

    public static HelpCenterRequest createAgree() {
        return new HelpCenterRequest("agree");
    }

    public static HelpCenterRequest createCoupon() {
        return new HelpCenterRequest("coupon");
    }

    public static HelpCenterRequest createHelp() {
        return new HelpCenterRequest("help");
    }

    public static HelpCenterRequest createInvoiceList() {
        return new HelpCenterRequest("invoiceList");
    }

    public static HelpCenterRequest createInvoice() {
        return new HelpCenterRequest("invoice");
    }

    public static HelpCenterRequest createNoMainLandAgree() {
        return new HelpCenterRequest("noMainLandAgree");
    }

    public static HelpCenterRequest createPreemption() {
        return new HelpCenterRequest("preemption");
    }

    public static HelpCenterRequest createPushHelp() {
        return new HelpCenterRequest("pushHelp");
    }

    public static HelpCenterRequest createRedEnvelope() {
        return new HelpCenterRequest("redEnvelope");
    }

    public static HelpCenterRequest createSpmcAgree() {
        return new HelpCenterRequest("spmcAgree");
    }

    public HelpCenterRequest(String type) {
        // The type string itself becomes the parameter name; for example, "coupon" yields
        // coupon=true.
        mQueryParamsMap.put(type, "true");
    }

    public HelpCenterRequest(List<String> types) {
        // An empty list adds nothing and leaves the request without topic keys; a repeated key
        // just rewrites the same "true" value.
        if (!CollectionUtils.isEmpty(types)) {
            for (int i = 0; i < types.size(); i++) {
                mQueryParamsMap.put(types.get(i), "true");
            }
        }
    }

    @Override
    public String getApi() {
        return "/xhr/help/getUrl.json";
    }

    @Override
    public Class getModelClass() {
        return HelpCenterModel.class;
    }
}
