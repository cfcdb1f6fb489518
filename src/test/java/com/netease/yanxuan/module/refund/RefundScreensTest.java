package com.netease.yanxuan.module.refund;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.entrance.activity.RefundEntranceActivity;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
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

import java.util.Collections;


import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitErrorView;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// The after-sale screens (entrance, record, package and goods choice, forms, prompts, detail, progress) as the order
// detail, the user page and one another start them, signed in. Their loads go by WZP, which has no server here.
@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {

    @Before
    public void signIn() {
        Screens.signIn();
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    /** The caller started this screen; it shows its title and then, its load having no server, its error view. */
    private static void loads(Class<? extends Activity> type, Activity screen, int titleId) {
        assertEquals(type, screen.getClass());
        assertEquals(screen.getString(titleId), title(screen));
        assertEquals(screen.getString(R.string.network_load_fail), awaitErrorView(screen));
    }

    private static GoodsSupportInfo support() {
        return JSON.parseObject("{}", GoodsSupportInfo.class);
    }

    @Test
    public void theAfterSaleEntryOpensTheRecordOfAfterSales() {
        loads(PersonRefundActivity.class, Screens.open(RefundEntranceActivity::start), R.string.rra_title);
    }

    @Test
    public void aPackagesAfterSaleEntranceLoadsItsServices() {
        loads(OrderAfterSaleEntranceActivity.class, Screens.open(a -> OrderAfterSaleEntranceActivity.start(a, "11", "12", 0)), R.string.action_bar_choose_service_title);
    }

    @Test
    public void thePackagesToRefundLoad() {
        loads(RefundListActivity.class, Screens.open(RefundListActivity::start), R.string.rea_apply_refund);
    }

    @Test
    public void thePackagesToExchangeLoad() {
        loads(ExchangeListActivity.class, Screens.open(ExchangeListActivity::start), R.string.rea_apply_exchange);
    }

    @Test
    public void theGoodsToRefundLoad() {
        loads(RefundSelectActivity.class, Screens.open(a -> RefundSelectActivity.startForResult(a, "12", "11", 1)), R.string.refund_choose_goods_title);
    }

    @Test
    public void theNextStepOfARefundNeedsAGoodsChosen() {
        RefundSelectActivity select = Screens.open(a -> RefundSelectActivity.startForResult(a, "12", "11", 1));
        select.findViewById(R.id.next_step).performClick();
        String choose = select.getString(R.string.rsa_select_goods);
        await(() -> choose.equals(toastText()));
    }

    private static RefundInfoParam formParam() {
        return new RefundInfoParam.RefundInfoParamBuilder().orderId("11").packageId("12").applyId("").dftReason("")
                .skuList(JSON.parseArray("[{\"skuId\":1,\"name\":\"Cup\",\"count\":1,\"currentVolume\":1}]", AfterSaleSkuVO.class))
                .supportInfo(support()).build();
    }

    @Test
    public void theRefundFormLoadsTheContact() {
        loads(RefundInfoActivity.class, Screens.open(a -> RefundInfoActivity.startForResult(a, formParam(), 1)), R.string.ria_common_title);
    }

    @Test
    public void theExchangeFormShowsTheChosenGoods() {
        // The form sends no load: it is built from the caller's goods (one sku: the single-goods row), then the
        // reason and photos row and the rules.
        ExchangeInfoActivity form = Screens.open(a -> ExchangeInfoActivity.startForResult(a, formParam(), 1));
        assertEquals(form.getString(R.string.eia_title), title(form));
        assertTrue(form.findViewById(R.id.ll_root_exchange_info).isShown());
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rv_exchange_info)).getAdapter().getItemCount());
        assertNotNull(Screens.findText(form.getWindow().getDecorView(), "Cup"));
        assertTrue(Screens.shows(form, R.string.rsa_next_step));
    }

    @Test
    public void theGoodsToExchangeLoad() {
        loads(ExchangeSelectActivity.class, Screens.open(a -> ExchangeSelectActivity.startForResult(a, "12", "11", 1)), R.string.refund_choose_goods_title);
    }

    @Test
    public void theGiftCardsToRefundLoad() {
        loads(RefundGiftCardSelectActivity.class, Screens.open(a -> RefundGiftCardSelectActivity.startForResult(a, "12", "11", 1)), R.string.rgcsa_title);
    }

    @Test
    public void aRefundsDetailLoads() {
        loads(RefundDetailActivity.class, Screens.open(a -> RefundDetailActivity.startActivity(a, "14", 0)), R.string.rda_title);
    }

    @Test
    public void anExchangesDetailLoads() {
        loads(ExchangeDetailActivity.class, Screens.open(a -> ExchangeDetailActivity.startActivity(a, "14")), R.string.rda_title);
    }

    @Test
    public void aRefundsProgressLoads() {
        RefundProgressActivity progress = Screens.open(a -> RefundProgressActivity.startRefundProgress(a, "14", 0));
        assertEquals(progress.getString(R.string.network_load_fail), awaitErrorView(progress));
    }

    @Test
    public void theRefundPromptShowsTheServersMessage() {
        RefundPromptActivity prompt = Screens.open(a -> RefundPromptActivity.startForResult(a,
                JSON.parseObject("{\"title\":\"T\",\"content\":\"C\"}", RefundAlertMsgVO.class), 1));
        assertEquals(prompt.getString(R.string.rppa_title), title(prompt));
        assertEquals("T", ((TextView) prompt.findViewById(R.id.tv_hint_refund_prompt)).getText().toString());
    }

    @Test
    public void theExchangePromptLoadsTheExchange() {
        ConfirmExchangeActivity prompt = Screens.open(a -> ConfirmExchangeActivity.startForResult(a,
                JSON.parseObject("{}", ExchangeRequestVO.class), support(), "14", 1));
        loads(ConfirmExchangeActivity.class, prompt, R.string.cga_title);
    }

    @Test
    public void theGiftCardRefundFormOpens() {
        RefundGiftCardInfoActivity form = Screens.open(a -> RefundGiftCardInfoActivity.startForResult(a,
                Collections.emptyList(), "12", "11", "", Collections.emptyList(), 1));
        assertEquals(form.getString(R.string.ria_gift_card_title), title(form));
    }

    @Test
    public void theAfterSaleInvoicesLoadTheirPagesAddress() {
        InvoiceListActivity invoices = Screens.open(InvoiceListActivity::start);
        assertEquals(invoices.getString(R.string.network_load_fail), awaitErrorView(invoices));
    }

    @Test
    public void theSendBackChoiceLoads() {
        loads(AfterSaleSendActivity.class, Screens.open(a -> AfterSaleSendActivity.startForResult(a, true, "11", "14", 1, support(), 1)), R.string.assa_title);
    }

    @Test
    public void theDisassembleQueryGoesOnOnlyOnceTheUserHasChosen() {
        QueryDisassembleActivity query = Screens.open(a -> QueryDisassembleActivity.startForResult(a,
                JSON.parseObject("{}", RefundRequestVO.class), support(), 1));
        assertEquals(query.getString(R.string.qda_title), title(query));
        query.findViewById(R.id.refund_submit).performClick();
        String choose = query.getString(R.string.qda_query_disassemble);
        await(() -> choose.equals(toastText()));
        assertFalse(query.isFinishing());
    }
}
