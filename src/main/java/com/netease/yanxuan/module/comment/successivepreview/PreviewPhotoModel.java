/*
 * Flattens a list of comments into one list of media for a successive photo preview, and maps each
 * media's index in that list to a structure holding its comment, its text and an optional
 * on-screen start location. For each comment, addCommentData appends the main media and then the
 * append-comment media, so map keys stay in step with allMedias indices. When it meets the
 * selected comment, it records picShowPos and gives each of that comment's media its own structure
 * carrying a location from getParams. addCommentByHttp feeds a page of network results through the
 * same path with no selection, and clearCommentData empties both collections.
 */
package com.netease.yanxuan.module.comment.successivepreview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.libs.neimodel.BaseModel;
import app.util3.CollectionUtils;
import com.netease.yanxuan.common.util.ScreenUtils;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewPhotoModel extends BaseModel {
    private List<CommentMediaVO> allMedias = new ArrayList<>();
    private Map<Integer, SuccessivePhotoStructure> picUrlMapping = new LinkedHashMap<>();
    private int picShowPos;

    PreviewPhotoModel() {
    }

    /**
     * Returns true only if at least one media was appended. A part whose first media has type 2
     * and an empty url is treated as text only and adds nothing.
     */
    boolean addCommentData(List<ItemCommentVO> commentList, ItemCommentVO selectItem, int startSelectPos, boolean fromAppendComment, View sharedView) {
        int beforeSize = allMedias.size();
        for (ItemCommentVO items : commentList) {
            if (!CollectionUtils.isEmpty(items.getMediaList())) {
                SuccessivePhotoStructure structure = new SuccessivePhotoStructure();
                SPCommentVO commentVO = new SPCommentVO();
                boolean isOnlyTextComment;
                isOnlyTextComment = (items.getMediaList().get(0).type == 2 && TextUtils.isEmpty(items.getMediaList().get(0).url));
                if (!isOnlyTextComment) {
                    for (int i = 0; i < items.getMediaList().size(); i++) {
                        // For the selected comment, a fresh structure is made per index so each
                        // media keeps its own location. Every other comment shares one structure
                        // and one SPCommentVO across all its indices. picShowPos is the list size
                        // before this comment plus startSelectPos, e.g. 5 earlier media and
                        // startSelectPos 2 give 7.
                        if (items == selectItem && !fromAppendComment) {
                            structure = new SuccessivePhotoStructure();
                            structure.location = getParams(sharedView, i);
                            picShowPos = allMedias.size() + startSelectPos;
                        }
                        commentVO.content = items.getContent();
                        structure.commentVO = commentVO;
                        structure.itemCommentVO = items;
                        // The size is read before the addAll below, so keys start at the
                        // pre-append size: with size 3 and two media, the keys are 3 and 4.
                        int adjustIndex = allMedias.size();
                        picUrlMapping.put(adjustIndex + i, structure);
                    }
                    // This must come after the loop, or the keys computed above would be shifted
                    // past these media.
                    allMedias.addAll(generateNosUrlExceptVideo(items.getMediaList()));
                }
            }
            // Append-comment media are indexed right after the comment's main media.
            // fromAppendComment decides which of the two blocks records the selection.
            if (items.getAppendCommentVO() != null && !CollectionUtils.isEmpty(items.getAppendCommentVO().mediaList)) {
                SuccessivePhotoStructure spStructure = new SuccessivePhotoStructure();
                SPAppendCommentVO spAppendComment = new SPAppendCommentVO();
                boolean isOnlyTextAppendComment = items.getAppendCommentVO().mediaList.get(0).type == 2 && TextUtils.isEmpty(items.getAppendCommentVO().mediaList.get(0).url);
                if (!isOnlyTextAppendComment) {
                    for (int i = 0; i < items.getAppendCommentVO().mediaList.size(); i++) {
                        if (items == selectItem && fromAppendComment) {
                            spStructure = new SuccessivePhotoStructure();
                            spStructure.location = getParams(sharedView, i);
                            picShowPos = allMedias.size() + startSelectPos;
                        }
                        spAppendComment.content = items.getAppendCommentVO().content;
                        spStructure.appendVO = spAppendComment;
                        spStructure.itemCommentVO = items;
                        int adjustIndex = allMedias.size();
                        picUrlMapping.put(adjustIndex + i, spStructure);
                    }
                    allMedias.addAll(generateNosUrlExceptVideo(items.getAppendCommentVO().mediaList));
                }
            }
        }
        return beforeSize != allMedias.size();
    }

    /**
     * Returns the same media objects, changed in place. A picture (type 1) url, or for any other
     * type the video frame url, is rewritten to a screen-width resize only when it is non-empty
     * and has no '?' yet.
     */
    private List<CommentMediaVO> generateNosUrlExceptVideo(List<CommentMediaVO> medias) {
        List<CommentMediaVO> commentMediaVOList = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            CommentMediaVO item = medias.get(i);
            if (item.type == 1) {
                if (!TextUtils.isEmpty(item.url) && !item.url.contains("?")) {
                    item.url = ImageUrlBuilder.getResizedUrl(item.url, ScreenUtils.getScreenWidth(), 0);
                }
            } else {
                if (!TextUtils.isEmpty(item.videoFramePicUrl) && !item.videoFramePicUrl.contains("?")) {
                    item.videoFramePicUrl = ImageUrlBuilder.getResizedUrl(item.videoFramePicUrl, ScreenUtils.getScreenWidth(), 0);
                }
            }
            commentMediaVOList.add(item);
        }
        return commentMediaVOList;
    }

    /**
     * With a null selection and view, no location is built and picShowPos is left as it was.
     */
    boolean addCommentByHttp(GoodsCommentModel model) {
        return addCommentData(model.result, null, 0, false, null);
    }

    public int getIndex() {
        return picShowPos;
    }

    /**
     * Returns null unless the view's parent is a RecyclerView with more than index children. The
     * position comes from the parent's index-th child, but width and height come from v itself,
     * and Y is raised by the status bar height.
     */
    private PreviewParams getParams(View v, int index) {
        PreviewParams paramsInPreviewNeed = null;
        int[] location = new int[2];//取位置的数组
        ViewParent parent = v.getParent();
        boolean isRecycleView = parent instanceof RecyclerView;
        if (isRecycleView) {
            RecyclerView parentView = (RecyclerView) parent;
            if (parentView.getChildCount() > index) {
                View child = parentView.getChildAt(index);
                child.getLocationOnScreen(location);
                int originalPicWidth = v.getWidth();
                int originalPicHeight = v.getHeight();
                PreviewParams params = new PreviewParams();
                params.setLocationX(location[0]);
                params.setLocationY(location[1] - ScreenUtils.getStatusBarHeight());
                params.setWidth(originalPicWidth);
                params.setHeight(originalPicHeight);
                paramsInPreviewNeed = params;
            }
        }
        return paramsInPreviewNeed;
    }

    /**
     * picShowPos is not reset here.
     */
    void clearCommentData() {
        picUrlMapping.clear();
        allMedias.clear();
    }

    List<CommentMediaVO> getAllMedias() {
        return allMedias;
    }

    Map<Integer, SuccessivePhotoStructure> getPicUrlMapping() {
        return picUrlMapping;
    }
}
