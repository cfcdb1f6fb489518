package search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util3.CollectionUtils;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keywords are kept oldest first, newest last, and are persisted as one string joined with
 * "&#59;". Observers get a read-only view through historyLiveData.
 */
public class SearchHistory {

    public List<String> keywords = new ArrayList<>();
    public MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();

    public SearchHistory() {
        loadHistory();
    }

    public void addKeyword(String keyword) {
        if (keyword != null) {
            keyword = keyword.trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // "&#59;" is both the join and the split separator, so a keyword that kept it would load
        // back as several entries.
        if (keyword.contains("&#59;")) {
            keyword = keyword.replaceAll("&#59;", "");
        }

        // Stripping can leave nothing; for example, "&#59;" alone becomes "", and only the save
        // runs.
        if (!TextUtils.isEmpty(keyword)) {
            // A repeated keyword moves to the end instead of appearing twice.
            if (keywords.contains(keyword)) {
                keywords.remove(keyword);
            }
            keywords.add(keyword);
            trimHistory();
        }
        saveHistory();
    }

    public final void trimHistory() {
        if (CollectionUtils.isEmpty(keywords)) {
            return;
        }

        // Keeps the newest 48. With 50 entries, indices 2 to 49 survive and the two oldest are
        // dropped.
        if (keywords.size() > 48) {
            List<String> subList = keywords.subList(keywords.size() - 48, keywords.size());
            // subList is a view, so it is copied into its own list.
            keywords = new ArrayList<>(subList);
        }
    }

    public void clearHistory() {
        keywords.clear();
        GlobalInfo.setSearchHistoryRecord(null);
        publishHistory();
    }

    public final void loadHistory() {
        String record = GlobalInfo.getSearchHistoryRecord();
        if (!TextUtils.isEmpty(record)) {
            keywords = CollectionUtils.asList(record.split("&#59;"));
        }
        publishHistory();
    }

    public final void saveHistory() {
        String historyRecord = TextUtils.join("&#59;", keywords);
        GlobalInfo.setSearchHistoryRecord(historyRecord);
        // Reloading replaces keywords with the list parsed back from the stored string and
        // publishes it.
        loadHistory();
    }

    public @NonNull
    List<String> getHistory() {
        // Non-null once the constructor has published, since setValue stores the value
        // synchronously.
        return historyLiveData.getValue();
    }

    public LiveData<List<String>> getHistoryLiveData() {
        return  historyLiveData;
    }

    public final void publishHistory() {
        historyLiveData.setValue(keywords != null ? Collections.unmodifiableList(keywords) : Collections.emptyList());
    }
}
