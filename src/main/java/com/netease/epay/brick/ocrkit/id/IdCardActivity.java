/*
 * Runs the camera-based ID card scan. Each preview frame is handed to IdCardApi, and the SDK
 * reports back through one listener. That listener either forwards the recognised fields to
 * IdCardResultActivity or reports a failure. onPostCreate initialises the SDK with the license and
 * model paths and the scan options from BaseOcrActivity, and the frames fed in onPreviewFrame
 * depend on that having run. On success, card fields travel as Intent extras and images travel as
 * file paths in a cache directory. Both the success and error paths log an analytics event and
 * then finish this screen.
 */
package com.netease.epay.brick.ocrkit.id;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.epay.brick.ocrkit.R;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;
import com.sensetime.senseid.sdk.ocr.id.IdCardApi;
import com.sensetime.senseid.sdk.ocr.id.IdCardInfo;
import com.sensetime.senseid.sdk.ocr.id.OnIdCardScanListener;

import util.CacheDirUtil;
import util.ErrorCodeMapper;
import util.OcrResultCallback;

import java.util.HashMap;
import java.util.Map;

import scan.BaseOcrActivity;

public class IdCardActivity  extends BaseOcrActivity {
    /**
     * Whether the result screen should ask for the back side after the front. It is read from the
     * launching Intent and defaults to true when the extra is absent.
     */
    private boolean doublePageScan;

    /**
     * Callbacks from IdCardApi. They use the enclosing activity's fields and methods such as
     * setResult, dataCollect and finish.
     */
    private OnIdCardScanListener mListener = new OnIdCardScanListener() {
        @Override
        public void onSuccess(String sessionOrEmpty, IdCardInfo idCard) {
            Map<String, String> map = new HashMap<>();
            // Stays null when idCard is null, and billCount below is then called with that null
            // side.
            String side = null;
            if (idCard != null) {
                map.put("result", "success");
                Intent intent = new Intent();
                // Side 2 is the back, 1 is the front, and 0 means both were read. For 0 both
                // blocks below run, so front and back extras end up in one Intent.
                intent.putExtra("extra_card_side", idCard.getSide());
                // 扫描背面信息
                if (idCard.getSide() == 2 || idCard.getSide() == 0) {
                    intent.putExtra("extra_authority", idCard.getAuthority());
                    intent.putExtra("extra_timelimit", idCard.getTimeLimit());
                    intent.putExtra("extra_back_image_source", idCard.getBackImageType().name());

                    if (idCard.getBackImage() != null) {
                        // The file name is fixed, so a later scan overwrites the previous back
                        // image. Only the path is put into the Intent.
                        String backImagePath = CacheDirUtil.getDir(IdCardActivity.this, "senseTime2", false) + "idc.back";
                        ImageUtil.saveBitmapToFile(idCard.getBackImage(), backImagePath);
                        intent.putExtra("extra_back_result_image", backImagePath);
                    }
                    // When side is 0, the front block below overwrites this with SCAN_PAGE_FRONT,
                    // so the result screen opens on the front page.
                    intent.putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_BACK);
                    side = "BACK";
                }
                // 扫描正面信息
                if (idCard.getSide() == 1 || idCard.getSide() == 0) {
                    intent.putExtra("extra_name", idCard.getName());
                    intent.putExtra("extra_sex", idCard.getGender());
                    intent.putExtra("extra_nation", idCard.getNation());
                    // 判断生日信息是否全部扫描到了
                    boolean isFullBirthday = !TextUtils.isEmpty(idCard.getBirthdayYear())
                                && !TextUtils.isEmpty(idCard.getBirthdayMonth()) && !TextUtils.isEmpty(idCard.getBirthdayDay());
                    if (isFullBirthday) {
                        intent.putExtra("extra_birthday",
                                idCard.getBirthdayYear() + "-"
                                        + idCard.getBirthdayMonth() + "-" + idCard.getBirthdayDay());
                    }
                    intent.putExtra("extra_address", idCard.getAddress());
                    intent.putExtra("extra_number", idCard.getNumber());
                    intent.putExtra("extra_front_image_source", idCard.getFrontImageType().name());

                    if (idCard.getFrontImage() != null) {
                        String frontImagePath =  CacheDirUtil.getDir(IdCardActivity.this, "senseTime2", false) + "idc.front";
                        ImageUtil.saveBitmapToFile(idCard.getFrontImage(), frontImagePath);
                        intent.putExtra("extra_front_result_image", frontImagePath);
                    }

                    intent.putExtra("extra_is_only_name", mOnlyNameNumber);
                    // The three rectangles are added as Parcelables through a Bundle, next to the
                    // plain extras.
                    Bundle extras = new Bundle();
                    extras.putParcelable("extra_name_rect", idCard.getNameRect());
                    extras.putParcelable("extra_number_rect", idCard.getNumberRect());
                    extras.putParcelable("extra_photo_rect", idCard.getPhotoRect());
                    intent.putExtras(extras);
                    intent.putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_FRONT);
                    side = "FRONT";
                }
                // Overrides the label chosen above, so billing records a two-sided scan as "ALL".
                if (idCard.getSide() == 0) {
                    side = "ALL";
                }
                // The same Intent object is passed to setResult and then reused, with more extras,
                // to start IdCardResultActivity.
                setResult(Activity.RESULT_OK, intent);
                // Passes the double-scan flag on, so the result screen knows whether to return
                // here for the back side.
                intent.putExtra(IdCardResultActivity.EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, doublePageScan);
                addLicModelPath2Intent(intent);
                intent.setClass(IdCardActivity.this, IdCardResultActivity.class);
                startActivity(intent);
            } else {
                // A null card is logged as failure code 3001, and no result screen is started.
                map.put("result", "fail");
                map.put("resultdesc", "3001&IdCardInfo is null");
            }
            dataCollect("idenOCR", "idenOCRDetectResult", "idenOCRDetectResult", map);
            billCount(sessionOrEmpty, "IDCARD", side);
            // Runs on both branches, so the scan screen closes after every success callback.
            finish();
        }

        // Fired after the first of two sides is read, and switches the title and sample picture to
        // the other side. For example, side 1 (front) switches them to the back.
        @Override
        public void onOneSideSuccess(IdCardInfo idCard) {
            if(tvTitle != null) tvTitle.setText(idCard.getSide() == 1 ? R.string.epayocr_scan_idcard_back : R.string.epayocr_scan_idcard_front);
            if(tvScanDemo != null) tvScanDemo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, idCard.getSide() == 1 ? R.drawable.epayocr_ic_idcard_back_sample : R.drawable.epayocr_ic_idcard_front_sample);
        }

        @Override
        public void onError(String sessionOrEmpty, ResultCode resultCode) {
            // A null ResultCode falls back to 3001, the same code used for a null card in
            // onSuccess.
            int errorCode = resultCode != null ? ErrorCodeMapper.getErrorCode(resultCode) : 3001;
            String errorMeg = resultCode != null ? resultCode.name() : "ResultCode is null";
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            map.put("resultdesc", errorCode + "&" + errorMeg);
            dataCollect("idenOCR","idenOCRDetectResult", "idenOCRDetectResult", map);
            // When this scan was opened from the result page, the error is not sent to
            // OcrResultCallback, and only this scan screen is closed.
            if(!isFromResultPage) {
                OcrResultCallback.onResult(errorCode, null);
            }
            finish();
        }

        // Intentionally empty; nothing happens when online checking begins.
        @Override
        public void onOnlineCheckBegin() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            // Defaults to true, so without the extra the flow scans both sides.
            doublePageScan = getIntent().getBooleanExtra(IdCardResultActivity.EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, true);
        }
        dataCollect("idenOCR","enter", "idenOCRCollect", null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must run before frames are fed in. It uses pathLic and pathModel from the base class and
        // registers mListener for results.
        IdCardApi.init(pathLic, pathModel, "YOUR_SENSEID_APP_KEY", "YOUR_SENSEID_APP_SECRET", mListener);
        IdCardApi.setScanOptions(mScanMode, mScanSide, mKeyRequires);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Converts the overlay's mask bounds into preview coordinates and passes them along with
        // the frame, the preview size and the rotation.
        IdCardApi.inputScanImage(this, bytes, mCamera.getPreviewSize(),
                mCameraPreview.convertToPreviewRect(mOverlayView.getMaskBounds()), mCamera.getPreviewRotation());
    }
}
