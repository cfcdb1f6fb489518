/*
 * Shows a list of keyword entries as tappable text tags in a flow layout and handles taps on them.
 * bind clears the layout and inflates one TextView per entry that has a keyword, storing the
 * KeywordVO as the view's tag. The holder itself is the click listener for every tag and reads
 * that tag back on a tap. A tap is tracked first. It then either routes to the entry's scheme URL
 * or, when that URL is empty, runs a search command and records the keyword in the search history.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.search.KeywordVO;

import app.search.di.CommandExecutor;

import router.SchemeRouter;

import java.util.List;



import search.SearchHistory;

import app.track.TrackEvents;

public class HotKeywordViewHolder extends BinderViewHolder<List<KeywordVO>> implements View.OnClickListener {

    private static final CharSequence END = "...";
    /**
     * Shared by every tag. Only the incoming source is trimmed, so a 14-character keyword is shown
     * as its first 10 characters plus "..." (13 characters). Text of 10 characters or fewer passes
     * through unchanged. MAX_LENGTH is read only when filter runs, so declaring it later is fine.
     */
    private static final InputFilter[] FILTERS = new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!TextUtils.isEmpty(source) && source.length() > MAX_LENGTH) {
                return source.subSequence(0, MAX_LENGTH).toString() + END;
            }
            return source;
        }
    }};

    /**
     * Characters kept before the suffix is added.
     */
    private static final int MAX_LENGTH = 10;

    private final FlowLayout flKeyword;
    private final LayoutInflater layoutInflater; //缓存不用每次重复生成
    private final CommandExecutor commandReceiver;
    private final SearchHistory searchHistoryManager;
    /**
     * Passed through unchanged to the keyword tracking event on each tap.
     */
    private final int from;

    @ViewHolderInject
    public HotKeywordViewHolder(@Inflate(R.layout.item_hot_keyword) View itemView, int from,
                                CommandExecutor commandReceiver, SearchHistory searchHistoryManager) {
        super(itemView);
        layoutInflater = LayoutInflater.from(itemView.getContext());
        this.from = from;
        this.commandReceiver = commandReceiver;
        flKeyword = (FlowLayout) itemView.findViewById(R.id.hot_keyword_flow);
        this.searchHistoryManager = searchHistoryManager;
    }

    /**
     * A colorType of 1 gets the red highlight style plus the heat icon on the left. Any other
     * value gets the black style, and resource id 0 leaves no left drawable.
     */
    private void updateTextAppearance(TextView textView, int colorType) {
        int textAppearance;
        int resourceId;
        switch (colorType) {
            case 1:
                textAppearance = R.style.hot_keyword_text_highlight_red;
                resourceId = R.mipmap.category_searchheat_ic;
                break;
            default:
                textAppearance = R.style.hot_keyword_text_highlight_black;
                resourceId = 0;
                break;
        }
        textView.setTextAppearance(itemView.getContext(), textAppearance);
        textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a KeywordVO are ignored.
        if (v.getTag() instanceof KeywordVO) {
            KeywordVO keywordVO = (KeywordVO) v.getTag();
            String schemeUrl = keywordVO.getSchemeUrl();
            // Tracking runs before navigation, with a null or empty scheme URL reported as "".
            TrackEvents.submitKeywordSearch(keywordVO, TextUtils.isEmpty(schemeUrl) ? "" : schemeUrl, keywordVO.getExtra(), from);
            //点击关键词做搜索
            if (TextUtils.isEmpty(schemeUrl)) {
                // The second argument depends on the entry type: type 0 sends 8, and any other
                // type sends 10.
                commandReceiver.executeCommand(7, keywordVO.getKeyword(),
                        keywordVO.getType() == 0 ? 8 : 10);
                searchHistoryManager.addKeyword(keywordVO.getKeyword());
            } else {
                SchemeRouter.route(itemView.getContext(), schemeUrl);
            }
        }
    }

    @Override
    public void bind(List<KeywordVO> model) {
        // Drops the tags from the previous bind so a rebind does not append duplicates.
        flKeyword.removeAllViews();

        // Null entries and entries with an empty keyword get no tag.
        for (KeywordVO keywordVO : model) {
            if (keywordVO == null || TextUtils.isEmpty(keywordVO.getKeyword())) {
                continue;
            }
            TextView textView = (TextView) layoutInflater.inflate(R.layout.item_search_history_keyword, flKeyword, false);
            textView.setFilters(FILTERS);
            textView.setOnClickListener(this);
            textView.setText(keywordVO.getKeyword());
            textView.setTag(keywordVO);
            flKeyword.addView(textView);
            // Applied after setText and the filter, so the style and icon depend only on
            // colorType.
            updateTextAppearance(textView, keywordVO.getColorType());
        }
    }
}
