/*
 * Checks what the share-lottery ending dialog shows to a winner and to a loser. The setup prepares
 * the plain Application with the app's context and Fresco before any test runs. The helper `show`
 * then builds a result the user took part in, shows the dialog in a fresh FragmentActivity and
 * drains the main looper. Each test reads the dialog's binding and adapter, and compares the text
 * against the fixture values or the app's string resources.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.live.model.AppShareLotteryDetailVo;
import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO;
import com.netease.yanxuan.module.live.model.AppShareLotteryWinnerVO;

import app.context.AppContextInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

// The live room runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LotteryShareEndingDialogTest {
    /**
     * Held so the tests can resolve string resources and compare them with the dialog's text.
     */
    private Application app;

    @Before
    public void start() {
        // Under `@Config` this returns the plain Application, not the app's own.
        app = RuntimeEnvironment.getApplication();
        // What the app's start sets up before a live room opens (FrescoUtil.initFresco is not in
        // the build yet).
        new AppContextInitializer(app);
        AppContext.init(app);
        // Runs before `show`, so any Fresco drawee view the dialog inflates finds an initialised
        // pipeline.
        Fresco.initialize(app);
    }

    /**
     * The result of a share lottery the user took part in, shown as the live room shows it.
     */
    private LotteryShareEndingDialog show(boolean won) {
        // The prize name and explanation set here are the exact strings the winner test expects
        // back.
        AppShareLotteryDetailVo lottery = new AppShareLotteryDetailVo();
        lottery.prizeName = "羽绒被";
        lottery.status = 2;
        lottery.prizeExplainDescription = "三日内发货";
        AppShareLotteryRankVO winner = new AppShareLotteryRankVO();
        winner.nickname = "小王";
        winner.rankDesc = "第1名";
        AppShareLotteryWinnerVO result = new AppShareLotteryWinnerVO();
        // `participated` stays true in both tests; only `winLottery` varies, so each test isolates
        // the win and lose branches.
        result.participated = true;
        result.winLottery = won;
        result.lotteryInfo = lottery;
        // A one-element winner list, which is why the winner test expects an adapter count of 1.
        result.winnerList = Collections.singletonList(winner);

        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LotteryShareEndingDialog dialog = new LotteryShareEndingDialog(result, null);
        // The null tag only names the transaction, which stays uncommitted until the looper runs.
        dialog.show(room.getSupportFragmentManager(), null);
        // Commits the show transaction and runs the dialog's view creation, so `binding` and
        // `adapter` are filled before the caller reads them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void aWinnerSeesThePrizeAndItsExplanationAndTheWinnersList() {
        LotteryShareEndingDialog dialog = show(true);

        assertEquals("羽绒被", dialog.binding.prizeName.getText().toString());
        assertEquals(app.getString(R.string.live_winner_title), dialog.binding.lotteryLint.getText().toString());
        assertEquals("三日内发货", dialog.binding.prizeDes.getText().toString());
        // The join button is expected hidden, since this user has already taken part.
        assertEquals(View.GONE, dialog.binding.joinLottery.getVisibility());
        assertEquals(1, dialog.adapter.getItemCount());
    }

    @Test
    public void aLoserOfAnEndedLotteryIsEncouragedInstead() {
        LotteryShareEndingDialog dialog = show(false);

        assertEquals(app.getString(R.string.live_lose_title), dialog.binding.lotteryLint.getText().toString());
        // The loser sees an encouragement hint in place of the prize explanation.
        assertEquals(app.getString(R.string.prize_encourage_hint), dialog.binding.prizeDes.getText().toString());
    }
}
