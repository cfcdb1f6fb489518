/*
 * Keeps one process-wide manager, created on first use under a class lock, whose dialogs get
 * priority 2000 in the DlgPriorityBase scheme.
 */
package search.bonus;

import java.lang.ref.WeakReference;

import app.feedback.dlgpriority.DlgPriorityBase;

/**
 * @info 重磅红包管理器
 */
public class SearchBonusManager extends DlgPriorityBase {
    public static SearchBonusManager instance;

    public static SearchBonusManager getInstance() {
        if (instance == null) {
            synchronized (SearchBonusManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new SearchBonusManager();
                }
            }
        }
        return instance;
    }

    public void register(SearchBonusShareHandler bonusJsHandler) {
        WeakReference<SearchBonusShareHandler> bonusJsHandlerWeakRef = new WeakReference<>(bonusJsHandler);
    }

    @Override
    public int getDlgPriority() {
        return 2000;
    }
}
