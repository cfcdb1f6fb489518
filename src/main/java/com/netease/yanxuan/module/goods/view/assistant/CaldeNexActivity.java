/*
 * A routed screen that shows the size tables of one item in a pager, opened through a deep link
 * that carries the item id and a source code. onCreate sets up the pager, gives the right-side
 * action to the presenter and starts loading; the presenter then calls back setAdapter, renderView
 * and refreshRightRoleEntrance. The item id and source are also published to a SizeViewModel. When
 * a screen started with REQUEST_CODE returns RESULT_OK, its size id goes to the presenter, which
 * reloads.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.httptask.goods.caldenex.SizeTableListVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.tracking2.DetailEventTracker;

import app.util.ResourceUtil;

import java.util.HashMap;

@HTRouter(url = "talnolor://commoditysizehelper")
public class CaldeNexActivity extends BaseActionBarActivity<CaldeNexActivityPresenter> {

    /**
     * Request code shared with the presenter, which starts the size management screen with it.
     */
    static final int REQUEST_CODE = 1000;
    /**
     * These keys name both the deep-link parameters built in startActivity and the extras read
     * back from the launching intent.
     */
    public static final String KEY_FOR_FROM = "from";
    public static final String ROUTER_HOST = "commoditysizehelper";
    public static final String KEY_FOR_ITEMID = "commodityid";
    private ViewPagerForSlider mViewPagerForSlider;

    /**
     * Publishes the item id and source to the SizeViewModel scoped to this activity, so any code
     * using this activity as the ViewModelProvider owner reads the same values.
     */
    private void initViewModel() {
        ((SizeViewModel) new ViewModelProvider(this).get(SizeViewModel.class))
                .sizeLiveData.setValue(createLiveDataVO());
    }

    private SizeLiveDataVO createLiveDataVO() {
        long itemId = IntentUtils.getLongExtra(getIntent(), KEY_FOR_ITEMID, 0);
        // Missing extras default to 0 here, while onPageStatistics defaults the source to 2 and
        // the presenter defaults the item id to -1.
        int from = IntentUtils.getIntExtra(getIntent(), KEY_FOR_FROM, 0);
        SizeLiveDataVO vo = new SizeLiveDataVO();
        vo.from = from;
        vo.itemId = itemId;
        return vo;
    }

    /**
     * Numbers travel as strings in the link, and ROUTER_HOST matches the host in this class's
     * HTRouter annotation.
     */
    public static void startActivity(Context context, long itemId, int from) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_FOR_ITEMID, String.valueOf(itemId));
        params.put(KEY_FOR_FROM, String.valueOf(from));
        SchemeRouter.route(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, params));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // data is read only on RESULT_OK, and a missing size_id becomes -1.
                presenter.setRoleId(data.getLongExtra("size_id", -1));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_size_assistant);

        mViewPagerForSlider = findViewById(R.id.vp_size);
        // Paging is disabled on the custom pager, and up to four pages on each side of the current
        // one are kept alive.
        mViewPagerForSlider.setPagingEnabled(false);
        mViewPagerForSlider.setOffscreenPageLimit(4);

        setTitle(ResourceUtil.getString2(R.string.size_assistant));
        // The presenter receives clicks on the right-side action.
        setRightClickListener(presenter);
        setSepLineVisible(false);
        presenter.load();
        initViewModel();
    }

    @Override
    public void initPresenter() {
        presenter = new CaldeNexActivityPresenter(this);
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPagerForSlider.setAdapter(adapter);
    }

    /**
     * The navigation row is shown only when there is more than one size table.
     */
    public void renderView(boolean hasMultiSize) {
        mViewPagerForSlider.setVisibility(View.VISIBLE);
        mViewPagerForSlider.setNavVisibility(hasMultiSize ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageStatistics() {
        long itemId = IntentUtils.getLongExtra(getIntent(), KEY_FOR_ITEMID, 0);
        int from = IntentUtils.getIntExtra(getIntent(), KEY_FOR_FROM, 2);
        DetailEventTracker.viewSizeHelperCompare(itemId, from);
    }

    /**
     * The right-side action label comes from the response's operationMethod.
     */
    public void refreshRightRoleEntrance(SizeTableListVO data) {
        setRightText(data.operationMethod);
    }
}
