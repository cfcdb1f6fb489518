/*
 * Abstract full-screen dialog shell for detail-page lists. It inflates a common layout, configures
 * a vertical RecyclerView, finds the description view, wires the close controls and plays a
 * slide-in animation on the entrance container. Subclasses fill the list in setupList, which runs
 * inside onViewCreated after all these fields are assigned. The back key's up event, the cancel
 * button and a tap on rv_container all route through dismissDialog.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.baitiao;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ExpandableLinearLayoutManager;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;

import app.ui.StatusBarUtil;

public abstract class BaseDetailListDialogFragment extends FullScreenSubDialogFragment
        implements View.OnClickListener, DialogInterface.OnKeyListener {
    public Animation enterAnimation;
    public ViewGroup entranceContainer;
    public RecyclerView recyclerView;
    public TextView descView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The fragment registers itself as the key listener, so back presses reach onKey.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_detail_common, container, false);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the up event of the back key is consumed and dismisses the dialog. Its down event
        // and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_activity_list);
        entranceContainer = (ViewGroup) view.findViewById(R.id.lv_activity_entrance);

        LinearLayoutManager layoutManager = new ExpandableLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);

        descView = (TextView) view.findViewById(R.id.tv_des);

        view.findViewById(R.id.rv_container).setOnClickListener(this);
        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);

        // Called only after recyclerView, its layout manager and descView are set, so subclasses
        // can safely call setDescription. Calling it earlier would hit a null descView.
        setupList(recyclerView);

        // The animation starts after the list has been populated.
        entranceContainer.startAnimation(enterAnimation);
    }

    public abstract void setupList(RecyclerView recyclerView);

    public void setDescription(String description) {
        descView.setText(description);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // A tap on the cancel button or on rv_container closes the dialog. Clicks from other views
        // are ignored.
        if (id == R.id.ib_commodity_choose_cancel || id == R.id.rv_container) {
            dismissDialog();
        }
    }

    @Override
    public void setStatusBar() {
        // getDialog() must be non-null when this runs, since its window is dereferenced directly.
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    public void dismissDialog() {
        // dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss throws
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
