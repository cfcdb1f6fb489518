/*
 * Shows the result of a bank card OCR scan and returns the card number the user confirms. onCreate
 * only starts the OCR model copy. The screen is built in onActivityResult, and only when the scan
 * returns RESULT_OK with a non-empty number. The image is cropped around the card number area with
 * padding, and the number is put into an editable field. Confirm strips spaces and logs whether
 * the number was edited. It then sends "000000" with a BankCard through BankCardController or
 * straight to VerifyCallbacks. Failures go the same way with -100 for cancel or -101 otherwise.
 */
package com.netease.epay.verifysdk.ui.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.netease.epay.brick.ocrkit.ModelCopyTask;
import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.core.VerifyCallbacks;
import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.datapoint.SdkDataPoint;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.net.OcrBillRequest;
import com.netease.epay.verifysdk.open.BankCard;
import com.netease.epay.verifysdk.ui.BaseActivity;
import com.netease.epay.verifysdk.util.CardNumberTextWatcher;
import com.netease.epay.verifysdk.util.FileUtil2;

import java.io.File;

public class BankCardResultActivity extends BaseActivity {

    private ImageView resultImage;
    private EditText cardNumberEdit;
    /**
     * The number exactly as the scanner returned it. It is compared with the edited text on
     * confirm.
     */
    private String cardNumber;
    private Button nextButton;

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    private void initViews() {
        // Called only on a successful scan, so the view fields stay null on failure paths;
        // nextClickListener checks cardNumberEdit for null.
        setContentView(R.layout.epayverify_actv_bankcard_result);

        resultImage = findViewById(R.id.iv_bank_ret);
        cardNumberEdit = findViewById(R.id.et_card_num);

        CardNumberTextWatcher.attach(cardNumberEdit);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(nextClickListener);

        BaseDataPointWrapper dataPointWrapper = new SdkDataPoint();
        dataPointWrapper.category("bankOCR")
                .eventId("enter")
                .label("bankOCRVerify");
        DataCollect.append(dataPointWrapper.build());
    }

    /**
     * 复制 OCR 模型
     */
    private void copyOcrModel() {
        String senseTimeLicensePath = FileUtil2.getSenseTimeLicensePath(getApplicationContext());
        // Runs in onCreate and on back, and is started again each time it is called.
        new ModelCopyTask(this, 1, senseTimeLicensePath).setModelClass(OcrBillRequest.class).execute();
    }

    @Override
    public void back(View v) {
        BaseDataPointWrapper clickBackPoint = new SdkDataPoint();
        clickBackPoint.category("bankOCR")
                .eventId("backButtonClicked")
                .label("bankOCRVerify");
        DataCollect.append(clickBackPoint.build());

        // Neither the base back nor finish is called here; only the event is logged and the model
        // copy started.
        copyOcrModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyOcrModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String failMessage = null;
        // -101 covers every failure except a cancelled scan, which becomes -100.
        String code = "-101";
        if (resultCode != Activity.RESULT_OK) {
            if(resultCode == Activity.RESULT_CANCELED){
                code = "-100";
                failMessage = "用户手动退出该业务";
            }else {
                // For result codes other than OK or CANCELED, the raw code is reported and also
                // put into the error message format.
                Watch.Builder builder = new SdkWatchBuilder(this);
                builder.action("VerifyOCRError")
                        .errorCode(String.valueOf(resultCode))
                        .errorDes("bankCardOCRError");
                PacManHelper.eat(builder.build());
                failMessage = getString(R.string.epayverify_ocr_scan_failed, resultCode);
            }
        } else {
            initViews();

            // In the OK branch, data is read without a null check.
            cardNumber = data.getStringExtra("extra_card_number");
            String resultImagePath = data.getStringExtra("extra_card_result_image");
            Rect rect = data.getParcelableExtra("extra_card_image_rect");
            if (TextUtils.isEmpty(cardNumber)) {
                failMessage = "onActivityResult bankCard is null";
            } else {
                if (!TextUtils.isEmpty(resultImagePath) && new File(resultImagePath).exists()) {
                    /*
                    * 在卡号区域四周留出边距后裁剪出来显示：左右各 num1 像素，上下各 num2 像素
                    * */
                    Bitmap bitmap = BitmapFactory.decodeFile(resultImagePath);
                    // getConfig can return null, in which case ARGB_8888 is used for the copy.
                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                    // set default bitmap config if none
                    if(bitmapConfig == null) {
                        bitmapConfig = Bitmap.Config.ARGB_8888;
                    }
                    // 取出原bitmap里数据并复制成可变的bitmap
                    Bitmap smallResultImage = bitmap.copy(bitmapConfig, true);
                    // The original is recycled once a mutable copy exists, and only the copy is
                    // cropped.
                    bitmap.recycle();

                    // Padding: 10 px on the left and right, 30 px on the top and bottom.
                    int num1 = 10;
                    int num2 = 30;
                    // Example: a 800x500 image with rect (100,200,500,260) gives smallWidth 400,
                    // left 90, top 170. Width is 420 because 90+400+20 fits in 800, and height is
                    // 120, giving the crop (90,170,420,120). With rect.top 30, 30-30 is not above
                    // 0, so top stays 30.
                    int smallWidth = rect.right - rect.left;
                    int left = rect.left >= num1 ? rect.left - num1 : rect.left;
                    int top = rect.top - num2 > 0 ? rect.top - num2 : rect.top;
                    int width = left + smallWidth + num1 * 2 <= smallResultImage.getWidth() ? smallWidth + num1 * 2 : smallWidth;
                    // Height adds 60 only when the padded crop still fits above the bottom edge.
                    int height = top + rect.bottom - rect.top + num2 * 2 <= smallResultImage.getHeight() ? rect.bottom - rect.top + num2 * 2 : rect.bottom - rect.top;
                    try {
                        // If the region falls outside the bitmap, createBitmap throws
                        // IllegalArgumentException and the image is hidden. In every case, finally
                        // recycles the copy.
                        Bitmap bitmapSub = Bitmap.createBitmap(smallResultImage, left, top, width, height);
                        resultImage.setImageBitmap(bitmapSub);
                    } catch (IllegalArgumentException e) {
                        resultImage.setVisibility(View.GONE);
                    } finally {
                        smallResultImage.recycle();
                    }
                    // The temporary result file is deleted only when it existed and was decoded.
                    FileUtil2.deleteFile(resultImagePath);
                } else {
                    resultImage.setVisibility(View.GONE);
                }
                if (cardNumberEdit != null) {
                    cardNumberEdit.setText(cardNumber);
                    // The cursor goes to the end of the filled-in text.
                    cardNumberEdit.setSelection(cardNumberEdit.getText().toString().length());
                }
            }
        }
        // The single failure exit for every error branch above. A successful scan does not close
        // the screen here.
        if (failMessage != null)
            finishWithError(code, failMessage);
    }

    private void finishWithError(String code, String message) {
        // BankCardController is preferred. Without it, the result goes to VerifyCallbacks
        // directly. The activity closes either way.
        BaseController2 controller = ControllerRouter2.getController(BankCardController.class);
        if (controller != null) {
            controller.finishWithResult(code, message, null);
        } else {
            VerifyCallbacks.notifyResult(code, message, null);
        }
        finish();
    }

    /**
     * Confirm handler. The number sent back is the field text with spaces removed, not the scanned
     * value.
     */
    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseDataPointWrapper dataPointWrapper = new SdkDataPoint();
            dataPointWrapper.category("bankOCR")
                    .eventId("confirmClicked")
                    .label("bankOCRVerify");

            BaseController2 controller = ControllerRouter2.getController(BankCardController.class);

            BankCard bankCard = new BankCard();
            if (cardNumberEdit != null) {
                bankCard.cardNum = cardNumberEdit.getText().toString().replace(" ", "");
            }

            // "0" means the stripped text equals the scanned number, and "1" means the user
            // changed it. Example: scanned "6222001234", field left as is, gives "0".
            dataPointWrapper.appendAttrs("state", TextUtils.equals(bankCard.cardNum, cardNumber) ? "0" : "1");
            DataCollect.append(dataPointWrapper.build());
            if (controller != null) {
                controller.finishWithResult("000000", null, bankCard);
            } else {
                // 没有 controller 时直接分发结果
                VerifyCallbacks.notifyResult("000000", null, bankCard);

            }

            // Closes after the success result, whichever way it was sent.
            finish();
        }
    };
}
