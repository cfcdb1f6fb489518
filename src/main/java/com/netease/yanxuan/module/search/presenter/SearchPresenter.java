/*
 * Coordinates the search screen. Input, button and web-window callbacks arrive here, and the
 * presenter updates the activity and rebroadcasts numbered commands to every registered
 * CommandExecutor. It tracks which of three content panels is showing: 1 when the input is empty,
 * 2 while non-empty text is typed, and 3 after a search is issued. Panels change only through
 * showContent. Receivers see only commands posted after registerCommandReceiver adds them, because
 * postCommand walks the current list. onBackPressed reads the panel state and the searchInitially
 * flag to decide whether to step back a panel or finish the activity.
 */
package com.netease.yanxuan.module.search.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchViewBar;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ActivateCouponHandler;
import com.netease.talnolor.httptask.search.KeywordEggVOV2;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.QueryTagVO;
import com.netease.talnolor.httptask.search.SearchInitModel;
import com.netease.talnolor.httptask.search.SuggestWordVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import braterel.BrateRelHandler;
import app.search.di.CommandExecutor;
import app.search.di.SearchKeywordListener;
import search.SearchHistory;
import search.SearchInitState;
import app.search.track.SearchTracker;
import app.util.HandlerUtil;
import app.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BaseActivityPresenter<SearchActivity>
    implements CommandExecutor,
        YXAbstractSearchViewBar.ButtonClickListener, YXAbstractSearchView.OnSearchClickListener,
        YXAbstractSearchView.OnTextChangeListener, YXAbstractSearchView.OnInputFocusListener,
        SearchKeywordListener, BrateRelHandler.DismissListener, ActivateCouponHandler.ActivateCouponListener,
        TransWebViewWindow.TransCancelListener {


    /**
     * Receivers are notified in registration order, and the list does no de-duplication, so a
     * receiver added twice gets every command twice.
     */
    private List<CommandExecutor> mViewReceivers = new ArrayList<>();

    /**
     * Set only by showInitialResult and never cleared. Once the screen opened straight into
     * results, backing out of panel 3 finishes the activity instead of returning to panel 1.
     */
    private boolean searchInitially = false;

    private final SearchHistory searchHistoryManager;

    public SearchPresenter(SearchActivity searchActivity,
                           int keywordPosition,
                           @Nullable KeywordVO staticDefaultKeywordVO,
                           SearchInitState s,
                           SearchHistory searchHistoryManager) {
        super(searchActivity);
        this.searchHistoryManager = searchHistoryManager;
        // The init model is observed with the activity as owner, and each emission recomputes the
        // hint and reports the shown keyword with keywordPosition.
        s.getInitModel().observe(searchActivity, data -> {
            // A non-null keyword passed to the constructor always wins, and the emitted default is
            // used only when none was passed. A null emission leaves both the keyword and the list
            // null.
            KeywordVO defaultKeywordVO = staticDefaultKeywordVO;
            if (defaultKeywordVO == null && data != null) {
                defaultKeywordVO = data.getDefaultKeyword();
            }

            List<KeywordVO> keywordVOS = data == null ? null : data.getDefaultKeywordVOList();
            searchActivity.setSearchHintWithData(defaultKeywordVO, keywordVOS);
            SearchTracker.showKeywordWord(defaultKeywordVO, keywordPosition);
        });
    }

    /**
     * Forwards a command to every receiver without touching the activity or the panel state.
     */
    private void postCommand(int what, Object... objects) {
        for (CommandExecutor executor : mViewReceivers) {
            executor.executeCommand(what, objects);
        }
    }

    /**
     * Starts at 1, so an early showContent(1) does nothing.
     */
    private int mCurrentContentType = 1;

    /**
     * Skips the call when the panel is already showing or there is no target. With no target the
     * stored type stays unchanged, so a later call with the same type still reaches the activity.
     */
    private void showContent(int contentType) {
        if (mCurrentContentType != contentType && target != null) {
            target.showContent(contentType);
            mCurrentContentType = contentType;
        }
    }


    @Override
    public void executeCommand(int commandType, Object... args) {
        String showName = null;
        switch (commandType) {
            case 5:
            case 6:
            case 7:
            case 19:
            case 20:
                // For commands 5, 6, 7, 19 and 20, args[0] must be the keyword string, and an
                // optional args[2] supplies the text to show. For example, (6, "tea", 15,
                // suggestWord) shows suggestWord.showName, while (6, "tea", 7) leaves showName
                // null because args[2] is an Integer.
                if (args.length > 2 && args[2] instanceof SuggestWordVO) {
                    showName = ((SuggestWordVO) args[2]).showName;
                } else if (args.length > 2 && args[2] instanceof QueryTagVO) {
                    showName = ((QueryTagVO) args[2]).showName;
                }
                target.setSearchKey((String) args[0], showName);
                // Receivers see the command before the panel switches to 3.
                for (CommandExecutor executor : mViewReceivers) {
                    executor.executeCommand(commandType, args);
                }
                showContent(3);
                break;
            case 13:
                // Command 13 needs a KeywordEggVOV2 in args[0] and a String in args[1]; it shows
                // the popup and is also forwarded.
                target.showSearchPopup((KeywordEggVOV2) args[0], (String) args[1]);
                for (CommandExecutor executor : mViewReceivers) {
                    executor.executeCommand(commandType, args);
                }
                break;
            case 2:
                // Commands 2 and 14 are handled here only and are never forwarded to receivers.
                target.setLineVisibility((Boolean) args[0]);
                break;
            case 14:
                target.setSearchKey((String) args[0], null);
                showContent(3);
                break;
            default:
                // Any other command goes to receivers unchanged.
                for (CommandExecutor executor : mViewReceivers) {
                    executor.executeCommand(commandType, args);
                }
                break;
        }
    }


    @Override
    public void onActivateCouponResult(int result) {
        // The coupon result code is command 16's only argument.
        postCommand(16, result);
    }

    /**
     * Trace: after showInitialResult (panel 3, searchInitially true) the user types and reaches
     * panel 2. The first back returns to 3 if the activity reports an associating session, and the
     * second back finishes the activity.
     */
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(target);
        // The panel state is read inside the posted runnable, when it runs rather than when back
        // was pressed.
        HandlerUtil.postToMainThread(() -> {
            if (mCurrentContentType == 2 && target.associatingInSearchSession()) {
                // 从联想列表返回搜索结果
                target.setSearchedStatus();
                showContent(3);
            } else if (mCurrentContentType == 3 && searchInitially) {
                target.finishNormally();
            } else if (mCurrentContentType != 1) {
                target.setSearchKey("", null);
                showContent(1);
            } else {
                target.finishNormally();
            }
        });
    }

    @Override
    public void onCancelClick() {
        // Cancel and return buttons share the back-press logic.
        onBackPressed();
    }

    @Override
    public void onReturnClick() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Receivers get command 17 before the base class's onDestroy runs.
        postCommand(17);
        super.onDestroy();
    }

    @Override
    public void onInputFocus(String keyword) {
        // Focus alone never shows panel 3: non-empty text gives panel 2 and empty text gives panel
        // 1.
        if (!TextUtils.isEmpty(keyword)) {
            showContent(2);
        } else {
            showContent(1);
        }
    }

    @Override
    public void onSearchBonusDismiss() {
        postCommand(15);
    }


    @Override
    public void onSearchClick(String keyword, boolean isManual) {
        // Only manual searches are written to history. Either way, receivers get command 4 with
        // the keyword and panel 3 is shown.
        if (isManual) {
            searchHistoryManager.addKeyword(keyword);
        }
        postCommand(4, keyword);
        showContent(3);
    }

    @Override
    public void onSearchKeyword(String keyword, int from) {
        // Passes the keyword and source code as command 11 without changing the panel.
        postCommand(11, keyword, from);
    }

    @Override
    public void onTextChanged(Editable s, boolean inHint) {
        String keyword;
        // Text is trimmed, so whitespace-only input counts as empty and shows panel 1.
        if (TextUtils.isEmpty(s)) {
            keyword = "";
        } else {
            keyword = s.toString().trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            showContent(1);
        } else if (!inHint) {
            showContent(2);
            postCommand(3, keyword);
        }
    }

    @Override
    public void onTransCancelClick() {
        postCommand(18);
    }

    public void showInitialResult(String keyword) {
        // Marks the session as started from results, which changes what back does on panel 3;
        // command 12 carries the keyword.
        searchInitially = true;
        postCommand(12, keyword);
        showContent(3);
    }

    public void registerCommandReceiver(CommandExecutor viewReceiver) {
        mViewReceivers.add(viewReceiver);
    }

    /**
     * Finishes only after the exit animation ends, then passes 0, 0 so no window transition
     * animation plays.
     */
    private void animateBack() {
        target.playExit(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                target.finish();
                target.overridePendingTransition(0, 0);
            }
        });
    }
}
