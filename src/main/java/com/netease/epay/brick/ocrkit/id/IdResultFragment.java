/*
 * Base for the two result pages. It wires the back, rephotograph and next buttons, sets the title
 * for its side, logs analytics through the host activity, and exposes the shared IdCard.
 * createForPage picks the subclass for a side. The subclasses extend onViewCreated, refreshView
 * and confirm and call up, so the wiring here still runs.
 */
package com.netease.epay.brick.ocrkit.id;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.epay.brick.ocrkit.BaseCardActivity;
import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.brick.ocrkit.model.IdCard;
import com.netease.epay.sdk.base.theme.LightDarkSupport;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class IdResultFragment extends Fragment {

    /**
     * SCAN_PAGE_FRONT gives the front page, and any other value gives the back page, matching how
     * IdCardResultActivity reads the side.
     */
    public static IdResultFragment createForPage(int scanSide){
        if(scanSide == IdCardResultActivity.SCAN_PAGE_FRONT) {
            return new IdResultFrontFragment();
        }else {
            return new IdResultBackFragment();
        }
    }

    public View rephotographButton;
    public View backButton;
    public View nextButton;

    /**
     * Fallback card, used only while the fragment has no activity. Edits made to it never reach
     * the activity's card.
     */
    public IdCard cachedIdCard = null;

    public void goBack() {
        getActivity().onBackPressed();
    }
    /**
     * Logs idCardInfoState as "state" and then calls nextPage, which decides between scanning the
     * back and finishing. The click handler passes 0; the front page passes 0 or 1 depending on
     * whether the fields were edited.
     */
    public void confirm(int idCardInfoState) {
        Map<String, String> extra = new HashMap(4);
        extra.put("state", String.valueOf(idCardInfoState));
        collectData("idenOCR", "confirmClicked", "idenOCRVerify", extra);

        IdCardResultActivity activity = (IdCardResultActivity) getActivity();
        if(activity != null){
            activity.nextPage();
        }
    }
    public void rephotograph() {
        Intent intent = new Intent(getActivity(), IdCardActivity.class);
        // The side to rescan follows the fragment's own class: 1 for the front page and 2 for the
        // back.
        if(this instanceof IdResultFrontFragment){
            intent.putExtra("extra_scan_side", 1);
        } else {
            intent.putExtra("extra_scan_side", 2);
        }
        // Marks the scan as started from this page, so a scan error closes only the scanner and is
        // not reported to OcrResultCallback.
        intent.putExtra("extra_is_from_result_page", true);
        // License and model paths are added only when the host is a BaseCardActivity, which
        // IdCardResultActivity is.
        if(getActivity() instanceof BaseCardActivity) {
            ((BaseCardActivity) getActivity()).addLicModelPath2Intent(intent);
        }
        startActivity(intent);
    }


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views are matched by identity against the fields assigned in onViewCreated.
            if (view == backButton) {
                goBack();
            } else if (view == rephotographButton) {
                rephotograph();
            } else if (view == nextButton) {
                confirm(0);
            }
        }
    };

    /**
     * Empty here; subclasses override it to reload their views from getIdCard.
     */
    public void refreshView() {

    }

    public IdCard getIdCard() {
        IdCardResultActivity activity = (IdCardResultActivity) getActivity();
        if(activity != null){
            return activity.idCard;
        }
        //activity为空时兜底返回缓存的IdCard
        if (cachedIdCard == null) {
            cachedIdCard = new IdCard();
        }
        return cachedIdCard;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(R.id.ivBack);
        rephotographButton = view.findViewById(R.id.btnRephotograph);
        nextButton = view.findViewById(R.id.btnNext);
        backButton.setOnClickListener(clickListener);
        rephotographButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        TextView tv = view.findViewById(R.id.tv_titlebar_title);
        tv.setText(this instanceof IdResultFrontFragment ? R.string.epayocr_front_recognize_result : R.string.epayocr_back_recognize_result);

        collectData("idenOCR", "enter", "idenOCRVerify", null);

        handleCustomLightDark(view);
    }

    /**
     * 用于自定义日夜间模式策略后更新view
     * @param view 根view
     */
    public final void handleCustomLightDark(View view) {
        try {
            Class lightDarkSupport = LightDarkSupport.class;
            // Looked up by reflection, so if LightDarkSupport lacks this method the exception is
            // printed and the view is left unchanged.
            Method method = lightDarkSupport.getMethod("setLightOrDarkMode", Context.class, View.class);
            if (method != null) {
                method.invoke(lightDarkSupport, getContext(), view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void collectData(String module, String target, String page, Map<String, String>mapEx) {
        // Logging is skipped when the fragment is detached or the host is not a BaseCardActivity.
        if(getActivity() instanceof BaseCardActivity) {
            ((BaseCardActivity)getActivity()).dataCollect(module, target, page, mapEx);
        }
    }
}
