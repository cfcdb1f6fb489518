/*
 * Runs the refund-application screen for the activity it is bound to. onCreate copies the intent
 * extras into mInfoModel and mPicInitList. The first onStart with an order id and package id
 * builds the adapter and photo uploader, then requests the default contact. A successful contact
 * reply fills mContactModel and builds the rows in mAdapterItems. A submit click validates the
 * rows, uploads the chosen photos, and sends the apply request with the photo URLs; a successful
 * reply returns the new apply id to the caller and finishes the activity.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import app.refund2.RefundContactRequest;
import app.refund2.RefundApplyRequest;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.RefundInfoContactModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoSkuModel;
import com.netease.talnolor.module.refund.info.model.TwoLevelReasonItem;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContactViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContentViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoMultiSkuViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoRuleViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSingleSkuViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSubmitBtnViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContactViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContentViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoDividerViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoMultiSkuViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoSingleSkuViewHolderItem;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import app.util.ToastUtils;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refund.dialog.RefundMultiSkuListDialog;

import app.network.ErrorHandler;

import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

import app.dialog.LoadingDialogHelper;
import app.refund.RefundInfoUtils;
import app.photoupload.PhotoUploadManager;
import app.track.ClickHookAspect;
import common.adapter.ItemModel;

public class RefundInfoPresenter extends BaseActivityPresenter<RefundInfoActivity> implements EventNotifier {

    /**
     * Row index that updateSkuCount and onCountButtonClick treat as the sku row; bindData adds the
     * sku row first whenever the sku list is non-empty.
     */
    private static final int SKU_ITEM_POSITION = 0;

    protected final int BIG_DIVIDER_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.ria_big_divider_height);
    protected TRecycleViewAdapter mAdapter;
    /**
     * Maps integer keys to holder classes; the adapter receives this table together with
     * mAdapterItems in initAdapter.
     */
    protected final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(13, RefundInfoContactViewHolder.class);
            put(11, RefundInfoDividerViewHolder.class);
            put(14, RefundInfoRuleViewHolder.class);
            put(17, RefundInfoSingleSkuViewHolder.class);
            put(18, RefundInfoMultiSkuViewHolder.class);
            put(16, RefundInfoContentViewHolder.class);
            put(51, RefundInfoSubmitBtnViewHolder.class);
        }
    };
    /**
     * Rows shown by the adapter; bindData rebuilds it, and the handlers below look rows up in it
     * by position.
     */
    protected List<ItemModel> mAdapterItems = new ArrayList<>();
    protected RefundInfoContactModel mContactModel = new RefundInfoContactModel();
    protected final int POSITION_NONE = -1;
    /**
     * Row index saved by event 1 (reason picker) or event 3 (photo removal) and used later by
     * onPickerConfirmClick or removePicture, which reset it to POSITION_NONE.
     */
    protected int mPosition = POSITION_NONE;
    protected List<AftersalePicInitVO> mPicInitList = new ArrayList<>();
    RefundInfoModel mInfoModel = new RefundInfoModel();
    PhotoUploadManager mUploader;
    /**
     * Set on event 17 to true when no reason is selected or the selected reason needs the goods
     * sent back.
     */
    protected boolean mNeedChooseSendBack = true;
    /**
     * Created on first use in showMultiSkuListDialog and reused for later shows.
     */
    private RefundMultiSkuListDialog helper;

    public RefundInfoPresenter(RefundInfoActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        processIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without both an order id and a package id, no adapter, uploader or request is set up,
        // and the screen keeps its initial state.
        if (processNull()) {
            return;
        }
        // onStart runs again each time the activity returns to the foreground; a non-null adapter
        // means setup has already happened, so it is skipped.
        if (mAdapter != null) {
            return;
        }
        initAdapter();
        initUploader();
        initData();
    }

    /**
     * Every extra defaults to an empty string, and each JSON list is parsed only when its string
     * is non-empty, so a missing extra leaves that model field unchanged.
     */
    public void processIntent() {
        Intent intent = target.getIntent();
        mInfoModel.setApplyId(IntentUtils.getString(intent, "refund_apply_id", ""));
        mInfoModel.setOrderId(IntentUtils.getString(intent, "orderid", ""));
        mInfoModel.setPackageId(IntentUtils.getString(intent, "packageid", ""));
        mInfoModel.setDftReason(IntentUtils.getString(intent, "refund_default_reason", ""));

        String skuInfo = IntentUtils.getString(intent, "sku_list", "");
        if (!TextUtils.isEmpty(skuInfo)) {
            // fastjson parses the string as a JSON array of AfterSaleSkuVO objects.
            List<AfterSaleSkuVO> skuList = JSON.parseArray(skuInfo, AfterSaleSkuVO.class);
            mInfoModel.setSkuList(skuList);
        }

        String picInitList = IntentUtils.getString(intent, "pic_init_list", "");
        if (!TextUtils.isEmpty(picInitList)) {
            List<AftersalePicInitVO> picVOList = JSON.parseArray(picInitList, AftersalePicInitVO.class);
            // A null parse result leaves mPicInitList as it is; the extras below are still read.
            if (picVOList != null) {
                mPicInitList.clear();
                mPicInitList.addAll(picVOList);
            }
        }

        String firstLevelReasonList = IntentUtils.getString(intent, "refund_reason_list", "");
        if (!TextUtils.isEmpty(firstLevelReasonList)) {
            List<AfterSaleFirstLevelReasonVO> reasonVOList = JSON.parseArray(firstLevelReasonList, AfterSaleFirstLevelReasonVO.class);
            mInfoModel.setFirstLevelReasonVOList(reasonVOList);
        }
        String picList = IntentUtils.getString(intent, "refund_pic_list", "");
        if (!TextUtils.isEmpty(picList)) {
            List<String> uploadedPics = JSON.parseArray(picList, String.class);
            mInfoModel.setPicList(uploadedPics);
        }
    }

    /**
     * True when either id is null or empty; onStart uses it to skip all setup.
     */
    public boolean processNull() {
        return TextUtils.isEmpty(mInfoModel.getOrderId()) || TextUtils.isEmpty(mInfoModel.getPackageId());
    }

    /**
     * Each call returns a new listener that hides the soft keyboard as soon as the user starts
     * dragging the list.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        KeyboardUtil.hideKeyboard((Activity) target);
                    }
            }
        };
    }

    public void initData() {
        getDefaultConsignee();
    }

    /**
     * The loading dialog shown here is hidden by the contact branch of either HTTP callback; the
     * error view's retry calls this method again.
     */
    private void getDefaultConsignee() {
        LoadingDialogHelper.showLoading(target, true);
        new RefundContactRequest(mInfoModel.getOrderId()).query(this);
    }

    private void initAdapter() {
        // The presenter registers itself as the item event listener, so row events arrive in
        // onEventNotify.
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
    }

    /**
     * Marks the sku model for exchange and appends it as a single-sku row.
     */
    public void addRefundSkuItem(AfterSaleSkuVO vo) {
        RefundInfoSkuModel skuModel = new RefundInfoSkuModel();
        skuModel.setAfterSaleSkuVO(vo);
        skuModel.setExchange(true);
        mAdapterItems.add(new RefundInfoSingleSkuViewHolderItem(skuModel));
    }

    /**
     * Row order is: sku row (none, single or multi), content row, divider with the contact title,
     * contact row, rules row. With one sku that gives positions 0 to 4, with the contact row at 3;
     * with no skus everything moves up by one.
     */
    public void bindData() {
        mAdapterItems.clear();
        int size = mInfoModel.getSkuList().size();
        if (size == 1) {
            addRefundSkuItem(mInfoModel.getSkuList().get(0));
        } else if (size > 1) {
            // For more than one sku, a single multi-sku row holds the whole list rather than one
            // row per sku.
            mAdapterItems.add(new RefundInfoMultiSkuViewHolderItem(mInfoModel.getSkuList()));
        }
        RefundInfoContentModel model = new RefundInfoContentModel();
        // The content model shares mInfoModel and mPicInitList by reference, so edits made through
        // the row reach the data used by submitRequest.
        model.setModel(mInfoModel);
        model.setPicInitList(mPicInitList);
        model.setAfterSaleFirstLevelReasonVOList(mInfoModel.getFirstLevelReasonVOList());
        mAdapterItems.add(new RefundInfoContentViewHolderItem(model));
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.ria_contact_info));
        mAdapterItems.add(new RefundInfoContactViewHolderItem(mContactModel));
        mAdapterItems.add(new RefundInfoRulesViewHolderItem(ResourceUtil.getString2(R.string.ria_btn_check_refund_rules)));
        mAdapter.notifyDataSetChanged();
    }

    private void addDivider(int height, String title) {
        mAdapterItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(height, title)));
    }

    public void initUploader() {
        mUploader = new PhotoUploadManager(1);
        // The listener chains the submit flow: a finished upload refreshes the photo status and
        // then sends the apply request with the returned URLs.
        mUploader.setListener(new PhotoUploadManager.PhotoUploadListener() {
            @Override
            public void onPhotoUploadComplete(List<List<String>> uploadedPhotoUrls) {
                updatePhotoStatus();
                submitRequest(uploadedPhotoUrls);
            }

            @Override
            public void onPhotoUploadError() {
                // On failure the loading dialog from startUploadPhotos is dismissed and no request
                // is sent, so the user can submit again.
                LoadingDialogHelper.dismissLoading((Activity) target);
                ToastUtils.showToast(R.string.photo_upload_fail_toast);
                updatePhotoStatus();
            }
        });
    }

    static {
        // Runs when the class loads; onClickStaticPart below has no initializer, so the value
        // assigned here stays in place.
        initJoinPoints();
    }
    private static JoinPoint.StaticPart onClickStaticPart;

    @Override
    public void onClick(View v) {
        // Passes each click to ClickHookAspect before the click is handled.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);

        switch (v.getId()) {
            case R.id.nav_right_container:
            case R.id.refund_submit:
                onSubmitClick();
                break;
            case R.id.tv_complete_refund_info:
                onPickerConfirmClick();
                break;
            case R.id.tv_cancel_refund_info:
                target.dismissPicker();
                break;
            case R.id.btn_alert_positive:
                // The positive alert button carries the new count as a String tag, which is parsed
                // to an int and written to the sku row.
                updateSkuCount(Integer.parseInt((String) v.getTag()));
                break;
        }
    }

    @Override
    public boolean onEventNotify(String what, View view, int position, Object... extend) {
        // extend[0] always holds the event code; some events carry more payload in the later
        // slots.
        int event = (Integer) extend[0];
        switch (event) {
            // refund help page
            case 2:
                TargetUrlActivity.startRefund(target);
                break;
            // open the reason picker
            case 1:
                // The row position is saved so onPickerConfirmClick can later write the chosen
                // reason into this row.
                mPosition = position;
                // extend[2] holds the reason list and extend[1] the currently selected reason
                // item.
                target.showReasonWindow((List) extend[2], (TwoLevelReasonItem) extend[1]);
                break;
            case 12:
                onSubmitClick();
                break;
            // remember the item whose photo may be removed
            case 3:
                mPosition = position;
                break;
            // edit the sku count
            case 13:
                // The count dialog opens only when the row's model is a RefundInfoSkuModel.
                if (mAdapterItems.get(position).getDataModel() instanceof RefundInfoSkuModel) {
                    target.showCountEditDialog(((RefundInfoSkuModel) mAdapterItems.get(position).getDataModel()).getAfterSaleSkuVO());
                }
                break;
            case 14:
                onCountButtonClick(true, position);
                break;
            case 15:
                onCountButtonClick(false, position);
                break;
            // show the multi sku list
            case 16:
                // The multi-sku row's data model is the sku list itself.
                List<AfterSaleSkuVO> lists = (List) mAdapterItems.get(position).getDataModel();
                showMultiSkuListDialog(lists);
                break;
            // reason changed
            case 17:
                // Refreshes the row that sent the event.
                mAdapter.notifyItemChanged(position);
                RefundInfoContentModel mode = firstContentModel();
                if (mode != null) {
                    // Example: clearing the reason makes getAfterSaleReasonVO() null, so the flag
                    // becomes true whatever isNeedSendBack returns.
                    mNeedChooseSendBack = mode.getAfterSaleReasonVO() == null || mode.isNeedSendBack();
                }
                updateSubmitButton();
                break;
            default:
                break;
        }
        // Every event is reported as handled, including unknown codes.
        return true;
    }

    private void onSubmitClick() {
        int position = validateInformation();
        // A non-negative result is the first row that failed validation; the list scrolls there
        // instead of submitting.
        if (position != -1) {
            target.scrollToPosition(position);
        } else {
            startUploadPhotos();
        }
    }

    private void startUploadPhotos() {
        // The uploader takes a list of photo groups; this screen always sends exactly one group,
        // the photos selected in mInfoModel.
        List<List<PhotoInfo>> lists = new ArrayList<>();
        lists.add(mInfoModel.getUploadPhotoList());
        // This loading dialog stays up until the upload error path or a response to the apply
        // request dismisses it.
        LoadingDialogHelper.showLoadingWithTip(target, R.string.cca_commodity_comment_tip_is_submitting, false);
        mUploader.uploadGroups(lists);
    }

    private void onCountButtonClick(boolean isAdd, int position) {
        AfterSaleSkuVO skuVO = ((RefundInfoSkuModel) mAdapterItems.get(position).getDataModel()).getAfterSaleSkuVO();
        if (isAdd) {
            // The count stays within 1 to currentVolume. Example: count 3 with currentVolume 3
            // stays 3 on add; count 1 stays 1 on subtract.
            if (skuVO.count < skuVO.currentVolume) {
                skuVO.count++;
            }
        } else {
            if (skuVO.count > 1) {
                skuVO.count--;
            }
        }
        // Refreshes row 0, the sku row, not the row that sent the event.
        mAdapter.notifyItemChanged(SKU_ITEM_POSITION);
    }
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("RefundInfoPresenter.java", RefundInfoPresenter.class);
        // Builds the static part once for the onClick join point used in onClick.
        RefundInfoPresenter.onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick",
                RefundInfoPresenter.class.getName(), "android.view.View", "v", "", "void"), 298);
    }

    public void updatePhotoStatus() {
        // Only the first map is used, matching the single group sent in startUploadPhotos.
        List<HashMap<String, String>> list = mUploader.getUploadedUrls();
        // Lists of one item or fewer are skipped.
        if (list == null || list.isEmpty() || mAdapterItems.size() <= 1) {
            return;
        }
        RefundInfoContentModel contentModel = firstContentModel();
        if (contentModel == null) {
            return;
        }
        // Switches the content row to show upload status, using the URL map of the uploaded
        // photos.
        contentModel.setShowStatus(true);
        contentModel.setUploadedMap(list.get(0));
        mAdapter.notifyDataSetChanged();
    }

    // The first content row, wherever bindData placed it; null when there is none.
    private RefundInfoContentModel firstContentModel() {
        for (ItemModel item : mAdapterItems) {
            if (item instanceof RefundInfoContentViewHolderItem) {
                return ((RefundInfoContentViewHolderItem) item).getDataModel();
            }
        }
        return null;
    }

    public void submitRequest(List<List<String>> photos) {
        RefundRequestVO vo = RefundInfoUtils.buildRefundRequest(mInfoModel, photos);
        // The contact fields are copied from mContactModel, which holds the server reply or the
        // user's edits.
        vo.setName(mContactModel.getName());
        vo.setMobile(mContactModel.getPhoneNum());
        new RefundApplyRequest(vo).query(this);
    }

    /**
     * Returns the first invalid content row, or the contact row when the name or phone is empty,
     * or -1 when all checks pass. Example: one sku, a valid content row and an empty name give 3.
     */
    public int validateInformation() {
        int contactItem = -1;
        for (int i = 0; i < mAdapterItems.size(); i++) {
            // Keeps the index of the last contact row seen, for use by the name and phone checks
            // after the loop.
            if (mAdapterItems.get(i) instanceof RefundInfoContactViewHolderItem) {
                contactItem = i;
            }
            if (mAdapterItems.get(i) instanceof RefundInfoContentViewHolderItem) {
                RefundInfoContentModel model = ((RefundInfoContentViewHolderItem) mAdapterItems.get(i)).getDataModel();

                if (!RefundInfoUtils.validateRefundInfo(model)) {
                    return i;
                }
            }
        }
        if (TextUtils.isEmpty(mContactModel.getName())) {
            ToastUtils.showToast(R.string.ria_hint_submit_input_name);
            // Sends a feedback log entry about the empty name before returning.
            FeedbackLog.reportCrash("退货失败：没填写名字");
            return contactItem;
        }
        if (TextUtils.isEmpty(mContactModel.getPhoneNum())) {
            ToastUtils.showToast(R.string.ria_hint_submit_input_phone);
            FeedbackLog.reportCrash("退货失败：没填写手机号");
            return contactItem;
        }
        return -1;
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String className, Object resObj) {
        // Any successful reply hides the error view before the reply is dispatched by request
        // class name.
        target.showErrorView(false);
        if (TextUtils.equals(RefundApplyRequest.class.getName(), className)) {
            LoadingDialogHelper.dismissLoading(target);
            if (resObj != null) {
                RefundRequestSimpleVO refundRequestVO = (RefundRequestSimpleVO) resObj;
                Intent intent = new Intent();
                // The caller receives the new apply id under "returnid" with RESULT_OK.
                intent.putExtra("returnid", refundRequestVO.getApplyId());
                target.setResult(Activity.RESULT_OK, intent);
                target.finish();
            }
        } else if (TextUtils.equals(RefundContactRequest.class.getName(), className)) {
            LoadingDialogHelper.hideLoading(target);
            // A null body leaves the loading dialog hidden but builds no rows and does not show
            // the content.
            if (resObj != null) {
                RefundContactVO vo = (RefundContactVO) resObj;
                mContactModel.setName(vo.getName());
                mContactModel.setPhoneNum(vo.getMobile());
                // Rows are built only after the contact reply arrives, so the contact row always
                // has the server values when it is first bound.
                bindData();
                target.showContent();
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int reqType, String className, int errorCode, String errorMsg) {
        // Hidden for every failing request; the apply request also needs the dialog from
        // startUploadPhotos dismissed.
        LoadingDialogHelper.hideLoading(target);
        if (TextUtils.equals(RefundApplyRequest.class.getName(), className)) {
            LoadingDialogHelper.dismissLoading(target);
            // The phone-error handler gets the first chance; the generic toast and log entry
            // appear only when it does not handle the code.
            if (!ErrorHandler.handlePhoneError(errorCode, errorMsg)) {
                ToastUtils.showToast(R.string.ria_hint_submit_fail);
                FeedbackLog.reportCrash("退货申请提交失败\nerrorCode: " + errorCode + " errorMsg:" + errorMsg);
            }
        } else if (TextUtils.equals(RefundContactRequest.class.getName(), className)) {
            // The right-hand view is hidden while the error view with its retry action is shown.
            target.setRightViewVisible(false);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDefaultConsignee();
                }
            });

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 5 removes a photo, using the path in
        // "photo_file_path" and the row saved by event 3.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            removePicture(data.getStringExtra("photo_file_path"));
        }
    }

    /**
     * 退货原因选择器的确认回调
     */
    private void onPickerConfirmClick() {
        // The selected item is read before the bounds check, though it is used only when the saved
        // row is a content row.
        TwoLevelReasonItem reason = (TwoLevelReasonItem) target.getSelectedReason();
        // An unset or stale position closes the picker without changing any row.
        if (mPosition < 0 || mPosition >= mAdapterItems.size()) {
            target.dismissPicker();
            return;
        }
        ItemModel item = mAdapterItems.get(mPosition);
        if (!(item instanceof RefundInfoContentViewHolderItem)) {
            // For a row that is not a content row, the method returns without closing the picker
            // or resetting mPosition.
            return;
        }
        RefundInfoContentModel model = ((RefundInfoContentViewHolderItem) item).getDataModel();
        // Clears the state tied to the old reason before the new reason is stored: the opened and
        // used flags, the sku-state need, and the chosen reason object.
        model.setHasOpened(0);
        model.setHasUsed(0);
        model.setNeedSkuState(false);
        model.setAfterSaleReasonVO(null);
        // The picked item is stored with its second-level index set to -1, so no second-level
        // reason is selected with it.
        reason.secondSelectedIndex = -1;
        model.setSelectedReason(reason);
        // Refreshes the row at mPosition, before mPosition is reset.
        mAdapter.notifyItemChanged(mPosition);
        mPosition = POSITION_NONE;
        target.dismissPicker();
    }

    private void removePicture(String photoUrl) {
        // Requires a position saved by event 3 that still points at a content row; otherwise
        // nothing is removed and mPosition stays as it is.
        if (mPosition < 0 || mPosition >= mAdapterItems.size()) {
            return;
        }
        ItemModel item = mAdapterItems.get(mPosition);
        if (!(item instanceof RefundInfoContentViewHolderItem)) {
            return;
        }
        RefundInfoContentModel model = ((RefundInfoContentViewHolderItem) item).getDataModel();
        model.removePhotoAt(photoUrl);
        mAdapter.notifyItemChanged(mPosition);
        mPosition = POSITION_NONE;
    }

    /**
     * Resource id for the submit button text, read by updateSubmitButton; as a public method it
     * can be overridden.
     */
    public int getRightText() {
        return R.string.ria_submit_application;
    }

    private void updateSubmitButton() {
        target.setBtnText(ResourceUtil.getString2(getRightText()));
    }

    private void updateSkuCount(int count) {
        // Casts row 0 to a sku model, so it relies on bindData having placed a single-sku row
        // first.
        RefundInfoSkuModel skuModel = (RefundInfoSkuModel) mAdapterItems.get(SKU_ITEM_POSITION).getDataModel();
        skuModel.getAfterSaleSkuVO().count = count;
        mAdapter.notifyItemChanged(SKU_ITEM_POSITION);
    }

    private void showMultiSkuListDialog(List<AfterSaleSkuVO> lists) {
        // The dialog helper is created on first use and reused, so each show uses the same
        // instance.
        if (helper == null) {
            helper = new RefundMultiSkuListDialog();
        }
        helper.show(target, lists);
    }
}
