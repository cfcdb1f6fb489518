/*
 * Shows an account's phone-number screen, whose content depends on the type field of a
 * MyPhoneInfoModel passed in as JSON. Companion.start serializes the model into the extra_data
 * parameter of a router URL. onCreate builds the view, and initView parses that parameter back and
 * picks one of three layouts: one for type 4, one for type 3, and one for types 5 or 2. Type 4
 * also starts two requests whose replies arrive in onHttpSuccessResponse: a security query that
 * supplies the password-change URL, and a phone-info query, repeated on every onResume, that
 * refreshes the shown number. onPageStatistics reports a view event whose type tag follows the
 * same three branches.
 */
package com.netease.yanxuan.module.userpage.myphone;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityMyPhoneLayoutBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.module.base.activity.BaseCommonActivity;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util3.JsonUtil;
import app.textutil.StringUtils2;
import app.account.security.GetSecurityRequest;
import app.userpage.phone.request.MyPhoneInfoRequest;
import app.login.flow.AccountLinkTracking;
import app.login.flow.PhoneBindingHelper;
import app.http.request.ResponseCallback;
import lib.shared.framework.router.IntentExtras;
import lib.shared.framework.router.Route;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The host part of this URL is the same string as ROUTER_HOST, which start uses to build the
 * launch URL.
 */
@Route(url = "talnolor://myphone")
public final class MyPhoneActivity extends BaseCommonActivity implements ResponseCallback {

    public static final Companion Companion = new Companion(null);
    /**
     * Key for the JSON-encoded model. start writes the literal "extra_data" rather than this
     * constant, so the two must change together.
     */
    public static final String EXTRA_DATA = "extra_data";

    public static final String ROUTER_HOST = "myphone";

    /**
     * Set in onCreate before initView runs; every view access below goes through it.
     */
    public ActivityMyPhoneLayoutBinding mBinding;
    /**
     * Assigned only in initView. Every other method that reads it throws
     * UninitializedPropertyAccessException while it is null.
     */
    public MyPhoneInfoModel mMyPhoneInfoModel;
    /**
     * Stays null until a SecurityModel reply arrives, and that request is sent only for type 4.
     */
    public String mChangePassWordUrl;


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null. The model travels as a JSON string, and initView turns
         * it back into an object with JsonUtil.toJsonObj.
         */
        public final void start(Context activity, MyPhoneInfoModel myPhoneInfoModel) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(myPhoneInfoModel, "myPhoneInfoModel");
            Map<String, String> params = new HashMap<>();
            String jsonString = JsonUtil.toJSONString(myPhoneInfoModel);
            Intrinsics.checkExpressionValueIsNotNull(jsonString, "JsonUtil.toJSONString(myPhoneInfoModel)");
            params.put("extra_data", jsonString);
            // Launches through a router URL rather than an explicit Intent. The receiving side
            // reads the value with IntentExtras under the same key.
            SchemeRouter.open(activity, UrlGenerator.genYXRouterUrl(ROUTER_HOST, params));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的手机号");
        setSepLineVisible(false);
        getNavigationBarView().setBackgroundResource(R.color.white);

        // Inflated before initView runs, because initView reads and writes the binding's views
        // directly.
        mBinding = ActivityMyPhoneLayoutBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkExpressionValueIsNotNull(mBinding, "ActivityMyPhoneLayoutBin…ayoutInflater.from(this))");
        setRealContentView(mBinding.getRoot());
        initView();
    }


    public final void getSecurity() {
        //  尝试获取设置密码链接
        GetSecurityRequest securityRequest = new GetSecurityRequest();
        securityRequest.query(this);
    }


    public final void initView() {
        // With "" as the default, a missing extra and an empty one both take the finish path
        // below.
        String extra = IntentExtras.getString(getIntent(), EXTRA_DATA, "");
        if (extra == null || extra.length() == 0) {
            // Returns before parsing, so no model is assigned on this path.
            finish();
            return;
        }

        Object parsed = JsonUtil.toJsonObj(extra, MyPhoneInfoModel.class);
        Intrinsics.checkExpressionValueIsNotNull(parsed, "JsonUtil.toJsonObj(extra…oneInfoModel::class.java)");
        mMyPhoneInfoModel = (MyPhoneInfoModel) parsed;
        // A parse result of null ends in an exception here instead of finishing the screen.
        if (mMyPhoneInfoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
            throw null;
        } else if (mMyPhoneInfoModel.getType() == 4) {
            // Only this branch sends the security query, so in every other branch
            // mChangePassWordUrl stays null. Its reply may arrive after the view is already shown.
            getSecurity();
            mBinding.tvTips.setText("你可以使用该手机号直接登录示例商城");
            TextView tipsView = mBinding.tvTips;
            Intrinsics.checkExpressionValueIsNotNull(tipsView, "mBinding.tvTips");
            // Only this branch shows the phone row.
            tipsView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout phoneRow = mBinding.llPhone;
            Intrinsics.checkExpressionValueIsNotNull(phoneRow, "mBinding.llPhone");
            phoneRow.setVisibility(View.VISIBLE);
            TextView phoneNumView = mBinding.tvPhoneNum;
            Intrinsics.checkExpressionValueIsNotNull(phoneNumView, "mBinding.tvPhoneNum");
            if (mMyPhoneInfoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                throw null;
            }
            // The masked text set here is what onHttpSuccessResponse later compares against the
            // refreshed number.
            phoneNumView.setText(StringUtils2.maskPhone(mMyPhoneInfoModel.getMobile()));
            TextView submitView = mBinding.tvSubmit;
            Intrinsics.checkExpressionValueIsNotNull(submitView, "mBinding.tvSubmit");
            submitView.setText("更换手机号");
            mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The tracking tag "type" is 1 in this branch, 2 in the type-3 branch and 3 in
                    // the type-5/2 branch, matching the tags used in onPageStatistics.
                    AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                            MapsKt.mapOf(TuplesKt.to("type", 1), TuplesKt.to("name", "更换手机号")));
                    ChangeAccountMobileActivity.Companion companion = ChangeAccountMobileActivity.Companion;
                    // This screen is not finished here. When it resumes, onResume re-queries the
                    // phone info and the shown number can change.
                    companion.start(MyPhoneActivity.this, companion.getDefaultType());
                }
            });
            TextView changePasswordView = mBinding.tvChangePassword;
            Intrinsics.checkExpressionValueIsNotNull(changePasswordView, "mBinding.tvChangePassword");
            changePasswordView.setVisibility(View.VISIBLE);
            changePasswordView.setText("更换手机帐号密码");
            mBinding.tvChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                            MapsKt.mapOf(TuplesKt.to("type", 1), TuplesKt.to("name", "更改密码")));
                    // A click that comes before the security reply, or after that reply failed,
                    // does nothing.
                    if (MyPhoneActivity.this.mChangePassWordUrl != null) {
                        SchemeRouter.open(MyPhoneActivity.this.getActivity(), MyPhoneActivity.this.mChangePassWordUrl);
                    }
                }
            });
        } else {
            if (mMyPhoneInfoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                throw null;
            } else if (mMyPhoneInfoModel.getType() == 3) {
                StringBuilder tips = new StringBuilder();
                // The font tag colours the masked number that follows, and Html.fromHtml below
                // renders the tag instead of showing it as text.
                tips.append("为了更快捷的登录，推荐将当前收取推送短信的手机号<font color=\"#DD1A21\">");
                if (mMyPhoneInfoModel != null) {
                    tips.append(StringUtils2.maskPhone(mMyPhoneInfoModel.getUcMobile()));
                    tips.append("</font>设置为登录手机号");
                    TextView tipsView = mBinding.tvTips;
                    Intrinsics.checkExpressionValueIsNotNull(tipsView, "mBinding.tvTips");
                    tipsView.setText(Html.fromHtml(tips.toString()));
                    TextView submitView = mBinding.tvSubmit;
                    Intrinsics.checkExpressionValueIsNotNull(submitView, "mBinding.tvSubmit");
                    StringBuilder submitText = new StringBuilder();
                    submitText.append("将");
                    if (mMyPhoneInfoModel != null) {
                        submitText.append(StringUtils2.maskPhone(mMyPhoneInfoModel.getUcMobile()));
                        submitText.append("设置为登录手机号");
                        submitView.setText(submitText.toString());
                        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                                        MapsKt.mapOf(TuplesKt.to("type", 2),
                                                TuplesKt.to("name", "将个人中心手机号设置为登录手机号")));
                                // Starts the association screen with mode 5 and finishes this one,
                                // so, unlike type 4, this screen is not returned to.
                                AssociateMobileActivity.start(MyPhoneActivity.this, 5);
                                MyPhoneActivity.this.finish();
                            }
                        });
                        TextView changePhoneView = mBinding.tvChangePhone;
                        Intrinsics.checkExpressionValueIsNotNull(changePhoneView, "mBinding.tvChangePhone");
                        changePhoneView.setVisibility(View.VISIBLE);
                        changePhoneView.setText("设置其他手机号");
                        mBinding.tvChangePhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                                        MapsKt.mapOf(TuplesKt.to("type", 2),
                                                TuplesKt.to("name", "设置其他手机号为登录手机号")));
                                // Same flow as the submit button but with mode 6. The tracking
                                // name tells the two actions apart.
                                AssociateMobileActivity.start(MyPhoneActivity.this, 6);
                                MyPhoneActivity.this.finish();
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                throw null;
            } else {
                // Types other than 2, 3, 4 and 5 fall through without any texts or listeners being
                // set, so the layout stays as inflated.
                if (mMyPhoneInfoModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                    throw null;
                } else if (!(mMyPhoneInfoModel.getType() == 5) && mMyPhoneInfoModel.getType() != 2) {
                } else {
                    StringBuilder tips = new StringBuilder();
                    // Same coloured-number markup as the type-3 branch, but around the login
                    // number from getMobile.
                    tips.append("将登录手机号<font color=\"#DD1A21\">");
                    if (mMyPhoneInfoModel != null) {
                        tips.append(StringUtils2.maskPhone(mMyPhoneInfoModel.getMobile()));
                        tips.append("</font>设置为“我的手机号”，使该手机号既可以用于登录示例商城，又可以收取推送短信");
                        TextView tipsView = mBinding.tvTips;
                        Intrinsics.checkExpressionValueIsNotNull(tipsView, "mBinding.tvTips");
                        tipsView.setText(Html.fromHtml(tips.toString()));
                        TextView submitView = mBinding.tvSubmit;
                        Intrinsics.checkExpressionValueIsNotNull(submitView, "mBinding.tvSubmit");
                        submitView.setText("确认设置");
                        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                                        MapsKt.mapOf(TuplesKt.to("type", 3), TuplesKt.to("name", "确认设置")));
                                // The confirmation is handed to PhoneBindingHelper with this
                                // activity, and the screen is not finished here.
                                PhoneBindingHelper.Companion.confirmSetting(MyPhoneActivity.this.getActivity());
                            }
                        });
                        TextView changePhoneView = mBinding.tvChangePhone;
                        Intrinsics.checkExpressionValueIsNotNull(changePhoneView, "mBinding.tvChangePhone");
                        changePhoneView.setVisibility(View.VISIBLE);
                        changePhoneView.setText("暂不设置");
                        mBinding.tvChangePhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                AccountLinkTracking.Companion.trackClick("click_mymobile_button", "mymobile",
                                        MapsKt.mapOf(TuplesKt.to("type", 3), TuplesKt.to("name", "暂不设置")));
                                // Closing the screen is the only action besides the tracking
                                // event.
                                MyPhoneActivity.this.finish();
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Errors from both requests are ignored. The password link stays null and the shown number
     * stays as it was.
     */
    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // The info reply is matched by the request class name passed in className. The security
        // reply is matched only by its object type.
        if (Intrinsics.areEqual(MyPhoneInfoRequest.class.getName(), className) && result instanceof MyPhoneInfoModel) {
            // The number is masked the same way as in initView so that the two texts can be
            // compared.
            String mobile = ((MyPhoneInfoModel) result).getMobile();
            if (mMyPhoneInfoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                throw null;
            } else if (!Intrinsics.areEqual(StringUtils2.maskPhone(mobile), mBinding.tvPhoneNum.getText().toString())) {
                TextView phoneNumView = mBinding.tvPhoneNum;
                Intrinsics.checkExpressionValueIsNotNull(phoneNumView, "mBinding.tvPhoneNum");
                // Compared with the number shown, so a reply back to the original number is shown too.
                phoneNumView.setText(StringUtils2.maskPhone(mobile));
            }
            // Runs for every info reply, whether or not the shown number changed.
            PhoneBindingHelper.Companion.updatePhoneInfo((MyPhoneInfoModel) result);
        } else if (result instanceof SecurityModel) {
            // Only stored for the change-password click. Nothing on screen changes when it
            // arrives.
            mChangePassWordUrl = ((SecurityModel) result).mobilePassSetUrl;
        }
    }

    @Override
    public void onPageStatistics() {
        // The model type maps to the tag: type 4 reports 1, type 3 reports 2, and types 5 or 2
        // report 3. For example, a model of type 3 sends "view_mymobile" with type 2.
        MyPhoneInfoModel model = mMyPhoneInfoModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
            throw null;
        } else if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
            throw null;
        } else if (model.getType() == 4) {
            AccountLinkTracking.Companion.trackView("view_mymobile", "mymobile", MapsKt.mapOf(TuplesKt.to("type", 1)));
        } else {
            if (mMyPhoneInfoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                throw null;
            } else if (mMyPhoneInfoModel.getType() == 3) {
                AccountLinkTracking.Companion.trackView("view_mymobile", "mymobile", MapsKt.mapOf(TuplesKt.to("type", 2)));
            } else {
                if (mMyPhoneInfoModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                    throw null;
                } else if (!(mMyPhoneInfoModel.getType() == 5)) {
                    if (mMyPhoneInfoModel != null) {
                        if (mMyPhoneInfoModel.getType() != 2) {
                            // Types other than 2, 3, 4 and 5 return without reporting a view
                            // event.
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
                        throw null;
                    }
                }
                AccountLinkTracking.Companion.trackView("view_mymobile", "mymobile", MapsKt.mapOf(TuplesKt.to("type", 3)));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on each resume, including the first one after onCreate, but only for type 4,
        // the only branch that shows tvPhoneNum.
        if (mMyPhoneInfoModel != null) {
            if (mMyPhoneInfoModel.getType() == 4) {
                new MyPhoneInfoRequest().query(this);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMyPhoneInfoModel");
            throw null;
        }
    }
}
