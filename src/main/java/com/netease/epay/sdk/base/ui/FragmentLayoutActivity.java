package com.netease.epay.sdk.base.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.R;
import com.netease.epay.sdk.base.util.ErrorCode;

/**
 * A page that shows one fragment after another in R.id.fragment_content, starting with
 * getFirstFragment. Back pops the fragments, then leaves the business: at once, or after the
 * dialog that getExitDialogMsg asks for.
 */
public abstract class FragmentLayoutActivity extends SdkActivity {
    public static final int FRAGMENT_LAYOUT_ID = R.id.fragment_content;

    public abstract Fragment getFirstFragment();

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(this);
        content.setId(FRAGMENT_LAYOUT_ID);
        setContentView(content);
        if (savedInstanceState == null) {
            Fragment first = getFirstFragment();
            if (first != null) {
                getSupportFragmentManager().beginTransaction().add(FRAGMENT_LAYOUT_ID, first).commit();
            }
        }
    }

    /**
     * Shows fragment as the page's content, in place of the one before.
     */
    public void setContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(FRAGMENT_LAYOUT_ID, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            interceptExit();
        }
    }

    /**
     * The user asks to leave: with an exit message the dialog asks first.
     */
    public void interceptExit() {
        String msg = getExitDialogMsg();
        if (msg == null) {
            realExit();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton(interceptExitDialogLeft(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitDialogLeftClick();
                    }
                })
                .setPositiveButton(interceptExitDialogRight(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitDialogRightClick();
                    }
                })
                .show();
    }

    public void realExit() {
        exitNotify(ErrorCode.CUSTOM_CODE.USER_ABORT);
    }

    /**
     * Ends the business with code; pages with a controller hand it to their controller.
     */
    public void exitNotify(ErrorCode.CUSTOM_CODE code) {
        ExitUtil.failCallback(code.getCode(), code.getMsg());
    }

    public String getExitDialogMsg() {
        return null;
    }

    public String interceptExitDialogLeft() {
        return getString(android.R.string.cancel);
    }

    public String interceptExitDialogRight() {
        return getString(android.R.string.ok);
    }

    public void exitDialogLeftClick() {
        realExit();
    }

    public void exitDialogRightClick() {
    }
}
