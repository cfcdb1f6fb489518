/*
 * Shows a RecyclerView screen for a refund or exchange request, with the adapter, next button,
 * right action-bar button and activity results all handled by the presenter. The content root and
 * the right view stay hidden until showContent. Two startForResult overloads open it: each
 * serializes the request and the goods support info to JSON query parameters and sets
 * after_sale_type to 2 for an ExchangeRequestVO or 1 for a RefundRequestVO.
 */
package com.netease.yanxuan.module.refund.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.presenter.QueryDisassemblePresenter;
import com.netease.yanxuan.module.refund.prompt.viewholder.ConfirmAddressViewHolder;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

import app.network.DeepLinks;

@HTRouter(url = QueryDisassembleActivity.ROUTER_URL)
public class QueryDisassembleActivity extends BaseActionBarActivity<QueryDisassemblePresenter> {
    private RecyclerView mRvContent;
    private View mViewRoot;
    private TextView mNextBtn;
    public static final String ROUTER_URL = "talnolor://querydisassemble";
    public static final String ROUTER_HOST = "querydisassemble";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_info);
        initContentView();
    }

    /**
     * presenter must be assigned before this runs, as it supplies the click listeners and the
     * button text.
     */
    private void initContentView() {
        mRvContent = (RecyclerView) findView(R.id.rv_refund_info);
        mNextBtn = (TextView) findView(R.id.refund_submit);
        mViewRoot = findView(R.id.ll_root_refund_info);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.getItemAnimator().setChangeDuration(0);
        mNextBtn.setOnClickListener(presenter);
        // The first button label comes from presenter.getRightText(false), resolved through
        // ResourceUtil.getString2; setBtnContent can replace it later.
        setBtnContent(ResourceUtil.getString2(presenter.getRightText(false)));
        setTitle(R.string.qda_title);
        mViewRoot.setVisibility(View.INVISIBLE);
        // The right action-bar button is handled by the presenter, but it is only made visible in
        // showContent.
        setRightClickListener(presenter);
    }

    @Override
    public void initPresenter() {
        presenter = new QueryDisassemblePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here the presenter sees the result before the base class, the reverse of the order in
        // ExchangeInfoActivity.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void scrollToPosition(int position) {
        mRvContent.smoothScrollToPosition(position);
    }

    public void setBtnContent(String title) {
        mNextBtn.setText(title);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvContent.setAdapter(adapter);
    }

    public void showContent() {
        mViewRoot.setVisibility(View.VISIBLE);
        setRightViewVisible(true);
    }

    /**
     * This checks the row at adapter position item count minus 2. For example, with 5
     * items it checks position 3. A row that is not laid out has no holder, so the check
     * returns false for it.
     */
    public boolean exitsAddressLayout() {
        // The position is computed from presenter.mAdapterItems, so that list must match the
        // adapter's row count for the check to land on the intended row.
        RecyclerView.ViewHolder viewHolder = mRvContent.findViewHolderForAdapterPosition(presenter.mAdapterItems.size() - 2);
        if (viewHolder instanceof ConfirmAddressViewHolder) {
            return true;
        }
        return false;
    }

    public static void startForResult(Activity activity, ExchangeRequestVO param, GoodsSupportInfo supportInfo, int requestCode) {
        // Only activity is checked for null; param and supportInfo are serialized as given.
        if (activity == null) {
            return;
        }
        HashMap<String, String> deepLinksMap = new HashMap<>();
        deepLinksMap.put("goods_support_info", JSON.toJSONString(supportInfo));
        deepLinksMap.put("exchange_request", JSON.toJSONString(param));
        // after_sale_type 2 marks an exchange request; the RefundRequestVO overload writes 1 and
        // stores its request under refund_request instead of exchange_request.
        deepLinksMap.put("after_sale_type", String.valueOf(2));
        SchemeRouter.routeForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, deepLinksMap), requestCode);
    }

    public static void startForResult(Activity activity, RefundRequestVO param, GoodsSupportInfo supportInfo, int requestCode) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> deepLinksMap = new HashMap<>();
        deepLinksMap.put("goods_support_info", JSON.toJSONString(supportInfo));
        deepLinksMap.put("refund_request", JSON.toJSONString(param));
        deepLinksMap.put("after_sale_type", String.valueOf(1));
        SchemeRouter.routeForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, deepLinksMap), requestCode);
    }
}
