/*
 * Abstract search bar whose subclass supplies the layout; it wires the text box and clear button,
 * tracks an optional suffix, and turns a search action into tracking events, routing or a search
 * callback. setHintWithData fills a keyword map and selected keyword that performSearch later
 * consults: an empty box falls back to the selected keyword or hint, typed text is matched against
 * the map, and a routable scheme URL ends the search there. A programmaticInput flag, set just
 * before each internal setText, lets the text watcher tell code-driven edits from typing and is
 * cleared after one change.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordVO;

import router.SchemeRouter;
import app.search.di.SearchKeywordListener;
import app.search.track.SearchTracker;
import text.StringUtils2;
import app.track.TrackEvents;
import app.util.HandlerUtil;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;

public abstract class YXAbstractSearchView extends FrameLayout {
    /**
     * Placeholder hint used when no keyword is selected; getHint treats it as no hint at all.
     */
    private static final String DEFAULT_HINT = ResourceUtil.getString(R.string.sa_default_hint);

    private OnTextChangeListener textChangeListener;
    private OnInputFocusListener inputFocusListener;
    public OnSearchClickListener searchClickListener;

    protected EditText inputView;
    protected ImageButton clearButton;
    protected SearchKeywordListener keywordCallback;

    /**
     * Keyed by keyword text; holds the selected keyword and trending keywords so a typed or
     * filled-in search can be matched back to its record.
     */
    private HashMap<String, KeywordVO> keywordMap = new HashMap<>();

    protected int from;
    protected KeywordVO selectedKeyword;

    /**
     * Text appended after a space by setKey; getInput strips it back out while it is set.
     */
    private String suffix;

    //由于外部设置输入框引起的
    private boolean programmaticInput = false;

    public YXAbstractSearchView(@NonNull Context context) {
        this(context, null);
    }

    public YXAbstractSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * createContentView runs inside this constructor, before subclass field initialisers, so it
     * must build its view from the context alone; the returned view must contain search_input and
     * search_clear, since bindViews casts and uses both.
     */
    public YXAbstractSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = createContentView();
        bindViews(view);
    }

    protected abstract View createContentView();

    private void bindViews(View view) {
        inputView = (EditText) view.findViewById(R.id.search_input);
        clearButton = (ImageButton) view.findViewById(R.id.search_clear);

        inputView.addTextChangedListener(textWatcher);
        inputView.setOnEditorActionListener(editorActionListener);
        inputView.setOnFocusChangeListener(focusChangeListener);
        inputView.requestFocus();

        clearButton.setOnClickListener(clearClickListener);
    }

    /**
     * With a suffix, the text is trimmed and every " suffix" occurrence removed: box "shoes red"
     * with suffix "red" gives "shoes". Without one, the raw untrimmed text is returned.
     */
    private String getInput() {
        String hint = inputView.getText().toString();
        if (!TextUtils.isEmpty(suffix)) {
            hint = inputView.getText().toString().trim().replace(" " + suffix, "");
        }
        return hint;
    }

    /**
     * Returns "" when there is no hint or the hint is the default, so only a real keyword hint
     * counts.
     */
    private String getHint() {
        String text = "";
        if (inputView.getHint() != null && !TextUtils.equals(inputView.getHint(), DEFAULT_HINT)) {
            text = inputView.getHint().toString();
        }
        return text;
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!programmaticInput) {
                suffix = null;
            }
            if (!TextUtils.isEmpty(getInput())) {
                clearButton.setVisibility(VISIBLE);
            } else {
                clearButton.setVisibility(GONE);
            }
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(s, programmaticInput);
            }
            programmaticInput = false;
        }
    };

    private final OnClickListener clearClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.search_clear) {
                clearInput();
            }
        }
    };

    /**
     * The flag is raised before setText so the watcher reports this change as programmatic.
     */
    private void clearInput() {
        programmaticInput = true;
        suffix = null;
        inputView.setText("");
        inputView.requestFocus();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed; other actions fall through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(v);
                return true;
            }
            return false;
        }
    };

    /**
     * Hides the keyboard, then does the work 100 ms later on the main thread. Empty box: the
     * selected keyword is tracked and routed if its scheme URL is routable, otherwise the hint is
     * filled in. Typed text: tracked as type 1, or type 9 when it matches a map entry, and passed
     * to the keyword callback. Then any map match with a routable scheme is routed; otherwise a
     * non-blank input reaches onSearchClick.
     */
    public void performSearch(final View v) {
        KeyboardUtil.hideKeyboardForView(v);

        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                // 处理逻辑
                // 1. 点击了默认词其实是什么都没输入的
                // 2. 输入中的搜索
                // 3. suggestion的搜索
                // 4. trending word 的搜索
                requestInputFocus();
                // Clearing the suffix first makes getInput return the whole box text, suffix
                // included, for this search.
                suffix = null;
                String input = getInput();
                boolean hasInput = !TextUtils.isEmpty(input);

                if (!hasInput) {
                    if (selectedKeyword != null) {
                        handleKeywordClick(selectedKeyword);
                    }

                    if (selectedKeyword != null && !TextUtils.isEmpty(selectedKeyword.getSchemeUrl())) {
                        if (com.netease.hearttouch.router.Router.canRoute(selectedKeyword.getSchemeUrl())) {
                            // Keyword type 0 is tracked as 3, any other type as 4, matching
                            // handleKeywordClick.
                            int type = selectedKeyword.getType() == 0 ? 3 : 4;
                            SearchTracker.clickDefaultWord(type, selectedKeyword.getKeyword(), from);
                            SchemeRouter.route(getContext(), selectedKeyword.getSchemeUrl());
                            return;
                        }
                    }
                    // Fills the box with the hint so the search runs on it; hasInput stays false
                    // so the listener can tell a hint search from a typed one.
                    if (!TextUtils.isEmpty(getHint())) {
                        input = getHint();
                        programmaticInput = true;
                        inputView.setText(input);
                        hasInput = false;
                    }
                } else {
                    // The trimmed text is what is matched against the map, tracked and handed to
                    // the keyword callback.
                    String keyword = input.trim();
                    int type;
                    if (!keywordMap.containsKey(keyword)) {
                        type = 1;
                        TrackEvents.sendSearchKeywordEvent(type, keyword, "", "", null, from);
                    } else {
                        // 若是suggestion的搜索，即用户输入的文字跟hint一致时
                        type = 9;
                        TrackEvents.sendSearchKeywordEvent(type, keyword, "", "", keywordMap.get(keyword).getExtra(), from);
                    }
                    if (keywordCallback != null) {
                        keywordCallback.onSearchKeyword(keyword, type);
                    }
                }

                // Also catches a hint-filled search, since the selected keyword's text is a map
                // key, and typed text equal to a trending word.
                if (keywordMap.containsKey(input.trim())) {
                    KeywordVO keywordVO = keywordMap.get(input.trim());
                    if (com.netease.hearttouch.router.Router.canRoute(keywordVO.getSchemeUrl())) {
                        int type = 9;
                        SearchTracker.clickDefaultWord(type, keywordVO.getKeyword(), from);
                        SchemeRouter.route(getContext(), keywordVO.getSchemeUrl());
                        return;
                    }
                }

                // 1. 空字符串
                if (TextUtils.isEmpty(input.trim())) {
                    return;
                }

                inputView.setCursorVisible(false);
                // getInput is read again so a hint written into the box above is what gets
                // searched.
                if (searchClickListener != null && !TextUtils.isEmpty(input)) {
                    searchClickListener.onSearchClick(getInput(), hasInput);
                }
            }

        }, 100);
    }

    /**
     * Reports a keyword chosen without typing; a null rcmdVer is sent as an empty string.
     */
    private void handleKeywordClick(KeywordVO vo) {
        int type = vo.getType() == 0 ? 3 : 4;
        TrackEvents.sendSearchKeywordEvent(type,
                vo.getKeyword(),
                vo.getSchemeUrl(), vo.getRcmdVer() == null ? "" : vo.getRcmdVer(), vo.getExtra(), from);
        if (keywordCallback != null) {
            keywordCallback.onSearchKeyword(vo.getKeyword(), type);
        }
    }

    /**
     * The cursor is reshown whenever the input is focused; only focus gain notifies the listener,
     * with the current suffix-stripped input.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (inputView.isFocused()) {
                inputView.setCursorVisible(true);
            }
            if (hasFocus && inputFocusListener != null) {
                inputFocusListener.onInputFocus(getInput());
            }
        }
    };


    public void setHint(@StringRes int hint) {
        inputView.setHint(hint);
    }

    public void setHint(String hint) {
        inputView.setHint(StringUtils2.safeString(hint));
    }

    /**
     * Rebuilds the map on every call. A null selected keyword shows the default hint, which
     * getHint ignores. A trending keyword with the same text as an earlier entry replaces it.
     */
    public void setHintWithData(KeywordVO selectedKeyword, List<KeywordVO> trendingKeywords) {
        keywordMap.clear();
        this.selectedKeyword = selectedKeyword;

        if (selectedKeyword != null) {
            setHint(selectedKeyword.getKeyword());
            keywordMap.put(selectedKeyword.getKeyword(), selectedKeyword);
        } else {
            setHint(DEFAULT_HINT);
        }

        if (trendingKeywords != null) {
            for (KeywordVO keywordVO : trendingKeywords) {
                keywordMap.put(keywordVO.getKeyword(), keywordVO);
            }
        }
    }

    /**
     * Keeps the previous suffix inside the text: with suffix "red", setKey("shoes", "blue") writes
     * "shoes red blue" and stores "blue", so getInput then returns "shoes red". The suffix is
     * stored before setText and the flag is raised, so the watcher keeps it.
     */
    public void setKey(String key,String suffix){
        programmaticInput = true;
        String result = StringUtils2.safeString(key);
        result = joinKeyword(result,this.suffix);
        result = joinKeyword(result,suffix);
        this.suffix = suffix;
        inputView.setText(result);
        KeyboardUtil.hideKeyboardForView(YXAbstractSearchView.this);
        requestInputFocus();
    }


    /**
     * A null or empty addition leaves the keyword unchanged, so no trailing space is added.
     */
    private String joinKeyword(String keyword,String addKeyword){
        if (!TextUtils.isEmpty(addKeyword)){
            keyword = keyword + " " + addKeyword;
        }
        return keyword;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOnInputFocusListener(OnInputFocusListener inputFocusListener) {
        this.inputFocusListener = inputFocusListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setOnSearchKeywordCallback(SearchKeywordListener keywordCallback) {
        this.keywordCallback = keywordCallback;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Used after setKey and after a search; asks this frame for focus and resets the input's
     * focusable flags.
     */
    private void requestInputFocus() {
        requestFocus();
        inputView.setFocusable(false);
        inputView.setFocusableInTouchMode(true);
    }

    /**
     * Uses the same 100 ms delay as performSearch, after hiding the keyboard.
     */
    public void setSearchedStatus() {
        KeyboardUtil.hideKeyboardForView(this);
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                requestInputFocus();
            }
        }, 100);
    }

    public void hideKeyboard() {
        // Passes false to showKeyboard, which is how this view hides the keyboard.
        KeyboardUtil.showKeyboard(inputView, false, 0);
    }

    public interface OnTextChangeListener {
        /**
         * 搜索框文字改变的回调。
         * 1. 搜索框清空的情况下点击搜索，会走设置hint的逻辑，改变搜索框文字。这里会有回调，isProgramInput为true。
         * 2. 由外部setKey，改变搜索框文字，这里会有回调，isProgramInput为true。
         * 3. 输入框输入，改变搜索框文字，这里会有回调，isProgramInput为false。
         *
         * @param isProgramInput 是否程序主动引起的text改变
         */
        void onTextChanged(Editable text, boolean isProgramInput);
    }

    public interface OnSearchClickListener {
        /**
         * The second argument receives hasInput from performSearch: true for typed text, false
         * when the hint was filled in.
         */
        void onSearchClick(String key, boolean kuaijiequerenPriorityLogic);
    }

    public interface OnInputFocusListener {
        void onInputFocus(String hint);
    }
}
