/*
 * Holds login-upload settings in static fields reached through the shared INSTANCE. setLoginSource
 * stores a source code, and queryLoginConfig maps that code to an account type and an auth method
 * and sends them in a LoginUploadRequest. loginSource starts at -1, so setLoginSource has to be
 * called before queryLoginConfig.
 */
package login4;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.hearttouch.hthttp.HttpCallback;

import http.request.misc.LoginUploadRequest;

@StabilityInferred(parameters = 0)
public final class LoginConfig {
    public static final LoginConfig INSTANCE;
    public static String accountType = "";
    public static String authMethod = "";
    public static int loginSource;
    public static final int maxCount;

    public final void queryLoginConfig() {
        // Cases 0 and 7 give the same values, as do 4 and 5. -1 or any other unlisted code matches
        // no case, so the previous strings, which are empty at first, are sent unchanged.
        switch (loginSource) {
            case 0:
                accountType = "mail163";
                authMethod = "pwd";
                break;
            case 1:
                accountType = "mob";
                authMethod = "sms";
                break;
            case 2:
                accountType = "mob";
                authMethod = "pwd";
                break;
            case 3:
                accountType = "mob";
                authMethod = "oneclick";
                break;
            case 4:
            case 5:
                accountType = "tx";
                authMethod = "oauth";
                break;
            case 6:
                accountType = "wb";
                authMethod = "oauth";
                break;
            case 7:
                accountType = "mail163";
                authMethod = "pwd";
                break;
        }
        new LoginUploadRequest(accountType, authMethod).query(new QueryCallback());
    }

    public final void setLoginSource(int source) {
        loginSource = source;
    }

    static {
        LoginConfig loginConfig = new LoginConfig();
        INSTANCE = loginConfig;
        // This runs after the field initializers, so the starting source is -1, which matches no
        // case in queryLoginConfig.
        loginSource = -1;
        maxCount = 8;
    }

    public static final class QueryCallback implements HttpCallback {
        @Override
        public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        }
    }
}
