/*
 * Keeps the reason, picture and description state of a refund form and writes most changes through
 * to a wrapped RefundInfoModel. setModel must come first, because the accessors that delegate to
 * mModel, and applying a default reason, need it. setModel also turns the model's existing picture
 * URLs into display wrappers and photo infos. setAfterSaleFirstLevelReasonVOList builds the picker
 * items and applies the entry flagged as default. removePhotoAt keeps picList, the model's photo
 * list and mWrappers aligned by removing the same index from each. setSkuVO empties the reason
 * items, so it has to run before the reasons are loaded.
 */
package com.netease.talnolor.module.refund.info.model;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util3.CollectionUtils;

import photo.PhotoItem;

/**
 * 退款原因、图片及描述等数据模型；
 */
public class RefundInfoContentModel {

    /**
     * Display wrappers for the photos, kept in the same order as the model's photo list so that
     * one index addresses both.
     */
    public List<PhotoItem> mWrappers = new ArrayList<>();

    /**
     * Backing model that receives the description, switch values, selected reason and photos;
     * every delegating getter and setter dereferences it.
     */
    private RefundInfoModel mModel;
    private boolean mExchange = false;
    private List<TwoLevelReasonItem> mReasonList = new ArrayList<>();
    private AfterSaleSkuVO mSkuVO;
    private List<String> picList;
    /**
     * Switch values held as ints, with copies written into mModel by their setters; initial values
     * come from the default first-level reason.
     */
    private int hasOpened;
    private int hasUsed;
    private String description;
    /**
     * Keys are picture addresses; isSuccess only checks whether a key is present.
     */
    private HashMap<String, String> mUploadedMap;
    private TwoLevelReasonItem selectedReason;
    private List<AftersalePicInitVO> mPicInitList;

    private boolean mShowStatus;
    private boolean needSelectSecondReasonLabel;//是否需要选择二级原因标签。
    private boolean needSkuState;


    /**
     * Starts as an empty list, so getFirstLevelReasonAtIndex and initPickerItemList never see
     * null.
     */
    private List<AfterSaleFirstLevelReasonVO> afterSaleFirstLevelReasonVOList = new ArrayList<>();

    /**
     * A null list is ignored and the previous list stays; a non-null list replaces it and builds
     * picker items from it.
     */
    public void setAfterSaleFirstLevelReasonVOList(List<AfterSaleFirstLevelReasonVO> firstLevelReasonList) {
        if (firstLevelReasonList == null) {
            return;
        }
        afterSaleFirstLevelReasonVOList = firstLevelReasonList;
        initPickerItemList();
    }

    private void initPickerItemList() {
        if (CollectionUtils.isEmpty(afterSaleFirstLevelReasonVOList)) {
            return;
        }
        // Stays -1 when no entry has dftSelect; if several do, the last one wins because the loop
        // keeps overwriting, e.g. flags [false, true, true] give 2.
        int defaultSelectedIndex = -1;
        for (int i = 0; i < afterSaleFirstLevelReasonVOList.size(); i++) {
            AfterSaleFirstLevelReasonVO vo = afterSaleFirstLevelReasonVOList.get(i);
            if (vo.dftSelect) {
                defaultSelectedIndex = i;
            }
            // Items are appended to mReasonList, which only setSkuVO clears.
            mReasonList.add(new TwoLevelReasonItem(vo, i));
        }

        // Applying the default pushes its used and opened switch defaults into mModel through the
        // setters, so mModel must already be set when any entry is flagged.
        if (defaultSelectedIndex > -1 && defaultSelectedIndex < mReasonList.size()) {
            TwoLevelReasonItem item = mReasonList.get(defaultSelectedIndex);
            setHasUsed(item.firstLevelReasonVO.usedSwitchDftValue);
            setHasOpened(item.firstLevelReasonVO.openedSwitchDftValue);
            setSelectedReason(item);
        }
    }

    /**
     * 根据图片地址生成图片数据；
     */
    private void refreshPhotos(List<String> pics) {
        // Null or empty input adds no wrappers and leaves the model's photo list untouched.
        if (CollectionUtils.isEmpty(pics)) {
            return;
        }
        List<PhotoInfo> photoInfos = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            // Each URL fills both the file uri and the file path. Wrappers and photo infos are built in the same order,
            // so removePhotoAt can use one index for both.
            PhotoItem item = new PhotoItem(true, pics.get(i), false);
            PhotoInfo info = new PhotoInfo();
            info.setFileUri(pics.get(i));
            info.setFilePath(pics.get(i));
            item.photoInfo = info;
            photoInfos.add(item.photoInfo);
            mWrappers.add(item);
        }

        // Replaces the model's photo list with exactly these infos, one per URL.
        setPhotoList(photoInfos);

    }


    /**
     * The index is a position in the photo list. Existing URLs come first there, so an index
     * inside picList's range removes that URL, and a later index (a newly picked photo) leaves
     * picList alone, e.g. with 2 URLs, index 2 changes nothing.
     */
    private void removeUrlInPicList(int index) {
        if (CollectionUtils.isEmpty(picList)) {
            return;
        }
        if (index < picList.size()) {
            picList.remove(index);
        }
    }

    /**
     * Returns the position of the first second-level label flagged dftSelect, or -1 if none is;
     * selectedReason and its label list must be non-null.
     */
    public int getDftSelectSecondLevelLabelIndex() {

        List<AfterSaleReasonVO> labels = selectedReason.firstLevelReasonVO.secondLevelReasonLabels;
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).dftSelect) {
                return i;
            }
        }
        return -1;

    }

    /**
     * Any index outside 0..size-1, negatives included, gives null instead of throwing.
     */
    public AfterSaleFirstLevelReasonVO getFirstLevelReasonAtIndex(int index) {
        if (index < afterSaleFirstLevelReasonVOList.size() && index >= 0) {
            return afterSaleFirstLevelReasonVOList.get(index);
        }
        return null;
    }


    /**
     * -1 when nothing is selected, otherwise the item's position in the first-level list.
     */
    public int getSelectedReasonIndex() {
        if (selectedReason == null) {
            return -1;
        }
        return selectedReason.index;
    }

    public int getSelectedSecondLevelReasonLabelIndex() {

        if (selectedReason == null) {
            return -1;
        }
        // Stays -1 until a second-level label is picked, since TwoLevelReasonItem starts it there.
        return selectedReason.secondSelectedIndex;
    }

    /**
     * 删除指定地址的图片
     */
    public void removePhotoAt(String picAddress) {
        // Matches on the file path and takes only the first hit. An unknown address changes nothing.
        List<PhotoInfo> infos = getPhotoList();
        int index = -1;
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getFilePath().equals(picAddress)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }

        // The same index is removed from all three lists so they stay aligned for later lookups.
        removeUrlInPicList(index);
        infos.remove(index);
        mWrappers.remove(index);

    }

    public List<AfterSaleFirstLevelReasonVO> getAfterSaleFirstLevelReasonVOList() {
        return afterSaleFirstLevelReasonVOList;
    }

    public AfterSaleReasonVO getAfterSaleReasonVO() {
        return this.mModel.getAfterSaleReasonVO();
    }

    public String getDescription() {
        return this.description;
    }

    public int getDescriptionCount() {
        // A null description counts as 0 characters.
        return this.description == null ? 0 : this.description.length();
    }

    public int getHasOpened() {
        return this.hasOpened;
    }

    public int getHasUsed() {
        return this.hasUsed;
    }

    public int getNeedPic() {
        // Turns the model's boolean into 1 or 0.
        return this.mModel.isNeedPic() ? 1 : 0;
    }

    public List<PhotoInfo> getPhotoList() {
        // Returns the model's own list (created on first use), so removing from it here changes
        // the model too.
        return mModel.getPhotoList();
    }

    public List<AftersalePicInitVO> getPicInitList() {
        return mPicInitList;
    }

    public List<String> getPicList() {
        return this.picList;
    }

    public List<TwoLevelReasonItem> getReasonList() {
        return mReasonList;
    }

    public TwoLevelReasonItem getSelectedReason() {
        return selectedReason;
    }

    public AfterSaleSkuVO getSkuVO() {
        return mSkuVO;
    }

    public boolean isExchange() {
        return mExchange;
    }

    public boolean isNeedDetail() {
        return mModel.isNeedDetail();
    }

    public boolean isNeedSelectSecondReasonLabel() {
        return needSelectSecondReasonLabel;
    }

    public boolean isNeedSendBack() {
        return mModel.isNeedSendBack();
    }

    public boolean isNeedSkuState() {
        return this.needSkuState;
    }

    public boolean isShowStatus() {
        return this.mShowStatus;
    }

    public boolean isSuccess(String picAddress) {
        // False whenever no uploaded map has been set.
        return mUploadedMap != null && mUploadedMap.containsKey(picAddress);
    }

    public void setAfterSaleReasonVO(AfterSaleReasonVO afterSaleReasonVO) {
        this.mModel.setAfterSaleReasonVO(afterSaleReasonVO);
    }

    public void setDescription(String description) {
        this.description = description;
        // Each of these setters keeps a local copy and writes the same value into mModel.
        mModel.setDescription(description);
    }


    public void setFirstReasonType(int type) {
        mModel.setFirstLevelReasonType(type);
    }

    public void setHasOpened(int hasOpened) {
        this.hasOpened = hasOpened;
        mModel.setHasOpened(hasOpened);

    }

    public void setHasUsed(int hasUsed) {
        this.hasUsed = hasUsed;
        mModel.setHasUsed(hasUsed);
    }

    public void setIsExchange(boolean isExchangeModel) {
        mExchange = isExchangeModel;
    }

    /**
     * Seeds description from the model's default reason rather than its description, and shares
     * the model's picList instance, so removing a URL here also shortens the model's list.
     */
    public void setModel(RefundInfoModel model) {
        mModel = model;

        this.description = model.getDftReason();
        this.picList = model.getPicList();
        refreshPhotos(model.getPicList());
    }


    public void setNeedSelectSecondReasonLabel(boolean needSelectSecondReasonLabel) {
        this.needSelectSecondReasonLabel = needSelectSecondReasonLabel;
    }

    public void setNeedSkuState(boolean needSkuState) {
        this.needSkuState = needSkuState;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        mModel.setPhotoList(photoList);
    }

    public void setPicInitList(List<AftersalePicInitVO> filtered) {
        mPicInitList = filtered;
    }

    public void setSelectedReason(TwoLevelReasonItem selectedReason) {
        this.selectedReason = selectedReason;
    }

    public void setShowStatus(boolean showStatus) {
        mShowStatus = showStatus;
    }

    public void setSkuVO(AfterSaleSkuVO skuVO) {
        mSkuVO = skuVO;
        // Empties the picker items as well, so reasons loaded before this call disappear from
        // getReasonList.
        mReasonList.clear();

    }

    public void setUploadedMap(HashMap<String, String> uploadedMap) {
        mUploadedMap = uploadedMap;
        // Only wrappers present at this moment are disabled; wrappers added later keep their own
        // enabled value.
        for (PhotoItem item : mWrappers) {
            item.enabled = false;
        }
    }
}
