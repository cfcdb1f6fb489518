/*
 * Base for guess-like Tangram cards that inflate asynchronously, giving them rounded white
 * backgrounds, SCM exposure tracking and a screen-position check against the bottom tab bar. The
 * constructor computes tabHostY once from screen height, navigation bar and tab height. After
 * inflation, onAsyncViewCreated calls invokeShow, whose scroll listener calls onInvokeShow, the
 * hook subclasses override to track exposure. listenWhileAttached ties that listener to the window
 * the view is attached to.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

import util.ScreenUtils2;
import app.util.NavigationBarUtils;
import app.util.ResourceUtil;

import org.json.JSONException;

import app.scm.ScmTracker;

import app.home.widget.RoundRectDrawable;

public abstract class TangramGuessLikeBaseHolder<T extends YxTangramBaseViewModel> extends AsyncInflateModelView<T> {

    /**
     * Evaluated once when the class loads, in pixels as a float.
     */
    protected static final float TAB_HOST_HEIGHT = ResourceUtil.getDimension2(R.dimen.size_49dp);

    private static final int CARD_RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    protected boolean hasNavigationBar;
    protected int navigationBarHeight;
    protected int tabHostY;

    public TangramGuessLikeBaseHolder(Context context) {
        super(context);
        hasNavigationBar = NavigationBarUtils.INSTANCE.isNavigationBarShown(getContext());
        navigationBarHeight = NavigationBarUtils.INSTANCE.getNavigationBarHeight(getContext());
        // Screen y of the tab bar's top; e.g. screen height 2000, a shown 100 px navigation bar
        // and a 147 px tab height give 1753, the float truncated to int. It is computed once per
        // holder, so later screen changes do not update it.
        tabHostY = (int) (ScreenUtils2.getScreenHeight() - (hasNavigationBar ? navigationBarHeight : 0) - TAB_HOST_HEIGHT);
    }

    public void addLifecycleObserver(LifecycleObserver observer) {
        // Contexts other than MainPageActivity get no observer, so their ON_DESTROY handlers never
        // fire.
        if (getContext() instanceof MainPageActivity) {
            ((MainPageActivity) getContext()).getLifecycle().addObserver(observer);
        }
    }

    public void setBackground() {
        // Default card look: 8dp corners on all four sides with a white fill.
        setBackground(CARD_RADIUS);
    }

    public void setBackground(int radius) {
        setBackground(radius, Color.WHITE);
    }

    public void setBackground(int radius, int bgColor) {
        // No-op until the async view has been inflated.
        if (inflatedView != null) {
            inflatedView.setBackground(new RoundRectDrawable(radius, radius, radius, radius, bgColor));
        }
    }

    @Override
    public int getMinHeightPx() {
        // Subclasses override this to reserve height before binding.
        return 0;
    }

    public void invoke(BaseModel baseModel) {
        // A null model means nothing is tracked; true marks an exposure event.
        if (baseModel != null) {
            ScmTracker.trackScmEvent(baseModel.getNesScmExtra(), true);
        }
    }

    public void invokeShow(View v) {
        if (v == null) {
            return;
        }
        // Fires on every scroll while the view's top is above the tab bar, so onInvokeShow can run
        // many times. Each call adds a listener that is registered only while the view is attached.
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int y = location[1];
            // A top of exactly 0 counts as not shown.
            if (y < tabHostY && y != 0) {
                onInvokeShow();
            }
        };
        listenWhileAttached(v, listener);
    }

    /** Registers the scroll listener on the view's window only while the view is attached. */
    protected static void listenWhileAttached(View v, ViewTreeObserver.OnScrollChangedListener listener) {
        // Keeps the listener on the current window's tree across detach and reattach; the attach
        // listener itself stays on the view.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.getViewTreeObserver().addOnScrollChangedListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.getViewTreeObserver().removeOnScrollChangedListener(listener);
            }
        });
        // The attach callback fires only on later attaches, so a view that is already attached is
        // registered right away.
        if (v.isAttachedToWindow()) {
            v.getViewTreeObserver().addOnScrollChangedListener(listener);
        }
    }

    @Override
    public void onAsyncViewCreated(View asyncView) {
        // Starts exposure detection on the inflated view; invokeShow is virtual, so a subclass
        // override runs here instead.
        invokeShow(asyncView);
    }

    public void onInvokeShow() {
        // sub class implements it
    }

    @Override
    public void onBindModelData(@Nullable T model) throws JSONException {
    }
}
