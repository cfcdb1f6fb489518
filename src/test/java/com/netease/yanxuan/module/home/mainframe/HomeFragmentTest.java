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
                + "{\"desc\":\"Free returns\"},{\"desc\":\"Fast delivery\"},{\"desc\":\"Quality checked\"}]}}]}]}}";
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[{\"type\":\"container-twoColumn\","
                + "\"id\":\"rcmd\",\"items\":[{\"type\":\"SkuCell\",\"id\":\"s1\",\"yxData\":{\"itemCard\":{\"id\":\"7\",\"name\":\"Steel kettle\"}}}]}]}}";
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
        Screens.awaitText(window, "Steel kettle");
    }
}
