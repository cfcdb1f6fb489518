/*
 * Base for full-screen guide dialogs: a subclass supplies the layout id and binds the inflated
 * view in setupView, and a tap on the root view is reported to the click-tracking aspect, passed
 * to onViewClicked, and then dismisses the dialog. onCreate reads a priority and an allow-dialog
 * flag from the arguments into a PriorityDismissHandler, which unregisters from its bus when the
 * dialog is dismissed.
 */
package com.netease.yanxuan.module.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;

import app.track.ClickHookAspect;
import app.ui.StatusBarUtil;

import dialog2.PriorityDialog;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public abstract class GuideFragmentDialog extends FullScreenSubDialogFragment implements View.OnClickListener {

    // Static join point of onClick, handed to the click aspect
    public static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Set only in onCreate, hence the null check in onDismiss.
     */
    public PriorityDismissHandler dialogHelper;

    static {
        // Built once at class load, before any onClick can use it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory;
        // Describes the execution of public void onClick(View v) in this class; makeJP later pairs
        // this description with the target and the argument.
        onClickStaticPart = (factory = new Factory("GuideFragmentDialog.java", GuideFragmentDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.guide.GuideFragmentDialog", "android.view.View", "v",
                "", "void"), 90);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void setupView(View view);

    public void onViewClicked(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing Bundle or key gives 1000; for example, no arguments at all yield priority 1000
        // and allowDialog false.
        int priority = getArguments() != null ? getArguments().getInt("key_priority", 1000) : 1000;
        boolean allowDialog = getArguments() != null && getArguments().getBoolean("key_allow_dialog", false);
        dialogHelper = new PriorityDismissHandler(this, priority);
        dialogHelper.setDialogShowing(allowDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogHelper != null) {
            dialogHelper.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null, and the catch swallows that failure so onStart still
        // completes.
        try {
            Window window = getDialog().getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.8f;
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
        // Only taps that reach the root view itself trigger onClick; child views with their own
        // listeners consume their taps.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // This fragment is both this and the target, and the clicked view is the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            onViewClicked(v);
            dismiss();
        } catch (Throwable throwable) {
            // An exception from tracking skips onViewClicked and dismiss, and it propagates
            // unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape with no throws clause; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static class PriorityDismissHandler extends PriorityDialog implements DialogInterface.OnDismissListener {
        public WeakReference<DialogFragment> fragmentRef = null;
        public int priority;

        public PriorityDismissHandler(DialogFragment dialog, int priority) {
            // A null dialog leaves fragmentRef null and priority 0.
            if (dialog != null) {
                // Weak, so the handler does not keep the fragment alive.
                fragmentRef = new WeakReference<>(dialog);
                this.priority = priority;
            }
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            unregisterFromBus();
        }
    }

}
