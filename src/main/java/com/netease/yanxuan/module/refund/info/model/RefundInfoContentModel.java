/*
 * Backs the after-sale submit form: it holds the chosen sku, the first-level reason picker rows,
 * the photo wrappers and the usage state, and forwards reason, description, photo and usage
 * changes to a shared RefundInfoModel. setModel must run before any method that reads or writes
 * mModel, or those calls throw NullPointerException. Setting the first-level reason list builds
 * one TwoLevelReasonItem per entry into mReasonList, and the row the user picks is then kept as
 * selectedReason. removePhotoAt drops the same index from the model's photo list and from
 * mWrappers, so the two lists are expected to stay in step.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import app.photo.chooser.PhotoItem;
import app.refund.picker.PickerItem;
import lib.core.kit.util.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：提价数据model
 */
public class RefundInfoContentModel {
    public AfterSaleSkuVO mSkuVO; //商品sku
    public boolean mExchange = false;

    public boolean isShowStatus() {
        return mShowStatus;
    }

    public boolean mShowStatus;

    /**
     * Picker row the user chose; while it is null, both index getters below return -1.
     */
    public TwoLevelReasonItem selectedReason;

    public int hasUsed;  //商品是否已经使用
    public int hasOpened; //商品是否已开封

    /**
     * Picker rows built from afterSaleFirstLevelReasonVOList; setSkuVO empties it and
     * setAfterSaleFirstLevelReasonVOList appends to it.
     */
    public List<PickerItem> mReasonList = new ArrayList<>();

    public List<AfterSaleFirstLevelReasonVO> afterSaleFirstLevelReasonVOList = new ArrayList<>();

    public boolean needSelectSecondReasonLabel;

    public boolean needSkuState;

    public List<AftersalePicInitVO> mPicInitList;

    public void setModel(RefundInfoModel model) {
        mModel = model;
    }

    public void setSkuVO(AfterSaleSkuVO skuVO) {
        this.mSkuVO = skuVO;
        // Clearing the rows here means a new sku needs another setAfterSaleFirstLevelReasonVOList
        // call before the picker has rows again.
        mReasonList.clear();
    }

    public String description;

    public RefundInfoModel mModel;

    public boolean isNeedSendBack() {
        return mModel.isNeedSendBack();
    }

    public boolean isNeedDetail() {
        return mModel.isNeedDetail();
    }

    public void setFirstReasonType(int firstLevelReasonType) {
        mModel.setFirstLevelReasonType(firstLevelReasonType);
    }

    public void setAfterSaleReasonVO(AfterSaleReasonVO afterSaleReasonVO) {
        mModel.setAfterSaleReasonVO(afterSaleReasonVO);
    }


    public List<PhotoItem> mWrappers = new ArrayList<>();

    public HashMap<String, String> mUploadedMap;

    public AfterSaleFirstLevelReasonVO getFirstLevelReasonAtIndex(int selectedIndex) {
        // Out-of-range input gives null instead of throwing; for example, index 3 or -1 on a
        // three-item list both return null.
        if (selectedIndex >= afterSaleFirstLevelReasonVOList.size() || selectedIndex < 0) {
            return null;
        }
        return afterSaleFirstLevelReasonVOList.get(selectedIndex);
    }

    public void setUploadedMap(HashMap<String, String> uploadedMap) {
        this.mUploadedMap = uploadedMap;
        // Once an upload result is set, every wrapper is disabled, whatever keys the map holds.
        for (PhotoItem wrapper : mWrappers) {
            wrapper.enabled = false;
        }
    }

    public List<PhotoInfo> getPhotoList() {
        return mModel.getPhotoList();
    }

    public void setPhotoList(List<PhotoInfo> list) {
        mModel.setPhotoList(list);
    }

    public void setDescription(String description) {
        this.description = description;
        // The text is stored here for getDescriptionCount and also written to mModel, so both
        // copies match.
        mModel.setDescription(description);
    }

    public String getDescription() {
        return description;
    }

    public AfterSaleReasonVO getAfterSaleReasonVO() {
        return mModel.getAfterSaleReasonVO();
    }

    public int getNeedPic() {
        // Turns the model's needPic check into 1 or 0; the result is 0 when the model has no
        // reason set.
        return mModel.isNeedPic() ? 1 : 0;
    }

    public int getDescriptionCount() {
        // A null description counts as zero characters.
        return description == null ? 0 : description.length();
    }

    public int getHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(int hasOpened) {
        // Written both locally and to mModel, the same way setDescription and setHasUsed handle
        // their values.
        this.hasOpened = hasOpened;
        mModel.setHasOpened(hasOpened);
    }

    public int getHasUsed() {
        return hasUsed;
    }

    public void setHasUsed(int hasUsed) {
        this.hasUsed = hasUsed;
        mModel.setHasUsed(hasUsed);
    }

    public AfterSaleSkuVO getSkuVO() {
        return mSkuVO;
    }

    /**
     * Removes the first photo whose m() equals fileUrl, plus its wrapper; nothing happens when no
     * photo matches, and only the first of several duplicates goes.
     */
    public void removePhotoAt(String fileUrl) {
        List<PhotoInfo> photoInfoList = this.getPhotoList();
        int index = -1;
        for (int i = 0; i < photoInfoList.size(); i++) {
            PhotoInfo info = photoInfoList.get(i);
            if (info.m().equals(fileUrl)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }

        // Removes from the model's own list and then the wrapper at the same position; mWrappers
        // needs at least index+1 entries, or this remove throws.
        photoInfoList.remove(index);
        mWrappers.remove(index);
    }

    public List<PickerItem> getReasonList() {
        return mReasonList;
    }

    public List<AfterSaleFirstLevelReasonVO> getAfterSaleFirstLevelReasonVOList() {
        return afterSaleFirstLevelReasonVOList;
    }

    public void setAfterSaleFirstLevelReasonVOList(List<AfterSaleFirstLevelReasonVO> afterSaleFirstLevelReasonVOList) {
        // A null list is ignored, which keeps the old list and rows; an empty list is stored but
        // adds no rows.
        if (afterSaleFirstLevelReasonVOList == null) {
            return;
        }
        this.afterSaleFirstLevelReasonVOList = afterSaleFirstLevelReasonVOList;
        // Rows are appended without clearing, and setSkuVO is the method that empties mReasonList.
        initPickerItemList();
    }

    private void initPickerItemList() {
        if (CollectionUtils.isCollectionEmpty(afterSaleFirstLevelReasonVOList)) {
            return;
        }
        // Each row's index is its position in the list; for example, the third VO gets index 2,
        // the same index getFirstLevelReasonAtIndex takes.
        int i = 0;
        for (AfterSaleFirstLevelReasonVO vo : afterSaleFirstLevelReasonVOList) {
            mReasonList.add(new TwoLevelReasonItem(vo, i));
            i++;
        }
    }

    public boolean isSuccess(String filePath) {
        // True only when an upload map has been set and it holds filePath as a key.
        return mUploadedMap != null && mUploadedMap.containsKey(filePath);
    }


    public TwoLevelReasonItem getSelectedReason() {
        return selectedReason;
    }

    public void setSelectedReason(TwoLevelReasonItem selectedReason) {
        this.selectedReason = selectedReason;
    }

    public int getSelectedReasonIndex() {
        return selectedReason == null ? -1 : selectedReason.getIndex();
    }

    public int getSelectedSecondLevelReasonLabelIndex() {
        // secondSelectedIndex starts at -1, so -1 means either no reason is chosen or no
        // second-level label is picked yet.
        return selectedReason == null ? -1 : selectedReason.secondSelectedIndex;
    }

    public boolean isNeedSelectSecondReasonLabel() {
        return needSelectSecondReasonLabel;
    }

    public void setNeedSelectSecondReasonLabel(boolean needSelectSecondReasonLabel) {
        this.needSelectSecondReasonLabel = needSelectSecondReasonLabel;
    }

    public boolean isNeedSkuState() {
        return needSkuState;
    }

    public void setNeedSkuState(boolean needSkuState) {
        this.needSkuState = needSkuState;
    }

    public List<AftersalePicInitVO> getPicInitList() {
        return mPicInitList;
    }

    public void setPicInitList(List<AftersalePicInitVO> picInitList) {
        this.mPicInitList = picInitList;
    }

    public boolean isExchange() {
        return mExchange;
    }

    public void setIsExchange(boolean exchange) {
        this.mExchange = exchange;
    }

    public void setShowStatus(boolean showStatus) {
        this.mShowStatus = showStatus;
    }
}
