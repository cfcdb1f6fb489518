package home.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.TestPrefs;
import app.config.AppEnvironment;
import app.dialog.BaseDialog;
import app.statistic.OverlayPermission;
import app.util.Md5VibrateUtil;
import app.util.ScreenUtils2;

import com.netease.yanxuan.databinding.DialogDebugInfoBinding;
import com.netease.yanxuan.module.home.mainframe.DebugInfoPresenter;

import debug.handler.FloatWindowHandler;

/**
 * 测试相关debug面板弹框
 */
public class DebugInfoDialog extends BaseDialog implements View.OnLongClickListener {

    /**
     * Both animators are created in onCreate. dismiss, slideIn and refreshData read them, so those
     * calls need the dialog to have been created first.
     */
    public Animator showAnimator, hideAnimator;
    public DialogDebugInfoBinding binding;
    public DebugInfoPresenter presenter = new DebugInfoPresenter(this);

    public DebugInfoDialog(@NonNull Context context) {
        super(context);
        // The float-window click is registered only in debug builds, and only when overlay
        // permission is granted and the float tools preference is on.
        if (!AppEnvironment.isDebugBuild()) {
            return;
        }

        if (OverlayPermission.canDrawOverlays(context) && TestPrefs.isFloatDebugToolsMenu()) {
            FloatWindowHandler.registerFloatClick();
        }
    }

    /**
     * Dismissal is animated. The real dismiss runs only after the hide animation ends.
     */
    @Override
    public void dismiss() {
        animateDismiss();
    }

    public final void animateDismiss() {
        // The call is ignored while either animation runs, so repeated taps cannot start the hide
        // over a running slide.
        if (showAnimator.isRunning() || hideAnimator.isRunning()) {
            return;
        }

        hideAnimator.removeAllListeners();
        hideAnimator.start();
        // super.dismiss is called from onAnimationEnd, once the container has slid fully off
        // screen.
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DebugInfoDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void refreshData() {
        presenter.genData();
        presenter.renderUI();
        // A non-zero translation means the panel is off screen or still moving, so it is slid back
        // in after the refresh.
        if (binding.debugContainer.getTranslationY() != 0) {
            slideIn();
        }
    }

    public void slideIn() {
        if (showAnimator.isRunning() || hideAnimator.isRunning()) {
            return;
        }
        showAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDebugInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.debugContainer.setOnClickListener(this::onContainerClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);

        // The panel slides between one screen height below its place and 0. hideAnimator runs the
        // same range in reverse.
        showAnimator = ObjectAnimator.ofFloat(binding.debugContainer, View.TRANSLATION_Y, ScreenUtils2.getScreenHeight(), 0F);
        hideAnimator = ObjectAnimator.ofFloat(binding.debugContainer, View.TRANSLATION_Y, 0F, ScreenUtils2.getScreenHeight());
        presenter.initAdapter();
        presenter.renderUI();
        slideIn();
    }

    @Override
    public boolean onLongClick(View v) {
        // Outside debug builds this returns false, so the long press is not consumed.
        if (AppEnvironment.isDebugBuild()) {
            Md5VibrateUtil.vibrateShort(getContext());
            refreshData();
            return true;
        }
        return false;
    }

    private void onContainerClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static DebugInfoDialog create(Context context) {
        return new DebugInfoDialog(context);
    }
}
