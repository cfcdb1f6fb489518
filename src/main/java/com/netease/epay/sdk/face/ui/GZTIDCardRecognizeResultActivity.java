/*
 * Shows a captured card side, sends it for OCR and fills editable fields with the recognized
 * values. Image bytes come from the static cachedImages map that GZTIDCardRecognizeActivity writes
 * under "FRONT" or "BACK". The bitmap is decoded on a background thread and set on the UI thread,
 * while the OCR request Base64-encodes the same bytes into its JSON body. A successful response
 * fills that side's fields, and an unhandled failure offers a retry that returns to capture. Next
 * either opens back capture or reports "000000" to the controller; Rephotograph and back both
 * return RESULT_CANCELED so capture restarts.
 */
package com.netease.epay.sdk.face.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.IParamsCallback;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.ui.TitleMessageFragment;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SdkBase64;
import com.netease.epay.sdk.base.util.UIDispatcher;
import com.netease.epay.sdk.base.view.ActivityTitleBar;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.TypedNetCallback;
import com.netease.epay.sdk.face.controller.GZTIDCardRecognizeController;
import com.netease.epay.sdk.face.mmodel.IdCardBackInfo;
import com.netease.epay.sdk.face.mmodel.IdCardFrontInfo;
import com.netease.epay.sdk.face.view.IDCardCaptureView;
import com.netease.epay.sdk.model.JsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GZTIDCardRecognizeResultActivity extends SdkActivity implements View.OnClickListener {

    /**
     * The side selects the layout stub, the title, the OCR endpoint and the next step.
     */
    public String idcardType;
    public IDCardCaptureView captureView;

    /**
     * Static map shared with the capture screen and keyed by side; this class only reads it, so
     * entries outlive the activity.
     */
    public static Map<String,byte[]> cachedImages = new HashMap<>();


    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            idcardType = savedInstanceState.getString("idcard_type");
        } else if (getIntent().hasExtra("idcard_type")) {
            idcardType = getIntent().getStringExtra("idcard_type");
        }

        // A missing side is handled as on the capture screen: a -107 event and no layout.
        if (TextUtils.isEmpty(idcardType)) {
            dealEvent(new BaseEvent("-107","参数非法"));
            return;
        }

        setContentView(R.layout.epaysdk_actv_idcard_result);

        findViewById(R.id.btnRephotograph).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);

        captureView = findViewById(R.id.ivIdPic);

        // Only the stub for this side is inflated and titled; an unknown side leaves both stubs
        // uninflated.
        if (TextUtils.equals(idcardType, "FRONT")) {
            ((ViewStub) findViewById(R.id.vsFront)).inflate();
            String title = getString(R.string.epaysdk_gztocr_front_result_title);
            ((ActivityTitleBar) findViewById(R.id.atb)).setTitle(title);
        }else if(TextUtils.equals(idcardType, "BACK")){
            ((ViewStub) findViewById(R.id.vsBack)).inflate();
            String title = getString(R.string.epaysdk_gztocr_back_result_title);
            ((ActivityTitleBar) findViewById(R.id.atb)).setTitle(title);
        }


        // OCR and image decoding run on first creation and again on recreation while the image of
        // this side is still cached, so a recreated activity shows the image and its own results.
        if (savedInstanceState == null || cachedImages.get(idcardType) != null) {
            requestOcr();
            showCapturedImage();
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("idcard_type",idcardType);
    }

    @Override
    public void back(View view) {
        // RESULT_CANCELED makes the capture screen, which waits on request code 11, start
        // capturing again.
        setResult(RESULT_CANCELED);
        super.back(view);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnRephotograph) {
            setResult(RESULT_CANCELED);
            finish();
        }else if(v.getId() == R.id.btnNext){
            switch (idcardType){
                case "FRONT":
                    // In "default" mode the front is followed by the back: a new capture screen
                    // for BACK is opened without a request code. Other modes report success after
                    // the front alone.
                    if(TextUtils.equals(getControllerType(), "default")){
                        Bundle bundle = new Bundle();
                        bundle.putString("idcard_type","BACK");
                        JumpUtil.go2Activity(GZTIDCardRecognizeResultActivity.this, GZTIDCardRecognizeActivity.class,bundle);
                    }else{
                        dealEvent(new BaseEvent("000000","识别成功"));
                    }
                    break;

                case "BACK":
                    // The back is always the last step, so it reports success directly.
                    dealEvent(new BaseEvent("000000","识别成功"));
                    break;
            }
        }

    }


    private void showCapturedImage() {
        // Decoding runs off the UI thread, and only the view update is posted back to it.
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The map is read when the task runs, so the latest capture of this side is shown.
                byte[] image = cachedImages.get(idcardType);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);

                UIDispatcher.runOnUiThread(null, new Runnable() {
                            @Override
                            public void run() {
                                // On one device model matched through Build.MODEL, the view is
                                // turned 180 degrees before the bitmap is set.
                                if (TextUtils.equals(Build.MODEL, "Nexus 5X")) {
                                    captureView.setRotation(180);
                                }
                                captureView.setImageBitmap(bitmap);
                            }
                        });

            }
        });
    }


    private void requestOcr() {

        // The side picks both endpoint and JSON key: BACK posts "backImg" to
        // "id_card_ocr_back.data", FRONT posts "frontImg" to "id_card_ocr_front.data".
        if (TextUtils.equals("BACK", idcardType)) {

            HttpClient.startRequest("id_card_ocr_back.data", new IParamsCallback() {
                        @Override
                        public JSONObject getJsonObject() {
                            // The body is built only when the client asks for it, reading and
                            // Base64-encoding the cached bytes at that moment.
                            JSONObject json = new JsonBuilder().build();
                            LogicUtil.jsonPut(json, "backImg", SdkBase64.encode(cachedImages.get(idcardType)));
                            return json;
                        }
                    }, false, this, new TypedNetCallback<IdCardBackInfo>() {


                        @Override
                        public void success(FragmentActivity activity, IdCardBackInfo response) {
                            applyBackResult(GZTIDCardRecognizeResultActivity.this, response);
                        }

                        @Override
                        public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                            // Unhandled failures show the retry dialog on the activity given by
                            // the callback instead of filling fields.
                            showRetry(GZTIDCardRecognizeResultActivity.this, activity);
                        }

                    });
        } else if (TextUtils.equals("FRONT", idcardType)) {
            HttpClient.startRequest("id_card_ocr_front.data", new IParamsCallback() {
                        @Override
                        public JSONObject getJsonObject() {
                            JSONObject json = new JsonBuilder().build();
                            LogicUtil.jsonPut(json, "frontImg", SdkBase64.encode(cachedImages.get(idcardType)));
                            return json;
                        }
                    }, false, this, new TypedNetCallback<IdCardFrontInfo>() {


                        @Override
                        public void success(FragmentActivity activity, IdCardFrontInfo response) {
                            applyFrontResult(GZTIDCardRecognizeResultActivity.this, response);
                        }

                        @Override
                        public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                            showRetry(GZTIDCardRecognizeResultActivity.this, activity);
                        }
                    });
        }


    }

    private void dealEvent(BaseEvent event) {
        GZTIDCardRecognizeController controller = (GZTIDCardRecognizeController)ControllerRouter.getController("gztIdcard");
        if (controller != null) {
            event.activity = this;
            controller.deal(event);
        }
    }


    private String getControllerType(){
        GZTIDCardRecognizeController controller = (GZTIDCardRecognizeController) ControllerRouter.getController("gztIdcard");
        if(controller!=null){
            return controller.mode;
        }
        return null;
    }


    /**
     * Delegates to the instance method so the anonymous callbacks need only the activity
     * reference.
     */
    private void showRetry(GZTIDCardRecognizeResultActivity activity, FragmentActivity fragmentActivity) {
        activity.showRetryDialog(fragmentActivity);
    }

    private void showRetryDialog(FragmentActivity fragmentActivity) {
        new TitleMessageFragment.Builder().setMsg(getString(R.string.epaysdk_idocr_retry)).setBtnContent(getString(R.string.epaysdk_re_capture)).setCallback(new TitleMessageFragment.ITitleMsgCallback() {
            @Override
            public void doneClick() {
                // Confirming calls back(null), which sets RESULT_CANCELED and leaves, so the user
                // returns to capture.
                back(null);
            }
        }).show(fragmentActivity);
    }

    /**
     * Each field whose key is missing from the response map has its parent row hidden; the
     * birthday is not read from the map but derived from the text the ID number field holds after
     * filling.
     */
    private void fillFrontInfo(final IdCardFrontInfo info) {
                        Map<String, String> allInfo = info.info;

                        EditText etName = findViewById(R.id.etName);
                        EditText etGender = findViewById(R.id.etGender);
                        EditText etNation = findViewById(R.id.etNation);
                        EditText etBirthday = findViewById(R.id.etBirthday);
                        EditText etIdNo = findViewById(R.id.etIdNo);
                        EditText etAddress = findViewById(R.id.etAddress);

                        fillField(etName, allInfo, "realName");
                        fillField(etGender, allInfo, "gender");
                        fillField(etNation, allInfo, "ethnic");
                        fillField(etIdNo, allInfo, "identityNo");
                        // If "identityNo" is missing, the birthday comes from whatever text the
                        // hidden ID field already holds, usually none, so the birthday row is
                        // hidden too.
                        String birthday = getBirthdayFromIdNo(etIdNo.getText().toString());
                        if (!TextUtils.isEmpty(birthday)) {
                            etBirthday.setText(birthday);
                        } else {
                            ((ViewGroup) etBirthday.getParent()).setVisibility(View.GONE);
                        }

                        fillField(etAddress, allInfo, "addr");

    }

    // the birth date is stored at positions 6..13 of the ID number
    private String getBirthdayFromIdNo(String idNo) {
        // substring(6, 14) excludes index 14, so eight characters are returned; an 18-character
        // number gives indexes 6 to 13, while 13 or fewer characters give null.
        if (!TextUtils.isEmpty(idNo) && idNo.length() >= 14) {
            return idNo.substring(6, 14);
        }

        return null;
    }

    private void fillField(EditText editView, Map<String, String> map, String attrName) {
        // Only key presence is tested, so a key mapped to null keeps its row visible and sets null
        // text.
        if (!map.containsKey(attrName)) {
            ((ViewGroup) editView.getParent()).setVisibility(View.GONE);
        } else {
            editView.setText(map.get(attrName));
        }
    }

    /**
     * The back side has only two fields, filled from "issueAuthority" and "validPeriod" with the
     * same hide-if-missing rule.
     */
    private void fillBackInfo(final IdCardBackInfo backInfo) {
                        Map<String, String> allInfo = backInfo.info;

                        EditText etAuthority = findViewById(R.id.etAuthority);
                        EditText etValidity = findViewById(R.id.etValidity);
                        fillField(etAuthority, allInfo, "issueAuthority");
                        fillField(etValidity, allInfo, "validPeriod");


    }


    /**
     * Static entry points take the activity explicitly and forward to its private fill methods.
     */
    public static void applyFrontResult(GZTIDCardRecognizeResultActivity activity, IdCardFrontInfo response) {
        activity.fillFrontInfo(response);
    }

    public static void applyBackResult(GZTIDCardRecognizeResultActivity activity, IdCardBackInfo response) {
        activity.fillBackInfo(response);
    }

}
