/*
 * Holds the data of a refund application: order and package ids, chosen reason, description,
 * switch values, pictures and SKUs. picList holds the URLs of pictures that already exist, and
 * photoList lists infos for those pictures first, then newly picked photos. getUploadPhotoList
 * returns only that newly picked tail. The photo and SKU lists are created on first read, and the
 * uploaded map is created up front, so those getters never return null.
 */
package com.netease.talnolor.module.refund.info.model;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundInfoModel {

    private String mOrderId;
    private String mPackageId;
    private AfterSaleReasonVO afterSaleReasonVO;
    private String description;
    /**
     * Initial text used to seed the content model's description; description holds the current
     * text.
     */
    private String dftReason;
    private List<String> picList;
    private List<PhotoInfo> photoList;
    private int hasOpened;
    private int hasUsed;
    private int firstLevelReasonType;
    private List<AfterSaleSkuVO> mSkuList;
    private HashMap<String, String> mUploadedMap = new HashMap<>();
    private List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList;
    private String applyId;

    /**
     * Returns the live list, so callers that edit it change this model.
     */
    public List<PhotoInfo> getPhotoList() {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        return this.photoList;
    }

    public List<AfterSaleSkuVO> getSkuList() {
        if (mSkuList == null) {
            mSkuList = new ArrayList<>();
        }
        return mSkuList;
    }

    /**
     * Without picList every photo counts as new; otherwise the first picList.size() entries are
     * skipped as already present, e.g. 2 URLs and 5 photos give entries 2 to 4. Calling
     * getPhotoList in the loop condition creates photoList before photoList.get runs; fewer photos
     * than URLs gives an empty list.
     */
    public List<PhotoInfo> getUploadPhotoList() {
        if (picList == null) {
            return getPhotoList();
        } else {
            List<PhotoInfo> raw = new ArrayList<>();
            for (int i = picList.size(); i < getPhotoList().size(); i++) {
                raw.add(photoList.get(i));
            }
            return raw;
        }
    }

    public AfterSaleReasonVO getAfterSaleReasonVO() {
        return afterSaleReasonVO;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getDescription() {
        return description;
    }

    public String getDftReason() {
        return dftReason;
    }

    public int getFirstLevelReasonType() {
        return firstLevelReasonType;
    }

    public List<AfterSaleFirstLevelReasonVO> getFirstLevelReasonVOList() {
        return firstLevelReasonVOList;
    }

    public int getHasOpened() {
        return hasOpened;
    }

    public int getHasUsed() {
        return hasUsed;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public List<String> getPicList() {
        return picList;
    }

    public HashMap<String, String> getUploadedMap() {
        return mUploadedMap;
    }

    public boolean isNeedDetail() {
        // A null reason means no detail, picture or send-back is required, here and in the two
        // checks below.
        return afterSaleReasonVO != null && afterSaleReasonVO.needDetail;
    }

    public boolean isNeedPic() {
        // needPic is an int, and only the value 1 counts as required.
        return afterSaleReasonVO != null && afterSaleReasonVO.needPic == 1;
    }

    public boolean isNeedSendBack() {
        return afterSaleReasonVO != null && afterSaleReasonVO.needSendBack;
    }

    public void setAfterSaleReasonVO(AfterSaleReasonVO reasonVO) {
        afterSaleReasonVO = reasonVO;
    }

    public void setApplyId(String id) {
        applyId = id;
    }

    public void setDescription(String reason) {
        this.description = reason;
    }

    public void setDftReason(String reason) {
        this.dftReason = reason;
    }

    public void setFirstLevelReasonType(int dftReasonType) {
        this.firstLevelReasonType = dftReasonType;
    }

    public void setFirstLevelReasonVOList(List<AfterSaleFirstLevelReasonVO> afterSaleReasonList) {
        firstLevelReasonVOList = afterSaleReasonList;
    }

    public void setHasOpened(int hasOpened) {
        this.hasOpened = hasOpened;
    }

    public void setHasUsed(int hasUsed) {
        this.hasUsed = hasUsed;
    }

    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setPackageId(String mPackageId) {
        this.mPackageId = mPackageId;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setSkuList(List<AfterSaleSkuVO> mSkuList) {
        this.mSkuList = mSkuList;
    }
}
