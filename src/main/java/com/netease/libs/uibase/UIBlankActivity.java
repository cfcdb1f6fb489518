/*
 * Activity that, after the base onCreate, installs R.layout.activity_blank and takes rootView and
 * contentView from it. setRealContentView then places subclass layouts inside content_view.
 * Presenters receive onCreate before this layout exists, so they cannot look up its views at that
 * point.
 */
package com.netease.libs.uibase;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.activity.EventActivityDelegate;
import app.activity.TypedHolder;

public abstract class UIBlankActivity<P extends EventActivityDelegate, M extends TypedHolder> extends UIBaseActivity<P, M> {

    private void initContentView() {
        // Both ids must exist in activity_blank; if one is missing, the field it fills is null.
        this.rootView = (ViewGroup) findViewById(R.id.root_view);
        this.contentView = findView(R.id.content_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        initContentView();
    }

    @Override
    public void setRealContentView(@LayoutRes int layoutId) {
        getLayoutInflater().inflate(layoutId, contentView);
    }

}
