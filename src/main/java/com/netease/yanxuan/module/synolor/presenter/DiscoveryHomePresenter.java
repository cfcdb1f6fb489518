/*
 * Fetches the discovery tabs for DiscoveryHomeFragment and restyles its two title radio buttons
 * when the user switches between them. getData shows a loading dialog and sends
 * DiscoveryTabsRequest. A DiscoveryTabsModel reply hides the empty and error views and hands the
 * model to addTabFragments, while an error shows an error view whose click calls getData again.
 * The two flags record the last result, and onCheckedChanged does nothing while mIsGetTabFail is
 * set.
 */
package com.netease.yanxuan.module.synolor.presenter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;
import com.netease.yanxuan.httptask.synolor.DiscoveryTabsRequest;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.synolor.activity.DiscoveryHomeFragment;

import app.util.ResourceUtil;

import app.network.ErrorHandler;

public class DiscoveryHomePresenter extends BaseFragmentPresenter<DiscoveryHomeFragment> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Starts true, so title switches are ignored until tabs have loaded once.
     */
    private boolean mIsGetTabFail = true;
    private boolean mIsGetDataSuccess = false;

    public DiscoveryHomePresenter(DiscoveryHomeFragment target) {
        super(target);
    }

    public void getData() {
        LoadingDialogHelper.show(target.getActivity(), true);
        DiscoveryTabsRequest discoveryTabsRequest = new DiscoveryTabsRequest();
        discoveryTabsRequest.query(this);
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object bundleData) {
        // The dialog is dismissed for any response, before the request name is checked.
        LoadingDialogHelper.dismiss(target.getActivity());
        if (requestName.equals(DiscoveryTabsRequest.class.getName())) {
            // A success carrying any other type leaves the flags and views unchanged.
            if (bundleData instanceof DiscoveryTabsModel) {
                mIsGetTabFail = false;
                mIsGetDataSuccess = true;
                target.setEmptyViewVisible(false);
                target.showErrorView(false);
                target.addTabFragments((DiscoveryTabsModel) bundleData);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int status, String message) {
        LoadingDialogHelper.dismiss(target.getActivity());
        if (requestName.equals(DiscoveryTabsRequest.class.getName())) {
            mIsGetTabFail = true;
            mIsGetDataSuccess = false;
            ErrorHandler.showError(target, status, message, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        // Title clicks are ignored after a failed tab load, leaving both buttons' styling as it
        // was.
        if (mIsGetTabFail) {
            return;
        }

        if (rb != null) {
            // The checked button gets the xxl size, bold text and red; the other one gets the m
            // size, normal weight and gray. Any id other than title_discovery takes the second
            // branch and dims title_discovery, which also resets its typeface to Typeface.DEFAULT.
            if (checkedId == R.id.title_discovery) {
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xxl));
                rb.getPaint().setFakeBoldText(true);
                rb.setTextColor(ResourceUtil.getColor2(R.color.yx_red));

                RadioButton rb1 = group.findViewById(R.id.title_select);
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_m));
                rb1.getPaint().setFakeBoldText(false);
                rb1.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            } else {
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xxl));
                rb.getPaint().setFakeBoldText(true);
                rb.setTextColor(ResourceUtil.getColor2(R.color.yx_red));

                RadioButton rb1 = group.findViewById(R.id.title_discovery);
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_m));
                rb1.getPaint().setFakeBoldText(false);
                rb1.getPaint().setTypeface(Typeface.DEFAULT);
                rb1.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            }

            // The fragment receives the button's visible label, not its id.
            target.onTabSelected(rb.getText().toString());

        }
    }

    public boolean isGetTabFail() {
        return mIsGetTabFail;
    }

    public boolean isGetDataSuccess() {
        return mIsGetDataSuccess;
    }
}
