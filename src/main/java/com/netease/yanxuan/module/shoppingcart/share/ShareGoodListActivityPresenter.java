/*
 * Turns the selected goods into a share request and opens the share panel. On a submit click it
 * maps each selected item to an id and type pair and sends a ShareSubmitRequest while showing
 * progress. On success it keeps the returned ShareListResultVO and opens FragmentShareActivity
 * with the share URL, titles, image and share id. As the share listener, it toasts success or
 * failure and handles the command-code and cover buttons itself, using the stored result. Those
 * buttons can only be handled after a successful response, because mShareResultVO is read without
 * a null check.
 */
package com.netease.yanxuan.module.shoppingcart.share;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.shoppingcart.share.CustomShareUserVO;
import com.netease.talnolor.httptask.shoppingcart.share.ShareListResultVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareSubmitItemVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.ShareGoodListModel;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.ToastUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.share.ShareSubmitRequest;

import cart.tracking.ShareTracker;

import app.network.ErrorHandler;

import toast.Toaster;

import share.CommandCodeShareHelper;

public class ShareGoodListActivityPresenter extends BaseActivityPresenter<ShareGoodListActivity> implements ShareListener {

    private final ShareGoodListModel mShareGoodListModel;
    private ShareListResultVO mShareResultVO;

    public ShareGoodListActivityPresenter(ShareGoodListActivity target) {
        super(target);
        // Resolves to the same activity-scoped model instance that the activity and the list
        // fragment's presenter use.
        mShareGoodListModel = new ViewModelProvider(target).get(ShareGoodListModel.class);
    }

    private void submit() {
        // With nothing selected, no request is sent and no progress is shown.
        if (CollectionUtils.isEmpty(mShareGoodListModel.submitList.getValue())) {
            return;
        }

        List<CustomShareItemVO> shareItemVOS = mShareGoodListModel.submitList.getValue();
        List<CustomShareSubmitItemVO> submitItemVOS = new ArrayList<>();
        // Only id and type go to the server, in the order the goods were selected.
        for (CustomShareItemVO item : shareItemVOS) {
            CustomShareSubmitItemVO shareSubmit = new CustomShareSubmitItemVO();
            shareSubmit.id = item.id;
            shareSubmit.type = item.type;
            submitItemVOS.add(shareSubmit);
        }

        ShareSubmitRequest shareSubmitRequest = new ShareSubmitRequest(submitItemVOS);
        // This presenter receives the request's result through the onHttp callbacks below, which
        // close the progress shown next.
        shareSubmitRequest.query(this);
        target.showProgress();

    }

    @Override
    public void onClick(View v) {
        ShareTracker.clickShareList();
        submit();
    }

    @Override
    public void onHttpErrorResponse(int errorType, String errorMes, int requestCode, String url) {
        target.dismissProgress();
        ErrorHandler.showErrorCode(requestCode, url);
    }

    @Override
    public void onHttpSuccessResponse(int errorType, String msg, Object tag) {
        target.dismissProgress();
        // Any other tag type is ignored, though the progress has already been closed.
        if (tag instanceof ShareListResultVO) {
            // Stored for onShareBtnClicked, which reads the share id, titles, URL and user from it
            // later.
            mShareResultVO = (ShareListResultVO) tag;

            ShareUrlParamsModel shareUrlParamsModel = new ShareUrlParamsModel();
            shareUrlParamsModel.setShareUrl(mShareResultVO.shareUrl);
            shareUrlParamsModel.setTitle(mShareResultVO.mainTitle);
            shareUrlParamsModel.setContent(mShareResultVO.subTitle);
            shareUrlParamsModel.setImageUrl(mShareResultVO.simplePicUrl);
            // Local icon used by the share model as a default image.
            shareUrlParamsModel.setDefaultIcon(R.mipmap.cart_list_share_pic);
            // The numeric share id travels as a string command id.
            shareUrlParamsModel.setCmdId(String.valueOf(mShareResultVO.shareId));

            FragmentShareActivity.shareUrl(target.getActivity(), shareUrlParamsModel, true, this, ShareFrom.SHARE_SHOPPING_CART, false);
        }
    }



    @Override
    public void onShareSuccess(String platform, int eventType, String cmdId, int from) {
        Toaster.showResId(R.string.share_success);
    }

    @Override
    public void onShareFailed(String platform, int eventType, String cmdId, int errorCode, int from, String errorMes) {
        ToastUtils.showToastByResId(R.string.share_failure);
    }

    @Override
    public void onShareBtnClicked(String type, int from, String cmdId, ShareFrom shareFrom) {
        // The command-code button queries a code for this share's id instead of going through the
        // normal platform flow.
        if (TextUtils.equals(type, PlatformType.COMMAND_CODE.toString())) {
            CommandCodeShareHelper commandCodeShareHelper = new CommandCodeShareHelper(target);
            commandCodeShareHelper.queryByCode(5, String.valueOf(mShareResultVO.shareId));
            ShareTracker.shareCommandCode();
        }
        // The cover button builds the cover data from several sources: the QR share title, every
        // selected item's showPic in selection order, the share link, and the sharing user's
        // avatar and name when a user is present.
        if (TextUtils.equals(type, PlatformType.COVER.toString())) {
            CoverShareHelper.CoverShareData coverShareData = new CoverShareHelper.CoverShareData();
            coverShareData.comment = mShareResultVO.qrCodeShareTitle;
            coverShareData.imageUrls = new ArrayList<>();

            List<CustomShareItemVO> selectedData = mShareGoodListModel.submitList.getValue();
            if (!CollectionUtils.isEmpty(selectedData)) {
                for (CustomShareItemVO itemVO : selectedData) {
                    coverShareData.imageUrls.add(itemVO.showPic);
                }
            }
            coverShareData.shareLink = mShareResultVO.shareUrl;
            CustomShareUserVO user = mShareResultVO.shareUser;
            if (user != null) {
                coverShareData.avatarUrl = user.avatar;
                coverShareData.nickname = user.userName;
            }

            CoverShareHelper shareHelper = new CoverShareHelper(target, coverShareData);
            // Hands off to the cover helper's own button handling, with no from value, command id
            // or share source.
            shareHelper.onShareBtnClicked(PlatformType.COVER.toString(), 0, null, null);
            ShareTracker.shareQrCode();
        }
    }
}
