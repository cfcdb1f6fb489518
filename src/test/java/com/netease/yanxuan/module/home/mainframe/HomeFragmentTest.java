package com.netease.yanxuan.module.home.mainframe;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.festival.ResourceTaskListVO;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;

import app.account.UserSession;
import app.util.CountDownManager;
import festival.IconEntranceManager;
import festival.IconHost;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import app.gallery.EmptyImageUriListener;
import app.gallery.ImageHelper;
import util.ScreenUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The home tab's first data: once the user takes the privacy policy, the home asks for its index (TacIndexRequest, by
 * WZP) and lists the modules of the answer, each drawn by the cell that its type names; the recommended goods
 * (TacRcmdRequest) follow them. With the index shown it asks for the roof (HomeFloorRequest): once both of the roof's
 * pictures are fetched, the list's pull header becomes the roof.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String INDEX = "/api/tac/execute/index.json";
    private static final String RCMD = "/api/tac/execute/v3/rcmd.json";
    private static final String FLOOR = "/xhr/index/floor.json";
    private static final String DYNAMIC_CARD = "/xhr/index/dynamicCard.json";
    private static final String SEARCH_INIT = "/xhr/search/init.json";
    /** The index's last module: the recommended goods under tabs, each tab's page asks for its own goods. */
    private static final String RECOMMEND_TABS = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"tabs\","
            + "\"items\":[{\"type\":\"RecommendTab\",\"id\":\"g1\",\"yxData\":{\"displayTab\":true,\"list\":["
            + "{\"id\":1,\"title\":\"For you\"},{\"id\":2,\"title\":\"Kitchen\"}]}}]}]}}";

    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        server = WzpServer.start();
    }

    @After
    public void closeServer() throws InterruptedException {
        server.close();
        // and ends the background work that a test's app started: none of it may run on into a later test
        Screens.stopBackgroundWork();
    }

    @Test
    public void homeListsTheModulesOfItsIndexAnswer() throws Exception {
        try (MockWebServer images = new MockWebServer()) {
            images.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
                }
            });
            listTheModulesOfTheIndexAnswer(images);
        }
    }

    private void listTheModulesOfTheIndexAnswer(MockWebServer images) throws Exception {
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"policy\","
                + "\"items\":[{\"type\":\"PlatformCell\",\"id\":\"p1\",\"yxData\":{\"policyList\":["
                + "{\"desc\":\"Free returns\"},{\"desc\":\"Fast delivery\"},{\"desc\":\"Quality checked\"}]}}]},"
                + "{\"type\":\"container-oneColumn\",\"id\":\"entries\",\"items\":[{\"type\":\"KingkongCell3\",\"id\":\"k1\","
                + "\"yxData\":{\"quavoZaList\":[{\"text\":\"New in\"},{\"text\":\"Bestsellers\"}]}},"
                + "{\"type\":\"MainBannerCell3\",\"id\":\"b1\",\"yxData\":{\"focusList\":["
                + "{\"picUrl\":\"http://127.0.0.1/b1.png\"},{\"picUrl\":\"http://127.0.0.1/b2.png\"}]}},"
                + "{\"type\":\"SubBannerCell\",\"id\":\"e1\",\"yxData\":{\"staffRcmdList\":["
                + "{\"picUrl\":\"http://127.0.0.1/e1.png\"},{\"picUrl\":\"http://127.0.0.1/e2.png\"}]}},"
                + "{\"type\":\"RecallUserBenefits\",\"id\":\"r1\",\"yxData\":{\"itemList\":["
                + "{\"id\":1,\"activityPrice\":\"9\"},{\"id\":2,\"activityPrice\":\"19\"},{\"id\":3,\"activityPrice\":\"29\"}]}},"
                + "{\"type\":\"NewUserBenefits\",\"id\":\"n1\",\"yxData\":{\"title\":[{\"value\":\"New user gifts\"}],"
                + "\"giftVO\":{\"title\":[{\"value\":\"Gift pack\"}]},\"benefitReturn\":{\"title\":[{\"value\":\"Money back\"}],"
                + "\"itemList\":[{\"id\":4,\"activityPrice\":\"5.5\"},{\"id\":5,\"activityPrice\":\"6.5\"}]}}},"
                + "{\"type\":\"SuperMember4\",\"id\":\"m1\",\"yxData\":{\"complexTextTitle\":[{\"value\":\"Pro member perks\"}],"
                + "\"linkDesc\":\"Join Pro\",\"itemVOList\":[{\"itemId\":8,\"showRetailPrice\":\"39.9\",\"tag\":\"Pro only\"},"
                + "{\"itemId\":9,\"type\":1,\"showRetailPrice\":\"12.9\"}],\"continueGiftVO\":[{\"showRetailPrice\":\"0.1\",\"tag\":\"Renew gift\"},"
                + "{\"showRetailPrice\":\"0.2\"}]}},"
                + "{\"type\":\"SuperMember4\",\"id\":\"m2\",\"yxData\":{\"complexTextTitle\":[{\"value\":\"Pro welcome\"}],"
                + "\"itemVOList\":[{\"itemId\":10,\"showRetailPrice\":\"59.9\"}],\"openCardGiftVO\":{\"guideType\":1,\"linkDesc\":\"Take the red pack\"}}}]}]}}";
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":[{\"type\":\"SkuCell\",\"id\":\"s1\",\"yxData\":{\"itemCard\":{\"id\":\"7\",\"name\":\"Steel kettle\"}}},"
                + "{\"type\":\"CardTimeLimitCell\",\"id\":\"t1\",\"yxData\":{\"coreShoppingCard\":{\"title\":\"Flash sale\",\"leftTime\":-1}}}]}]}}";
        String roof = "{\"code\":\"200\",\"data\":{\"id\":3,\"title\":\"Second floor\",\"frequency\":0,"
                + "\"indexImg\":\"" + images.url("/index.png") + "\",\"bgImg\":\"" + images.url("/bg.png") + "\"}}";
        // each request for the first page gets it
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, index);
            server.enqueue(RCMD, rcmd);
            server.enqueue(FLOOR, roof);
        }

        // the roof's pictures, as an earlier start left them in the disk cache (Fresco's decoder can't fill its bitmap
        // cache here: Robolectric's BitmapFactory doesn't reuse the bitmap it is given)
        int[] cached = new int[1];
        for (String picture : new String[]{UrlGenerator.legacyUrl(images.url("/index.png").toString(), 0, RoofRefreshViewHolder.ROOF_INDEX_HEIGHT, 75),
                UrlGenerator.legacyUrl(images.url("/bg.png").toString(), 0, ScreenUtils2.getScreenHeight(), 75)}) {
            ImageHelper.prefetchToDiskCache(picture, new EmptyImageUriListener() {
                @Override
                public void onFetchSuccess(Uri uri, String bkAddr) {
                    cached[0]++;
                }
            });
        }
        Screens.await(() -> cached[0] == 2);

        Activity main = AppStart.launch(false);

        assertNotNull(server.takeRequest(INDEX));
        View window = main.getWindow().getDecorView();
        Screens.awaitText(window, "Quality checked");
        assertNotNull(Screens.findText(window, "Free returns"));
        assertNotNull(Screens.findText(window, "Fast delivery"));
        // the quick entries' cell lists its labels
        Screens.awaitText(window, "Bestsellers");
        // the new user's benefits: the gift pack and the goods whose price comes back, one in each pager
        Screens.awaitText(window, "New user gifts");
        assertNotNull(Screens.findText(window, "Gift pack"));
        Screens.awaitText(window, "6.5");
        // the Pro members' perks: the goods with their prices and tags, and the two renew gifts
        Screens.awaitText(window, "Pro member perks");
        Screens.awaitText(window, "Pro only");
        assertNotNull(Screens.findText(window, "12.9"));
        assertNotNull(Screens.findText(window, "Renew gift"));
        // a Pro card with the gift for opening the card: the red pack beside the goods, with its link
        Screens.await(() -> Screens.showsAllRows(window, "Pro welcome"));
        assertNotNull(Screens.findText(window, "Take the red pack"));
        Screens.await(() -> Screens.showsAllRows(window, "Steel kettle"));
        // the recommended cards: a time-limited sale with its countdown
        Screens.await(() -> Screens.showsAllRows(window, "Flash sale"));
        // the roof: its pictures at hand, it becomes the list's pull header (shown as the user pulls) with its hint
        assertNotNull(server.takeRequest(FLOOR));
        View list = main.findViewById(R.id.rv_recommend);
        Screens.await(() -> list.findViewById(R.id.tv_roof) != null);
        assertEquals(main.getString(R.string.roof_index_text_phase_one), ((TextView) list.findViewById(R.id.tv_roof)).getText().toString());
    }

    /** A tall screen: the first tab's page shows the next row of the tapped goods' column, where the dynamic card goes. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void homeWithRecommendTabsListsTheFirstTabsGoods() throws Exception {
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":[{\"type\":\"SkuCell\",\"id\":\"s1\",\"yxData\":{\"itemCard\":{\"id\":\"7\",\"name\":\"Steel kettle\","
                + "\"schemeUrl\":\"talnolor://commoditydetails?id=7\"}}},"
                + "{\"type\":\"CardBannerCell\",\"id\":\"c1\",\"yxData\":{\"focusCard\":{\"focusList\":["
                + "{\"picUrl\":\"http://127.0.0.1/b.png\",\"schemeUrl\":\"talnolor://homepage\"}]}}},"
                + "{\"type\":\"SkuCell\",\"id\":\"s2\",\"yxData\":{\"itemCard\":{\"id\":\"8\",\"name\":\"Clay teapot\"}}}]}]}}";
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, RECOMMEND_TABS);
            server.enqueue(RCMD, rcmd);
        }
        // each tab's page asks again on the refresh event that the index's answer posts
        for (int i = 0; i < 2; i++) {
            server.enqueue(RCMD, rcmd);
        }
        // the index's modules are parsed on the background executor (the first tab's id names the page whose goods get
        // dynamic cards)
        Screens.startBackgroundWork();

        Activity main = AppStart.launch(false);

        View window = main.getWindow().getDecorView();
        Screens.awaitText(window, "Kitchen");
        assertNotNull(Screens.findText(window, "For you"));
        // the first tab's page: a goods card and a picture banner
        Screens.await(() -> Screens.showsAllRows(window, "Steel kettle") && main.findViewById(R.id.sdv_banner) != null);

        // the user opens the goods and comes back to the home once the interval (GlobalInfo.getIndexReqRcmdIntv: 5 s, of
        // real time) has passed: the page asks for the goods' dynamic card and puts it in the goods' column below them
        server.enqueue(DYNAMIC_CARD, "{\"code\":\"200\",\"data\":{\"dynamicCardVOS\":[{\"text\":\"Kettle descaler\"},{\"text\":\"Tea cups\"}]}}");
        Screens.tap(Screens.findText(window, "Steel kettle"));
        long tapped = System.currentTimeMillis();
        Thread.sleep(Math.max(0, tapped + GlobalInfo.getIndexReqRcmdIntv() * 1000L - System.currentTimeMillis()));
        // the goods' page closed, the main page is paused and resumed as Android does (its controller is AppStart's)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        assertEquals("7", server.takeRequest(DYNAMIC_CARD).params.getString("itemId"));
        Screens.await(() -> Screens.showsAllRows(window, "Kettle descaler"));
        assertNotNull(Screens.findText(window, "Tea cups"));
    }

    /** The search bar asks for its keywords on each return to the home, also after a leave that cut its last ask short. */
    @Test
    public void theSearchBarAsksForItsKeywordsAgainAfterALeaveThatCutItsAskShort() throws Exception {
        Activity main = AppStart.launch(false);
        View window = main.getWindow().getDecorView();
        // the start's ask got no keywords: the bar shows its default hint
        Screens.awaitText(window, main.getString(R.string.sa_default_hint));
        for (int i = 0; i < 3; i++) {
            server.enqueue(SEARCH_INIT, "{\"code\":\"200\",\"data\":{\"defaultKeywordVOList\":[{\"keyword\":\"Steel kettle\"}]}}");
        }

        // the user leaves and comes back (the bar asks again), leaves again before that answer is taken, and comes back
        for (int i = 0; i < 2; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                    ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        }
        Screens.awaitText(window, "Steel kettle");
    }

    @Test
    public void withPersonalisedRecommendationsOffTheFirstTabWithoutGoodsShowsABlank() throws Exception {
        // no two-column goods: only a picture banner in one column
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-oneColumn\","
                + "\"id\":\"rcmd\",\"items\":[{\"type\":\"CardBannerCell\",\"id\":\"c1\",\"yxData\":{\"focusCard\":{\"focusList\":["
                + "{\"picUrl\":\"http://127.0.0.1/b.png\",\"schemeUrl\":\"talnolor://homepage\"}]}}}]}]}}";
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, RECOMMEND_TABS);
            server.enqueue(RCMD, rcmd);
        }
        // each tab's page asks again on the refresh event that the index's answer posts
        for (int i = 0; i < 2; i++) {
            server.enqueue(RCMD, rcmd);
        }
        // the user (the id that the user page's answer stores) has turned personalised recommendations off in the settings
        UserSession.setUserId("1001");
        UserSession.setPrivacyStatusRaw(false);

        Activity main = AppStart.launch(false);

        View window = main.getWindow().getDecorView();
        Screens.awaitText(window, "Kitchen");
        // the first tab's first answer has no two-column goods: its page shows the blank that says why
        Screens.await(() -> Screens.showsAllRows(window, "Personalised recommendations are off"));
    }

    @Test
    public void aPageAddedAfterTheCampaignsEndedShowsNoCampaignIcon() {
        IconEntranceManager icons = new IconEntranceManager();
        icons.serverTime = System.currentTimeMillis();
        icons.syncElapsedTime = SystemClock.elapsedRealtime();
        icons.onTaskListLoaded(JSON.parseObject("{\"resourceTasks\":[{\"pageWhiteList\":[\"home\"],\"indexIcon\":{\"startTime\":0,"
                + "\"endTime\":" + Long.MAX_VALUE + "}}]}", ResourceTaskListVO.class));
        icons.onTaskListLoaded(JSON.parseObject("{\"resourceTasks\":[]}", ResourceTaskListVO.class));
        FrameLayout page = new FrameLayout(InstrumentationRegistry.getInstrumentation().getTargetContext());
        icons.addIconHolder(new IconHost() {
            @Override
            public String getFestivalPageUrl() {
                return "home";
            }

            @Override
            public ViewGroup getIconContainer() {
                return page;
            }
        });
        CountDownManager.unregister(icons);
        assertEquals(0, page.getChildCount());
    }

    @Test
    public void aNewUsersGiftFromTheCouponAnswerFloatsOverTheHome() throws Exception {
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"policy\","
                + "\"items\":[{\"type\":\"PlatformCell\",\"id\":\"p1\",\"yxData\":{\"policyList\":[{\"desc\":\"Free returns\"}]}}]}]}}";
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, index);
        }
        server.enqueue("/xhr/index/ungetCouponList.json", "{\"code\":\"200\",\"data\":{\"redPacketVO\":{\"title\":\"Welcome gift\","
                + "\"price\":\"88\",\"condition\":\"Over 99\",\"expireTime\":" + (System.currentTimeMillis() + 3_600_000) + "}}}");
        Activity main = AppStart.launch(false);
        View window = main.getWindow().getDecorView();
        Screens.awaitText(window, "Free returns");

        // a sign-in asks for the coupons not yet taken: the answer's new user gift floats over the home's list
        Screens.signIn();
        try {
            EventBusManager.getDefault().post(new LogInEvent());
            assertNotNull(server.takeRequest("/xhr/index/ungetCouponList.json"));
            Screens.awaitText(window, "Welcome gift");
            assertNotNull(Screens.findText(window, "Over 99"));
            // the gift taken (a web page's freshman gift action), the float goes
            EventBusManager.getDefault().post(new NewGiftObtainedEvent());
            assertNull(Screens.findText(window, "Welcome gift"));
        } finally {
            Screens.signOut();
        }
    }
}
