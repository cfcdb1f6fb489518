/*
 * Shows the gift cards of one order package in a refreshable list and lets the user select cards,
 * then bind them to the account or send them to a friend. Every tap target and both dialog buttons
 * go to the presenter, which also loads the list. The activity keeps the view side: setBottomBar
 * redraws the selection bar from a selected count and a total count, and showExtractConfirmDialog
 * asks for final confirmation under the current user's name. When the send-to-friend screen
 * reports completion through onActivityResult, the list is requested again.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.giftcards.presenter.ExtractCardKeyPresenter;

import app.account.UserPrefs;
import app.account.UserSession;
import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.network.DeepLinks;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 卡密界面
 *
 */
@HTRouter(url = "talnolor://extractpassword")
public class ExtractCardKeyActivity extends BaseActionBarActivity<ExtractCardKeyPresenter> {
    public static final String ROUTER_HOST = "extractpassword";

    private Button mBtnSendFriend;
    private Button mBtnBindAction;
    private AlertDialog mExtractCardFinalConfirmDialog;
    private CheckBox mCbSelectedNum;
    private TextView mTvSelectedDesc;

    /**
     * Runs from onCreate after setRealContentView, so the views it looks up already exist. All
     * clickable views share the presenter as their listener, so the presenter must tell them apart
     * by view.
     */
    private void initContentView() {
        setTitle(R.string.gift_card_extract_card_title);
        setRightView(R.mipmap.all_help_ic);
        setRightClickListener(presenter);
        HTRefreshRecyclerView rvCardList = findView(R.id.rv_card_list);
        FrameLayout bottomCheckWrap = findView(R.id.fl_bottom_selected_cb_wrap);
        mCbSelectedNum = findView(R.id.cb_bottom_selected_number);
        mTvSelectedDesc = findView(R.id.tv_select_card_amount_tip);

        mBtnSendFriend = findViewById(R.id.btn_send_card_to_friend);
        mBtnBindAction = findView(R.id.btn_bind_card_to_account);

        mBtnBindAction.setOnClickListener(presenter);
        bottomCheckWrap.setOnClickListener(presenter);
        mTvSelectedDesc.setOnClickListener(presenter);
        mBtnSendFriend.setOnClickListener(presenter);

        rvCardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The layout manager is attached before the list is handed to the presenter, so the
        // presenter receives a list that can already lay out rows.
        presenter.initData(rvCardList);
    }

    public static void start(final Context context, final long orderId, final long packageId) {
        SchemeRouter.open(context,
                DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,
                        new HashMap<String, String>() {
                            {
                                put("orderid", Long.toString(orderId));
                                put("packageid", Long.toString(packageId));
                            }
                        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 with RESULT_OK is handled; any other result is left to the base
        // class.
        if (requestCode == 102
                && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // The extra must be a JSON string shaped like {"object":{"complete":true}}. If any
                // level is missing, has the wrong type or fails to parse, the current list is
                // kept.
                Object res = data.getExtras().get("gift_card_send_result");
                if (res instanceof String) {
                    JSONObject resObj = JsonUtil.parseJsonObject((String) res);
                    if (resObj != null) {
                        Object content = resObj.get("object");
                        if (content instanceof JSONObject) {
                            JSONObject contentObj = (JSONObject) content;
                            if (contentObj != null) {
                                Object isCompleted = contentObj.get("complete");
                                if (isCompleted instanceof Boolean) {
                                    // The list reloads only when complete is true; false keeps the
                                    // current list.
                                    if ((boolean) isCompleted) {
                                        // 请求列表数据
                                        presenter.loadData();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_extract_card_key);
        initContentView();
    }

    @Override
    public void initPresenter() {
        presenter = new ExtractCardKeyPresenter(this);
    }

    /**
     * The checkbox is checked only when every card is selected. For example, 3 of 3 selected
     * checks it, enables both buttons and formats the tip with 3. With 2 of 3 it stays unchecked.
     * With 0 of 5 it is unchecked but enabled, shows the select-all text and disables both
     * buttons. With 0 of 0 the checkbox is disabled as well.
     */
    public void setBottomBar(int selectedCount, int count) {
        if (selectedCount > 0) {
            mCbSelectedNum.setEnabled(true);
            mCbSelectedNum.setChecked(selectedCount >= count);
            mTvSelectedDesc.setText(ResourceUtil.getFormattedString(R.string.refund_has_selected, selectedCount));
            mBtnBindAction.setEnabled(true);
            mBtnSendFriend.setEnabled(true);
        } else {
            mCbSelectedNum.setChecked(false);
            mCbSelectedNum.setEnabled(count > 0);
            mTvSelectedDesc.setText(R.string.select_all);
            mBtnBindAction.setEnabled(false);
            mBtnSendFriend.setEnabled(false);
        }
    }

    public void showExtractConfirmDialog() {
        // Login types 1, 3 and 13 show the nickname and all other types show the front-key name. A
        // null value becomes an empty string, so the formatted message never contains "null".
        int loginType = UserSession.getLoginType();
        String userSensitiveName = "";
        if (loginType == 1 || loginType == 3 || loginType == 13) {
            userSensitiveName = UserPrefs.getUserNickname() == null ? "" : UserPrefs.getUserNickname();
        } else {
            userSensitiveName = UserPrefs.getUserNameFrontKey() == null ? "" : UserPrefs.getUserNameFrontKey();
        }
        // The dialog is built once and reused. Later calls only rewrite its message through the
        // edt_alert_content view, because the name can change between calls. If that view is not
        // found, the earlier message stays.
        if (mExtractCardFinalConfirmDialog == null) {
            mExtractCardFinalConfirmDialog = DialogUtil.createBuilder(this)
                .setMessage(ResourceUtil.getFormattedString(R.string.gift_card_extract_confirm_tip, userSensitiveName))
                .setNegativeText(ResourceUtil.getString2(R.string.cancel))
                .setPositiveText(ResourceUtil.getString2(R.string.confirm))
                .setPositiveListener(presenter)
                .setNegativeListener(presenter)
                .buildDialog();
        } else {
            TextView tvContent = mExtractCardFinalConfirmDialog.findViewById(R.id.edt_alert_content);
            if (tvContent != null) {
                tvContent.setText(ResourceUtil.getFormattedString(R.string.gift_card_extract_confirm_tip, userSensitiveName));
            }
        }
        // Runs on every call, whether the dialog was just built or reused.
        DialogUtils.showDialogSafely(mExtractCardFinalConfirmDialog);
    }

}
