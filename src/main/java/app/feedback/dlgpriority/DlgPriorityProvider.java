/*
 * Supplies the priority number that DlgPriorityBase compares when switching dialogs.
 */
package app.feedback.dlgpriority;

public interface DlgPriorityProvider {
    /**
     * 弹窗有优先级的概念，优先级高的弹窗会关闭优先级低的弹窗
     *
     * @return 弹窗优先级中对于当前页面的优先级
     */
    int getDlgPriority();
}
