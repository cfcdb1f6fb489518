/*
 * Lists the accounts linked to the current user and hands the user's choice back to the screen
 * that opened this one for a result. loadData shows a loading dialog and sends a
 * CorrelationAccountListRequest with this activity as callback. Both callbacks dismiss the dialog:
 * success filters and shows the list, and failure shows an error whose retry calls loadData again.
 * Picking an account returns it as JSON under ACCOUNT_DATA_KEY, and picking one of some login
 * types returns that type under OTHER_ACCOUNT_TYPE. Both use RESULT_OK, so the caller must check
 * which extra is present.
 */
package com.netease.yanxuan.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.LoadingDialogHelper;

import app.network.DeepLinks;
import app.network.ErrorHandler;
import app.tracking.SettingsTracker;
import app.userpage.myphone.CorrelationAccountListRequest;
import app.util.JsonUtil;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityChangeAccountBinding;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.myphone.adapter.CorrelationAccountListAdapter;
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationAccountListModel;
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationUserVO;
import app.util3.CollectionUtils;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@HTRouter(url = ChangeAccountActivity.ROUTER_URL)
public class ChangeAccountActivity extends BaseActionBarActivity implements HttpCallback, CorrelationAccountListAdapter.OnAccountClickListener {

    public static final String ROUTER_URL = "talnolor://changeaccount";
    public static final String ROUTER_HOST = "changeaccount";

    public static final String ACCOUNT_DATA_KEY = "account_data_key";
    public static final String OTHER_ACCOUNT_TYPE = "other_account_type";
    public static final int CHANGE_ACCOUNT_KEY = 0;

    private ActivityChangeAccountBinding binding;

    // 关联账号中可展示的账号类型
    public static final List<Integer> ACCOUNT_TYPE_LIST = Arrays.asList(12, 27, 29, 24, 16, 11);

    /**
     * No presenter is made: the activity itself is the HTTP callback and the account click
     * listener.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initListener and showContent, which both read its views.
        binding = ActivityChangeAccountBinding.inflate(getLayoutInflater());
        setRealContentView(binding.getRoot());
        setTitle(R.string.userpage_change_account_btn_text);
        initListener();
        loadData();
    }

    @Override
    public void onPageStatistics() {
        SettingsTracker.trackViewAccountSwitch();
    }

    public static void startForResult(Context context, int requestCode) {
        // The link carries no parameters, and the caller gets the choice back under requestCode.
        SchemeRouter.openForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, null), requestCode);
    }

    public void loadData() {
        LoadingDialogHelper.show(this, false);
        CorrelationAccountListRequest request = new CorrelationAccountListRequest();
        request.query(this);
    }

    private void initListener() {
        // Every click is tracked with 999 first. The types -2, -1, 1, 13, 3 and 4 close the screen
        // and return that type, 99 expands the login list and leaves the screen open, and any
        // other value is only tracked.
        binding.cvLogin.setItemClickListener(loginType -> {
            SettingsTracker.trackAccountSwitchClick(999);
            if (loginType == -2 ||
                    loginType == -1 ||
                    loginType == 1 ||
                    loginType == 13 || loginType == 3 || loginType == 4) {
                Intent intent = new Intent();
                intent.putExtra(OTHER_ACCOUNT_TYPE, loginType);
                setResult(RESULT_OK, intent);
                finish();
            } else if (loginType == 99) {
                binding.cvLogin.showAllItems();
            }
        });
    }

    private void showContent(CorrelationAccountListModel model) {
        List<CorrelationUserVO> accounts = model.getCorrelationUserVOList();
        // On a null or empty list no adapter is set up, but the bottom entrance is still shown
        // below.
        if (!CollectionUtils.isEmpty(accounts)) {
            // 服务端返回后前端进行一下过滤
            List<CorrelationUserVO> filterAccounts = new ArrayList<>();
            for (int i = 0; i < accounts.size(); i++) {
                CorrelationUserVO user = accounts.get(i);
                // 第一个直接保留，其他账号根据条件进行过滤
                if (i == 0) {
                    filterAccounts.add(user);
                } else if (ChangeAccountActivity.ACCOUNT_TYPE_LIST.contains(user.getAliasType())) {
                    // 部分类型还需要手机号或邮箱不为空
                    if (user.getAliasType() == 27 && TextUtils.isEmpty(user.getMobile())) {
                        continue;
                    }
                    if (user.getAliasType() == 29 && TextUtils.isEmpty(user.getEmail())) {
                        continue;
                    }
                    if (user.getAliasType() == 24 && TextUtils.isEmpty(user.getEmail())) {
                        continue;
                    }
                    filterAccounts.add(user);
                    SettingsTracker.trackShowLinkedAccount(user.getAliasType());
                }
            }
            // Each successful load, including a retry, builds a new adapter and layout manager, so
            // earlier rows are replaced rather than added to.
            CorrelationAccountListAdapter adapter = new CorrelationAccountListAdapter(this, null);
            binding.rvAccount.setLayoutManager(new LinearLayoutManager(this));
            binding.rvAccount.setAdapter(adapter);
            adapter.clear();
            adapter.addAllItems(filterAccounts);
            adapter.setClickListener(this);
        }
        // Shown on every successful load, even when no account passed the filter.
        binding.bottomEntrance.setVisibility(View.VISIBLE);
    }

    @Override
    public void click(CorrelationUserVO account) {
        // A null account is ignored and the screen stays open.
        if (account != null) {
            Intent intent = new Intent();
            // The account is sent as a JSON string, so the caller must parse it back into a
            // CorrelationUserVO.
            intent.putExtra(ACCOUNT_DATA_KEY, JsonUtil.toJsonSafe(account));
            setResult(RESULT_OK, intent);
            finish();
            SettingsTracker.trackAccountSwitchClick(account.getAliasType());
        }

    }

    @Override
    public void onHttpSuccessResponse(int taskId, String tag, Object data) {
        LoadingDialogHelper.dismiss(this);
        // Only a response tagged with this request's class name and carrying the list model is
        // shown. Any other response still dismisses the dialog above and leaves the screen empty.
        if (CorrelationAccountListRequest.class.getName().equals(tag) && data instanceof CorrelationAccountListModel) {
            showContent((CorrelationAccountListModel) data);
        }
    }

    @Override
    public void onHttpErrorResponse(int taskId, String tag, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(this);
        // The retry action calls loadData, which shows the loading dialog again and sends a fresh
        // request.
        ErrorHandler.showError(this, errorCode, errorMsg, true, v -> loadData());
    }
}
