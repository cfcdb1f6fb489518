/*
 * Holds the state of the comment-with-media page: the chosen media as two lists kept in step by
 * file path (PhotoInfo entries and PhotoItem wrappers), the low-star problem checklist, the star
 * rating, upload results and display texts. Both removePic overloads change the lists and the
 * picture and video counters together. The list overload filters by a set of paths and recounts,
 * and the path overload removes one entry and decrements. Once setUploadedMap records upload
 * results, every wrapper is disabled, and isSuccess checks a photo id against that map.
 * initProblemArray builds the checklist only once.
 */
package com.netease.yanxuan.module.orderform.model;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.httptask.comment.CommentIncentiveConfigVO;
import com.netease.talnolor.httptask.comment.ExpertExperienceActivityConfigVO;
import com.netease.talnolor.httptask.comment.ProfileCommentVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import app.util3.CollectionUtils;

import photo.PhotoItem;

public class ProfileCommentWithPicModel extends BaseStatisticsModel {
    private List<PhotoInfo> photoInfoList = new ArrayList<>();
    private List<PhotoItem> photoWrappers = new ArrayList<>();
    /**
     * Null until initProblemArray or setProblemArray fills it, so getProblemArray can return null.
     */
    private LinkedList<LocalCommentLowStarProblemModel> problemArray;
    private ProfileCommentVO profileCommentVO;
    private int userCommentStar = -1;
    private boolean showStatus;
    public String defaultContent;
    @Nullable
    public ExpertExperienceActivityConfigVO expertExperienceActivityConfig;
    @Nullable
    public CommentIncentiveConfigVO commentIncentiveConfigVO;

    // 评价状态
    public int TYPE_COMMENT_STATUS = 0;
    //分享出现只能点击一次
    private boolean mShareShowInvoked = false;

    // 上传保存结果
    private HashMap<String, String> uploadedMap;
    /**
     * Wrappers whose uploadable flag is false count here, and those with it true count in
     * uploadedVideoNum. removePic(List) rebuilds both counters, and removePic(String) decrements
     * them.
     */
    public int uploadedPicNum;
    public int uploadedVideoNum;
    public String leadTip;
    public String videoTip; // 评价页面视频文案
    public boolean canShowVideoNewFeaturePop; // 是否可显示视频新功能弹窗

    /**
     * Returns unchanged when CollectionUtils reports problems empty or problemArray already has
     * entries, so a second call keeps the user's selections. Each problem is selected when it
     * equals some string in checks. For example, problems [A, B, C] with checks [B] give A off, B
     * on, C off.
     */
    public void initProblemArray(List<String> problems, List<String> checks) {
        if (CollectionUtils.isEmpty(problems) || !CollectionUtils.isEmpty(problemArray)) {
            return;
        }
        problemArray = new LinkedList<>();
        for (int i = 0; i < problems.size(); i++) {
            LocalCommentLowStarProblemModel model = new LocalCommentLowStarProblemModel();
            model.problem = problems.get(i);
            if (!CollectionUtils.isEmpty(checks)) {
                boolean hasChecked = false;
                for (String checkedStr : checks) {
                    // Exact string match, and duplicates in checks make no difference.
                    if (model.problem.equals(checkedStr)) {
                        hasChecked = true;
                        break;
                    }
                }
                model.isSelected = hasChecked;
            } else {
                model.isSelected = false;
            }
            // Since i always equals the current size, this appends, so the checklist keeps the
            // order of problems.
            problemArray.add(i, model);
        }
    }

    public int getTYPE_COMMENT_STATUS() {
        return TYPE_COMMENT_STATUS;
    }

    public void setTYPE_COMMENT_STATUS(int type_comment_status) {
        this.TYPE_COMMENT_STATUS = type_comment_status;
    }

    public List<PhotoInfo> getPhotoInfoList() {
        return photoInfoList;
    }

    public List<LocalCommentLowStarProblemModel> getProblemArray() {
        return problemArray;
    }

    /**
     * Needs problemArray to be filled and index in range, otherwise get throws
     * NullPointerException or IndexOutOfBoundsException.
     */
    public void setProblem(int index, boolean success) {
        problemArray.get(index).isSelected = success;
    }

    /**
     * Sets enabled to false only on the wrappers present now. Wrappers added later keep their own
     * flag.
     */
    public void setUploadedMap(HashMap<String, String> uploadedMap) {
        this.uploadedMap = uploadedMap;

        for (PhotoItem p : photoWrappers) {
            p.enabled = false;
        }
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * False before setUploadedMap is called. Only the keys are checked and the stored values are
     * ignored.
     */
    public boolean isSuccess(String photoId) {
        return uploadedMap != null && uploadedMap.containsKey(photoId);
    }

    /**
     * Keeps the passed list itself, and removePic later clears and refills that same list, so the
     * caller's list changes too.
     */
    public void setPhotoInfoList(List<PhotoInfo> photoInfoList) {
        this.photoInfoList = photoInfoList;
    }

    public List<PhotoItem> getPhotoWrappers() {
        return photoWrappers;
    }

    public void setPhotoWrappers(List<PhotoItem> photoWrappers) {
        this.photoWrappers = photoWrappers;
    }

    public int getUserCommentStar() {
        return userCommentStar;
    }

    public void setUserCommentStar(int userCommentStar) {
        this.userCommentStar = userCommentStar;
    }

    public ProfileCommentVO getProfileCommentVO() {
        return profileCommentVO;
    }

    public void setProfileCommentVO(ProfileCommentVO profileCommentVO) {
        this.profileCommentVO = profileCommentVO;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    public int getUploadedPicNum() {
        return uploadedPicNum;
    }

    public void setUploadedPicNum(int uploadedPicNum) {
        this.uploadedPicNum = uploadedPicNum;
    }

    /**
     * Keeps only entries whose file path appears in the argument, matching by path, not by object.
     * For example, wrappers a.jpg (picture), b.mp4 (uploadable) and c.jpg (picture) with an
     * argument holding a.jpg and b.mp4 leave two wrappers, uploadedPicNum 1 and uploadedVideoNum
     * 1.
     */
    public void removePic(List<PhotoInfo> photoInfoList) {
        // Duplicate paths in the argument fold into one key, which is enough because only
        // containsKey is used.
        LinkedHashMap<String, PhotoInfo> photoHashMap = new LinkedHashMap<>();
        for (int i = 0; i < photoInfoList.size(); i++) {
            photoHashMap.put(photoInfoList.get(i).getFilePath(), photoInfoList.get(i));
        }

        uploadedPicNum = 0;
        uploadedVideoNum = 0;
        List<PhotoItem> wrappers = new ArrayList<>();
        for (int i = 0, j = photoWrappers.size(); i < j; i++) {
            if (photoHashMap.containsKey(photoWrappers.get(i).photoInfo.getFilePath())) {
                wrappers.add(photoWrappers.get(i));
                if (photoWrappers.get(i).uploadable) {
                    uploadedVideoNum += 1;
                } else {
                    uploadedPicNum += 1;
                }
            }
        }

        // Filters in place instead of assigning a new list, so anyone holding the same list
        // reference sees the result.
        photoWrappers.clear();
        photoWrappers.addAll(wrappers);

        List<PhotoInfo> pInfos = new ArrayList<>();
        // The parameter shadows the field, so this.photoInfoList is needed here to filter the
        // model's own list by the same path set, keeping its order.
        for (int i = 0, j = this.photoInfoList.size(); i < j; i++) {
            if (photoHashMap.containsKey(this.photoInfoList.get(i).getFilePath())) {
                pInfos.add(this.photoInfoList.get(i));
            }
        }

        this.photoInfoList.clear();
        this.photoInfoList.addAll(pInfos);
    }

    /**
     * Removes the first wrapper with this path and adjusts the counter for its kind, then the
     * first PhotoInfo with this path. A path found in neither list changes nothing. Counters are
     * not recounted, so they stay correct only if they matched the wrappers before.
     */
    public void removePic(String path) {
        for (int i = 0; i < photoWrappers.size(); i++) {
            if (path.equals(photoWrappers.get(i).photoInfo.getFilePath())) {
                if (photoWrappers.get(i).uploadable) {
                    uploadedVideoNum -= 1;
                } else {
                    uploadedPicNum -= 1;
                }
                photoWrappers.remove(i);
                // Stops after the first match, so at most one wrapper is removed per call.
                break;
            }
        }

        for (int i = 0; i < photoInfoList.size(); ++i) {
            if (path.equals(photoInfoList.get(i).getFilePath())) {
                photoInfoList.remove(i);
                break;
            }
        }
    }

    @Nullable
    public CommentIncentiveConfigVO getCommentIncentiveConfigVO() {
        return commentIncentiveConfigVO;
    }

    public void setCommentIncentiveConfigVO(@Nullable CommentIncentiveConfigVO commentIncentiveConfigVO) {
        this.commentIncentiveConfigVO = commentIncentiveConfigVO;
    }

    /**
     * Returns true once markShareShowInvoked has been called, until setmShareShowInvoked(false)
     * resets it.
     */
    public boolean shouldIgnoreShareShow() {
        return mShareShowInvoked;
    }

    public void markShareShowInvoked() {
        this.mShareShowInvoked = true;
    }

    public boolean ismShareShowInvoked() {
        return mShareShowInvoked;
    }

    public void setmShareShowInvoked(boolean mShareShowInvoked) {
        this.mShareShowInvoked = mShareShowInvoked;
    }

    public String getLeadTip() {
        return leadTip;
    }

    public void setLeadTip(String leadTip) {
        this.leadTip = leadTip;
    }

    public String getVideoTip() {
        return videoTip;
    }

    public void setVideoTip(String videoTip) {
        this.videoTip = videoTip;
    }

    public int getUploadedVideoNum() {
        return uploadedVideoNum;
    }

    public void setUploadedVideoNum(int uploadedVideoNum) {
        this.uploadedVideoNum = uploadedVideoNum;
    }

    public boolean isCanShowVideoNewFeaturePop() {
        return canShowVideoNewFeaturePop;
    }

    public void setCanShowVideoNewFeaturePop(boolean canShowVideoNewFeaturePop) {
        this.canShowVideoNewFeaturePop = canShowVideoNewFeaturePop;
    }

    public HashMap<String, String> getUploadedMap() {
        return uploadedMap;
    }

    public ExpertExperienceActivityConfigVO getExpertExperienceActivityConfig() {
        return expertExperienceActivityConfig;
    }

    public void setExpertExperienceActivityConfig(ExpertExperienceActivityConfigVO expertExperienceActivityConfig) {
        this.expertExperienceActivityConfig = expertExperienceActivityConfig;
    }

    public void setProblemArray(LinkedList<LocalCommentLowStarProblemModel> problemArray) {
        this.problemArray = problemArray;
    }
}
