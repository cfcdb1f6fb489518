/*
 * Hosts a pager whose pages come from GiftCardAndPickUpCouponAdapter, and picks the first visible
 * page from the giftcardtype value. The screen has no presenter, so initPresenter is empty. start
 * sends that type as a query value. startForResult opens the bare route URL with no type, so the
 * pager opens on page 0.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.app.Activity;
import android.os.Bundle;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.giftcards.adapter.GiftCardAndPickUpCouponAdapter;

import app.network.DeepLinks;
import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;

/**
 * 礼品卡电子卡券和自提券管理界面
 */
@HTRouter(url = GiftCardsManagerActivity.ROUTER_URL)
public class GiftCardsManagerActivity extends BaseActionBarActivity {
    public static final String ROUTER_HOST = "giftcardlist";
    public static final String ROUTER_URL = "talnolor://giftcardlist";

    private ViewPagerForSlider mSlider;

    private void initContentView() {
        // Reads the same giftcardtype key that start writes as a query value. It falls back to 0
        // when the key is absent.
        int extraType = IntentUtils.getInt(getIntent(), "giftcardtype", 0);
        GiftCardAndPickUpCouponAdapter sliderAdapter = new GiftCardAndPickUpCouponAdapter(getSupportFragmentManager());
        mSlider.setAdapter(sliderAdapter);
        // Keeps up to two pages on each side of the current one alive while swiping.
        mSlider.setOffscreenPageLimit(2);
        // The type is used directly as the page index, so giftcardtype=1 opens the second page.
        mSlider.setCurrentItem(extraType);
    }

    /**
     * 启动礼品卡管理界面
     */
    public static void start(Activity activity, int giftCardListType) {
        if (activity == null) {
            return;
        }
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,
                new HashMap<String, String>() {
                    {
                        put("giftcardtype", Integer.toString(giftCardListType));
                    }
                }));
    }

    /**
     * Carries no giftcardtype, so the target opens on its default first page.
     */
    public static void startForResult(Activity activity, int titleTipType) {
        if (activity == null) {
            return;
        }
        // titleTipType is passed as the third argument of openForResult. That is the slot
        // RealNameAuthActivity fills with its request code.
        SchemeRouter.openForResult(activity, ROUTER_URL, titleTipType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_gift_cards_manager);
        // mSlider must be assigned before initContentView, which dereferences it.
        mSlider = (ViewPagerForSlider) findView(R.id.gift_card_page);
        setTitle(ResourceUtil.getString2(R.string.gift_cards_title));
        setSepLineVisible(false);
        initContentView();
    }

    @Override
    public void initPresenter() {

    }
}
