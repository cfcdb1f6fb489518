/*
 * Shows the author's avatar, nickname and text of a look above a support button with its count.
 * bindData stores the look, fills the views and queries the support status. The class is the
 * HttpCallback for both the status query and the support request, and it tells them apart by class
 * name in the callbacks. A click on the support area sends the support request at once when the
 * user is logged in. Otherwise it registers a login callback that sends the request after a
 * successful login, then opens the login screen. bindData must run before any request, since both
 * requests read lookInfo.topicId.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.LoadingDialogHelper;
import app.gallery.ImageHelper;
import app.network.ErrorHandler;
import app.synolor.SupportNumRequest;
import app.synolor.SupportStatusRequest;
import app.util.ResourceUtil;
import app.account.UserSession;
import app.track.ClickHookAspect;

import account.login.LoginCallback;
import login.callback.LoginCallbackManager;

import ui.image.ImageLoadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import app.scroll.ScrollListener;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.synolor.videoimggallery.task.QueryLookFavorVO;
import com.netease.yanxuan.module.synolor.videoimggallery.task.SupportNumVO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LookBottomBar extends FrameLayout implements View.OnClickListener, HttpCallback, MaxPullUpScrollView.OnShrinkListener {

    // 点击埋点的静态连接点
    public static JoinPoint.StaticPart joinPoint;

    static {
        // Runs when the class loads, so joinPoint is set before any onClick builds its JoinPoint.
        initJoinPoints();
    }

    /**
     * Avatar width, height and corner-radius base in pixels. Half of it is used as the radius,
     * which draws the avatar as a circle.
     */
    public static final int avatarSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);
    public View favorButton;
    public View favorContainer;
    public FindLookVO lookInfo;
    public TextView nicknameView;
    public TextView contentView;
    public TextView supportCountView;

    public LookBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public SimpleDraweeView avatarView;

    public final void initViews() {
        View.inflate(getContext(), R.layout.view_look_bottom_bar, this);
        this.avatarView = findViewById(R.id.sdv_avatar);
        this.supportCountView = findViewById(R.id.tv_cnt);
        this.nicknameView = findViewById(R.id.tv_name);
        this.contentView = findViewById(R.id.tv_content);
        this.favorButton = findViewById(R.id.btn_favor);
        this.favorContainer = findViewById(R.id.lv_favor);
        // The container, not the inner button, receives clicks, so onClick checks for the
        // container's id.
        this.favorContainer.setOnClickListener(this);
        // The support area stays hidden until the status query returns a count.
        this.favorContainer.setVisibility(View.GONE);
        // The scroll view is told which child is the scrolling text. Its shrink callbacks arrive
        // at the empty onShrinkStart and onShrinkEnd.
        MaxPullUpScrollView maxPullUpScrollView = findViewById(R.id.sc_container);
        maxPullUpScrollView.setScrollContentView(R.id.tv_content);
        maxPullUpScrollView.setOnShrinkListener(this);
    }

    public final void requestFavorStatus() {
        new SupportStatusRequest(this.lookInfo.topicId).query(this);
    }

    public final void requestSupport() {
        // The context must be an Activity because the loading dialog is shown on it. The dialog is
        // dismissed in both HTTP callbacks for this request.
        LoadingDialogHelper.showLoading((Activity) getContext(), true);
        new SupportNumRequest(this.lookInfo.topicId).query(this);
    }

    public void bindData(FindLookVO lookVO) {
        this.lookInfo = lookVO;
        this.nicknameView.setText(lookVO.nickname);
        this.contentView.setText(lookVO.content);
        // An empty avatar URL falls back to the bundled default avatar.
        ImageLoadHelper.loadRoundedUniform(this.avatarView, TextUtils.isEmpty(lookVO.avatar) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : lookVO.avatar, avatarSize, avatarSize, avatarSize * 0.5f);
        requestFavorStatus();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(clickPoint);
        if (view.getId() == R.id.lv_favor) {
            if (UserSession.isLogin()) {
                requestSupport();
            } else {
                // A new callback is added on each click made while logged out, and each callback
                // that receives a login success sends its own support request.
                LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        LookBottomBar.this.requestSupport();
                    }

                    @Override
                    public void onLoginFailed() {
                    }
                });
                LoginActivity.start(getContext());
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Only support-request errors are handled. A failed status query leaves the support area
        // hidden.
        if (className.equals(SupportNumRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading((Activity) getContext());
            ErrorHandler.showErrorCode(errorCode, errorMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        if (className.equals(SupportNumRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading((Activity) getContext());
            // A successful support always marks the button selected and shows the count the server
            // returns.
            this.favorButton.setSelected(true);
            this.supportCountView.setText(((SupportNumVO) modelObject).supportNum);
            return;
        }
        // Any other success is treated as the status query's result. It sets the selected state,
        // the count, and reveals the support area.
        QueryLookFavorVO queryLookFavorVO = (QueryLookFavorVO) modelObject;
        this.favorButton.setSelected(queryLookFavorVO.hasSupport);
        this.supportCountView.setText(queryLookFavorVO.supportNum);
        this.favorContainer.setVisibility(View.VISIBLE);
    }

    public void onScrollChanged(ScrollListener scrollListener) {
    }

    @Override
    public void onShrinkEnd() {
    }

    @Override
    public void onShrinkStart() {
    }

    public LookBottomBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LookBottomBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Builds the static description of onClick that the click hook receives with every click.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("LookBottomBar.java", LookBottomBar.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.synolor.view.autoscalegallery.LookBottomBar",
                        "android.view.View", "view", "", "void"), 93);
    }
}
