package com.netease.yanxuan.module.home.mainframe;

import android.app.Activity;
import android.view.View;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/**
 * The home tab's first data: once the user takes the privacy policy, the home asks for its index (TacIndexRequest, by
 * WZP) and lists the modules of the answer, each drawn by the cell that its type names; the recommended goods
 * (TacRcmdRequest) follow them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String INDEX = "/api/tac/execute/index.json";
    private static final String RCMD = "/api/tac/execute/v3/rcmd.json";

    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        server = WzpServer.start();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void homeListsTheModulesOfItsIndexAnswer() throws Exception {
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
                + "\"itemList\":[{\"id\":4,\"activityPrice\":\"5.5\"},{\"id\":5,\"activityPrice\":\"6.5\"}]}}}]}]}}";
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":[{\"type\":\"SkuCell\",\"id\":\"s1\",\"yxData\":{\"itemCard\":{\"id\":\"7\",\"name\":\"Steel kettle\"}}},"
                + "{\"type\":\"CardTimeLimitCell\",\"id\":\"t1\",\"yxData\":{\"coreShoppingCard\":{\"title\":\"Flash sale\",\"leftTime\":-1}}}]}]}}";
        // each request for the first page gets it
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, index);
            server.enqueue(RCMD, rcmd);
        }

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
        Screens.awaitText(window, "Steel kettle");
        // the recommended cards: a time-limited sale with its countdown
        Screens.awaitText(window, "Flash sale");
    }
}
