package login.callback;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import account.login.LoginCallback;

import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

public class LoginCallbackManager {
    public List<LoginCallback> listeners = new ArrayList<>();

    public static @Nullable LoginCallbackManager instance;

    public static LoginCallbackManager getInstance() {
        if (instance == null) {
            synchronized (LoginCallbackManager.class) {
                if (instance == null) {
                    instance = new LoginCallbackManager();
                }
            }
        }
        return instance;
    }

    public void addListener(LoginCallback listener) {
        listeners.add(listener);
    }

    public void notifyLoginResult(boolean success) {
        List<LoginCallback> delivered = new ArrayList<>(listeners);
        for (LoginCallback listener : delivered) {
            // Null entries are skipped, since addListener accepts null without checking.
            if (listener != null) {
                if (success) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed();
                }
            }
        }
        // Callbacks are one-shot. Every listener that heard the result is dropped, so callers must
        // register again for each login attempt; one added meanwhile waits for the next result.
        listeners.subList(0, delivered.size()).clear();
        // The callbacks that wait through LoginResultListenerDispatcher hear the same result.
        LoginResultListenerDispatcher.getInstance().postLoginResult(success);
    }
}
