/*
 * Drives a code-entry view. It watches the input text to switch the clear and exchange controls on
 * or off. On a click it either clears the input or hands the trimmed code to an external listener.
 * Each click is first reported to ClickHookAspect through a join point built from a static
 * signature, which is prepared when the class loads.
 */
package app.codeactive;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.codeactiveview.YXCodeActiveView;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseCodeActivePresenter extends BasePresenter2<YXCodeActiveView> implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Receives exchange requests; while it is null, exchangeCode does nothing.
     */
    public ActiveClickListener listener;

    public BaseCodeActivePresenter(YXCodeActiveView view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
        // joinPointSignature is set by the static initializer, so it is ready before any click can
        // arrive.
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Clicks on any other id are still reported to the aspect but otherwise ignored.
        switch (v.getId()) {
            case R.id.code_active_clear:
                view.clearInput();
                break;
            case R.id.code_active_exchange:
                exchangeCode(v.getContext(), view.getActiveCode());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so both controls turn
        // off together once the input is cleared.
        boolean isNotEmpty = !TextUtils.isEmpty(s);
        view.setClearVisible(isNotEmpty);
        view.setBtnExchangeEnable(isNotEmpty);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Trims surrounding whitespace but passes a null code through unchanged, so a code made only
     * of spaces reaches the listener as an empty string.
     */
    public final void exchangeCode(Context context, String code) {
        if (listener != null) {
            if (code != null) {
                code = code.trim();
            }
            listener.onExchange(context, code);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static JoinPoint.StaticPart joinPointSignature;

    public static void initJoinPoints() {
        Factory factory = new Factory("BaseCodeActivePresenter.java", BaseCodeActivePresenter.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.talnolor.view.codeactiveview.BaseCodeActivePresenter", "android.view.View", "v", "", "void"), 26);
    }

    static {
        initJoinPoints();
    }
}
