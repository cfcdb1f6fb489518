/*
 * Screen that shows extra safety tips before a return. startForResult serializes a
 * RefundAlertMsgVO as JSON under the refund_alert query key and opens this page for a result.
 * onCreate sets the layout, title and a right-side confirm action whose clicks go to the
 * presenter, then prepares the list, which the presenter fills through setAdapter.
 */
package com.netease.yanxuan.module.refund.prompt.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.prompt.presenter.RefundPromptPresenter;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 退货所需要的额外安全提示
 */
@HTRouter(
        url = "talnolor://returnprompt"
)
public class RefundPromptActivity extends BaseActionBarActivity<RefundPromptPresenter> {

    /**
     * ROUTER_HOST builds the launch link; ROUTER_URL repeats the HTRouter url.
     */
    public final static String ROUTER_HOST = "returnprompt";
    public final static String ROUTER_URL  = "talnolor://returnprompt";

    private HTRefreshRecyclerView mRvContent;

    public static void startForResult(Activity context, RefundAlertMsgVO refundAlertMsgVO, int requestCode) {
        Map<String, String> map = new HashMap<>();
        // The alert object travels as a JSON string in the refund_alert query value, the same key
        // listed by provideFilterKeys.
        map.put("refund_alert", JSON.toJSONString(refundAlertMsgVO));
        SchemeRouter.openForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_prompt);
        initContentView();
    }

    private void initContentView() {
        setTitle(R.string.rppa_title);
        setRightText(R.string.rsa_confirm_gift_dialog_positive);
        setRightViewVisible(true);
        // The presenter handles the confirm tap, so it must already exist when onCreate reaches
        // this line.
        setRightClickListener(presenter);
        mRvContent = findView(R.id.rv_refund_prompt);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter, or a call before initContentView has found the list, is ignored rather
        // than applied.
        if (adapter != null && mRvContent != null) {
            mRvContent.setAdapter(adapter);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPromptPresenter(this);
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Builds a new anonymous HashSet subclass on each call, holding only the refund_alert key
        // that startForResult writes.
        return new HashSet<String>() {{
            add("refund_alert");
        }};
    }
}
