/*
 * Robolectric tests that build each sheet, dialog or hosted fragment from hand-filled value
 * objects, attach it to a plain FragmentActivity, run the main looper and check what its views
 * show. Dialogs pass through show, which commits them, idles the looper, waits until no view in
 * the tree is still offset on the y axis, and returns the root view. Checks read back through
 * count (adapter item count), text (a TextView's text) and bound (whether a row was laid out). The
 * static builders at the end fill only the fields the checks rely on.
 */
package com.netease.yanxuan.module.goods.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.ItemActivityDescVO;
import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;
import com.netease.talnolor.httptask.goods.PolicyVO;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.talnolor.httptask.goods.ShoppingRewardRuleListVO;
import com.netease.talnolor.httptask.goods.ShoppingRewardRuleVO;
import com.netease.talnolor.httptask.goods.SubsidyPopWindowVO;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;
import com.netease.talnolor.httptask.goods.baitiao.InstallmentInfoVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueListVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.goods.glasses.GlassedSpecPickerDialog;
import com.netease.yanxuan.module.goods.view.banner.FragmentItemMore;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressPickerDialogFragment;
import com.netease.yanxuan.module.goods.view.commidityinfo.baitiao.BaiTiaoListDialog;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.RecHotViewPagerFragment;
import com.netease.yanxuan.module.goods.view.rebate.GoodDetailRebateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.viewpager.widget.ViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The pages the goods detail page opens over itself (sheets and dialogs) and the pages it hosts in
 * its banner and recommendations, each built as its caller builds it and shown on a host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailPagesTest {

    /**
     * Created in setUp before every test; show and the fragment tests add their pages to its
     * support fragment manager.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume, so fragments committed to
        // it get their views built at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void addressPickerListsTheAddressesAndOffersAnotherAddress() {
        List<ShipAddressVO> addresses = Arrays.asList(address(1, "Road 1"), address(2, "Road 2"));
        View page = show(AddressPickerDialogFragment.newInstanceAllowingOther(1, 7, addresses));

        // Two addresses give two adapter items; the button for picking another address is checked
        // on its own below.
        assertEquals(2, count(page, R.id.rc_list));
        // The expected text is the second address's province, city, district, town and road joined
        // with nothing between them, as address() fills them.
        assertTrue(Screens.showsAllRows(page, "ZhejiangHangzhouXihuLingyinRoad 2"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_select_other).getVisibility());
    }

    @Test
    public void installmentSheetListsEachInstallment() {
        BaiTiaoInfoVO info = new BaiTiaoInfoVO();
        info.title = "Pay later";
        info.installmentInfoList = Arrays.asList(installment("3 x 10"), installment("6 x 5"));
        View page = show(BaiTiaoListDialog.newInstance(7, info));

        // A row each, then the footer.
        assertEquals(3, count(page, R.id.rcy_activity_list));
        // "6 x 5" is the last installment, so every row is shown, not just the first.
        assertTrue(Screens.showsAllRows(page, "6 x 5"));
        // Position 2 is the footer, the third item, so this checks that it was laid out and not
        // only counted.
        assertTrue(bound(page, R.id.rcy_activity_list, 2));
    }

    @Test
    public void promotionSheetShowsTheCountTheShareTipAndEachPromotion() {
        PromotionInfoVO info = new PromotionInfoVO();
        info.countDesc = "2 offers";
        info.shareDesc = "Share to save";
        info.promotionList = Arrays.asList(promotion(1, "Save 10"), promotion(2, "Gift"));
        View page = show(DetailPromotionListDialogFragment.newInstance(7, info));

        assertEquals("2 offers", text(page, R.id.tv_des));
        assertEquals("Share to save", text(page, R.id.tv_tips));
        // A row each, then the footer.
        assertEquals(3, count(page, R.id.rcy_activity_list));
        // "Gift" is the second and last promotion.
        assertTrue(Screens.showsAllRows(page, "Gift"));
        assertTrue(bound(page, R.id.rcy_activity_list, 2));
    }

    @Test
    public void bannerMorePageTurnsItsHintWhenExpanded() {
        FragmentItemMore more = (FragmentItemMore) FragmentItemMore.newInstance();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();

        more.setExpanded(true);
        assertEquals(host.getString(R.string.detail_view_more_active), text(more.getView(), R.id.tv_view_more));
    }

    @Test
    public void glassesSpecPickerTitlesTheSpecAndListsItsValues() {
        CommonKeyValueListVO spec = new CommonKeyValueListVO();
        spec.name = "PD";
        spec.list = Arrays.asList(value("60"), value("62"), value("64"));
        View page = show(GlassedSpecPickerDialog.newInstance(spec));

        // Only the end of the title is checked, because the title holds more text before the spec
        // name.
        assertTrue(text(page, R.id.tv_title).endsWith("PD"));
        // Three values given, three adapter items expected, with no header or footer.
        assertEquals(3, count(page, R.id.rcv_spec_picker));
    }

    @Test
    public void rebateRulesSheetShowsTheTitleAndTheRulesAndClosesOnCancel() {
        ShoppingRewardRuleListVO rules = new ShoppingRewardRuleListVO();
        rules.title = "Rebate";
        rules.ruleList = Arrays.asList(rule("Rule 1"), rule("Rule 2"));
        GoodDetailRebateDialog dialog = new GoodDetailRebateDialog();
        Bundle args = new Bundle();
        // The rules go in as fastjson text under the "policy_vo" key; the title and rows checked
        // below come only from this argument.
        args.putString("policy_vo", JSON.toJSONString(rules));
        dialog.setArguments(args);
        View page = show(dialog);

        assertEquals("Rebate", text(page, R.id.tv_des));
        // Only a lower bound, since the list may hold rows besides the two rules.
        assertTrue(count(page, R.id.rcy_activity_list) >= 2);
        assertTrue(Screens.showsAllRows(page, "Rule 2 applies"));
        page.findViewById(R.id.ib_commodity_choose_cancel).performClick();
        // The cancel click's dismissal finishes on the main looper, so the looper runs for a
        // second before isAdded is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void policySheetShowsItsTitleAndARowPerPolicyWithItsLink() {
        PolicyVO withLink = new PolicyVO();
        withLink.title = "Returns";
        withLink.content = "30 days";
        withLink.url = "talnolor://policy";
        withLink.text = "Details";
        PolicyVO plain = new PolicyVO();
        plain.content = "Free shipping";
        // The second policy has no title, url or text, only content.
        View page = show(PolicyListDialogFragment.newInstance("Services", Arrays.asList(withLink, plain)));

        assertEquals("Services", text(page, R.id.tv_des));
        ViewGroup rows = page.findViewById(R.id.content_container);
        // Rows are added as direct children of content_container, one per policy in order, not
        // through a RecyclerView.
        assertEquals(2, rows.getChildCount());
        // The link reads as the policy's text followed by " >"; the policy without a url gets its
        // link view set to GONE.
        assertEquals("Details >", text(rows.getChildAt(0), R.id.tv_url));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_url).getVisibility());
    }

    @Test
    public void recommendationTabSplitsItsGoodsIntoPagesOfSix() {
        ItemDetailRcmdTabVO tab = new ItemDetailRcmdTabVO();
        tab.title = "Also bought";
        tab.itemList = new ArrayList<>();
        // Eight goods, ids 1 to 8, so the last page is only partly filled.
        for (int i = 0; i < 8; i++) {
            CategoryItemVO item = new CategoryItemVO();
            item.id = i + 1;
            tab.itemList.add(item);
        }
        RecHotViewPagerFragment pages = RecHotViewPagerFragment.newInstance(tab, 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
        // Work the fragment posts while creating its pager runs here, before the adapter is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // With six goods a page, eight goods make ceil(8 / 6) = 2 pages: six on the first and two
        // on the second.
        assertEquals(2, ((ViewPager) pages.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void subsidySheetShowsItsTitleAndContent() {
        SubsidyPopWindowVO vo = new SubsidyPopWindowVO();
        vo.title = "Subsidy";
        vo.content = "10 off for new users";
        View page = show(SubsidyBannerDialogFragment.Factory.newInstance(vo));

        // The root itself must be visible, not only its text views.
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("Subsidy", text(page, R.id.tv_title));
        assertEquals("10 off for new users", text(page, R.id.content));
    }

    @Test
    public void vipPriceSheetShowsThePriceDiscountTipAndButton() {
        ItemDiscountDetailVO detail = new ItemDiscountDetailVO();
        detail.title = "Member price";
        detail.spmcFinalPriceDesc = "99";
        detail.spmcDiscountDesc = "Save 20";
        detail.tip = "Members only";
        detail.btnTitle = "Join";
        detail.discountDetailList = Arrays.asList(discount("Coupon", "-10"));
        detail.spmcExtDiscountList = Arrays.asList(discount("Pro extra", "-5"));
        View page = show(VipPriceDialogFragment.newInstance(7, detail, 1));

        // Each text view below shows one field of the detail, as it was set.
        assertEquals("Member price", text(page, R.id.tv_des));
        assertEquals("99", text(page, R.id.price_desc));
        assertEquals("Save 20", text(page, R.id.discount_desc));
        assertEquals("Members only", text(page, R.id.tip));
        assertEquals("Join", text(page, R.id.button));
        // a row per discount, the extra ones after a spacer
        assertEquals(3, count(page, R.id.rcy_item_list));
        // One discount, a spacer and one extra discount make the three items; "Coupon" and "-5"
        // show that both lists were drawn.
        assertTrue(Screens.showsAllRows(page, "Coupon"));
        assertTrue(Screens.showsAllRows(page, "-5"));
    }

    /**
     * Shows the dialog on host and returns its root view once the sheet has stopped moving, or
     * null if no view exists by then.
     */
    private View show(DialogFragment page) {
        page.show(host.getSupportFragmentManager(), "page");
        // show() commits its transaction asynchronously; idling the looper runs it so the view is
        // created.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the sheet rises into place from the foot of the window
        Screens.await(() -> page.getView() == null || risen(page.getView()));
        return page.getView();
    }

    /**
     * True only when this view and every descendant have translationY of exactly 0; the first
     * offset view found, depth first, makes it false.
     */
    private static boolean risen(View view) {
        if (view.getTranslationY() != 0) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!risen(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the list, laid out, bound a row at the position. */
    private static boolean bound(View page, int listId, int position) {
        // RecyclerView returns no holder for a position it has not laid out, such as one below the
        // visible area.
        return ((RecyclerView) page.findViewById(listId)).findViewHolderForAdapterPosition(position) != null;
    }

    private static int count(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        // Counts adapter items, not laid-out children, so rows off screen are counted too.
        return list.getAdapter().getItemCount();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Everything but the id and the road is fixed, so two addresses differ only by their road
     * text.
     */
    private static ShipAddressVO address(long id, String road) {
        ShipAddressVO address = new ShipAddressVO();
        address.id = id;
        address.name = "Li";
        address.provinceName = "Zhejiang";
        address.cityName = "Hangzhou";
        address.districtName = "Xihu";
        address.townName = "Lingyin";
        address.address = road;
        return address;
    }

    private static InstallmentInfoVO installment(String desc) {
        InstallmentInfoVO installment = new InstallmentInfoVO();
        installment.installmentDesc = desc;
        return installment;
    }

    private static PromotionVO promotion(long id, String name) {
        PromotionVO promotion = new PromotionVO();
        promotion.id = id;
        promotion.name = name;
        return promotion;
    }

    private static ItemActivityDescVO discount(String title, String price) {
        ItemActivityDescVO discount = new ItemActivityDescVO();
        discount.title = title;
        discount.discountPrice = price;
        return discount;
    }

    private static CommonKeyValueVO value(String name) {
        CommonKeyValueVO value = new CommonKeyValueVO();
        value.name = name;
        return value;
    }

    private static ShoppingRewardRuleVO rule(String title) {
        ShoppingRewardRuleVO rule = new ShoppingRewardRuleVO();
        rule.title = title;
        // Content is built from the title, so "Rule 2" gives "Rule 2 applies", the text the rebate
        // test looks for.
        rule.content = title + " applies";
        return rule;
    }
}
