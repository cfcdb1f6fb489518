/*
 * Asks for camera permission on creation, then starts an OCR setup task. onActivityResult reads
 * the scan extras, builds the page, shows a padded crop of the card area and fills the number
 * field. The confirm button either hands the edited number straight to the BankScanController
 * (onlyScan mode) or first queries the server and passes the resulting AddCardNumber along.
 * Cancel, OCR errors, a missing number and permission denial become BaseEvents with status codes
 * for the controller; every dispatch finishes the page instead when no controller is registered.
 * Scan and confirm outcomes are also sent to the tracking helpers.
 */
package com.netease.epay.sdk.face.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.AddCardNumber;
import com.netease.epay.sdk.base.model.EpayScenes;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.view.ActivityTitleBar;
import com.netease.epay.sdk.base.view.ContentWithSpaceEditText;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.base.datacoll.DataPointWrapper;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.BankScanController;
import com.netease.epay.sdk.face.net.OcrBillRequest;
import com.netease.epay.sdk.model.JsonBuilder;

import app.ocr.scan.OcrSetupTask;
import com.netease.epay.brick.stface.util.SharedPreferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankCardResultActivity extends SdkActivity {

    public ContentWithSpaceEditText cardNumberEdit;
    public ImageView resultImage;
    public Button nextButton;

    /**
     * Reset to null on every activity result and set only when the scan returns a number; the
     * confirm listener compares it with the edited text to record whether the user changed it.
     */
    public String cardNumber; // card number after removing space
    /**
     * Looked up once in the constructor and may be null; each place that dispatches an event then
     * calls finish() instead.
     */
    public BankScanController scanController;
    /**
     * Read from the "onlyScan" intent extra in onCreateSdkActivity. When true, confirm skips the
     * server card query and the step indicator is hidden.
     */
    public boolean onlyScan=false;

    public BankCardResultActivity() {
        scanController = (BankScanController) ControllerRouter.getController("bankcardScan");
    }

    @Override
    public boolean checkBasicDataLost() {
        return false;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void back(View v) {
        // The page is not finished on back: the click is logged and a fresh OCR run is started.
        DataPointWrapper wrapper = new DataPointWrapper();
        wrapper.category("").eventId("backButtonClicked").label("bankOCRVerify").appendAttrs("", "");
        DataCollect.append(wrapper.build());

        startOcrRequest(); // go to the scan page
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both stay null after a successful scan that returned a number; any non-null statusDes
        // makes the method send a BaseEvent to the controller at the end.
        String statusDes = null;
        String status = null;
        // Cleared so that a number from an earlier scan cannot be matched at confirm time.
        cardNumber = null;

        if (resultCode == Activity.RESULT_OK) {

            // The content view is set only here, on a successful result, so the view fields stay
            // null until the first successful scan. Each later success inflates the layout again
            // and logs another enter event.
            initView();

            String number = null;
            // The scan result arrives as three extras: the recognized number, a path to the
            // captured image file, and the card rectangle within that image.
            number = data.getStringExtra("extra_card_number");
            String filename = null;
            filename = data.getStringExtra("extra_card_result_image");
            Rect region = null;
            region = data.getParcelableExtra("extra_card_image_rect");
            if (number == null) {
                // A successful result without a number is reported as -101, even though the page
                // has just been built.
                status = "-101";
                statusDes = getString(R.string.epaysdk_ocr_bank_num_null);
            } else {
                status = null;
                // The image is processed only if its file exists; otherwise the preview is hidden,
                // and the number is still filled in below.
                if (!TextUtils.isEmpty(filename) && new File(filename).exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filename);
                    Config bitmapConfig = bitmap.getConfig();
                    if(bitmapConfig == null) {
                        bitmapConfig = Config.ARGB_8888;
                    }
                    // We want to be able to alter the bitmap, but this may
                    // not be supported for all bitmap types. So we create a
                    // mutable bitmap and store the altered
                    // version there
                    Bitmap decoded = bitmap;
                    // decoded keeps the original so it can be recycled right after the copy,
                    // leaving only the mutable copy in memory.
                    bitmap = bitmap.copy(bitmapConfig, true);
                    decoded.recycle();

                    // Next, we want to determine a rectangle from which we
                    // should sample to get the credit card. We have the
                    // bounds of the card itself, but we want to give the
                    // user some room for error.

                    int[] cardBounds = new int[]{region.bottom, region.left, region.right, region.top};
                    // Calculate how much padding we should use
                    int verticalPadding = 30;
                    int horizontalPadding = 10;

                    // cardBounds is ordered bottom, left, right, top, so width is right - left and
                    // height is bottom - top. Example: a rect with left 50, top 100, right 550 and
                    // bottom 400 on a 600x500 image gives left 40, top 70, width 500 + 20 = 520
                    // (40 + 520 <= 600) and height 300 + 60 = 360 (70 + 360 <= 500), so the crop
                    // starts at 40,70 and is 520x360.
                    int paddedLeft = cardBounds[1];
                    int paddedTop = cardBounds[3];
                    int paddedWidth = cardBounds[2] - cardBounds[1];
                    int paddedHeight = cardBounds[0] - cardBounds[3];

                    // Adjust bounds to make sure they don't stray too far
                    // Only pad to the left if we would not go off to the left
                    if (paddedLeft >= horizontalPadding) {
                        // It's okay to pad to the left
                        paddedLeft -= horizontalPadding;
                    }
                    // Only pad upward if we would not go off the top
                    if (paddedTop - verticalPadding > 0) {
                        // It's okay to pad upward
                        paddedTop -= verticalPadding;
                    }
                    // Only pad the right if we would not go off the right
                    if (paddedLeft + paddedWidth + horizontalPadding * 2 <= bitmap.getWidth()) {
                        // it's okay to pad the right.
                        paddedWidth += horizontalPadding * 2;
                    }
                    // Only pad the bottom if we would not go off the bottom
                    if (paddedTop + paddedHeight + verticalPadding * 2 <= bitmap.getHeight()) {
                        // Growing by twice the padding covers the one-padding shift of the left or
                        // top edge plus one padding past the far edge; when that shift was
                        // skipped, the whole extra lands on the right or bottom.
                        paddedHeight += verticalPadding * 2;
                    }

                    try {
                        // createBitmap throws IllegalArgumentException when the rectangle leaves
                        // the bitmap or has a non-positive size, for example a rect wider than the
                        // image; the preview is then hidden and the result is still handled.
                        Bitmap numberImage = Bitmap.createBitmap(bitmap, paddedLeft, paddedTop, paddedWidth, paddedHeight);
                        resultImage.setImageBitmap(numberImage);
                    } catch (IllegalArgumentException e) {
                        resultImage.setVisibility(View.GONE);
                    } finally {
                        // The mutable copy is recycled whether or not the crop succeeded.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                    // clean up: delete result file.
                    new File(filename).delete();
                } else {
                    resultImage.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(number)) {
                    // cardNumber drops every space, so "6222 0211 1234" becomes "622202111234",
                    // while the raw number is passed to the edit field.
                    cardNumber = number.replaceAll(" ", "").trim();
                }
                cardNumberEdit.setText(number);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 用户手动按返回
            status = "-100";
            // statusDes is set here, so a cancel also reaches the controller below as an event.
            statusDes = "用户手动退出该业务";
        } else {
            // Any other result code becomes the status text (2 becomes "2") and is also reported
            // as an OCR error event.
            status = String.valueOf(resultCode);
            statusDes = getString(R.string.epaysdk_ocr_sdk_error_desc, resultCode);
            Watch.Builder builder = new SWBuilder();
            builder.action("EPayOCRError").errorCode(status).errorDes("bankCardOCRError");
            PacManHelper.eat(builder.build());
        }

        // Logged for every result; a null description is recorded as success.
        trackScanEvent("scanResult", statusDes);

        // Only failures are dispatched here; a successful scan waits for the confirm button.
        if (statusDes != null) {
            BaseEvent event = new BaseEvent(status, statusDes, this);
            if (scanController != null) {
                scanController.deal(event);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        if(getIntent()!=null){
            onlyScan=getIntent().getBooleanExtra("onlyScan",false);
        }
        // A scan needs the camera: a grant starts the OCR run, and a denial sends status -104 to
        // the controller.
        requestSDKPermission(12, Manifest.permission.CAMERA);
    }

    @Override
    public void onSDKPermissionDenied(int requestCode, String permission) {
        super.onSDKPermissionDenied(requestCode, permission);
        BaseEvent event = new BaseEvent("-104", "", this);
        if (scanController != null) {
            scanController.deal(event);
        } else {
            finish();
        }
    }

    @Override
    public void onSDKPermissionGranted(int requestCode) {
        super.onSDKPermissionGranted(requestCode);
        startOcrRequest();
    }

    private void startOcrRequest() {
        // A license path is built only when an update time has been stored. It is the stored time,
        // a '#' and a fixed file name, inside the folder that FileUtil2.getExternalFilePath
        // returns.
        String STUpdateTime = SharedPreferenceUtil.getString(getApplicationContext(), "shared_st_ocr_lic_file_updatetime", "");

        String OCRStLicense = null;

        if (!TextUtils.isEmpty(STUpdateTime)) {
            String OCRFilePath = FileUtil2.getExternalFilePath(getApplicationContext(), "senseTime2");
            OCRStLicense = OCRFilePath + File.separator + STUpdateTime + "#SenseTime_Ocr.lic";
        }

        // A missing update time and a file that is not on disk both leave the license null; the
        // task is still started, with null.
        if (TextUtils.isEmpty(OCRStLicense) || !new File(OCRStLicense).exists()) {
            OCRStLicense = null;
        }

        // Read from the launching intent; null when that extra is absent.
        String keeper_name = getIntent().getStringExtra("keeper_name");

        OcrSetupTask task = new OcrSetupTask(this, 1, OCRStLicense);
        // The task receives OcrBillRequest as a class, not an instance, along with the keeper
        // name.
        task.setApiClass(OcrBillRequest.class);
        task.setCardKeeper(keeper_name);
        task.execute();
    }

    private void queryCardInfo(final String cardNumber) {
        // The body carries the biz type plus the space-free number taken from the edit field.
        JSONObject postData = new JsonBuilder().addBizType().build();
        LogicUtil.jsonPut(postData, "cardNo", cardNumber);
        // Typed, so HttpClient reads the answer into an AddCardNumber.
        HttpClient.startRequest("query_card_info.htm", postData, false, this, new NetCallback<AddCardNumber>() {
            @Override
            public void success(FragmentActivity activity, AddCardNumber info) {
                // On success the controller gets status "000000" with the number as the
                // description and the parsed AddCardNumber in event.obj; without a controller the
                // page just finishes.
                Map<String, String> attr = new HashMap<>();
                attr.put("result", "success");
                trackScanResult("confirmButtonClicked", attr);
                BaseEvent event = new BaseEvent("000000", cardNumber, BankCardResultActivity.this);
                event.obj = info;

                if (scanController != null) {
                    scanController.deal(event);
                } else {
                    finish();
                }
            }

            @Override
            public void onResponseArrived() {
                // Runs whenever any response arrives, so the next button is usable again after
                // both success and failure.
                nextButton.setEnabled(true);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse response) {
                // A failure is tracked with the server's retdesc and then handled by the default
                // NetCallback logic, whose return value is passed through.
                Map<String, String> attr = new HashMap<>();
                attr.put("result", "fail");
                attr.put("resultdesc", response.retdesc);
                trackScanResult("confirmButtonClicked", attr);
                return super.parseFailureBySelf(response);
            }
        });
    }

    /**
     * Reads the edit field without spaces, so "6222 0211" and "62220211" are treated alike.
     */
    public View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DataPointWrapper wrapper = new DataPointWrapper();
            wrapper.category("").eventId("confirmClicked").label("bankOCRVerify").appendAttrs("", "");
            // State 0 means the scanned number was confirmed unchanged. State 1 means it was
            // edited or no number was scanned (cardNumber null never equals the text).
            if (TextUtils.equals(cardNumber, cardNumberEdit.getTextWithoutSpace())) {
                wrapper.appendAttrs("state", "0");
            } else {
                wrapper.appendAttrs("state", "1");
            }
            DataCollect.append(wrapper.build());

            // send "EVENT" to controller
            if(onlyScan){
                BaseEvent event = new BaseEvent("000000", cardNumberEdit.getTextWithoutSpace(), BankCardResultActivity.this);
                if (scanController != null) {
                    scanController.deal(event);
                }else {
                    finish();
                }
            }else {
                queryCardInfo(cardNumberEdit.getTextWithoutSpace());
            }

        }
    };

    private void initView() {
        // The layout depends on the scene; the chosen layout has to provide iv_bank_ret,
        // et_card_num and btnNext, since they are looked up below and btnNext is used at once.
        setContentView(CoreData.scenes == EpayScenes.KAOLA ? R.layout.epaysdk_actv_bankcard_result_kaola : R.layout.epaysdk_actv_bankcard_result);

        if (CoreData.scenes == EpayScenes.KAOLA) {
            ((ActivityTitleBar) findViewById(R.id.atb)).setSubtitleShow(false);
        } else {
            // Outside that scene the step indicator is hidden only in onlyScan mode, and only if
            // the layout has one.
            View stepView = findViewById(R.id.step_show_view);
            if (stepView != null && onlyScan){
                stepView.setVisibility(View.GONE);
            }
        }
        resultImage = findViewById(R.id.iv_bank_ret);
        cardNumberEdit = findViewById(R.id.et_card_num);
        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(confirmListener);

        DataPointWrapper wrapper = new DataPointWrapper();
        wrapper.category("").eventId("enter").label("bankOCRVerify").appendAttrs("", "");
        DataCollect.append(wrapper.build());
    }

    private void trackScanResult(String page, Map<String, String> arg) {
        // A null map is replaced with a new one; a map passed in is changed in place.
        if (arg == null) {
            arg = new HashMap<>();
        }
        // Every result event also carries the network request value from CoreData.biz.
        arg.put("", CoreData.biz.getEpayNetReqVal(false));
        DATrackUtil.trackEvent(page, "bankCardOCR", "bankCardScanResult", arg);
    }

    private void trackScanEvent(String page, String status) {
        Map<String, String> paramsDT = new HashMap();
        // A non-empty status text marks the scan as failed and is sent as the error; null or empty
        // means success.
        if (!TextUtils.isEmpty(status)) {
            paramsDT.put("result", "fail");
            paramsDT.put("error", status);
        } else {
            paramsDT.put("result", "success");
        }
        paramsDT.put("", CoreData.biz.getEpayNetReqVal(false));
        DATrackUtil.trackEvent(page, "bankCardOCR", "bankCardScan", paramsDT);
    }

}
