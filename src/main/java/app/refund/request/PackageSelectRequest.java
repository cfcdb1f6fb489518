/*
 * Sends a package selection to the after-sale endpoint with the package id, a numeric type and the
 * selected SKUs in the body. The reply is parsed as RefundSelectSkuVO. The two factory methods
 * differ only in the type they pass, 1 or 2.
 */
package app.refund.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;

import java.util.List;

public class PackageSelectRequest extends BaseWzpCommonRequestTask {

    public PackageSelectRequest(String packageId, int type, List<AfterSaleSkuVO> skuVOList) {
        mBodyMap.put("packageId", packageId);
        // The type is sent as a string; for example, 2 becomes "2".
        mBodyMap.put("type", Integer.toString(type));
        // A null SKU list is sent as an empty string, so the skuSelect key is always present.
        if (skuVOList == null) {
            mBodyMap.put("skuSelect", "");
        } else {
            mBodyMap.put("skuSelect", skuVOList);
        }
    }

    public static PackageSelectRequest createSelectType1(String packageId, List<AfterSaleSkuVO> skuVOList) {
        return new PackageSelectRequest(packageId, 1, skuVOList);
    }

    public static PackageSelectRequest createSelectType2(String packageId, List<AfterSaleSkuVO> skuVOList) {
        return new PackageSelectRequest(packageId, 2, skuVOList);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/packageSelect.json";
    }

    @Override
    public Class getModelClass() {
        return RefundSelectSkuVO.class;
    }
}
