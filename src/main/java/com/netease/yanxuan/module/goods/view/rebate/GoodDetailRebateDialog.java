/*
 * Full-screen dialog that lists shopping reward rules passed in as a JSON string argument.
 * onCreate parses the argument into rewardRules. onViewCreated then turns each rule into a rebate
 * item, appends one footer item and hands the list to a TRecycleViewAdapter together with the
 * viewHolderTypes map. The Back key, the cancel button and, when rules are shown, the rv_container
 * view all end in closeDialog, which dismisses the fragment. Clicks also pass through
 * ClickHookAspect via a JoinPoint whose static part is set when the class loads.
 */
package com.netease.yanxuan.module.goods.view.rebate;

import app.ui.StatusBarUtil;
import app.util.JsonUtil;
import app.util3.CollectionUtils;
import app.track.ClickHookAspect;

import common.adapter.ItemModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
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

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ExpandableLinearLayoutManager;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.talnolor.httptask.goods.ShoppingRewardRuleListVO;
import com.netease.talnolor.httptask.goods.ShoppingRewardRuleVO;
import com.netease.yanxuan.module.goods.viewholder.GoodPolicyFooterViewHolder;
import com.netease.yanxuan.module.goods.viewholder.GoodRebateViewHolder;
import com.netease.yanxuan.module.goods.viewholder.item.GoodPolicyFooterViewHoldItem;
import com.netease.yanxuan.module.goods.viewholder.item.GoodRebateViewHoldItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodDetailRebateDialog extends FullScreenSubDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    public TextView descriptionView;
    public RecyclerView recyclerView;
    public ViewGroup entranceContainer;
    /**
     * Rebuilt on each onViewCreated and cleared first, so a recreated view does not list the rules
     * twice.
     */
    public final List<ItemModel> holdItems = new ArrayList<>();
    public ShoppingRewardRuleListVO rewardRules;
    public Animation popInAnimation;
    public Animation popOutAnimation;

    /**
     * Static and shared by every instance; it is handed to each adapter built in onViewCreated as
     * the map from view type key to holder class.
     */
    public static SparseArray viewHolderTypes = new SparseArray() {
        {
            put(1, GoodRebateViewHolder.class);
            put(1000, GoodPolicyFooterViewHolder.class);
        }
    };
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getArguments();
        // The arguments must be present and must carry a policy_vo entry holding the JSON. If
        // rewardRules ends up null, onViewCreated skips the list.
        rewardRules = JsonUtil.parseObject(bd.getString("policy_vo"), ShoppingRewardRuleListVO.class);
    }

    @Override
    public void onClick(View v) {
        // 点击埋点切面
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int id = v.getId();
        // The cancel button and the rv_container view both close the dialog, but rv_container only
        // gets this listener when rules were shown.
        if (id == R.id.ib_commodity_choose_cancel || id == R.id.rv_container) {
            closeDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_policies, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registering this fragment as the key listener routes Back through onKey and so through
        // closeDialog.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_activity_list);
        entranceContainer = view.findViewById(R.id.lv_activity_entrance);
        LinearLayoutManager manager = new ExpandableLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        popOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_out);
        popInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
        descriptionView = (TextView) view.findViewById(R.id.tv_des);

        // With no rules nothing is bound: the list stays empty, no title or pop-in animation
        // appears, and only the cancel button and Back close the dialog.
        if (rewardRules != null && !CollectionUtils.isEmpty(rewardRules.ruleList)) {
            holdItems.clear();
            for (ShoppingRewardRuleVO data : rewardRules.ruleList) {
                holdItems.add(new GoodRebateViewHoldItem(data));
            }
            // The footer is added once, after all rule rows; for example, three rules give four
            // items.
            holdItems.add(new GoodPolicyFooterViewHoldItem());
            recyclerView.setAdapter(new TRecycleViewAdapter(getActivity(), viewHolderTypes, holdItems));
            // The list neither takes focus nor takes part in nested scrolling with its parents.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            view.findViewById(R.id.rv_container).setOnClickListener(this);
            entranceContainer.startAnimation(popInAnimation);
            descriptionView.setText(rewardRules.title);
        }

        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
    }

    /**
     * 退出弹框
     */
    public void closeDialog() {
        // Once the pop-out animation has started, further close requests return without
        // dismissing.
        if (popOutAnimation != null && popOutAnimation.hasStarted()) {
            return;
        }
        // Dismisses even after the fragment state has been saved, so a late close does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void setStatusBar() {
        // Needs the dialog to exist already; it makes the status bar of the dialog window
        // transparent.
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the Back key is consumed. Its press and all other keys return false
        // and fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeDialog();
            return true;
        }
        return false;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GoodDetailRebateDialog.java", GoodDetailRebateDialog.class);
        // Describes onClick for the JoinPoint built on each click. It must run before the first
        // click, which the static block ensures.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.rebate.GoodDetailRebateDialog", "android.view.View", "v", "", "void"), 133);
    }

}
