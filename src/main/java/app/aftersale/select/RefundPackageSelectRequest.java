/*
 * Builds the after-sale package selection call. The constructor puts the package id, the type as a
 * string and the SKU selection into the body. ofTypeOne and ofTypeTwo fix the type at 1 or 2.
 */
package app.aftersale.select;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RefundPackageSelectRequest extends BaseWzpRequestTask {

    public RefundPackageSelectRequest(String packageId, int type, List<AfterSaleSkuVO> skuVOList) {
        bodyParams.put("packageId", packageId);
        bodyParams.put("type", Integer.toString(type));
        // A null SKU list is replaced by an empty string, so skuSelect is always present in the
        // body; otherwise the list itself is stored.
        if (skuVOList == null) {
            bodyParams.put("skuSelect", "");
        } else {
            bodyParams.put("skuSelect", skuVOList);
        }

    }

    public static RefundPackageSelectRequest ofTypeOne(String packageId, List<AfterSaleSkuVO> skuVOList) {

        return new RefundPackageSelectRequest(packageId, 1, skuVOList);
    }

    public static RefundPackageSelectRequest ofTypeTwo(String packageId, List<AfterSaleSkuVO> skuVOList) {

        return new RefundPackageSelectRequest(packageId, 2, skuVOList);
    }


    @Override
    public Class<RefundSelectSkuVO> getModelClass() {
        return RefundSelectSkuVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/packageSelect.json";
    }

}
