package ui.callback3;

/**
 * 接收页面流程的回调接口定义
 */
public interface FlowCallback {

    /**
     * 完成
     */
    void onComplete();

    /**
     * 返回
     */
    void onBack();

    /**
     * 出错。
     */
    void onError();
}
