/*
 * Drives the home index through a local WzpServer. Each test builds an index answer whose single
 * one-column container holds the cells under test. It queues that answer with an empty
 * recommendation page, opens the home through AppStart.launch(false), and waits until the window
 * shows each expected text or view id. cell() wraps a yxData payload under a type that also serves
 * as its id, and floor() builds the big promotion floors' payload. The server and the background
 * executor are started before each test and stopped after it.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.app.Activity;
import android.view.View;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The home index's Tangram cells, each drawn by the holder that TangramCellTable registers for its type: the big
 * promotion's floors, the shopping guide's cells, the banners, entries and new users' cells.
 */
@RunWith(RobolectricTestRunner.class)
public class TangramHomeCellsTest {

    /**
     * Request paths of the home index and of the recommendation feed; each test queues answers for
     * both.
     */
    private static final String INDEX = "/api/tac/execute/index.json";
    private static final String RCMD = "/api/tac/execute/v3/rcmd.json";

    /**
     * A new server for each test, opened in startServer and closed in closeServer.
     */
    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        server = WzpServer.start();
        // the index's countdown cells are parsed on the background executor, which closeServer ends with the test
        Screens.startBackgroundWork();
    }

    @After
    public void closeServer() throws InterruptedException {
        server.close();
        Screens.stopBackgroundWork();
    }

    /**
     * The type doubles as the cell's id, so two cells of one type would share an id. Every test
     * here uses each type at most once.
     */
    private static String cell(String type, String yxData) {
        return "{\"type\":\"" + type + "\",\"id\":\"" + type + "\",\"yxData\":" + yxData + "}";
    }

    /**
     * A floor of the big promotion: its key is columnNum, style and layout (one that shows titles and prices), each
     * cell with its title, its benefit and two goods priced after the title.
     */
    private static String floor(String type, int columns, int style, int layout, String... titles) {
        // Cells are joined with commas, with no comma before the first one. For example,
        // floor("X", 1, 1, 2, "Main") gives one cell titled Main with subTitle2 "Main deal", and
        // goods 1 and 2 priced "Main price" and "Main second". These are the texts the tests then
        // look for.
        StringBuilder cells = new StringBuilder();
        for (String title : titles) {
            String goods = "{\"id\":%d,\"picUrl\":\"http://127.0.0.1/g.png\",\"activityPrice\":\"%s\"}";
            cells.append(cells.length() == 0 ? "" : ",").append("{\"title\":\"").append(title)
                    .append("\",\"picUrl\":\"http://127.0.0.1/p.png\",\"subTitle2\":\"").append(title).append(" deal\",\"itemList\":[")
                    .append(String.format(goods, 1, title + " price")).append(",").append(String.format(goods, 2, title + " second"))
                    .append("]}");
        }
        // Every floor has a fixed height of 300; only the columns, style and layout vary between
        // floors.
        return cell(type, "{\"columnNum\":" + columns + ",\"style\":" + style + ",\"layout\":" + layout + ",\"height\":300,\"cells\":["
                + cells + "]}");
    }

    /** Lays the window out, all its rows bound, until it holds the view. */
    private static void awaitView(View window, int id) {
        Screens.await(() -> !Screens.showsAllRows(window, "\n") && window.findViewById(id) != null);
    }

    private Activity showHome(String... cells) throws Exception {
        // Every cell goes into one container-oneColumn container with the id "cells".
        String index = "{\"code\":\"200\",\"data\":{\"modelList\":[{\"type\":\"container-oneColumn\",\"id\":\"cells\",\"items\":["
                + String.join(",", cells) + "]}]}}";
        // The recommendation answer has no items and hasMore false, so only the index cells carry
        // content.
        String rcmd = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"indexRcmdDataList\":[]}}";
        // Each path gets two identical answers queued, so a second request to either path is
        // answered the same way as the first.
        for (int i = 0; i < 2; i++) {
            server.enqueue(INDEX, index);
            server.enqueue(RCMD, rcmd);
        }
        // The returned activity is the one whose window the tests search.
        return AppStart.launch(false);
    }

    @Test
    public void homeShowsTheBigPromotionFloors() throws Exception {
        // Each floor's columns, style and layout make up its key. Types that share a column count
        // differ here by style or layout, for example C1MT and C1G1 both use 4 and 3.
        Activity main = showHome(
                floor("BigPromMain", 1, 1, 2, "Main"),
                floor("BigPromMainC1G3", 1, 3, 1, "Left three", "Middle three", "Right three"),
                cell("BigPromC1G4", "{\"cells\":[" + String.join(",", Collections.nCopies(3, "{\"itemList\":[{\"fourItemShowType\":1,"
                        + "\"activityPrice\":\"¥12.50\"}]}")) + ",{\"itemList\":[{\"fourItemShowType\":2,\"title\":\"Kettle\"}]}]}"),
                floor("BigPromC1MT", 1, 4, 3, "Material"),
                floor("BigPromC1G1", 1, 4, 3, "One goods"),
                floor("BigPromC2MB", 2, 1, 3, "C2 material"),
                floor("BigPromC2G1", 2, 1, 5, "C2 goods"),
                floor("BigPromC2GB2", 2, 2, 5, "C2 pair"),
                floor("BigPromC3MB", 3, 1, 3, "C3 material"),
                floor("BigPromC3GB1", 3, 1, 5, "C3 goods"),
                floor("BigPromC3G3P", 3, 1, 3, "C3 profit"),
                floor("BigPromC3G3BD", 3, 1, 3, "C3 desc"),
                floor("BigPromC4MB", 4, 1, 3, "C4 material"),
                floor("BigPromC4GB", 4, 1, 5, "C4 goods"),
                floor("BigPromDivider", 1, 1, 1, "Divider"),
                cell("BigPromCalendar", "{\"cells\":[{\"calendar\":{\"message\":\"Reminder set\",\"picUrlBefore\":\"http://127.0.0.1/c1.png\","
                        + "\"picUrlAfter\":\"http://127.0.0.1/c2.png\",\"notifyList\":[]}}]}"));
        // In the list below, "12." comes from the ¥12.50 price of the three type-1 items in
        // BigPromC1G4. "Kettle" comes from its type-2 item. "One goods deal" comes from a
        // subTitle2, and "C3 profit price" from a first goods price.
        View window = main.getWindow().getDecorView();
        // the main floor's goods with its price, the floors' titles and benefits, the profit floors' prices
        for (String shown : new String[]{"Main price", "Middle three", "Right three", "12.", "Kettle", "Material", "One goods deal",
                "C2 material", "C2 goods", "C2 pair deal", "C3 material", "C3 goods", "C3 profit price", "C3 desc price",
                "C4 material deal", "C4 goods"}) {
            // Each text is awaited in turn, so a slow bind of a later floor does not fail an
            // earlier check.
            Screens.await(() -> Screens.showsAllRows(window, shown));
        }
        // the calendar's reminder picture
        awaitView(window, R.id.sdv_img_book);
    }

    @Test
    public void theFourGoodsFloorShowsAWholePriceInTenThousandsWithItsUnit() throws Exception {
        // Four identical goods fill the floor, each priced ¥200000, so there are no other prices
        // for the search to mix up.
        Activity main = showHome(cell("BigPromC1G4", "{\"cells\":[" + String.join(",", Collections.nCopies(4,
                "{\"itemList\":[{\"fourItemShowType\":1,\"activityPrice\":\"¥200000\"}]}")) + "]}"));
        View window = main.getWindow().getDecorView();
        // 200000 shows as 20 ten thousands: "20" and its unit "w"
        Screens.await(() -> Screens.showsAllRows(window, "20") && Screens.showsAllRows(window, "w"));
    }

    @Test
    public void aDeductionTagOfTheMarkAloneLeavesTheFloorShown() throws Exception {
        // The goods' promTag is the single mark character alone. The floor must still bind and
        // show the goods price.
        Activity main = showHome(cell("BigPromC3G3BD", "{\"columnNum\":3,\"style\":1,\"layout\":3,\"height\":300,\"cells\":["
                + "{\"title\":\"Desc\",\"picUrl\":\"http://127.0.0.1/p.png\",\"itemList\":[{\"picUrl\":\"http://127.0.0.1/g.png\","
                + "\"activityPrice\":\"Desc price\",\"promTag\":\"抵\"}]}]}"));
        View window = main.getWindow().getDecorView();
        Screens.await(() -> Screens.showsAllRows(window, "Desc price"));
    }

    @Test
    public void aProfitFloorWithoutPicturesShowsItsPrices() throws Exception {
        // Neither the cell nor its goods carry a picUrl; only the title and activity price are
        // present.
        Activity main = showHome(cell("BigPromC3G3P", "{\"columnNum\":3,\"style\":1,\"layout\":3,\"height\":300,\"cells\":["
                + "{\"title\":\"Profit\",\"itemList\":[{\"activityPrice\":\"Profit price\"}]}]}"));
        View window = main.getWindow().getDecorView();
        Screens.await(() -> Screens.showsAllRows(window, "Profit price"));
    }

    @Test
    public void homeShowsTheGuideBannerAndNewUserCells() throws Exception {
        // The guide cells list goods priced 11 to 15, and the check looks for "12" and "15" among
        // them. The new-user cells take title and subTitle as lists of value objects, not plain
        // strings.
        Activity main = showHome(
                cell("SaleViewCell3", "{\"title\":\"Weekly picks\",\"type\":\"1\",\"itemList\":[{\"id\":1,\"activityPrice\":\"11\"},"
                        + "{\"id\":2,\"activityPrice\":\"12\"},{\"id\":3,\"activityPrice\":\"13\"}]}"),
                cell("TimeBuyCell3", "{\"title\":\"Flash deals\",\"type\":\"2\",\"leftTime\":3600000,\"itemList\":["
                        + "{\"id\":4,\"activityPrice\":\"14\"},{\"id\":5,\"activityPrice\":\"15\"}]}"),
                cell("TitleImgColumn", "{\"title\":\"Picks\",\"subTitle\":\"Chosen by us\",\"itemList\":[{\"id\":6}]}"),
                cell("IconTextBannerCell", "{\"showText\":[{\"value\":\"Free gift today\"}],\"buttonText\":\"Get it\"}"),
                cell("IconTextBannerWithBgCell", "{\"showText\":[{\"value\":\"Members save more\"}],\"buttonText\":\"Join\"}"),
                cell("NewUserCoupon", "{\"title\":[{\"value\":\"20\"}],\"subTitle\":[{\"value\":\"New user coupon\"}]}"),
                cell("NewUserGoods", "{\"title\":[{\"value\":\"First order price\"}],\"item\":{\"id\":7,\"name\":\"Towel\"}}"),
                cell("SuperMarketCell", "{\"picUrl\":\"http://127.0.0.1/s.png\",\"width\":750,\"height\":300,\"items\":["
                        + "{\"id\":8,\"name\":\"Milk\"}]}"),
                cell("OpsImage", "{\"picUrl\":\"http://127.0.0.1/o.png\",\"width\":\"750\",\"height\":\"200\"}"),
                cell("DirectCouponCell", "{\"haveCoupon\":false,\"couponFetch\":{\"picUrl\":\"http://127.0.0.1/f.png\"},"
                        + "\"width\":\"750\",\"height\":\"120\"}"),
                cell("KingkongCell4", "{\"quavoZaList\":[{\"text\":\"Daily\"},{\"text\":\"Outlet\"}]}"));
        View window = main.getWindow().getDecorView();
        // the guide's goods with their prices, the banners' texts and buttons, the new users' coupon and goods
        for (String shown : new String[]{"Weekly picks", "12", "Flash deals", "15", "Picks", "Chosen by us",
                "Free gift today", "Get it", "Members save more", "Join", "New user coupon", "First order price"}) {
            // The texts are awaited one at a time, in the order of the cells that carry them.
            Screens.await(() -> Screens.showsAllRows(window, shown));
        }
        // the pictures' cells: the operations' picture, the supermarket's entry, the quick entries of the fourth style
        // and the coupon to fetch
        for (int picture : new int[]{R.id.sdv_ops_image, R.id.sdv_supermarket_bg, R.id.compose_quavoza, R.id.sdv_coupon_pic}) {
            // These cells are checked by view id, not by text, and each one must turn up in the
            // laid-out window.
            awaitView(window, picture);
        }
    }
}
