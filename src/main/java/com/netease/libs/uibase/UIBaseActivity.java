/*
 * Base activity that passes its lifecycle callbacks to a main presenter, mPresenter, and then to
 * each presenter in resgistedPresenters, in that order. In onCreate, initPresenter runs first, and
 * then every presenter gets onCreate with the intent extras. mIsStateSaved records whether state
 * has been saved. It becomes true in onSaveInstanceState and onStop, and false in onCreate,
 * onStart and onResume. onBackPressed uses it to decide whether to act. rootView and contentView
 * are not assigned here; subclasses set them before using setRealContentView.
 */
package com.netease.libs.uibase;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.activity.EventActivityDelegate;
import app.activity.TypedHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class UIBaseActivity<P extends EventActivityDelegate, M extends TypedHolder> extends AppCompatActivity {

    public LayoutInflater layoutInflater;
    public ViewGroup rootView;
    public FrameLayout contentView;
    /**
     * Main presenter, set by initPresenter. It may stay null, so every forward checks it first.
     */
    public P mPresenter;
    public M mixin;
    public boolean mIsStateSaved;
    /**
     * Presenters that receive every forwarded callback after mPresenter. registerPresenter keeps
     * null and duplicates out of this list.
     */
    public List<P> resgistedPresenters = new ArrayList<>();

    // 禁止屏幕截图
    public void disableScreenCapture() {
        Window window = getWindow();
        // The flag is added to the whole window, so it covers every view of this activity, and
        // nothing in this class clears it again.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Unchecked cast: the type is taken from the caller's assignment. For example, TextView t =
     * findView(id) on a Button id compiles, but fails with ClassCastException at run time.
     */
    public <TView extends View> TView findView(@IdRes int id) {
        return (TView) findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
        for (P presenter : resgistedPresenters) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While state is marked saved (after onSaveInstanceState or onStop, until the next onStart
        // or onResume), the press is dropped and never reaches the default handling.
        if (!mIsStateSaved)
            super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null) {
                // 清除savedInstanceState，防止系统自动恢复Fragment
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // 异常直接忽略
        }
        // Set before initPresenter, so presenter setup can already use the inflater.
        this.layoutInflater = LayoutInflater.from(this);
        mIsStateSaved = false;
        // initPresenter must set mPresenter or register presenters here. A presenter registered
        // after this point never receives onCreate.
        initPresenter();
        // Stays null when there is no intent or the intent carries no extras, and presenters then
        // receive null.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        if (this.mPresenter != null) {
            this.mPresenter.onCreate(extras);
        }
        for (P presenter : resgistedPresenters) {
            presenter.onCreate(extras);
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are torn down before super.onDestroy, while the activity is still intact. The
        // other callbacks run super first.
        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }
        for (P presenter : resgistedPresenters) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so the default menu handling never runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            //do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (this.mPresenter != null) {
            this.mPresenter.onNewIntent(intent);
        }
        for (P presenter : resgistedPresenters) {
            presenter.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mPresenter != null) {
            this.mPresenter.onPause();
        }
        for (P presenter : resgistedPresenters) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        if (this.mPresenter != null) {
            this.mPresenter.onResume();
        }
        for (P presenter : resgistedPresenters) {
            presenter.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super has written the state; it stays true until onStart or onResume clears
        // it.
        mIsStateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        if (this.mPresenter != null) {
            this.mPresenter.onStart();
        }
        for (P presenter : resgistedPresenters) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStateSaved = true;
        if (this.mPresenter != null) {
            this.mPresenter.onStop();
        }
        for (P presenter : resgistedPresenters) {
            presenter.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.mPresenter != null) {
            this.mPresenter.onWindowFocusChanged(hasFocus);
        }
        for (P presenter : resgistedPresenters) {
            presenter.onWindowFocusChanged(hasFocus);
        }
    }

    public abstract void initPresenter();

    public void setRealContentView(@LayoutRes int layoutId) {
        // Inflates the layout as a child of contentView. If contentView is still null, the
        // inflated view is returned unattached and nothing appears.
        getLayoutInflater().inflate(layoutId, contentView);
    }

    public void registerPresenter(P presenter) {
        // contains() compares with equals, so registering the same presenter twice adds it once.
        // Registering mPresenter here as well would make it receive each callback twice.
        if (presenter != null && !resgistedPresenters.contains(presenter)) {
            resgistedPresenters.add(presenter);
        }
    }
}
