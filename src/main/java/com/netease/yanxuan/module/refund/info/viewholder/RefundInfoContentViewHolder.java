/*
 * Binds one item of the refund form: the reason field, either second-level reason labels or a
 * clickable text list, a two-button product-state question, a description box capped at 300
 * characters, and a photo grid with an example-photo hint. refresh copies state from a
 * RefundInfoContentModel into the views and derives the first-level reason from the model's
 * selected index. User actions write back into the same model: description, photos and wrappers,
 * product state, and the chosen second-level reason. Taps on the reason field, a photo and a
 * second-level label go to the adapter listener with event codes 1, 3 and 17. inflate must run
 * before refresh.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;
import com.netease.yanxuan.module.refund.info.view.ItemTitleWithStarView;
import com.netease.yanxuan.module.refund.info.view.RefundSecondReasonFlowLayout;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import app.common.text.ComplexTextHelper;
import app.refund.RefundInfoUtils;
import app.aftersale.AfterSaleTracker;
import app.image.ImagePreviewLauncher;
import app.gallery.ImageHelper;
import app.permission.StoragePermission;
import app.util3.CollectionUtils;
import infocollect.InfoCollector;
import ui.imagepick.ImagePickCallback;
import photo.OnAddClickListener;
import photo.OnPhotoClickListener;
import photo.PhotoItem;
import media.thumbnail.holder.ClassSource;
import router.SchemeRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners read mModel and firstLevelReason, which are set only in refresh, so every handler
 * assumes at least one refresh has run.
 */
@ViewHolderParams(params = RefundInfoContentViewHolder.Params.class)
public class RefundInfoContentViewHolder extends TRecycleViewHolder<RefundInfoContentModel> implements TextWatcher, View.OnClickListener, ImagePickCallback, OnAddClickListener, OnPhotoClickListener {

    private TextView mTvReason;
    private EditText mEtDesc;
    private PhotoLayout mPhotoLayout;
    private TextView mTvCount;
    private TextView mTvPhotoContentText;
    /**
     * mLayoutHint1 shows a title only and mLayoutHint2 shows a title with content text;
     * refreshPhotoDivider makes exactly one of them visible.
     */
    private View mLayoutHint1, mLayoutHint2;
    private TextView mTvExample1;
    private TextView mTvExample2;
    private ItemTitleWithStarView reasonTitle,mTitleWithStarPhotoHint1, mTitleWithStarPhotoHint2, viewDescriptionTitle, viewSkuState;
    private RefundInfoContentModel mModel;
    private TextView tvTextList;

    /**
     * Scheme URL of the matched photo template, opened by either example link; it is written only
     * when a template is found, and in the fallback cases both example links are hidden.
     */
    private String mCurrentUrl;

    /**
     * Recomputed on every refresh from the model's selected index; null hides the product-state
     * question and binds no second-level labels.
     */
    private AfterSaleFirstLevelReasonVO firstLevelReason;
    private RefundSecondReasonFlowLayout layoutSecondLevelReason;
    private LinearLayout layoutSkuState;
    private RadioGroup rgSkuState;
    private RadioButton rbNegative, rbPositive;
    /**
     * Copied from firstLevelReason in updateSkuState; when both are set, usedSwitch decides both
     * which question is shown and where setSwitchState stores the answer.
     */
    private boolean openedSwitch;
    private boolean usedSwitch;

    /**
     * Answer codes stored in the model's hasOpened and hasUsed fields; 0 means unanswered and maps
     * to a cleared group, 2 maps to rbNegative, and any other value maps to rbPositive.
     */
    public static final int STATE_NOT_CHECKED = 0; // 商品状态
    private static final int STATE_POSITIVE = 1;
    private static final int STATE_NEGATIVE = 2;

    public RefundInfoContentViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }


    @Override
    public void inflate() {
        mTvReason = view.findViewById(R.id.tv_reason_refund_info);
        mEtDesc = view.findViewById(R.id.et_description_refund_info);
        mPhotoLayout = view.findViewById(R.id.rv_photos_refund_info);
        mTvCount = view.findViewById(R.id.tv_count_refund_info);
        mLayoutHint1 = view.findViewById(R.id.ll_photo1_refund_info);
        mLayoutHint2 = view.findViewById(R.id.ll_photo2_refund_info);
        reasonTitle = view.findViewById(R.id.reasonTitle);
        mTitleWithStarPhotoHint1 = view.findViewById(R.id.tv_title1_photo_refund_info);
        mTitleWithStarPhotoHint2 = view.findViewById(R.id.tv_title2_photo_refund_info);
        mTvPhotoContentText = view.findViewById(R.id.tv_content_photo_refund_info);
        mTvExample1 = view.findViewById(R.id.tv1_example_refund_info);
        mTvExample2 = view.findViewById(R.id.tv2_example_refund_info);
        viewDescriptionTitle = view.findViewById(R.id.viewDescriptionTitle);
        viewDescriptionTitle.setTitle(ResourceUtil.getString(R.string.ria_description_title));
        layoutSkuState = view.findViewById(R.id.layoutSkuState);
        viewSkuState = view.findViewById(R.id.viewSkuState);
        viewSkuState.setTitle(ResourceUtil.getString(R.string.ria_choose_sku_state));
        reasonTitle.setTitle(ResourceUtil.getString(R.string.ria_hint_select_reason));
        rgSkuState = view.findViewById(R.id.rgSkuState);
        rbNegative = view.findViewById(R.id.rbNegative);
        rbPositive = view.findViewById(R.id.rbPositive);
        // This fires for user taps and also for the check and clearCheck calls that checkState
        // makes during refresh, so restoring a stored answer writes it back to the model.
        rgSkuState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                toggleSkuState(checkedId);
            }
        });
        layoutSecondLevelReason = view.findViewById(R.id.layoutSecondLevelReason);
        tvTextList = view.findViewById(R.id.tvTextList);
        mTvExample1.setOnClickListener(this);
        mTvExample2.setOnClickListener(this);
        mPhotoLayout.setOnAddClickListener(this);
        mPhotoLayout.setOnPhotoClickListener(this);
        mEtDesc.addTextChangedListener(this);
        mEtDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN, if the text layout is taller than the box (the text scrolls),
                // the parent is asked not to intercept, so the drag scrolls the box instead of the
                // list; UP or CANCEL releases the parent. Returning false keeps the normal
                // EditText touch handling.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(mEtDesc.getLayout().getHeight() > mEtDesc.getMeasuredHeight());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mTvReason.setOnClickListener(this);
        initEditText();
    }

    /**
     * Caps the description at 300 characters with the platform length filter and toasts only when
     * an edit finds no room left. keep is the room left once the replaced range is removed: at 290
     * characters, pasting 20 gives keep = 10, so the paste is cut to 10 with no toast; at 300
     * characters, any insert gives keep = 0 and shows the toast. setFilters replaces any filters
     * set in the layout.
     */
    private void initEditText() {
        final int MAX_LENGTH = 300;
        InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence superSource = super.filter(source, start, end, dest, dstart, dend);
                int keep = MAX_LENGTH - (dest.length() - (dend - dstart));
                if (keep <= 0) {
                    ToastUtils.show(R.string.ria_content_too_long);
                }
                return superSource;
            }
        };
        mEtDesc.setFilters(new InputFilter[]{lengthfilter});
    }

    @Override
    public void refresh(ItemModel<RefundInfoContentModel> holderParams) {
        // With a null item or data model the previous binding stays on screen.
        if (holderParams == null || holderParams.getDataModel() == null)
            return;
        RefundInfoContentModel model = holderParams.getDataModel();
        mModel = model;

        firstLevelReason = mModel.getFirstLevelReasonAtIndex(mModel.getSelectedReasonIndex());

        // refreshPhotos uses mModel.mWrappers, so mModel must be assigned before this call.
        refreshPhotos(mModel);

        // setText triggers afterTextChanged, which updates the counter and writes the same text
        // back to mModel; that is why mModel is assigned first.
        mEtDesc.setText(mModel.getDescription());

        if (mModel.getSelectedReason() == null) {
            mTvReason.setText("");
        } else {
            // The selected reason's type is copied into the model on every bind.
            mModel.setFirstReasonType(mModel.getSelectedReason().getType());
            mTvReason.setText(mModel.getSelectedReason().getContent());
        }

        // This must run before refreshPhotoDivider: in text-list mode it sets the model's reason
        // to the first label, and refreshPhotoDivider reads that reason to choose the photo
        // template.
        updateSecondLevelReasonLabels();

        refreshPhotoDivider(mModel.getPicInitList(), mModel.getAfterSaleReasonVO());
        updateSkuState();
        updateForceChooseItemUI();
    }

    /**
     * Sets the radio group from a stored answer code; 1 and any unknown nonzero code check
     * rbPositive.
     */
    private void checkState(int hasOpened) {
        if (hasOpened == STATE_NOT_CHECKED) {
            rgSkuState.clearCheck();
        } else if (hasOpened == STATE_NEGATIVE) {
            rgSkuState.check(R.id.rbNegative);
        } else {
            rgSkuState.check(R.id.rbPositive);
        }
    }

    /**
     * Opens the picker with the current photos preselected and a limit of 8, behind a
     * storage-permission gate; the result comes back through onImagePickFinished or
     * onImagePickCanceled on this holder. The cast requires the model's photo list to be an
     * ArrayList at runtime.
     */
    private void onPickImageClick() {
        ImageHelper.clearCaches(true, false);
        HTPickParamConfig.Builder builder = new HTPickParamConfig.Builder()
                .setType(0)
                .setPhotos(((ArrayList) mModel.getPhotoList()))
                .setMaxCount(8)
                .setSelectLimit(8)
                .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));

        ClassSource.PickCallback selection = HTImagePicker.INSTANCE.getSettings().newSelection()
                .setPickActivity(PickImageActivity.class)
                .setCameraFragment(MultiPhotoCameraFragment.class)
                .setCropEnabled(false);
        StoragePermission.getInstance().startPick(context, builder, selection, this);
    }

    @Override
    public void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> photos) {
        // Rebuilds the wrappers in the picker's order and reuses the existing PhotoItem for any
        // file path already present, so its checked and upload state survive. New paths get a
        // fresh enabled item checked from isSuccess. For example, old [a, b] and picked [b, c]
        // give [old b, new c], and a is dropped.
        Map<String, PhotoItem> oldMap = new HashMap<>();
        for (PhotoItem photoItem : mModel.mWrappers) {
            oldMap.put(photoItem.photoInfo.getFilePath(), photoItem);
        }
        ArrayList<PhotoItem> newWrappers = new ArrayList<>();
        mModel.setPhotoList(photos);
        for (PhotoInfo photo : photos) {
            if (oldMap.containsKey(photo.getFilePath())) {
                newWrappers.add(oldMap.get(photo.getFilePath()));
            } else {
                PhotoItem item = new PhotoItem(mModel.isSuccess(photo.getFilePath()), photo);
                item.enabled = true;
                newWrappers.add(item);
            }
        }
        // The model's wrapper list is cleared and refilled in place rather than replaced.
        mModel.mWrappers.clear();
        mModel.mWrappers.addAll(newWrappers);
        mPhotoLayout.setItems(mModel.mWrappers);
        InfoCollector.reportPic(8);
    }

    /**
     * Cancelling leaves the photo list and wrappers unchanged.
     */
    @Override
    public void onImagePickCanceled() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int count = s.length();
        // The counter shows the characters left, so 120 typed displays 180; the text is saved to
        // the model on every change.
        mTvCount.setText(String.valueOf(300 - count));
        mModel.setDescription(s.toString());
    }

    /**
     * Re-applies the upload result only to selected wrappers; unselected ones keep their checked
     * state.
     */
    private void refreshPhotos(RefundInfoContentModel model) {
        mPhotoLayout.setShowStatus(model.isShowStatus());
        for (PhotoItem item : mModel.mWrappers) {
            if (!item.isSelected()) {
                continue;
            }
            item.setChecked(model.isSuccess(item.photoInfo.getFilePath()));
        }
        mPhotoLayout.setItems(mModel.mWrappers);
    }

    @Override
    public void onAddClick() {
        onPickImageClick();
    }

    @Override
    public void onPhotoClick(int position, List<View> views) {
        // Positions that do not map to an entry in the photo list are ignored.
        if (position < 0 || position >= mModel.getPhotoList().size()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mModel.getPhotoList().size(); i++) {
            PhotoInfo photoInfo = (PhotoInfo) mModel.getPhotoList().get(i);
            paths.add(photoInfo.getFilePath());
        }
        // The preview gets every photo path and starts at the tapped one; context must be an
        // Activity for this cast.
        ImagePreviewLauncher.startMultiImagePreview((Activity) context, views, paths, getAdapterPosition(), position, true);
        if (listener != null) {
            listener.onEventNotify("onClick", null, getAdapterPosition(), 3);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener neither the reason field nor the example links react, and the example
        // URL is not opened either.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_reason_refund_info:
                // Event code 1 passes the current selected reason and the full reason list.
                listener.onEventNotify("onClick", v, getAdapterPosition(), 1, mModel.getSelectedReason(), mModel.getReasonList());
                break;
            case R.id.tv1_example_refund_info:
            case R.id.tv2_example_refund_info:
                // Both example links open the same mCurrentUrl; the tracking call depends on
                // whether the request is an exchange.
                if (!TextUtils.isEmpty(mCurrentUrl)) {
                    SchemeRouter.route(context, mCurrentUrl);
                    if (mModel.isExchange()) {
                        AfterSaleTracker.trackExamplePicReplace();
                    } else {
                        AfterSaleTracker.trackExamplePicReturn();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the first template whose index equals the reason's picDescIndex. With no reason, no
     * templates or no match, it falls back to hint 1 with the default title and no example link.
     * For example, with picDescIndex 2 and templates indexed 1 and 2, the second template is used.
     * A template with content uses hint 2; otherwise hint 1 shows only its title. Each example
     * link is shown only when schemeUrl is non-empty.
     */
    private void refreshPhotoDivider(List<AftersalePicInitVO> photoTemps, AfterSaleReasonVO reason) {
        if (reason == null || CollectionUtils.isEmpty(photoTemps)) {
            mLayoutHint1.setVisibility(View.VISIBLE);
            mLayoutHint2.setVisibility(View.GONE);
            mTitleWithStarPhotoHint1.setTitle(ResourceUtil.getString(R.string.ria_upload_photos_default));
            mTvExample1.setVisibility(View.GONE);
            return;
        }
        int picIndex = reason.picDescIndex;
        AftersalePicInitVO picTemp = null;
        for (AftersalePicInitVO picInitVO : photoTemps) {
            if (picInitVO.index == picIndex) {
                picTemp = picInitVO;
                break;
            }
        }
        if (picTemp == null) {
            mLayoutHint1.setVisibility(View.VISIBLE);
            mLayoutHint2.setVisibility(View.GONE);
            mTitleWithStarPhotoHint1.setTitle(ResourceUtil.getString(R.string.ria_upload_photos_default));
            mTvExample1.setVisibility(View.GONE);
            return;
        }
        mCurrentUrl = picTemp.schemeUrl;
        if (TextUtils.isEmpty(picTemp.content)) {
            mLayoutHint1.setVisibility(View.VISIBLE);
            mLayoutHint2.setVisibility(View.GONE);
            mTitleWithStarPhotoHint1.setTitle(picTemp.title);
            mTvExample1.setVisibility(TextUtils.isEmpty(picTemp.schemeUrl) ? View.GONE : View.VISIBLE);
        } else {
            mLayoutHint2.setVisibility(View.VISIBLE);
            mLayoutHint1.setVisibility(View.GONE);
            mTitleWithStarPhotoHint2.setTitle(picTemp.title);
            mTvPhotoContentText.setText(picTemp.content);
            mTvExample2.setVisibility(TextUtils.isEmpty(picTemp.schemeUrl) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Stores the choice in hasOpened when openedSwitch is set and usedSwitch is not. Otherwise it
     * goes into hasUsed.
     */
    private void setSwitchState(int hasOpened) {
        // This is the same case in which updateSkuState shows the opened question, so the answer
        // lands in the field that question asks about.
        if (openedSwitch && !usedSwitch) {
            mModel.setHasOpened(hasOpened);
        } else {
            mModel.setHasUsed(hasOpened);
        }
    }

    /**
     * Hides the question and resets both answers to 0 when there is no first-level reason, when a
     * text list replaces the labels, or when neither switch is set. Otherwise it shows the
     * question and restores the stored answer.
     */
    private void updateSkuState() {
        if (firstLevelReason == null || getTextList() != null) {
            layoutSkuState.setVisibility(View.GONE);
            mModel.setNeedSkuState(false);
            mModel.setHasOpened(STATE_NOT_CHECKED);
            mModel.setHasUsed(STATE_NOT_CHECKED);
            return;
        }
        usedSwitch = firstLevelReason.usedSwitch;
        openedSwitch = firstLevelReason.openedSwitch;
        if (usedSwitch) {
            mModel.setNeedSkuState(true);
            layoutSkuState.setVisibility(View.VISIBLE);
            // checkState triggers the group listener, which writes this same value back through
            // setSwitchState.
            checkState(mModel.getHasUsed());
            rbNegative.setText(R.string.ria_have_not_used);
            rbPositive.setText(R.string.ria_used);
        } else if (openedSwitch) {
            mModel.setNeedSkuState(true);
            layoutSkuState.setVisibility(View.VISIBLE);
            checkState(mModel.getHasOpened());
            rbNegative.setText(R.string.ria_seal);
            rbPositive.setText(R.string.ria_unseal);
        } else {
            layoutSkuState.setVisibility(View.GONE);
            mModel.setNeedSkuState(false);
            mModel.setHasOpened(STATE_NOT_CHECKED);
            mModel.setHasUsed(STATE_NOT_CHECKED);
        }
    }

    /**
     * clearCheck reports -1, which falls to the default branch and resets both answers to
     * unanswered.
     */
    private void toggleSkuState(int id) {
        switch (id) {
            case R.id.rbNegative:
                setSwitchState(STATE_NEGATIVE);
                break;
            case R.id.rbPositive:
                setSwitchState(STATE_POSITIVE);
                break;
            default:
                mModel.setHasUsed(STATE_NOT_CHECKED);
                mModel.setHasOpened(STATE_NOT_CHECKED);
                break;
        }
    }

    /**
     * Has two modes. If a text list exists, the second reason defaults to the first label, the
     * labels are hidden, a label choice is no longer required, and the text is shown with
     * clickable spans; LinkMovementMethod is what lets those spans receive taps. Otherwise the
     * labels are bound through RefundInfoUtils with a selection callback.
     */
    private void updateSecondLevelReasonLabels() {
        if (getTextList() != null) {
            setDefaultAfterSaleReason();
            hideSecondLevelReasonLabels();
            mModel.setNeedSelectSecondReasonLabel(false);
            tvTextList.setVisibility(View.VISIBLE);
            tvTextList.setMovementMethod(LinkMovementMethod.getInstance());
            // The tapped span's text is used as the route target; empty text does nothing.
            tvTextList.setText(ComplexTextHelper.buildTextWithListener(getTextList(), (text, color) -> {
                if (!TextUtils.isEmpty(text)) {
                    SchemeRouter.route(context, text);
                    AfterSaleTracker.trackPriceProtect(mModel.isExchange());
                }
            }, true));
            return;
        } else {
            tvTextList.setVisibility(View.GONE);
        }
        if (firstLevelReason == null) {
            return;
        }
        final List<AfterSaleReasonVO> reasons = firstLevelReason.secondLevelReasonLabels;
        // A label tap stores the index and the chosen reason on the model, then sends event code
        // 17.
        RefundInfoUtils.bindSecondReasons(mModel, layoutSecondLevelReason, reasons, new ISecondLevelReasonSelected() {
            @Override
            public void selectReason(int index) {
                onClickSecondLevelLabel(index, reasons);
                if (listener != null) {
                    listener.onEventNotify("onClick", null, getAdapterPosition(), 17);
                }
            }
        });
    }

    /**
     * With no labels, the model's current reason is left unchanged.
     */
    private void setDefaultAfterSaleReason() {
        if (firstLevelReason != null && !CollectionUtils.isEmpty(firstLevelReason.secondLevelReasonLabels)) {
            mModel.setAfterSaleReasonVO(firstLevelReason.secondLevelReasonLabels.get(0));
        }
    }

    /**
     * The description star follows isNeedDetail; both photo titles are starred only when
     * getNeedPic() is exactly 1.
     */
    private void updateForceChooseItemUI() {
        viewDescriptionTitle.setForceChooseState(mModel.isNeedDetail());
        mTitleWithStarPhotoHint1.setForceChooseState(mModel.getNeedPic() == 1);
        mTitleWithStarPhotoHint2.setForceChooseState(mModel.getNeedPic() == 1);
    }

    /**
     * The index is stored on the selected first-level reason, so a selected reason must exist, and
     * the index must be within reasons.
     */
    private void onClickSecondLevelLabel(int index, List<AfterSaleReasonVO> reasons) {
        mModel.getSelectedReason().secondSelectedIndex = index;
        final AfterSaleReasonVO reason = reasons.get(index);
        mModel.setAfterSaleReasonVO(reason);
    }

    private void hideSecondLevelReasonLabels() {
        layoutSecondLevelReason.removeAllViews();
        layoutSecondLevelReason.setVisibility(View.GONE);
    }

    /**
     * Any non-null result, even an empty list, switches the item into text-list mode, because
     * callers test only for null.
     */
    private List<ComplexTextVO> getTextList() {
        if (firstLevelReason == null) {
            return null;
        }
        return firstLevelReason.textList;
    }

    public interface ISecondLevelReasonSelected {
        void selectReason(int selectIndex);
    }

    /**
     * Supplies the item layout resource that the class annotation links to this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_content;
        }
    }

}
