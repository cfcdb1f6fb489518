/*
 * Hosts the screen that asks a signed-in user to link a mobile number, embedding
 * AssociateMobileFragment for the form itself. Callers launch it through the start overloads,
 * which serialise the association state and login result to JSON extras; onCreate reads them back
 * and picks a toolbar and back behaviour from the launch source and the force flag. The fragment
 * pushes the current login mode in through setAccountLoginMode, and showDialog uses it to choose
 * which "skip binding" dialog to show. Results flow back to the caller through finishWithType,
 * which attaches a result id only for source 11.
 */
package com.netease.yanxuan.module.login.association;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.account.UserPrefs;
import app.account.UserSession;
import app.dialog2.DialogUtils;
import app.dialog.DialogUtil;
import app.util.JsonUtil;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.login.autorelogin.AutoLoginEvent;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;

import login4.AccountLinkTracker;

@HTRouter(url = AssociateMobileActivity.ROUTER_URL)
public class AssociateMobileActivity extends BaseActionBarActivity {

    /**
     * Intent extra keys shared by the start overloads and onCreate; the fragment also reads
     * KEY_FOR_SOURCE directly from this activity's intent.
     */
    public static String KEY_FOR_FORCE = "key_for_force";

    public static String KEY_FOR_COOKIE = "key_for_cookie";

    public static String KEY_FOR_LOGINRESULTMODEL = "key_for_loginresultmodel";

    public static String KEY_FOR_ASSOCIATIONSTATEMODEL = "key_for_cookie";

    public static String KEY_FOR_LOGIN_TYPE = "key_for_login_type";

    public static String KEY_FOR_SOURCE = "key_for_source";

    public static String KEY_FOR_STAGENAME = "key_for_stagename";

    /**
     * Launch source from KEY_FOR_SOURCE: 1 allows normal back navigation, 2 hides the left view
     * and offers an optional skip, 11 returns a result id, and any other value routes the skip
     * button through showDialog.
     */
    private int mFrom;

    public static final String ROUTER_URL = "talnolor://yx_associate_mobile";

    /**
     * Kept in step with the shared LoginViewModel mode by the fragment's observer; showDialog only
     * distinguishes 3 from everything else.
     */
    private int mAccountLoginMode = 2;

    private int mLoginType = -1;
    private String mStageName;

    private LoginResultModel mLoginResultModel;
    private boolean mForce = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_associate_mobile);
        // The fragment gets an empty bundle and reads the launch source from the activity intent,
        // so the intent must carry KEY_FOR_SOURCE before the fragment is created.
        AssociateMobileFragment fragment = new AssociateMobileFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_container, fragment).commit();
        setTitle("关联手机");
        setSepLineVisible(false);

        mLoginType = getIntent().getIntExtra(KEY_FOR_LOGIN_TYPE, 0);
        mFrom = getIntent().getIntExtra(KEY_FOR_SOURCE, 0);
        // The true default applies only when the extra is absent; both start paths always write
        // it, so it matters only for launches that bypass them.
        mForce = getIntent().getBooleanExtra(KEY_FOR_FORCE, true);

        AccountLinkTracker.viewAccountLink(UserSession.getLoginType(), mFrom, mForce);

        mStageName = getIntent().getStringExtra(KEY_FOR_STAGENAME);
        // The login result arrives as a JSON string written by start, and it is kept so the skip
        // action below can finish the login with it.
        mLoginResultModel = JsonUtil.parseObject(getIntent().getStringExtra(KEY_FOR_LOGINRESULTMODEL), LoginResultModel.class);

        // 导航栏背景设置为白色
        setNavigationBarBackground(R.color.white);

        // Source 2: the user may skip only when binding is not forced, and the navigation icon
        // does nothing so the screen cannot be left that way.
        if (mFrom == 2) {
            if (!mForce) {
                setRightText("暂不绑定");
                setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipping completes the pending login with the stored result, login type
                        // and stage name instead of linking a number.
                        LoginResultProcessUtils.onLoginSuccess(mLoginResultModel, mLoginType, mStageName);
                    }
                });
            }
            setLeftViewVisible(false);
            setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consume navigation clicks without leaving the page
                }
            });
        } else if (mFrom == 1) {
            setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass directly rather than this class's onBackPressed, which
                    // would record the back event a second time.
                    AssociateMobileActivity.super.onBackPressed();
                    AccountLinkTracker.trackAccountLinkBack(getIntent().getIntExtra(KEY_FOR_LOGIN_TYPE, -1));
                }
            });
        } else {
            // Any other source: skipping asks for confirmation through showDialog, and the back
            // event is recorded when the skip button is tapped.
            setRightText("暂不绑定");
            setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                    AccountLinkTracker.trackAccountLinkBack(getIntent().getIntExtra(KEY_FOR_LOGIN_TYPE, -1));
                }
            });
            setLeftViewVisible(false);
            setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consume navigation clicks without leaving the page
                }
            });
        }
    }

    /**
     * Called by the fragment's mode observer each time the shared login mode changes.
     */
    public void setAccountLoginMode(int accountLoginMode) {
        this.mAccountLoginMode = accountLoginMode;
    }

    @Override
    public void onPageStatistics() {
    }

    /**
     * In mode 3 the positive button posts an AutoLoginEvent(3) and leaves this screen open; in
     * other modes the positive button only returns, so the user stays to keep binding, and in both
     * modes the negative button leaves through finishWithType(0).
     */
    private void showDialog() {
        if (mAccountLoginMode == 3) {
            DialogUtil.createBuilder(this)
                    .setTitle(R.string.bind_phone_title)
                    .setTitleColor(R.color.gray_33)
                    .setPositiveText(R.string.confirm_to_bind)
                    .setNegativeText(R.string.not_to_bind)
                    .setNegativeListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int checkedId) {
                            finishWithType(0);
                            return false;
                        }
                    })
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int checkedId) {
                            EventBusManager.getInstance().post(new AutoLoginEvent(3));
                            return true;
                        }
                    })
                    .show();
        } else {
            DialogUtil.createBuilder(this)
                    .setTitle(R.string.bind_phone_title)
                    .setTitleColor(R.color.gray_7f)
                    .setPositiveText(R.string.continue_to_bind)
                    .setNegativeText(R.string.not_to_bind)
                    .setNegativeListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int checkedId) {
                            finishWithType(0);
                            return true;
                        }
                    })
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int checkedId) {
                            return true;
                        }
                    })
                    .show();
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Convenience overload that always passes force = false, so for source 2 the skip button is
     * shown.
     */
    public static void start(Context context, @NonNull AssociationStateModel associationStateModel,
                             @NonNull LoginResultModel loginType, int type, String stageName, int from) {
        start(context, associationStateModel, loginType, type, stageName, false, from);
    }

    public static void start(Context context, @NonNull AssociationStateModel associationStateModel,
                             @NonNull LoginResultModel loginType, int type, String stageName, boolean force, int from) {
        Intent startIntent = new Intent(context, AssociateMobileActivity.class);
        startIntent.putExtra(AssociateMobileActivity.KEY_FOR_STAGENAME, stageName);
        // Both models travel as JSON strings rather than as objects in the intent.
        startIntent.putExtra(KEY_FOR_ASSOCIATIONSTATEMODEL, JsonUtil.toJsonSafe(associationStateModel));
        startIntent.putExtra(KEY_FOR_LOGINRESULTMODEL, JsonUtil.toJsonSafe(loginType));
        startIntent.putExtra(KEY_FOR_LOGIN_TYPE, type);
        startIntent.putExtra(KEY_FOR_SOURCE, from);
        startIntent.putExtra(KEY_FOR_FORCE, force);
        context.startActivity(startIntent);
    }


    /**
     * Builds the association state from the stored nickname and avatar, passes an empty login
     * result, and uses the current username as the stage name.
     */
    public static void start(Context context, int from) {
        AssociationStateModel associationStateModel = new AssociationStateModel();
        associationStateModel.nickName = UserPrefs.getUserNickname();
        associationStateModel.avatar = UserPrefs.getUserAvatar();

        LoginResultModel loginResultModel = new LoginResultModel();

        start(context, associationStateModel, loginResultModel, UserSession.getLoginType(), UserSession.getUsername(), from);
    }

    /**
     * Only source 11 gets a RESULT_OK intent carrying the id under "key_result_id"; every source
     * finishes.
     */
    private void finishWithType(int type) {
        if (mFrom == 11) {
            Intent intent = new Intent();
            intent.putExtra("key_result_id", type);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Forwards the id returned by request 101 to this activity's own caller; a missing id
            // becomes 0.
            if (requestCode == 101 && data != null) {
                int result = data.getIntExtra("key_result_id", 0);
                finishWithType(result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only source 1 actually leaves on back; every other source stays on the page, but the
        // back press is still recorded.
        if (mFrom == 1) {
            super.onBackPressed();
        }
        AccountLinkTracker.trackAccountLinkBack(getIntent().getIntExtra(KEY_FOR_LOGIN_TYPE, -1));
    }

}
