/*
 * Shows the recognised ID card for confirmation, using one fragment per side, and collects both
 * sides into a single IdCard before reporting it through OcrResultCallback. Each Intent that
 * arrives, from onCreate or onNewIntent, is parsed into the shared idCard, and then the matching
 * fragment is shown or refreshed. When the front is confirmed with double scanning on, nextPage
 * starts IdCardActivity for the back side, and that scan's success starts this screen again with
 * the back page. The fragments read and edit idCard directly through getIdCard.
 */
package com.netease.epay.brick.ocrkit.id;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.epay.brick.ocrkit.BaseCardActivity;
import com.netease.epay.brick.ocrkit.model.IdCard;

import util.OcrResultCallback;

public class IdCardResultActivity extends BaseCardActivity {
    /**
     * 扫描的页面，保存于intent
     */
    public static final String EXTRA_SCAN_PAGE = "extra_ocr_scan_page";
    /**
     * 扫描正面
     */
    public static final int SCAN_PAGE_FRONT = 1;
    /**
     * 扫描背面
     */
    public static final int SCAN_PAGE_BACK = 2;

    /**
     * 是否扫描两面，保存于intent
     */
    public static final String EXTRA_DOUBLE_SCAN_DOUBLE_RESULT = "extra_ocr_scan_double_page_result";
    /**
     * The side currently shown. It is updated from each Intent and after back navigation.
     */
    private int scanMode = SCAN_PAGE_FRONT;
    /**
     * Whether confirming the front continues to the back scan. A new Intent without the extra
     * keeps the previous value.
     */
    private boolean scanDoublePage = true;

    /**
     * A single card shared by both fragments. Front and back Intents each fill only their own
     * fields, so parsing the back leaves the front data in place.
     */
    public IdCard idCard = new IdCard();

    @Override
    public void onBackPressed() {
        dataCollect("idenOCR", "backButtonClicked", "idenOCRVerify", null);
        // One back-stack entry means only the first page is showing. Back then ends the flow with
        // code 0 and a null card instead of popping that page.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            OcrResultCallback.onResult(0, null);
            finish();
        } else {
            super.onBackPressed();
            // After the pop, scanMode is set from whichever tagged fragment is found; the front
            // wins if both are found.
            Fragment front = getSupportFragmentManager().findFragmentByTag("IdResultFrontFragment");
            Fragment back = getSupportFragmentManager().findFragmentByTag("IdResultBackFragment");
            if (front != null) {
                scanMode = SCAN_PAGE_FRONT;
            } else if (back != null) {
                scanMode = SCAN_PAGE_BACK;
            }
        }
    }

    /**
     * Reports code 100 with no card and closes.
     */
    private void error() {
        OcrResultCallback.onResult(100, null);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            resolveIntent(getIntent());
        } else {
            error();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            resolveIntent(intent);
        } else {
            error();
        }
    }

    private void resolveIntent(Intent intent){
        // Any value other than SCAN_PAGE_FRONT, including SCAN_PAGE_BACK, is handled as the back
        // side.
        scanMode = intent.getIntExtra(EXTRA_SCAN_PAGE, SCAN_PAGE_FRONT);
        scanDoublePage = intent.getBooleanExtra(EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, scanDoublePage);
        if (scanMode == SCAN_PAGE_FRONT) { // 正面
            String name = intent.getStringExtra("extra_name");
            String number = intent.getStringExtra("extra_number");
            String sex = intent.getStringExtra("extra_sex");
            String nation = intent.getStringExtra("extra_nation");
            String address = intent.getStringExtra("extra_address");
            idCard.setName(name);
            idCard.setNumber(number);
            idCard.setNation(nation);
            idCard.setAddress(address);
            idCard.setGender(sex);
            String frontResultImage = intent.getStringExtra("extra_front_result_image");
            idCard.setFrontPicPath(frontResultImage);
        } else {
            String authority = intent.getStringExtra("extra_authority");
            String timeLimit = intent.getStringExtra("extra_timelimit");
            idCard.setAuthority(authority);
            idCard.setTimeLimit(timeLimit);
            String backResultImage = intent.getStringExtra("extra_back_result_image");
            idCard.setBackPicPath(backResultImage);
        }
        // Fields are stored before the fragment is shown, because the fragment reads them through
        // getIdCard when its view is built.
        showFragment(scanMode);
    }

    public void nextPage() {
        // Only the front page, with double scanning on, goes on to scan the back; every other case
        // returns the collected card.
        if(scanDoublePage) {
            if(scanMode==SCAN_PAGE_FRONT) {
                Intent intent = new Intent(this, IdCardActivity.class);
                // Side 2 asks the scanner for the back. The result-page flag keeps a scan error
                // from reaching OcrResultCallback.
                intent.putExtra("extra_scan_side", 2);
                intent.putExtra("extra_is_from_result_page", true);
                addLicModelPath2Intent(intent);
                startActivity(intent);
                return;
            }
        }

        // Reports RESULT_OK with the card, holding whatever fields both pages set.
        OcrResultCallback.onResult(Activity.RESULT_OK, idCard);
        finish();
    }

    private void showFragment(int scanMode) {
        String tag;
        if (scanMode == SCAN_PAGE_FRONT) {
            tag = "IdResultFrontFragment";
        } else {
            tag = "IdResultBackFragment";
        }
        IdResultFragment fm = (IdResultFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // A visible fragment for the same side is refreshed in place, for example after
        // rephotographing. Otherwise a new fragment is pushed onto the back stack, which is the
        // count onBackPressed checks.
        if (fm != null && fm.isVisible()) {
            fm.refreshView();
        } else {
            IdResultFragment fragment = IdResultFragment.createForPage(scanMode);
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .add(android.R.id.content, fragment, tag)
                    .commit();
        }
    }
}
