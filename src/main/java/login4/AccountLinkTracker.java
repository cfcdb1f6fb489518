/*
 * Static helpers that turn login, registration and account-link UI events into analytics calls.
 * The helpers with parameters build a fresh map of numbers or strings and pass it, with an event
 * name and a page name, to the EventTracker instance; the rest call trackSimple or
 * trackSimpleAsync. No state is kept between calls. toLoginTypeCode is used by trackLoginNow and
 * showLoginModule. trackAccountLinkSubmit and viewAccountLink each hold their own copy of the same
 * type-to-"from" mapping, so a change to one copy needs the same change in the other.
 * getErrorMessage is a separate lookup from error codes to labels.
 */
package login4;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;
import app.track.TrackEvents;

public class AccountLinkTracker {

    public static void trackLoginIcon(int source) {
        Map<String, Object> params = new HashMap();
        params.put("type", source);
        EventTracker.getInstance().trackWithParams("click_login_icon", "login", params);
    }

    public static void trackRegisterBind(int source) {
        Map<String, Object> params = new HashMap();
        params.put("type", source);
        EventTracker.getInstance().trackWithParams("click_register_bindoperation", "register", params);
    }

    /**
     * The argument goes under the key "source", not "type".
     */
    public static void trackAccountLinkGetCode(int type) {
        Map<String, Object> params = new HashMap();
        params.put("source", type);
        EventTracker.getInstance().trackWithParams("click_accountlinknew_getcode", "accountlink", params);
    }

    /**
     * Parameter order is (source, type), the reverse of trackAccountLinkSame.
     */
    public static void trackAccountLinkSubmit(int source, int type) {
        Map<String, Object> params = new HashMap();
        // type decides which keys are set: type 1 sends source and type 1, while any other value
        // leaves source out and sends type 2.
        if (type == 1) {
            params.put("source", source);
            params.put("type", 1);
        } else {
            params.put("type", 2);
        }
        // Codes of 6 and above are remapped for "from": 7 stays 7, 6 becomes 5, and any other
        // value above 7 becomes 6, so type 8 gives from=6. Values below 6, including 1 and
        // negatives, are copied unchanged.
        if (type >= 6) {
            if (type == 7) {
                params.put("from", 7);
            } else if (type == 6) {
                params.put("from", 5);
            } else {
                params.put("from", 6);
            }
        } else {
            params.put("from", type);
        }
        EventTracker.getInstance().trackWithParams("click_accountlinknew_submit", "accountlinknew", params);
    }

    /**
     * Parameter order is (type, source), so callers moving between this method and
     * trackAccountLinkSubmit must swap the arguments.
     */
    public static void trackAccountLinkSame(int type, int source) {
        Map<String, Object> params = new HashMap();
        params.put("source", source);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_accountlinknew_same", "accountlink", params);
    }

    public static void trackAccountLinkBack(int type) {
        Map<String, Object> params = new HashMap();
        params.put("source", type);
        EventTracker.getInstance().trackWithParams("click_accountlinknew_back", "accountlink", params);
    }

    public static void trackMobLoginAction(int type, int fromType) {
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        params.put("source", fromType);
        EventTracker.getInstance().trackWithParams("special_login_mobloginaction", "login", params);
    }

    public static void trackLoginNow(int type, boolean isPchome) {
        Map<String, Object> params = new HashMap();
        // The raw type is converted first, so 13 is sent as 2 and an unknown value as 6.
        params.put("type", toLoginTypeCode(type));
        EventTracker.getInstance().trackWithParams("click_login_loginnow", "login", params);
    }

    public static void viewAccountLinkManagement() {
        // Passes null in place of a map because this event carries no parameters.
        EventTracker.getInstance().trackWithParams("view_accountlinkmanagement", "accountlink", null);
    }

    public static void showAccountLinkLogout(int type) {
        Map<String, Object> params = new HashMap();
        params.put("source", type);
        EventTracker.getInstance().trackWithParams("show_accountlinknew_logout", "accountlink", params);
    }

    public static void showAccountLinkSame(int code) {
        Map<String, Object> params = new HashMap();
        params.put("source", code);
        EventTracker.getInstance().trackWithParams("show_accountlinknew_same", "accountlink", params);
    }

    public static void trackRegisterFail(int code) {
        Map<String, Object> params = new HashMap();
        params.put("errorCode", code);
        EventTracker.getInstance().trackWithParams("special_register_fail", "register", params);
    }

    public static void trackMobileLogin(boolean isSucceed, int type, int errorCode) {
        Map<String, Object> params = new HashMap();
        // result is encoded as 1 for success and 2 for failure.
        params.put("result", isSucceed ? 1 : 2);
        params.put("type", type);
        // errorCode is attached only on failure, so a success event has no errorCode key, whatever
        // value is passed.
        if (!isSucceed) {
            params.put("errorCode", errorCode);
        }
        EventTracker.getInstance().trackWithParams("special_login_mobile", "login", params);
        // On success a second login event is also sent through TrackEvents, with fixed labels for
        // the method and the result.
        if (isSucceed) {
            TrackEvents.trackLogin("手机号", "成功", "");
        }
    }

    public static void trackAccassociateResult(boolean isSucceed, int errorCode) {
        Map<String, Object> params = new HashMap();
        params.put("result", isSucceed ? 1 : 2);
        // Unlike trackMobileLogin, errorCode is always sent, even on success.
        params.put("errorCode", errorCode);
        EventTracker.getInstance().trackWithParams("special_accassociate_result", "accassociate", params);
    }

    public static void viewAccassociate() {
        EventTracker.getInstance().trackSimple("view_accassociate", "accassociate");
    }

    public static void trackAccassociateSuccess() {
        // Success is reported through trackAccassociateResult with errorCode 0.
        trackAccassociateResult(true, 0);
    }

    public static void trackNoAssociation() {
        EventTracker.getInstance().trackSimple("click_accassociate_noassociation", "accassociate");
    }

    public static void trackOneClickPre(int type, String msg) {
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        // name is added only when msg is neither null nor empty; TextUtils.isEmpty covers both
        // cases.
        if (!TextUtils.isEmpty(msg)) {
            params.put("name", msg);
        }
        EventTracker.getInstance().trackWithParams("special_login_oneclickpre", "login", params);
    }

    public static void trackOneClickAction(int type, String mobNumber, int code) {
        Map<String, Object> params = new HashMap();
        // name is put even when mobNumber is null or empty.
        params.put("name", mobNumber);
        params.put("type", type);
        // extra is added only for positive codes, so 0 and negative codes leave it out.
        if (code > 0) {
            params.put("extra", code);
        }
        EventTracker.getInstance().trackWithParams("special_login_oneclickact", "login", params);
    }

    public static void trackForgetPwd() {
        // Goes through trackSimpleAsync, as trackLoginProblem does, while trackLoginSms and the
        // other events without parameters use trackSimple.
        EventTracker.getInstance().trackSimpleAsync("click_login_forgetpwd", "login");
    }

    public static void trackLoginProblem() {
        EventTracker.getInstance().trackSimpleAsync("click_login_problem", "login");
    }

    public static void trackLoginSms() {
        EventTracker.getInstance().trackSimple("click_login_sms", "login");
    }

    public static void trackMailPopupClick(int type) {
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_login_mailpopup", "login", params);
    }

    public static void trackMobRegNoticeShow() {
        EventTracker.getInstance().trackSimple("show_login_mobregnotice", "login");
    }

    public static void trackMobRegNoticeClick(int type) {
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_login_mobregnotice", "login", params);
    }

    public static void showLoginModule(int type, int sequence) {
        Map<String, Object> params = new HashMap();
        // type goes through toLoginTypeCode, the same as in trackLoginNow.
        params.put("type", toLoginTypeCode(type));
        // The position key, spelled "sequen", is added only when sequence is greater than 0.
        if (sequence > 0) {
            params.put("sequen", sequence);
        }
        EventTracker.getInstance().trackWithParams("show_login_loginmodule", "login", params);
    }

    public static void viewAccountLink(int sourceCode, int type, boolean showTabLayout) {
        Map<String, Object> params = new HashMap();
        // A source label is set only when type is 1 and sourceCode is -2, -1, 1, 3 or 13, the same
        // codes toLoginTypeCode handles. Any other code, or any other type, leaves source out.
        if (type == 1) {
            switch (sourceCode) {
                case -2:
                    params.put("source", "企业邮");
                    break;
                case -1:
                    params.put("source", "邮箱");
                    break;
                case 1:
                    params.put("source", "qq");
                    break;
                case 3:
                    params.put("source", "微博");
                    break;
                case 13:
                    params.put("source", "微信");
                    break;
            }
        }
        // Same "from" remapping as in trackAccountLinkSubmit: 7 stays 7, 6 becomes 5, values above
        // 7 become 6, and values below 6 are unchanged.
        if (type >= 6) {
            if (type == 7) {
                params.put("from", 7);
            } else if (type == 6) {
                params.put("from", 5);
            } else {
                params.put("from", 6);
            }
        } else {
            params.put("from", type);
        }
        // Here "type" records the layout, not the account type: 2 when the tab layout is shown,
        // otherwise 1.
        if (showTabLayout) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }
        EventTracker.getInstance().trackWithParams("view_accountlinknew", "accountlinknew", params);
    }

    public static int toLoginTypeCode(int loginTypeOrId) {
        // Maps the codes to event values: -1 to 1, 13 to 2, 1 to 3, 3 to 4 and -2 to 5. Every
        // other value, including 0, maps to 6.
        switch (loginTypeOrId) {
            case -1:
                return 1;
            case 1:
                return 3;
            case 3:
                return 4;
            case -2:
                return 5;
            case 13:
                return 2;
            default:
                return 6;
        }
    }

    public static String getErrorMessage(int errorCode) {
        // Returns a fixed label that starts with the code itself for ten codes; for example, 500
        // gives a string starting with "500-". Any other code returns an empty string.
        switch (errorCode) {
            case 401:
                return "401-param参数异常/产品不合法";
            case 412:
                return "412-同一个ip和账号失败次数限制";
            case 415:
                return "415-用户ssn登入超过次数限制";
            case 422:
                return "422-账号已被锁定";
            case 427:
                return "427-appid不合法";
            case 500:
                return "500-服务器异常";
            case 601:
                return "601-非手机账号";
            case 602:
                return "602-手机账号已被冻结";
            case 635:
                return "635-账号进入换号考察期";
            case 702:
                return "702-请使用短信验证码登录";
            default:
                return "";
        }
    }
}
