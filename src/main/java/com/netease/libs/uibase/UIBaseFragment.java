/*
 * Base fragment that forwards lifecycle callbacks to a single presenter. The presenter is created
 * in onCreate by initPresenter, and only if none was assigned before. Callbacks that come earlier,
 * such as onAttach, reach a presenter only when it was set beforehand. The empty onVisible hook is
 * called from onResume, from onHiddenChanged(false) and from setUserVisibleHint(true), so it can
 * run more than once for a single appearance.
 */
package com.netease.libs.uibase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.ActionBarFragmentDelegate;
import app.activity.TypedHolder;

import java.lang.ref.WeakReference;

public abstract class UIBaseFragment<P extends ActionBarFragmentDelegate, M extends TypedHolder> extends Fragment {

    public FrameLayout headerLayout;
    public FrameLayout footerLayout;
    public P presenter;

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a presenter that was assigned before onCreate instead of replacing it.
        if (presenter == null) {
            initPresenter();
        }
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view comes from Fragment's default: the constructor's layout id, or null.
        // Anything onInflateView builds must be attached by the subclass itself.
        View result = super.onCreateView(inflater, container, savedInstanceState);
        onInflateView(inflater);
        if (presenter != null) {
            // Runs after the onInflateView hook, so the presenter sees what the hook set up.
            presenter.onCreateView();
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to shown triggers onVisible; hiding calls nothing.
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Called after presenter.onResume, so onVisible sees a resumed presenter.
        onVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        WeakReference<UIBaseFragment<P, M>> reference = new WeakReference<>(this);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Empty hook for subclasses. It may fire twice in a row, for example on resume and then again
     * when the visible hint becomes true.
     */
    public void onVisible() {

    }

    public abstract void initPresenter();

    /**
     * Empty hook that receives the inflater during onCreateView.
     */
    public void onInflateView(LayoutInflater inflater) {

    }
}
