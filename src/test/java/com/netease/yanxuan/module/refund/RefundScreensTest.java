package com.netease.yanxuan.module.refund;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.entrance.activity.RefundEntranceActivity;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity;
import com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;

import static com.netease.yanxuan.module.StartedScreens.await;
import static com.netease.yanxuan.module.StartedScreens.awaitErrorView;
import static com.netease.yanxuan.module.StartedScreens.latestToastText;
import static com.netease.yanxuan.module.StartedScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

// The after-sale screens (entrance, record, package and goods choice, forms, prompts, detail, progress) as the order
// detail, the user page and one another start them, signed in. Their loads go by WZP, which has no server here.
@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {

    @Before
    public void signIn() {
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    /** The screen shows its title and then, its load having no server, its error view. */
    private static void loads(Activity screen, int titleId) {
        assertEquals(screen.getString(titleId), title(screen));
        assertEquals(screen.getString(R.string.network_load_fail), awaitErrorView(screen));
    }

    private static GoodsSupportInfo support() {
        return JSON.parseObject("{}", GoodsSupportInfo.class);
    }

    @Test
    public void theAfterSaleEntryOpensTheRecordOfAfterSales() {
        loads(open(PersonRefundActivity.class, RefundEntranceActivity::start), R.string.rra_title);
    }

    @Test
    public void aPackagesAfterSaleEntranceLoadsItsServices() {
        loads(open(OrderAfterSaleEntranceActivity.class, a -> OrderAfterSaleEntranceActivity.start(a, "11", "12", 0)), R.string.action_bar_choose_service_title);
    }

    @Test
    public void thePackagesToRefundLoad() {
        loads(open(RefundListActivity.class, RefundListActivity::start), R.string.rea_apply_refund);
    }

    @Test
    public void thePackagesToExchangeLoad() {
        loads(open(ExchangeListActivity.class, ExchangeListActivity::start), R.string.rea_apply_exchange);
    }

    @Test
    public void theGoodsToRefundLoad() {
        loads(open(RefundSelectActivity.class, a -> RefundSelectActivity.startForResult(a, "12", "11", 1)), R.string.refund_choose_goods_title);
    }

    @Test
    public void theGoodsToExchangeLoad() {
        loads(open(ExchangeSelectActivity.class, a -> ExchangeSelectActivity.startForResult(a, "12", "11", 1)), R.string.refund_choose_goods_title);
    }

    @Test
    public void theGiftCardsToRefundLoad() {
        loads(open(RefundGiftCardSelectActivity.class, a -> RefundGiftCardSelectActivity.startForResult(a, "12", "11", 1)), R.string.rgcsa_title);
    }

    @Test
    public void aRefundsDetailLoads() {
        loads(open(RefundDetailActivity.class, a -> RefundDetailActivity.startActivity(a, "14", 0)), R.string.rda_title);
    }

    @Test
    public void anExchangesDetailLoads() {
        loads(open(ExchangeDetailActivity.class, a -> ExchangeDetailActivity.startActivity(a, "14")), R.string.rda_title);
    }

    @Test
    public void aRefundsProgressLoads() {
        RefundProgressActivity progress = open(RefundProgressActivity.class, a -> RefundProgressActivity.startRefundProgress(a, "14", 0));
        assertEquals(progress.getString(R.string.network_load_fail), awaitErrorView(progress));
    }

    @Test
    public void theRefundPromptShowsTheServersMessage() {
        RefundPromptActivity prompt = open(RefundPromptActivity.class, a -> RefundPromptActivity.startForResult(a,
                JSON.parseObject("{\"title\":\"T\",\"content\":\"C\"}", RefundAlertMsgVO.class), 1));
        assertEquals(prompt.getString(R.string.rppa_title), title(prompt));
        assertEquals("T", ((TextView) prompt.findViewById(R.id.tv_hint_refund_prompt)).getText().toString());
    }

    @Test
    public void theExchangePromptLoadsTheExchange() {
        ConfirmExchangeActivity prompt = open(ConfirmExchangeActivity.class, a -> ConfirmExchangeActivity.startForResult(a,
                JSON.parseObject("{}", ExchangeRequestVO.class), support(), "14", 1));
        loads(prompt, R.string.cga_title);
    }

    @Test
    public void theSendBackChoiceLoads() {
        loads(open(AfterSaleSendActivity.class, a -> AfterSaleSendActivity.startForResult(a, true, "11", "14", 1, support(), 1)), R.string.assa_title);
    }

    @Test
    public void theDisassembleQueryGoesOnOnlyOnceTheUserHasChosen() {
        QueryDisassembleActivity query = open(QueryDisassembleActivity.class, a -> QueryDisassembleActivity.startForResult(a,
                JSON.parseObject("{}", RefundRequestVO.class), support(), 1));
        assertEquals(query.getString(R.string.qda_title), title(query));
        query.findViewById(R.id.refund_submit).performClick();
        String choose = query.getString(R.string.qda_query_disassemble);
        await(() -> choose.equals(latestToastText()));
        assertFalse(query.isFinishing());
    }
}
