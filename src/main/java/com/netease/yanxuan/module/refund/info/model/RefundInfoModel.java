/*
 * Holds the request state of an after-sale application: order and package ids, sku list, reason
 * lists, the chosen reason, usage flags, photos, description and an upload map. The chosen
 * AfterSaleReasonVO drives the detail, send-back and picture checks, and each check is false while
 * no reason is chosen. The sku and photo getters create an empty list on first read, so callers
 * can add to the list they get back and the change stays in the model.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：退货快递model
 */
public class RefundInfoModel {
    public List<AfterSaleSkuVO> getSkuList() {
        // Creates the list on first read so callers get a list, not null; after setSkuList(null),
        // the next read makes a new empty list.
        if (mSkuList == null) {
            mSkuList = new ArrayList<>();
        }
        return mSkuList;
    }

    //商品sku列表
    public List<AfterSaleSkuVO> mSkuList;

    //订单Id
    public String mOrderId;
    //包裹id
    public String mPackageId;

    //原因列表
    public List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList;

    /**
     * Chosen reason; while it is null, isNeedDetail, isNeedSendBack and isNeedPic all return
     * false.
     */
    public AfterSaleReasonVO afterSaleReasonVO;

    //原因码
    public int firstLevelReasonType;

    public int getHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(int hasOpened) {
        this.hasOpened = hasOpened;
    }

    public int getHasUsed() {
        return hasUsed;
    }

    public void setHasUsed(int hasUsed) {
        this.hasUsed = hasUsed;
    }

    //使用状态
    public int hasUsed;

    //是否开封
    public int hasOpened;

    /**
     * Created empty and never replaced in this class; getUploadedMap returns this same instance.
     */
    public HashMap<String, String> mUploadedMap = new HashMap<>();

    public HashMap<String, String> getUploadedMap() {
        return mUploadedMap;
    }

    public List<AfterSaleFirstLevelReasonVO> getFirstLevelReasonVOList() {
        return firstLevelReasonVOList;
    }

    public void setSkuList(List<AfterSaleSkuVO> skuList) {
        mSkuList = skuList;
    }

    public void setFirstLevelReasonVOList(List<AfterSaleFirstLevelReasonVO> afterSaleFirstLevelReasonVOList) {
        this.firstLevelReasonVOList = afterSaleFirstLevelReasonVOList;
    }

    public AfterSaleReasonVO getAfterSaleReasonVO() {
        return afterSaleReasonVO;
    }

    public void setAfterSaleReasonVO(AfterSaleReasonVO afterSaleReasonVO) {
        this.afterSaleReasonVO = afterSaleReasonVO;
    }

    public int getFirstLevelReasonType() {
        return firstLevelReasonType;
    }

    public void setFirstLevelReasonType(int firstLevelReasonType) {
        this.firstLevelReasonType = firstLevelReasonType;
    }


    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public void setPackageId(String packageId) {
        mPackageId = packageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    //图片列表
    public List<PhotoInfo> photoList;
    //描述信息
    public String description;

    public boolean isNeedDetail() {
        return afterSaleReasonVO != null && afterSaleReasonVO.needDetail;
    }

    public boolean isNeedSendBack() {
        return afterSaleReasonVO != null && afterSaleReasonVO.needSendBack;
    }

    public boolean isNeedPic() {
        // needPic is an int flag, and only the value 1 counts as needing pictures.
        return afterSaleReasonVO != null && afterSaleReasonVO.needPic == 1;
    }

    /**
     * Returns the stored list itself, so RefundInfoContentModel.removePhotoAt changes it in place.
     */
    public List<PhotoInfo> getPhotoList() {
        if (photoList != null) {
            return photoList;
        } else {
            photoList = new ArrayList<>();
            return photoList;
        }
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }
}
