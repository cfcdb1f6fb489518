/*
 * Runs the form for an exchange application. On create it reads the order, package, SKU list,
 * reasons and picture data from the launching intent into mInfoModel. On start it builds a
 * RecyclerView list of SKU rows, one content form row and a rules row. Row events and clicks route
 * through onEventNotify and onClick, and mPosition records which row opened the reason picker or a
 * picture screen until that action is consumed. Submitting validates the content row, uploads its
 * photos, then opens a confirm screen whose OK result is passed back to the caller before
 * finishing.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoModel;
import com.netease.talnolor.module.refund.info.model.RefundInfoSkuModel;
import com.netease.talnolor.module.refund.info.model.TwoLevelReasonItem;
import com.netease.yanxuan.module.refund.info.viewholder.ExchangeInfoSingleSkuViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContentViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoRuleViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSingleSkuViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSubmitBtnViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.ExchangeInfoSkuViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContentViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoSingleSkuViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import app.util.ToastUtils;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.ErrorHandler;

import app.photoupload.PhotoUploadManager;

import common.adapter.ItemModel;

import app.refund.RefundInfoUtils;

import exchange.ExchangeApplyRequest;

import app.util3.CollectionUtils;

public class ExchangeInfoPresenter extends BaseActivityPresenter<ExchangeInfoActivity> implements EventNotifier, PhotoUploadManager.PhotoUploadListener {

    /**
     * Row refreshed after a count change; SKU rows are added first by bindData, so index 0 is the
     * first SKU row.
     */
    private static final int SKU_ITEM_POSITION = 0;
    /**
     * Sentinel for mPosition, restored after a stored row position has been used so a later stray
     * result cannot touch that row.
     */
    protected final int POSITION_NONE = -1;
    //当前操作的列表项position
    protected int mPosition = POSITION_NONE;
    //图片上传器
    protected PhotoUploadManager mUploader;
    /**
     * Read from the "refund_apply_id" extra (empty string if absent) and handed to the confirm
     * screen unchanged.
     */
    private String applyId;

    //viewType -> ViewHolder
    protected final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {{
                put(11, RefundInfoDividerViewHolder.class);
                put(14, RefundInfoRuleViewHolder.class);
                put(16, RefundInfoContentViewHolder.class);
                put(17, RefundInfoSingleSkuViewHolder.class);
                put(20, ExchangeInfoSingleSkuViewHolder.class);
                put(51, RefundInfoSubmitBtnViewHolder.class);
            }};

    //数据源
    protected List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * Filled by processIntent; supplies the SKU rows, the content row's model and the request
     * built after upload.
     */
    protected RefundInfoModel mInfoModel = new RefundInfoModel();
    protected TRecycleViewAdapter mAdapter;
    /**
     * Taken from the "goods_support_info" extra, with a new GoodsSupportInfo given as the default,
     * and forwarded to the confirm screen.
     */
    protected GoodsSupportInfo mSupportInfo;

    /**
     * processIntent refills this same list in place, and bindData hands it to the content model,
     * so both work on one list.
     */
    protected List<AftersalePicInitVO> mPicInitList = new ArrayList<>();

    public ExchangeInfoPresenter(ExchangeInfoActivity activity) {
        super(activity);
    }

    /**
     * 把源数据转换为界面数据
     */
    private RefundInfoSkuModel addExchangeSkuItem(int index) {
        // Wraps the SKU at index in a row model flagged as an exchange; index must lie within the
        // SKU list.
        AfterSaleSkuVO afterSaleSkuVO = mInfoModel.getSkuList().get(index);
        RefundInfoSkuModel sku = new RefundInfoSkuModel();
        sku.setAfterSaleSkuVO(afterSaleSkuVO);
        sku.setExchange(true);
        return sku;
    }

    private void onCountButtonClick(boolean isAdd, int position) {
        // The row at position must carry a RefundInfoSkuModel, or the cast throws
        // ClassCastException.
        RefundInfoSkuModel model = (RefundInfoSkuModel) mAdapterItems.get(position).getDataModel();
        AfterSaleSkuVO skuVO = model.getAfterSaleSkuVO();
        if (isAdd) {
            // Count stays within 1 to currentVolume: with count 2 and currentVolume 3, add gives 3
            // and a second add leaves 3; minus at 1 stays 1.
            if (skuVO.count < skuVO.currentVolume) {
                skuVO.count++;
            }
        } else {
            if (skuVO.count > 1) {
                skuVO.count--;
            }
        }
        mAdapter.notifyItemChanged(SKU_ITEM_POSITION);
    }

    //更新sku数量
    private void updateSkuCount(int count) {
        // Writes the value parsed from the count dialog in onClick straight to the first row's
        // SKU.
        RefundInfoSkuModel skuModel0 = (RefundInfoSkuModel) mAdapterItems.get(0).getDataModel();
        skuModel0.getAfterSaleSkuVO().count = count;
        mAdapter.notifyItemChanged(SKU_ITEM_POSITION);
    }

    public void bindData() {
        // Rebuilds the whole list: SKU rows at 0 to n-1, the content row at n, the rules row at
        // n+1, which updatePhotoStatus relies on. With 3 SKUs, rows 0 to 2 are SKU rows, content
        // is 3 and rules 4.
        mAdapterItems.clear();
        int maxIndex = mInfoModel.getSkuList().size();
        // A single SKU gets the single-SKU item; any other count adds one exchange SKU item per
        // SKU.
        if (maxIndex == 1) {
            //单件
            mAdapterItems.add(new RefundInfoSingleSkuViewHolderItem(addExchangeSkuItem(0)));
        } else {
            for (int i = 0; i < maxIndex; i++) {
                //多件
                mAdapterItems.add(new ExchangeInfoSkuViewHolderItem(addExchangeSkuItem(i)));
            }
        }

        // The content row shares mInfoModel and mPicInitList by reference, so edits made in the
        // form reach the request built later.
        RefundInfoContentModel infoModel = new RefundInfoContentModel();
        infoModel.setModel(mInfoModel);
        infoModel.setIsExchange(true);
        infoModel.setPicInitList(mPicInitList);
        infoModel.setAfterSaleFirstLevelReasonVOList(mInfoModel.getFirstLevelReasonVOList());
        mAdapterItems.add(new RefundInfoContentViewHolderItem(infoModel));
        mAdapterItems.add(new RefundInfoRulesViewHolderItem(ResourceUtil.getString(R.string.eia_rule_text)));

        mAdapter.notifyDataSetChanged();
    }

    public boolean checkInformation(RefundInfoContentModel infoModel) {
        // Checks run in a fixed order and the first failure shows its toast, logs through
        // FeedbackLog and returns false, so one submit reports one problem.
        if (infoModel.getSelectedReason() == null || TextUtils.isEmpty(infoModel.getSelectedReason().toString())) {
            ToastUtils.show(R.string.ria_hint_select_reason);
            FeedbackLog.reportCrash("换货失败：未选择换货原因");
            return false;
        } else if (infoModel.getAfterSaleReasonVO() == null && infoModel.isNeedSelectSecondReasonLabel()) {
            ToastUtils.show(R.string.ria_toast_select_reason_label);
            FeedbackLog.reportCrash("换货失败：未选择换货原因标签");
            return false;
        } else if (infoModel.isNeedSkuState() && infoModel.getHasUsed() == 0 && infoModel.getHasOpened() == 0) {
            ToastUtils.show(R.string.ria_toast_select_sku_sate);
            FeedbackLog.reportCrash("退货失败：未选择换货商品状态");
            return false;
        } else if (infoModel.getDescriptionCount() < 1 && infoModel.isNeedDetail()) {
            ToastUtils.show(R.string.ria_hint_submit_input_des);
            FeedbackLog.reportCrash("换货失败：未填写描述");
            return false;
        } else if (infoModel.getNeedPic() == 1 && infoModel.getPhotoList().size() == 0) {
            ToastUtils.show(R.string.ria_hint_submit_upload_photo);
            FeedbackLog.reportCrash("换货失败：未选择照片");
            return false;
        } else {
            return true;
        }
    }

    public void initAdapter() {
        // The presenter is the item event listener, so row events arrive in onEventNotify;
        // bindData needs this adapter to exist first.
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the value onPhotoSubmitDone passes when opening the confirm
            // screen; its result is forwarded as is and this screen closes.
            if (requestCode == 1 && data != null) {
                target.setResult(resultCode, data);
                target.finish();
            } else if (requestCode == 5) {
                // Request code 5 carries the path of a picture to drop from the content row stored
                // in mPosition.
                removePicture(data.getStringExtra("photo_file_path"));
            }
        }
    }

    /**
     * 通过view id区分点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The in-list submit button and the navigation bar's right action both lead to the
            // same submit path.
            case R.id.refund_submit:
            case R.id.nav_right_container:
                onSubmitClick();
                break;
            case R.id.tv_cancel_refund_info:
                // Cancel on the reason picker only closes it; mPosition keeps its value.
                target.dismissPicker();
                break;
            case R.id.tv_complete_refund_info:
                //从pickerView中选中原因后，点击完成进行处理
                onPickerConfirmClick();
                break;
            case R.id.btn_alert_positive:
                // The tag must hold a decimal integer string, as Integer.parseInt throws
                // NumberFormatException otherwise.
                String editText = (String) v.getTag();
                int count = Integer.parseInt(editText);
                updateSkuCount(count);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The intent must be read before onStart builds the list, since onStart returns early
        // without the order and package ids.
        processIntent();
    }

    @Override
    public boolean onEventNotify(String eventType, View view, final int position, Object... dataObjects) {
        //dataObjects[0]：1是选完原因，2是点击行为准则，3是获取第几个商品的position，12是submit，13是弹出框修改商品数量
        int type = (Integer) dataObjects[0];
        // Codes 1 and 3 store the row position for a later picker confirm or picture result. Codes
        // 14 and 15 step the count up or down, and 17 only redraws the row. Unknown codes fall
        // through, and true is returned for every code.
        switch (type) {
            case 1:
                mPosition = position;
                // dataObjects[2] is the reason list and dataObjects[1] the currently selected
                // item.
                target.showReasonWindow((List) dataObjects[2], (TwoLevelReasonItem) dataObjects[1]);
                break;
            case 2:
                TargetUrlActivity.startRefund(target);
                break;
            case 3:
                mPosition = position;
                break;
            case 12:
                onSubmitClick();
                break;
            case 13:
                // The dialog opens only for rows whose data is a SKU model; other rows ignore code
                // 13.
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
            case 17:
                mAdapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String tag, int errorCode, String msg) {
        // The loading dialog is hidden for any failed request, but the error is shown only for
        // requests tagged with the exchange apply request class.
        LoadingDialogHelper.hide(target);
        if (TextUtils.equals(tag, ExchangeApplyRequest.class.getName())) {
            // No error is shown once the activity is gone or finishing.
            if (target == null || target.isFinishing()) {
                return;
            }
            ErrorHandler.showErrorCode(errorCode, msg);
            FeedbackLog.reportCrash("换货失败：errorCode " + errorCode + " errorMsg " + msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object data) {
        LoadingDialogHelper.hide(target);
        target.showErrorView(false);
        if (TextUtils.equals(tag, ExchangeApplyRequest.class.getName())) {
            // A response of an unexpected type is ignored, leaving the screen open.
            if (!(data instanceof RefundRequestSimpleVO)) {
                return;
            }
            RefundRequestSimpleVO refundRequestSimpleVO = (RefundRequestSimpleVO) data;
            Intent intent = new Intent();
            // The new apply id goes back to the caller under "returnid" with RESULT_OK.
            intent.putExtra("returnid", refundRequestSimpleVO.getApplyId());
            target.setResult(Activity.RESULT_OK, intent);
            target.finish();
        }
    }

    public void onPhotoSubmitDone(List<List<String>> urls) {
        // Combines the form model with the uploaded URL groups into the request shown on the
        // confirm screen.
        ExchangeRequestVO exchangeRequestVO = RefundInfoUtils.buildExchangeRequest(mInfoModel, urls);
        ConfirmExchangeActivity.startForResult(target, exchangeRequestVO, mSupportInfo, applyId, 1);
    }

    @Override
    public void onPhotoUploadComplete(List<List<String>> photos) {
        // Marks upload status on the content row before hiding the dialog and leaving for the
        // confirm screen.
        updatePhotoStatus();
        //照片上传完成后进入换货确认页
        LoadingDialogHelper.hide(target);
        onPhotoSubmitDone(photos);
    }

    @Override
    public void onPhotoUploadError() {
        LoadingDialogHelper.hide(target);
        ToastUtils.show(R.string.photo_upload_fail_toast);
        // Status is refreshed after a failure too, so pictures that did upload can show their
        // state.
        updatePhotoStatus();
    }

    public void onPickerConfirmClick() {
        //pickerView（原因确认弹框）点击完成
        TwoLevelReasonItem item = (TwoLevelReasonItem) target.getSelectedReason();
        // A stale or reset mPosition, such as -1 after an earlier confirm, just closes the picker
        // without changing any row.
        if (mPosition < 0 || mPosition >= mAdapterItems.size()) {
            target.dismissPicker();
            return;
        }
        updatePickerItem(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs both order and package ids; a non-null adapter means the list was already built,
        // so later onStart calls do nothing.
        if (TextUtils.isEmpty(mInfoModel.getOrderId()) || TextUtils.isEmpty(mInfoModel.getPackageId()) || mAdapter != null) {
            return;
        }
        initAdapter();
        // With no SKUs the adapter is attached but no uploader, rows or content view are created.
        if (CollectionUtils.isEmpty(mInfoModel.getSkuList())) {
            return;
        }
        // The uploader is sized by the SKU count and reports back through this presenter's
        // listener methods.
        mUploader = new PhotoUploadManager(mInfoModel.getSkuList().size());
        mUploader.setListener(this);
        bindData();
        target.showContent();
    }

    public void onSubmitClick() {
        // Scrolls to the first invalid row; upload starts only when every content row passes.
        int invalidIndex = validateInformation();
        if (invalidIndex != -1) {
            target.scrollToPosition(invalidIndex);
        } else {
            startUploadPhotos();
        }
    }

    public void processIntent() {
        Intent intent = target.getIntent();
        // Every missing string extra defaults to the empty string, and the JSON lists are parsed
        // only when non-empty.
        applyId = IntentUtils.getStringExtra(intent, "refund_apply_id", "");
        mInfoModel.setApplyId(applyId);
        mInfoModel.setOrderId(IntentUtils.getStringExtra(intent, "orderid", ""));
        mInfoModel.setPackageId(IntentUtils.getStringExtra(intent, "packageid", ""));
        mInfoModel.setDftReason(IntentUtils.getStringExtra(intent, "refund_default_reason", ""));
        String skuStr = IntentUtils.getStringExtra(intent, "sku_list", "");
        if (!TextUtils.isEmpty(skuStr)) {
            List<AfterSaleSkuVO> skus = JSON.parseArray(skuStr, AfterSaleSkuVO.class);
            mInfoModel.setSkuList(skus);
        }
        mSupportInfo = IntentUtils.getObjectExtra(target.getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);

        String picInitListStr = IntentUtils.getStringExtra(intent, "pic_init_list", "");
        if (!TextUtils.isEmpty(picInitListStr)) {
            List<AftersalePicInitVO> lists = JSON.parseArray(picInitListStr, AftersalePicInitVO.class);
            // A null parse result returns at once, so the reason list and picture list extras are
            // not read.
            if (lists == null) {
                return;
            }
            mPicInitList.clear();
            mPicInitList.addAll(lists);
        }

        String lastStr = IntentUtils.getStringExtra(intent, "refund_reason_list", "");
        if (!TextUtils.isEmpty(lastStr)) {
            List<AfterSaleFirstLevelReasonVO> lastModel = JSON.parseArray(lastStr, AfterSaleFirstLevelReasonVO.class);
            mInfoModel.setFirstLevelReasonVOList(lastModel);
        }

        String picListStr = IntentUtils.getStringExtra(intent, "refund_pic_list", "");
        if (!TextUtils.isEmpty(picListStr)) {
            List<String> lastPic = JSON.parseArray(picListStr, String.class);
            mInfoModel.setPicList(lastPic);
        }
    }

    public void removePicture(String picturePath) {
        // Only acts when mPosition points at the content row; afterwards mPosition is reset.
        if (mPosition < 0 || mPosition >= mAdapterItems.size()) {
            return;
        }
        ItemModel viewHolderItem = mAdapterItems.get(mPosition);
        if (!(viewHolderItem instanceof RefundInfoContentViewHolderItem)) {
            return;
        }
        RefundInfoContentModel infoModel = (RefundInfoContentModel) viewHolderItem.getDataModel();
        infoModel.removePhotoAt(picturePath);
        mAdapter.notifyItemChanged(mPosition);
        mPosition = POSITION_NONE;
    }

    public void startUploadPhotos() {
        // Uploads one group, the model's upload photo list, which is why updatePhotoStatus reads
        // only map 0.
        List<List<PhotoInfo>> uploadList = new ArrayList<>();
        uploadList.add(mInfoModel.getUploadPhotoList());
        LoadingDialogHelper.show(target, false);
        mUploader.uploadGroups(uploadList);
    }

    public void updatePhotoStatus() {
        // Nothing changes until at least one group has uploaded URLs.
        List<HashMap<String, String>> uploadMap = mUploader.getUploadedUrls();
        if (uploadMap == null || uploadMap.isEmpty()) {
            return;
        }
        // The content row sits at index skuList.size(); with 2 SKUs it is row 2, so the size check
        // guards that index.
        if (mAdapterItems.size() > mInfoModel.getSkuList().size()) {
            RefundInfoContentModel infoModel = (RefundInfoContentModel) mAdapterItems.get(mInfoModel.getSkuList().size()).getDataModel();
            infoModel.setShowStatus(true);
            infoModel.setUploadedMap(uploadMap.get(0));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updatePickerItem(TwoLevelReasonItem item) {
        // Only a content row can take a reason; a picker opened from any other row is left open
        // and mPosition is kept.
        ItemModel viewHolderItem = mAdapterItems.get(mPosition);
        if (!(viewHolderItem instanceof RefundInfoContentViewHolderItem)) {
            return;
        }

        RefundInfoContentModel infoModel = (RefundInfoContentModel) viewHolderItem.getDataModel();
        // A new first-level reason clears the goods-state flags, the second-level label and its
        // index, so those choices must be made again and checkInformation re-checks them.
        infoModel.setHasOpened(0);
        infoModel.setHasUsed(0);
        infoModel.setNeedSkuState(false);
        infoModel.setAfterSaleReasonVO(null);
        item.secondSelectedIndex = -1;
        infoModel.setSelectedReason(item);
        mAdapter.notifyItemChanged(mPosition);
        mPosition = POSITION_NONE;
        target.dismissPicker();
    }

    public int validateInformation() {
        // Returns the index of the first content row that fails checkInformation, or -1 when all
        // pass or none exist.
        int position = -1;
        for (int i = 0; i < mAdapterItems.size(); i++) {
            ItemModel viewHolderItem = mAdapterItems.get(i);
            if (viewHolderItem instanceof RefundInfoContentViewHolderItem) {
                RefundInfoContentModel infoModel = (RefundInfoContentModel) viewHolderItem.getDataModel();
                boolean isCheck = checkInformation(infoModel);
                if (!isCheck) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        // Each call builds a new listener instance.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideKeyboard((Activity) target);
                }
            }
        };
    }

}
