/*
 * Start screen shown before face capture. It builds the page, and adds close and change-method
 * actions to the title bar depending on flags of the registered "face" controller. It also renders
 * an optional agreement link and loops a two-image fade animation. Subclasses supply
 * onNextButtonClick, which runs after the next-button tap is tracked. Back, permission denial and
 * change-method each end the page through ActivityStack.finishAndDispatch with their own code. The
 * activity adds itself to ActivityStack on create and removes itself on destroy.
 */
package com.netease.epay.sdk.face.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.datacoll.EpayDaTrackUtil;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.util.EpayClickableSpan;
import com.netease.epay.sdk.base.view.ActivityTitleBar;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.FaceController;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.netease.epay.sdk.face_base.controller.BaseFaceController;

import java.util.HashMap;
import java.util.Map;

abstract public class FaceBeginBaseActivity extends SdkActivity implements View.OnClickListener {

    /**
     * Request codes passed to the permission flow by subclasses. REQ_CODE_FACE is the one used for
     * the camera request and checked again when permission is granted.
     */
    protected static final int REQ_CODE_ID_OCR = 11;
    protected static final int REQ_CODE_FACE = 12;

    private View btnNext;

    private ImageView tvFaceIcon;
    /**
     * Drawables cycled by the fade animation. currentIndex points at the one shown and wraps back
     * to 0 after the last.
     */
    private int[] images = new int[]{R.drawable.epaysdk_face_male, R.drawable.epaysdk_face_female};
    private int currentIndex = 0;
    /**
     * Length of each fade in milliseconds. After the first image, each image is on screen for one
     * fade-in plus one fade-out, 6000 ms in all.
     */
    private long duration = 3000;
    /**
     * Holds whichever fade is running so onDestroy can stop the loop, since each animator's end
     * listener starts the next one.
     */
    private ObjectAnimator currentAnimator;

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public String getPermissionWarmingInfo() {
        return getString(R.string.epaysdk_permission_open_camera_warming);
    }

    @Override
    public void onSDKPermissionDenied(int requestCode, String permission) {
        // After the base handling, a permission error event with code -201 is sent, then the page
        // ends with code FC0102.
        super.onSDKPermissionDenied(requestCode, permission);
        Watch.Builder builder = new SWBuilder();
        builder.action("EPayFaceError").errorCode("-201").errorDes("未赋予权限");
        PacManHelper.eat(builder.build());
        ActivityStack.finishAndDispatch(this, "FC0102", "未赋予权限");
    }

    @Override
    public void back(View v) {
        // The back click is tracked, then the flow ends with FC0000, the same code the close
        // button passes to SdkExitKeeper.
        super.back(v);
        trackBaseData(null, "back", "click", null);
        ActivityStack.finishAndDispatch(this, "FC0000", "用户手动退出该业务");
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        String maskName = getIntent().getStringExtra("maskName");
        // A missing maskName becomes "", so the hint below falls back to the generic verify text
        // instead of formatting a name in.
        if (maskName == null) {
            maskName = "";
        }
        setContentView(R.layout.epaysdk_actv_facebegin);

        ActivityTitleBar atb = findViewById(R.id.atb);
        BaseFaceController controller = (FaceController) ControllerRouter.getController("face");
        // The close button appears only when a controller is registered and its isShowClose flag
        // is set. Tapping it calls SdkExitKeeper.callExitFailed instead of going through
        // ActivityStack.
        if (controller != null && controller.isShowClose) {
            if (atb != null) {
                atb.setCloseShow(true);
                atb.setCloseListener((View.OnClickListener) view -> SdkExitKeeper.callExitFailed("FC0000", "用户手动退出该业务"));
            }
        }

        setVerifyChangeVisible(atb);

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        initFaceIcon();
        TextView textView = findViewById(R.id.tvConfirmHint);
        if (TextUtils.isEmpty(maskName)) {
            textView.setText(R.string.epaysdk_face_begin_confirm_verify_hint);
        } else {
            // The string resource is formatted with the mask name and parsed as HTML, so markup in
            // the resource is rendered.
            textView.setText(Html.fromHtml(getString(R.string.epaysdk_face_begin_confirm_hint, maskName)));
        }
        findViewById(R.id.llAgree).setOnClickListener(this);
        initAgreementView();
        // The enter event is tracked, and the activity joins ActivityStack, only after the layout
        // and listeners are set up.
        trackBaseData(null, null, "enter", null);
        ActivityStack.addActivity(this);
    }

    /**
     * Used by subclasses to gate the next button. It does nothing if called before
     * onCreateSdkActivity has found the button.
     */
    public void setNextBtnEnable(boolean enable) {
        if (btnNext != null) {
            btnNext.setEnabled(enable);
        }
    }

    private void setVerifyChangeVisible(ActivityTitleBar atb) {
        if (atb == null) return;
        BaseFaceController controller = (FaceController) ControllerRouter.getController("face");
        // The change-verification action is added only when the controller allows switching.
        // Tapping it ends the page with code FC2603.
        if (controller != null && controller.isSupportChangeWay) {
            atb.setDoneShow(true);
            atb.setDoneText("更换验证方式");
            atb.setDoneTextColor(this, R.color.epaysdk_v2_text_link);
            atb.setDoneTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            atb.setDoneListener(view -> ActivityStack.finishAndDispatch(FaceBeginBaseActivity.this, "FC2603", "更换验证方式"));
        }
    }


    private void initAgreementView() {
        TextView textView = findViewById(R.id.tvServiceProtocol);
        String url = getIntent().getStringExtra("agreementUrl");
        String agreementText = getIntent().getStringExtra("agreementText");
        // Without agreement text, the protocol view keeps its layout content. Text such as "Terms"
        // is shown as 《Terms》, while text that already contains 《 is used unchanged.
        if (!TextUtils.isEmpty(agreementText)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString string1 = new SpannableString("我已阅读并同意");
            SpannableString string2 = new SpannableString(agreementText.contains("《") ? agreementText : String.format("《%s》", agreementText));
            // The lead-in text gets a clickable span whose click does nothing; it serves only to
            // colour that text.
            string1.setSpan(new EpayClickableSpan(false,
                            ContextCompat.getColor(this, R.color.epaysdk_v2_low_primary)) {
                        @Override
                        public void onClick(@androidx.annotation.NonNull View view) {
                        }
                    }, 0, string1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string1);

            string2.setSpan(new EpayClickableSpan(false,
                            ContextCompat.getColor(this, R.color.epaysdk_v2_text_link)) {
                        @Override
                        public void onClick(@androidx.annotation.NonNull View view) {
                            // The link opens the agreement page only when agreementUrl was passed;
                            // with no URL, the tap is ignored.
                            if (!TextUtils.isEmpty(url)) {
                                WebViewActivity.launch(FaceBeginBaseActivity.this, url);
                            }
                        }
                    }, 0, string2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string2);
            textView.setText(builder);
            // LinkMovementMethod is what lets the spans receive taps. The transparent highlight
            // hides the press background.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the next button is acted on here, and it is tracked before the subclass action
        // runs.
        if (id == R.id.btnNext) {
            trackBaseData(null, "beiginButton", "click", null);
            onNextButtonClick();
        }
    }

    abstract public void onNextButtonClick();

    private void initFaceIcon() {
        tvFaceIcon = findViewById(R.id.ivFaceIcon);
        tvFaceIcon.setImageResource(images[currentIndex]);
        startFadeInOutAnimation();
    }

    private void startFadeInOutAnimation() {
        // 渐隐动画
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tvFaceIcon, "alpha", 1f, 0f);
        fadeOut.setDuration(duration);
        // When the fade-out ends, the image is swapped while fully transparent and then faded in,
        // so the change itself is not seen.
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 切换到下一张图片
                loadNextImage();
                // 开始渐现动画
                fadeInAnimation();
            }
        });
        currentAnimator = fadeOut;
        fadeOut.start();
    }

    private void fadeInAnimation() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tvFaceIcon, "alpha", 0f, 1f);
        fadeIn.setDuration(duration);

        // The fade-in's end restarts the fade-out, so the loop runs until onDestroy stops it.
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 开始渐隐动画
                startFadeInOutAnimation();
            }
        });
        currentAnimator = fadeIn;
        fadeIn.start();
    }

    private void loadNextImage() {
        currentIndex++;
        // With two images, the index runs 0, 1, 0, 1 and so on.
        if (currentIndex >= images.length) {
            currentIndex = 0;
        }
        tvFaceIcon.setImageResource(images[currentIndex]);
    }

    /**
     * Tracking is skipped when no "face" controller is registered. A passed map is filled in place
     * with isRealName, bizType and faceServiceProvider, overwriting those keys; a null map is
     * replaced by a fresh one. Events are sent under faceDetect and verifyBegin.
     */
    public void trackBaseData(String label, String element_id, String type, Map<String, String> extra) {
        BaseFaceController controller = (FaceController) ControllerRouter.getController("face");
        if (controller == null) return;

        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("isRealName", String.valueOf(BaseData.isRealName()));
        extra.put("bizType", controller.getTrackDataBizType());
        extra.put("faceServiceProvider", controller.suggestChannel);
        EpayDaTrackUtil.trackEvent("faceDetect", "verifyBegin", label, element_id, type, extra);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentAnimator != null) {
            // Listeners are removed before cancel because cancelling an ObjectAnimator still fires
            // onAnimationEnd, which would otherwise start the next fade after destruction.
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();
        }
        ActivityStack.removeActivity(this);
    }

}
