package app.cart.dialog.code;

import android.content.Context;

/**
 * 提交激活码的回调
 */
public interface CodeSubmitListener {
    /**
     * 提交激活码
     *
     * @param context         当前上下文环境
     * @param inputActiveCode 用户输入的激活码
     */
    void onCodeSubmit(Context context, String inputActiveCode);
}
