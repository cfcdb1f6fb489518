/*
 * Runs a slide-up selector dialog that the router opens by URL and that hands its result back to
 * the caller. The list shows the ViewModel's item models through a shared adapter, and the
 * presenter takes clicks and adapter events. Data loading waits until the enter animation ends.
 * Finishing first plays the exit animation, then returns the model's selection state as a
 * RESULT_OK intent. A static flag blocks a second launch while an instance is alive, and public
 * show/hide methods switch the error, blank, progress and list views.
 */
package com.netease.libs.aicustomer.ui.dialog.select;

import app.activity.TypedHolder;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.Router;
import com.netease.libs.aicustomer.R;
import app.fennovik.ui.consultlist.AIConsultListPresenter;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.AfterSaleViewHolder;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.BuyGoodsViewHolder;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.DecorationViewHolder;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.OrderViewHolder;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewGoodsViewHolder;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.ViewItemType;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;
import com.netease.libs.uibase.UIBlankActivity;
import com.netease.libs.uibase.view.UIBlankView;
import com.netease.libs.uibase.view.UIErrorView;
import app.loading.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * startForResult builds its route URL from ROUTER_HOST and a query map via
 * AiConsultHelper.urlBuilder, while this annotation registers ROUTER_URL.
 */
@HTRouter(url = AIConsultListDialogActivity.ROUTER_URL)
public class AIConsultListDialogActivity extends UIBlankActivity<AIConsultListPresenter, TypedHolder> {
    public static final String ROUTER_HOST = "ai_consultlist";
    public static final String ROUTER_URL = "talnolor://ai_consultlist";

    // 列表各item类型对应的ViewHolder
    protected static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<>();

    static {
        // Keys are ViewItemType constants; the map goes to the adapter in initView together with
        // the model's item list.
        VIEW_HOLDERS.put(ViewItemType.VIEW_TYPE_DIVIDER, DecorationViewHolder.class);
        VIEW_HOLDERS.put(ViewItemType.VIEW_TYPE_ORDER, OrderViewHolder.class);
        VIEW_HOLDERS.put(ViewItemType.VIEW_TYPE_AFTER_SALE, AfterSaleViewHolder.class);
        VIEW_HOLDERS.put(ViewItemType.VIEW_TYPE_BUY_GOODS, BuyGoodsViewHolder.class);
        VIEW_HOLDERS.put(ViewItemType.VIEW_TYPE_VIEW_GOODS, ViewGoodsViewHolder.class);
    }

    /**
     * 动画时长
     */
    private static final int DURATION = 250;

    /**
     * 标识页面是否已存在，避免重复启动
     */
    private static boolean sIsExists;

    /**
     * mRoot is faded in and out, and mContainer is the panel slid vertically by the enter and exit
     * animations.
     */
    private View mRoot;
    private TextView mTvConsultTitle;
    private ImageView mBtnCancel;
    private ViewGroup mContainer;

    private HTRefreshRecyclerView mRecyclerView;
    private TRecycleViewAdapter mRecyclerAdapter;
    private UIErrorView mErrorView;
    private UIBlankView mBlankView;
    private FrameLayout mRvContainer;

    /**
     * Both sets are rebuilt on every enter or exit call, using mContainer's measured height at
     * that moment.
     */
    private AnimatorSet mPushInAni;
    private AnimatorSet mSlideOutAni;
    
    /**
     * A new dialog replaces this reference whenever showProgress(true) finds none showing.
     */
    private LoadingDialog mProgress;

    /**
     * Comes from ViewModelProvider, so the model outlives configuration changes of this activity.
     */
    private AIConsultListDialogModel mModel;

    /**
     * 启动页面
     */
    public static void startForResult(Context context,
                                      int type,
                                      String flowId,
                                      String flowNodeId,
                                      String flowNodeDesc,
                                      int requestCode)
    {
        // 页面时间内已存在活动实例时终止跳转
        if (sIsExists)
            return;

        // All values travel as string query parameters of the route URL; the model reads type back
        // as an int under "seletorType", and flowNodeDesc is stored under "flowNameDesc".
        Map<String, String> query = new HashMap<>();
        query.put("seletorType", Integer.toString(type));
        query.put("flowId", flowId);
        query.put("flowNodeId", flowNodeId);
        query.put("flowNameDesc", flowNodeDesc);

        HTRouterParams params = new HTRouterParams(context, AiConsultHelper.urlBuilder.build(ROUTER_HOST, query));
        // The request code lets the caller match the RESULT_OK intent built in onAnimExit.
        params.requestCode = requestCode;
        Router.start(params, null, null);
    }

    /**
     * Inline variant: the whole message travels as JSON in "info_data", and the model fills the
     * list from its selectorInfo at init; flowNodeDesc is optional and omitted when null.
     */
    public static void startForResult(Context context, ChatKfContentVO content, String flowNodeDesc, int requestCode)
    {
        // 页面时间内已存在活动实例时终止跳转
        if (sIsExists)
            return;

        Map<String, String> query = new HashMap<>();
        query.put("info_data", AiConsultHelper.JSON.toJSONString(content, true));

        if (flowNodeDesc != null)
            query.put("flowNameDesc", flowNodeDesc);

        HTRouterParams params = new HTRouterParams(context, AiConsultHelper.urlBuilder.build(ROUTER_HOST, query));
        params.requestCode = requestCode;
        Router.start(params, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before initView looks up views, and the model must exist before
        // initView because the adapter takes its item list.
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.ai_dialog_selector);
        // Set here and cleared in onDestroy; in between, both startForResult overloads return
        // without launching.
        sIsExists = true;

        mModel = new ViewModelProvider(this).get(AIConsultListDialogModel.class);

        initView();
        bindData();

        // Any Throwable from the orientation request is swallowed, so creation completes in the
        // current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable t) {
            // ignore this issue.
        }
    }

    private void initView()
    {
        mContainer = contentView.findViewById(R.id.ll_order_consult_list_container);
        mRvContainer = contentView.findViewById(R.id.fl_container_consult_list);
        mTvConsultTitle = contentView.findViewById(R.id.tv_consult_order_title);
        mBtnCancel = contentView.findViewById(R.id.iv_consult_order_cancel);
        // The area outside the panel and the cancel button both send clicks to the presenter.
        contentView.findViewById(R.id.view_outer_consult_list).setOnClickListener(mPresenter);
        mBtnCancel.setOnClickListener(mPresenter);

        // regard a view of opened consult list as the root of this Activity
        mRoot = contentView.findViewById(R.id.ll_root_consult_list);
        // Posted so the animation runs after layout, when mContainer's measured height is known
        // rather than 0.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                onAnimEnter();
            }
        });

        mRecyclerView = contentView.findViewById(R.id.rv_order_consult_list_choose);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadMoreViewShow(false);

        // The adapter keeps the list object items holds now; loadSelectorInfo mutates and reposts
        // that same object, so notifyDataSetChanged is enough only while items is not given a new
        // list after this line.
        mRecyclerAdapter = new TRecycleViewAdapter(this, VIEW_HOLDERS, mModel.items.getValue());
        mRecyclerAdapter.setEventListener(mPresenter);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    private void bindData()
    {
        // The model fills title with postValue, so this observer receives the text later on the
        // main thread.
        mModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateTitle(s);
            }

            void updateTitle(String title)
            {
                mTvConsultTitle.setText(title);
            }
        });
        // The passed list is ignored; the adapter already shares it and only needs a refresh.
        mModel.items.observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                onItemsChanged(list);
            }

            void onItemsChanged(List<ItemModel> items)
            {
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLoadMoreViewShow(false);
    }

    @Override
    public void initPresenter()
    {
        // The presenter serves as the click listener and adapter event listener wired in initView.
        mPresenter = new AIConsultListPresenter(this);
    }

    private void onAnimEnter()
    {
        // The panel starts shifted down by its own height and moves to 0 while the root fades in;
        // a 600 px panel goes 600 → 0 over 250 ms, linearly.
        int h = mContainer.getMeasuredHeight();

        mPushInAni = new AnimatorSet();
        ObjectAnimator flow = ObjectAnimator.ofFloat(mContainer, View.TRANSLATION_Y.getName(), h, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRoot, View.ALPHA.getName(), 0.0f, 1.0f);
        mPushInAni.playTogether(flow, alpha);
        mPushInAni.setDuration(DURATION);
        mPushInAni.setInterpolator(new LinearInterpolator());
        mPushInAni.start();
        // The listener is added after start() but still fires at the end; loading begins only once
        // the panel is fully in place.
        mPushInAni.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                mPresenter.loadData();
            }
        });

        mContainer.setVisibility(View.VISIBLE);
    }

    private void onAnimExit()
    {
        // Mirrors the enter animation: the panel slides down by its height while the root fades
        // out.
        int h = mContainer.getMeasuredHeight();
        mSlideOutAni = new AnimatorSet();
        ObjectAnimator lineFlow = ObjectAnimator.ofFloat(mContainer, View.TRANSLATION_Y.getName(), 0, h);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRoot, View.ALPHA.getName(), 1.0f, 0.0f);
        mSlideOutAni.playTogether(lineFlow, alpha);
        mSlideOutAni.setDuration(DURATION);
        mSlideOutAni.setInterpolator(new LinearInterpolator());
        mSlideOutAni.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Copies the model's state into the result; chatContent is null in standalone
                // mode, and selectModel holds whatever selection was stored in the model.
                Intent data = new Intent();
                data.putExtra("selector_type", mModel.getType());
                data.putExtra("selector_flow_id", mModel.getFlowId());
                data.putExtra("selector_flow_node_id", mModel.getFlowNodeId());
                data.putExtra("selector_flow_text", mModel.getFlowText());
                data.putExtra("selector_origin_flow_node_id", mModel.getOriginFlowNodeId());
                data.putExtra("selector_response", mModel.chatList);
                data.putExtra("selector_select", mModel.selectModel);
                data.putExtra("already_have_selector_info", mModel.chatContent);

                AIConsultListDialogActivity.this.setResult(RESULT_OK, data);
                // Calls super.finish directly, because this class's finish() starts the exit
                // animation and would loop back here.
                AIConsultListDialogActivity.super.finish();
            }
        });
        mSlideOutAni.start();
    }

    @Override
    public void finish()
    {
        // Real finishing is deferred to the end of the exit animation; each call builds and starts
        // a fresh exit animation.
        onAnimExit();
    }

    @Override
    public void onBackPressed()
    {
        // Back presses take the same animated exit.
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        sIsExists = false;
    }

    public void showErrorView(int iconId, int hintId)
    {
        // Created once and centred in the list container; reload clicks go to the presenter, and
        // later calls only change the hint, icon and visibility.
        if (mErrorView == null) {
            mErrorView = UIErrorView.create(this);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            mRvContainer.addView(mErrorView, param);
            mErrorView.setReloadClickListener(mPresenter);
        }
        // hintId and iconId must be a string and a drawable resource id.
        mErrorView.setHint(getResources().getString(hintId));
        mErrorView.setIconDrawable(getResources().getDrawable(iconId));
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView()
    {
        if (mErrorView != null)
            mErrorView.setVisibility(View.GONE);
    }

    public void showBlankView(int iconId, int hintId)
    {
        if (mBlankView == null) {
            // Built lazily like the error view, but with no reload listener.
            mBlankView = UIBlankView.create(this);
            mBlankView.setVisibility(View.GONE);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            mRvContainer.addView(mBlankView, param);
        }
        mBlankView.setHint(getResources().getString(hintId));
        mBlankView.setIconDrawable(getResources().getDrawable(iconId));
        mBlankView.setVisibility(View.VISIBLE);
    }

    public void hideBlankView()
    {
        if (mBlankView != null)
            mBlankView.setVisibility(View.GONE);
    }

    /**
     * showing or hiding list recyclerView
     */
    public void showRv(boolean show)
    {
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showProgress(boolean isShow)
    {
        if (isShow) {
            // A new dialog is created only when none is showing, so repeated show calls do not
            // stack dialogs.
            if (mProgress == null || !mProgress.isShowing()) {
                mProgress = AiConsultHelper.progressDialogs.create(mRvContainer);
                mProgress.show();
            }
        } else {
            // Dismisses only a showing dialog and keeps the reference for the next check.
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }
    }
}
