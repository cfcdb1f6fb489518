package com.netease.yanxuan.module.live;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.talnolor.module.live.model.AppShareLotteryCacheVo;
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryResult;
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryDetailForParticipantVO;
import com.netease.talnolor.module.live.request.luckybag.QueryLuckBagParticipantInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.live.model.AppLuckyBagLotteryVO;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;
import com.netease.yanxuan.module.live.widget.redpackage.FetchWelfareDialog;
import com.netease.yanxuan.module.live.player.LiveFragment;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.player.LuckyBagLotteryCallback;
import com.netease.yanxuan.module.live.widget.lottery.LotteryCommentLosingDialog;
import com.netease.yanxuan.module.live.widget.lottery.LotteryCommentWinnerDialog;
import com.netease.yanxuan.module.live.widget.lottery.LotteryRecordDialog;
import com.netease.yanxuan.module.live.widget.lottery.ShareLotteryDialog;
import com.netease.yanxuan.module.live.widget.luckybag.LuckBagEndingDialog;
import com.netease.yanxuan.module.live.widget.luckybag.LuckyBagDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.account.UserSession;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room, opened by its router URL with a room id, asks the server (WZP) for the room's index: a failed
 * index shows the error view that reloads; an index of a room that is live puts the live page in the room, whose
 * player tells that there is no stream and whose prize record lists the prizes drawn; the room's lucky bag offers its prize and condition, and its draw shows the
 * result over the room; a drawn comment lottery tells a visitor that they did not win.
 */
@RunWith(RobolectricTestRunner.class)
public class YXLiveActivityTest {

    private static final String INDEX = "/xhr/live/index.json";
    private static final String LIVE_INDEX = "{\"code\":\"200\",\"data\":{\"liveDetail\":{\"liveId\":7,\"status\":2,"
            + "\"title\":\"Tea live\",\"anchorInfo\":{},\"lotteryWinnerEntrance\":true}}}";

    private ActivityController<YXLiveActivity> roomController;
    private YXLiveActivity room;
    private WzpServer server;

    @Before
    public void startServer() throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
    }

    @After
    public void leaveRoomAndStopServer() {
        // leaving the room stops its message poll, which would go on into the next tests
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.close();
    }

    private void openRoom() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, String.format(YXLiveActivity.ROUTER_URL_FORMAT, 7L));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(YXLiveActivity.class.getName(), intent.getComponent().getClassName());
        roomController = Robolectric.buildActivity(YXLiveActivity.class, intent).setup();
        room = roomController.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The live page that the room puts in once its index (asked for this room) has come. */
    private LiveFragment awaitLive() {
        Screens.await(() -> room.getLiveFragment() != null && room.getLiveFragment().isAdded());
        return room.getLiveFragment();
    }

    /** The room's index answers that the room is live. */
    private LiveFragment goLive() throws Exception {
        server.enqueue(INDEX, LIVE_INDEX);
        openRoom();
        assertEquals("7", server.takeRequest(INDEX).params.getString("liveId"));
        return awaitLive();
    }

    private static <T extends Fragment> T shown(LiveFragment live, Class<T> type) {
        live.getParentFragmentManager().executePendingTransactions();
        for (Fragment f : live.getParentFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void failedIndexShowsTheErrorViewAndALiveIndexTheLivePage() throws Exception {
        server.enqueue(INDEX, 500, "{}", null);
        openRoom();
        Screens.awaitErrorView(room);
        assertTrue(room.yxErrorView.isShown());

        server.enqueue(INDEX, LIVE_INDEX);
        // a tap on the error view reloads the room's index
        room.findViewById(R.id.blank_view).performClick();
        LiveFragment live = awaitLive();
        assertTrue(room.findViewById(R.id.live_video_view_layout).isShown());
        assertTrue(room.findViewById(R.id.error_info).isShown());

        // the room's prize record lists the prizes its draws gave
        server.enqueue("/xhr/live/lottery/winner/record.json", "{\"code\":\"200\",\"data\":{\"winnerList\":["
                + "{\"prizeName\":\"Tea set\",\"prizeExplainDescription\":\"Sent in 3 days\"}]}}");
        room.findViewById(R.id.btn_prize_record).performClick();
        LotteryRecordDialog record = shown(live, LotteryRecordDialog.class);
        assertNotNull(record);
        Screens.awaitText(record.requireDialog().getWindow().getDecorView(), "Tea set");
    }

    @Test
    public void drawInTheIndexShowsItsEnvelopeWhichASignedInUserOpensToThePrize() throws Exception {
        // the room's index carries a draw that has begun: its envelope waits at the room's side
        server.enqueue(INDEX, "{\"code\":\"200\",\"data\":{\"liveDetail\":{\"liveId\":7,\"status\":2,"
                + "\"title\":\"Tea live\",\"anchorInfo\":{}},\"events\":[{\"command\":410,\"type\":1,\"drawInfo\":{\"id\":5}}]}}");
        openRoom();
        awaitLive();
        View entry = room.findViewById(R.id.envelope_layout);
        Screens.await(entry::isShown);
        Screens.signIn();
        try {
            entry.performClick();
            FetchWelfareDialog welfare = shown(room.getLiveFragment(), FetchWelfareDialog.class);
            assertNotNull(welfare);
            // opened, it asks the draw's prize and shows what was won
            server.enqueue("/xhr/live/draw/getPrize.json", "{\"code\":\"200\",\"data\":{\"type\":1,"
                    + "\"desc\":\"Tea coupon\",\"price\":\"20\"}}");
            welfare.requireView().findViewById(R.id.iv_open_icon).performClick();
            assertEquals("5", server.takeRequest("/xhr/live/draw/getPrize.json").params.getString("lotteryId"));
            Screens.awaitText(welfare.requireView(), "Tea coupon");
        } finally {
            Screens.signOut();
        }
    }

    @Test
    public void roomNotLiveYetShowsItsNoticeWithTheGoodsOnShow() {
        server.enqueue(INDEX, "{\"code\":\"200\",\"data\":{\"liveDetail\":{\"liveId\":7,\"status\":1,"
                + "\"title\":\"Tea live\",\"anchorInfo\":{}},\"moreLive\":true,\"itemList\":{\"hasMore\":false,\"itemList\":["
                + "{\"id\":1,\"itemId\":1,\"name\":\"Tea cup\",\"livePrice\":\"9\"}]}}}");
        openRoom();
        Screens.awaitText(room.getWindow().getDecorView(), "Tea cup");
        assertNull(room.getLiveFragment());

        // its reminder, asked for while the app may not notify: the app asks the user to let it notify first
        NotificationManager notifications = room.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        room.findViewById(R.id.btn_subscribe).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.tv_alert_positive));
        guide.findViewById(R.id.iv_alert_negative).performClick();
        assertFalse(guide.isShowing());
        // a toast while the app may not notify is a window of its own: the app notifies again before any
        shadowOf(notifications).setNotificationsEnabled(true);

        // its more-lives button: no other live on air or coming, the list says so under its title
        server.enqueue("/xhr/live/liveList.json", "{\"code\":\"200\",\"data\":{}}");
        room.findViewById(R.id.btn_more_live).performClick();
        Screens.await(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MoreLiveDialog && f.getView() != null));
        MoreLiveDialog more = (MoreLiveDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreLiveDialog).findFirst().get();
        Screens.awaitText(more.requireDialog().getWindow().getDecorView(), room.getString(R.string.more_live));
    }

    @Test
    public void roomNotLiveYetWithAForecastPictureShowsItInPlaceOfTheGoods() {
        server.enqueue(INDEX, "{\"code\":\"200\",\"data\":{\"liveDetail\":{\"liveId\":7,\"status\":1,\"title\":\"Tea live\","
                + "\"anchorInfo\":{},\"itemForePic\":\"http://127.0.0.1/f.png\",\"itemForePicWidth\":750,\"itemForePicHeight\":900},"
                + "\"itemList\":{\"hasMore\":false,\"itemList\":[{\"id\":1,\"itemId\":1,\"name\":\"Tea cup\",\"livePrice\":\"9\"}]}}}");
        openRoom();
        View window = room.getWindow().getDecorView();
        Screens.await(() -> {
            // lays every row out: the picture's row has no text to wait for
            Screens.showsAllRows(window, "");
            return room.findViewById(R.id.forecast_img) != null;
        });
        assertTrue(room.findViewById(R.id.forecast_img).isShown());
        assertNull(Screens.findText(window, "Tea cup"));
    }

    @Test
    public void luckyBagOffersItsPrizeAndCommentCondition() throws Exception {
        LiveFragment live = goLive();
        LuckyBagLotteryDetailForParticipantVO lottery = new LuckyBagLotteryDetailForParticipantVO();
        lottery.setPrizeName("Tea set");
        lottery.setJoinConditionType(1);
        lottery.setKeywords("tea");
        lottery.setLuckyNumber(3);
        lottery.setDesc("Three winners");
        QueryLuckBagParticipantInfo info = new QueryLuckBagParticipantInfo();
        info.setLotteryInfo(lottery);
        info.setParticipated(false);
        info.setParticipantNum(10);
        LuckyBagDialog bag = new LuckyBagDialog(info, 7L, 3L);
        bag.bindEntryView(room.findViewById(R.id.lucky_bag));
        bag.show(live.getParentFragmentManager(), null);
        live.getParentFragmentManager().executePendingTransactions();

        View view = bag.requireView();
        assertEquals("Tea set", ((TextView) view.findViewById(R.id.prize_name)).getText().toString());
        assertEquals(room.getString(R.string.live_luckybag_comment, "tea"),
                ((TextView) view.findViewById(R.id.condition)).getText().toString());
        TextView join = view.findViewById(R.id.join_lottery);
        assertTrue(join.isEnabled());
        assertEquals(room.getString(R.string.live_luckybag_join_conditional), join.getText().toString());
        // the help shows the rules, back hides them
        view.findViewById(R.id.lucky_bag_help).performClick();
        assertEquals("Three winners", ((TextView) view.findViewById(R.id.rule_content)).getText().toString());
        assertTrue(view.findViewById(R.id.rule_content).isShown());
        view.findViewById(R.id.rule_back).performClick();
        assertFalse(view.findViewById(R.id.rule_content).isShown());
    }

    @Test
    public void luckyBagDrawShowsTheWinnersToALoser() throws Exception {
        LiveFragment live = goLive();
        AppLuckyBagLotteryVO bag = new AppLuckyBagLotteryVO();
        bag.setId(3L);
        bag.setLiveId(7L);
        LuckyBagLotteryResult result = new LuckyBagLotteryResult();
        LuckyBagLotteryDetailForParticipantVO lottery = new LuckyBagLotteryDetailForParticipantVO();
        lottery.setLuckyNumber(2);
        result.setLotteryInfo(lottery);
        result.setWinLottery(false);
        result.setWinnerList(Arrays.asList("anna", "ben"));
        result.setNotPrizeExplain("Next time");
        // the draw's result request answers
        new LuckyBagLotteryCallback(live.presenter, bag, "7-3").onHttpSuccessResponse(0, "", result);

        LuckBagEndingDialog ending = shown(live, LuckBagEndingDialog.class);
        assertNotNull(ending);
        View view = ending.requireView();
        assertEquals(room.getString(R.string.live_lose_title),
                ((TextView) view.findViewById(R.id.lottery_lint)).getText().toString());
        assertEquals("Next time", ((TextView) view.findViewById(R.id.prize_des)).getText().toString());
        assertEquals(2, ((HTRefreshRecyclerView) view.findViewById(R.id.rank_rv)).getAdapter().getItemCount());
    }

    @Test
    public void shareLotteryEntryShowsThePrizeOfTheRoomsShareDraw() throws Exception {
        LiveFragment live = goLive();
        EventStream start = new EventStream();
        start.shareLottery = new AppShareLotteryCacheVo();
        // the room's message stream tells that a share draw has begun: its entry shows
        live.presenter.handleCommand400(start);
        View entry = room.findViewById(R.id.live_share_lottery_icon);
        assertTrue(entry.isShown());

        server.enqueue("/xhr/live/lottery/share/present.json", "{\"code\":\"200\",\"data\":{\"detailVo\":{"
                + "\"prizeName\":\"Tea set\",\"detailPopButton\":\"Invite\"}}}");
        entry.performClick();
        ShareLotteryDialog share = shown(live, ShareLotteryDialog.class);
        assertNotNull(share);
        Screens.awaitText(share.requireDialog().getWindow().getDecorView(), "Tea set");
    }

    @Test
    public void commentLotteryEndShowsAVisitorTheLosingResultAndAWinnerThePrize() throws Exception {
        LiveFragment live = goLive();
        EventStream end = new EventStream();
        end.winnerInfo = new AppCommentWinnerVO();
        end.winnerInfo.idList = Arrays.asList(11L, 12L);
        end.winnerInfo.prizeName = "Tea set";
        // the room's message stream tells that the comment lottery is drawn
        live.presenter.handleCommand420(end);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        LotteryCommentLosingDialog losing = shown(live, LotteryCommentLosingDialog.class);
        assertNotNull(losing);
        // winners are listed only for the draw rule that names them
        assertFalse(losing.binding2.winnerList.isShown());
        losing.dismiss();

        // under the rule that lists the winners, an end with their ids but not yet their names still shows the result
        end.winnerInfo.ruleType = 1;
        live.presenter.handleCommand420(end);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        losing = shown(live, LotteryCommentLosingDialog.class);
        assertNotNull(losing);
        losing.dismiss();

        // a signed-in user whose id is among the winners is shown the prize
        UserSession.setUserId("12");
        try {
            live.presenter.handleCommand420(end);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            LotteryCommentWinnerDialog winning = shown(live, LotteryCommentWinnerDialog.class);
            assertNotNull(winning);
            assertNotNull(Screens.findText(winning.requireView(), "Tea set"));
        } finally {
            UserSession.setUserId(null);
        }
    }
}
