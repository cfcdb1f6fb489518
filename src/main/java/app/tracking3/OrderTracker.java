/*
 * Reports user-interface events from the order-confirm, pay-select, order-result and address-edit
 * screens to the shared EventTracker singleton. Each method either sends a bare event id with a
 * page name, or builds a fresh parameter map and passes it to trackWithParams or
 * trackAsyncWithParams. Static methods keep no state, so they can be called from anywhere.
 * Instance methods share per-instance flags and a set so that certain exposure events are reported
 * at most once for the life of a tracker object. Reporting again therefore needs a new instance,
 * or resetBookTimeShown for the book-time event. String payloads named backend, extra or opOrderId
 * are passed through JsonUtil.parseJsonObject before they go into the map.
 */
package app.tracking3;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.notice.NoticeVO;

import app.account.UserSession;
import app.util.JsonUtil;
import app.util3.CollectionUtils;

import analytics.EventTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mixes stateless static reporters with instance reporters that deduplicate through public fields.
 * Static calls behave the same no matter how many OrderTracker objects exist. Instance calls only
 * deduplicate against the flags of the object they are called on.
 */
public class OrderTracker {

    /**
     * trackSimple takes only an event id and a page name, with no parameter map. It is used for
     * events that carry nothing beyond the fact that they happened.
     */
    public static void showPayAfterUseAlert() {
        EventTracker.getInstance().trackSimple("show_orderconfirm_payafterusealert", "orderconfirm");
    }

    public static void showPaySelectAndroidPay() {
        EventTracker.getInstance().trackSimple("show_payselect_androidpay", "payselect");
    }

    public static void showSaveCard() {
        EventTracker.getInstance().trackSimple("show_orderresult_savecard", "orderresult");
    }

    public static void clickVxCard() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_vxcard", "orderconfirm");
    }

    public static void clickVxCardMore() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_vxcardmore", "orderconfirm");
    }

    public static void viewAddressEdit() {
        EventTracker.getInstance().trackSimple("view_addressedit", "addressedit");
    }

    /**
     * The second argument of every tracker call is a page name. It usually matches the segment
     * after the action prefix of the event id, here orderresult. Events without such a segment use
     * default instead.
     */
    public static void showOrderResultMiandanBanner(int type,String label){
        HashMap<String,Object> objectHashMap = new HashMap<>();
        objectHashMap.put("type",type);
        objectHashMap.put("label",label);
        EventTracker.getInstance().trackWithParams("show_orderresult_miandanhengfu","orderresult",objectHashMap);
    }

    /**
     * Uses trackAsyncWithParams rather than trackWithParams. orderId is boxed as a Long, so the
     * map value type is Long, not Integer.
     */
    public static void clickOrderResultFeedback(long orderId){
        HashMap<String,Object> objectHashMap = new HashMap<>();
        objectHashMap.put("orderId",orderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_feedback","orderresult",objectHashMap);
    }

    /**
     * The backend string is not stored raw. The map holds whatever JsonUtil.parseJsonObject
     * returns for it, and any handling of null or malformed text is left to JsonUtil.
     */
    public static void showRemindBuyPlusMember(String backend) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend", JsonUtil.parseJsonObject(backend));
        EventTracker.getInstance().trackWithParams("show_orderconfirm_remindbuyplusmember", "orderconfirm", objectObjectHashMap);
    }

    public static void clickFeedbackDialogShare(long orderId){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId",orderId);
        EventTracker.getInstance().trackWithParams("click_orderresult_feedbackdialogshare","orderresult",objectObjectHashMap);
    }

    /**
     * userType is read from UserSession.isFlag() at the moment of the call and encoded as 1 for
     * true and 0 for false. extra is stored exactly as passed, with no JSON parsing, unlike the
     * String extras elsewhere.
     */
    public static void showSavingMoneyCard(int type,long orderId,Object extra){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        objectObjectMap.put("userType", UserSession.isFlag()?1:0);
        objectObjectMap.put("orderId",orderId);
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("show_orderresult_savingmoneycard","orderresult",objectObjectMap);
    }

    /**
     * The map key order differs from showSaveCardPopup, but the payload is the same: an int type
     * and a parsed extra.
     */
    public static void showBuySaveCard(String extra,int type){
        HashMap<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        objectObjectMap.put("extra", JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("show_orderconfirm_buysavecard","orderconfirm", objectObjectMap);
    }

    public static void showSaveCardPopup(int type,String extra){
        HashMap<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        objectObjectMap.put("extra",JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("show_orderconfirm_savecardpopup","orderconfirm",objectObjectMap);
    }

    /**
     * type is a long here, so the map value is a Long. Most other type keys in this class box to
     * Integer, and a consumer comparing by class would see a difference.
     */
    public static void clickPay(long type,String label){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("label",label);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_pay","orderconfirm",objectObjectHashMap);
    }

    /**
     * extra is typed Object and stored untouched, so its serialized form depends on the runtime
     * type the caller supplies.
     */
    public static void showProFreeItem(Object extra)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("show_orderresult_profreeitem","orderresult",objectObjectMap);
    }

    /**
     * Unlike most extras, this JSONObject goes through JsonUtil.toJsonSafe before it is stored, so
     * the map holds that method's result rather than the object itself.
     */
    public static void clickCashOut(JSONObject extra) {
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("extra", JsonUtil.toJsonSafe(extra));
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_cashout", "orderresult", objectObjectHashMap);
    }

    /**
     * type is a long, boxed as Long, matching clickPay rather than the int-typed events.
     */
    public static void clickPayAfterUseAlert(long type) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", type);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_payafterusealert", "orderconfirm", objectObjectHashMap);
    }

    /**
     * Reported under the addressedit page, the same page as viewAddressEdit.
     */
    public static void specialAddressEditNoEditDis(int type)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        EventTracker.getInstance().trackWithParams("special_addressedit_noedit_dis","addressedit",objectObjectMap);
    }

    /**
     * name is stored as given. A null name becomes a null map value, because HashMap accepts null.
     */
    public static void clickNormal(String name){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("name",name);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_normal","orderconfirm",objectObjectMap);
    }

    public static void showNewUserCard(String extra)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("extra",JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("show_orderconfirm_newusercard","orderconfirm", objectObjectHashMap);
    }

    /**
     * All four values are Strings stored as given. The page is default because the event id has no
     * screen segment.
     */
    public static void specialAndroidPayCheckResult(String name,String type,String code,String msg)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("name",name);
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("code",code);
        objectObjectHashMap.put("msg",msg);
        EventTracker.getInstance().trackWithParams("special_androidpay_checkresult","default",objectObjectHashMap);
    }

    /**
     * extra is stored as the JSONObject itself, not parsed or converted. userType is taken from
     * UserSession at call time as 1 or 0.
     */
    public static void clickPaySelectQefPopup(String name, JSONObject extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("name", name);
        objectObjectHashMap.put("extra", extra);
        objectObjectHashMap.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackWithParams("click_payselect_qefpopup", "payselect", objectObjectHashMap);
    }

    /**
     * opOrderId is a String but is run through JsonUtil.parseJsonObject, so the event carries the
     * parse result, not the text. extra is stored as given.
     */
    public static void showCrmDialog(String opOrderId ,JSONObject extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("opOrderId",JsonUtil.parseJsonObject(opOrderId));
        objectObjectHashMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("show_crmdialog", "default", objectObjectHashMap);
    }

    /**
     * code is an int here, while specialAndroidPayCheckResult takes its code as a String. The two
     * events therefore carry differently typed code values.
     */
    public static void specialAndroidPayPayResult(int code,String msg)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("code",code);
        objectObjectHashMap.put("msg",msg);
        EventTracker.getInstance().trackWithParams("special_androidpay_payresult","default",objectObjectHashMap);
    }

    /**
     * Carries only the parsed backend payload under the orderconfirm page.
     */
    public static void specialOrderConfirmAb(String backend)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend", JsonUtil.parseJsonObject(backend));
        EventTracker.getInstance().trackWithParams("special_orderconfirm_ab","orderconfirm",objectObjectHashMap);
    }

    /**
     * Same opOrderId parsing as showCrmDialog, but sent through trackAsyncWithParams.
     */
    public static void clickCrmDialogFeedback(String opOrderId) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("opOrderId",JsonUtil.parseJsonObject(opOrderId));
        EventTracker.getInstance().trackAsyncWithParams("click_crmdialogfeedback", "default", objectObjectHashMap);
    }

    public static void specialOrderRetain(Object extra)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("special_orderconfirm_orderretain","orderconfirm",objectObjectMap);
    }

    /**
     * id is not a parameter. It is read from UserSession.getUserId() when the event is built, so
     * it reflects whichever user is current at that moment.
     */
    public static void specialPayFailed(String name,String label)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("name",name);
        objectObjectHashMap.put("label",label);
        objectObjectHashMap.put("id", UserSession.getUserId());
        EventTracker.getInstance().trackWithParams("special_default_payfailed","default",objectObjectHashMap);
    }

    /**
     * Uses the async variant, with the same type and label keys as showOrderResultMiandanBanner.
     */
    public static void clickQuanEfanBanner(int type,String label)
    {
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("label",label);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_quanefanhengfu","orderresult",objectObjectHashMap);
    }

    /**
     * type and id are ints, boxed as Integer.
     */
    public static void specialSubmitError(String label,int type,int id)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("label",label);
        objectObjectMap.put("type",type);
        objectObjectMap.put("id",id);
        EventTracker.getInstance().trackWithParams("special_orderconfirm_submiterror","orderconfirm",objectObjectMap);
    }

    /** 订单异常埋点: type 1 no default address when the page loads, 2 submit tapped without an address. */
    public static void trackOrderException(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("special_orderconfirm_exception", "orderconfirm", params);
    }

    /**
     * Same backend parsing as showRemindBuyPlusMember, plus the caller's type passed through
     * unchanged.
     */
    public static void clickRemindBuyPlusMember(String backend,int type){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend",JsonUtil.parseJsonObject(backend));
        objectObjectHashMap.put("type",type);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_remindbuyplusmember","orderconfirm",objectObjectHashMap);
    }

    public static void specialProFreeItem(Object extra){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("special_orderresult_profreeitem","orderresult",objectObjectMap);
    }

    /**
     * Click counterpart of showSavingMoneyCard, without the extra key. It is sent through the
     * async variant, with userType read fresh from UserSession.
     */
    public static void clickSavingMoneyCard(int type,long orderId){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        objectObjectMap.put("userType", UserSession.isFlag()?1:0);
        objectObjectMap.put("orderId",orderId);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_savingmoneycard","orderresult",objectObjectMap);
    }

    /**
     * The only payload is userType, 1 when UserSession.isFlag() is true and 0 otherwise.
     */
    public static void clickCardRule(){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("userType",UserSession.isFlag()?1:0);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_cardrule","orderconfirm",objectObjectMap);
    }

    /**
     * The extra key is added only when extra is non-null. A null extra leaves the key absent
     * instead of mapping it to null.
     */
    public static void clickQuanEfanRedPacket(long orderId,Object extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId", orderId);
        if (extra != null) {
            objectObjectHashMap.put("extra", extra);
        }
        EventTracker.getInstance().trackWithParams("click_orderresult_quanefanhongbao", "orderresult", objectObjectHashMap);
    }

    /**
     * Mirrors showBuySaveCard with the parameter order reversed: type first, then the extra
     * string.
     */
    public static void clickBuySaveCard(int type,String extra){
        HashMap<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type",type);
        objectObjectMap.put("extra", JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("click_orderconfirm_buysavecard","orderconfirm", objectObjectMap);
    }

    /**
     * name is an int here, stored as an Integer alongside the parsed extra.
     */
    public static void clickSaveCardPopup(int type,int name,String extra) {
        HashMap<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type", type);
        objectObjectMap.put("extra",JsonUtil.parseJsonObject(extra));
        objectObjectMap.put("name",name);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_savecardpopup", "orderconfirm", objectObjectMap);
    }

    public static void clickProFreeItem(Object extra){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_profreeitem","orderresult",objectObjectMap);
    }

    /**
     * extra is stored as the JSONObject itself, unlike the String extras that go through
     * parseJsonObject.
     */
    public static void showBottomTip(JSONObject extra,String label,int type){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("extra",extra);
        objectObjectHashMap.put("label",label);
        objectObjectHashMap.put("type",type);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_bottomtip","orderconfirm",objectObjectHashMap);
    }

    /**
     * itemId is a long and extra an untouched Object. clickHandy builds the identical map for its
     * click event.
     */
    public static void showHandy(Object extra,long itemId)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        objectObjectMap.put("itemId",itemId);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_handy","orderconfirm",objectObjectMap);
    }

    /**
     * Combines a caller-supplied type and parsed extra with a userType read from UserSession at
     * call time.
     */
    public static void showNewUserCardPopup(int type,String extra){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("extra",JsonUtil.parseJsonObject(extra));
        objectObjectHashMap.put("userType",UserSession.isFlag()?1:0);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_newusercardpopup","orderconfirm",objectObjectHashMap);
    }

    /**
     * opOrderId is parsed like in showCrmDialog, and the button name is stored as given.
     */
    public static void clickCrmDialog(String name , String opOrderId) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("opOrderId",JsonUtil.parseJsonObject(opOrderId));
        objectObjectHashMap.put("name", name);
        EventTracker.getInstance().trackWithParams("click_crmdialog", "default", objectObjectHashMap);
    }

    /**
     * userType here comes from the caller, not from UserSession. The value is reported as passed,
     * whatever its range.
     */
    public static void showSavingMoneyCardConfirm(int userType, String extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("userType", userType);
        objectObjectHashMap.put("extra", JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("show_orderconfirm_savingmoneycard", "orderconfirm", objectObjectHashMap);
    }

    public static void clickHandy(Object extra,long itemId)
    {
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",extra);
        objectObjectMap.put("itemId",itemId);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_handy","orderconfirm",objectObjectMap);
    }

    /**
     * Carries only the parsed extra, with no type or userType.
     */
    public static void clickNewUserCard(String extra){
        HashMap<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra",JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("click_orderconfirm_newusercard","orderconfirm",objectObjectMap);
    }

    /**
     * Builds the same map as clickNewUserPopupPay. Only the event id tells the two choices apart.
     */
    public static void clickNewUserPopupDiscard(int type,String extra){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("extra",JsonUtil.parseJsonObject(extra));
        objectObjectHashMap.put("userType",UserSession.isFlag()?1:0);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_newuserpopup_discard","orderconfirm",objectObjectHashMap);
    }

    public static void clickNewUserPopupPay(int type,String extra){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("extra",JsonUtil.parseJsonObject(extra));
        objectObjectHashMap.put("userType",UserSession.isFlag()?1:0);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_newuserpopup_pay","orderconfirm",objectObjectHashMap);
    }

    /**
     * Only type 3 is reported as given; every other type is reported as 2.
     */
    public static void showBuyPlusMember(String backend, int name, int type) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend", JsonUtil.parseJsonObject(backend));
        if (type == 3) {
            objectObjectHashMap.put("type", type);
        } else {
            objectObjectHashMap.put("type", 2);
        }
        EventTracker.getInstance().trackWithParams("show_orderconfirm_buyplusmember", "orderconfirm", objectObjectHashMap);
    }

    /**
     * Carries only the parsed backend payload.
     */
    public static void clickLightMember(String backend) {
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend", JsonUtil.parseJsonObject(backend));
        EventTracker.getInstance().trackWithParams("click_orderconfirm_lightmember", "orderconfirm", objectObjectHashMap);
    }

    /**
     * Like showSavingMoneyCardConfirm, userType is taken from the argument, not from the session.
     */
    public static void clickSavingMoneyCardConfirm(int userType, String extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("userType", userType);
        objectObjectHashMap.put("extra", JsonUtil.parseJsonObject(extra));
        EventTracker.getInstance().trackWithParams("click_orderconfirm_savingmoneycard", "orderconfirm", objectObjectHashMap);
    }

    public static void showOrderRetain(Object extra) {
        Map<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_orderretain", "orderconfirm", objectObjectMap);
    }

    /**
     * label and extra are stored as given, with no parsing.
     */
    public static void clickOrderRetain(String label,Object extra){
        Map<String,Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("label",label);
        objectObjectMap.put("extra",extra);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_orderretain","orderconfirm",objectObjectMap);
    }

    /**
     * userType is read from UserSession at call time. extra is stored as the JSONObject itself.
     */
    public static void showQefPopup(JSONObject extra,int type){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("extra",extra);
        objectObjectHashMap.put("type",type);
        objectObjectHashMap.put("userType",UserSession.isFlag()?1:0);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_qefpopup","orderconfirm",objectObjectHashMap);
    }

    /**
     * sequen and name are reported through the async variant.
     */
    public static void clickNotice(int sequen, String name) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("sequen", sequen);
        objectObjectHashMap.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_orderconfirm_notice", "orderconfirm", objectObjectHashMap);
    }

    /**
     * Applies the same type collapse as showBuyPlusMember: 3 is kept, and any other value, for
     * example 1, is reported as 2.
     */
    public static void clickPlusMemberIcon(String backend, int name, int type) {
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend", JsonUtil.parseJsonObject(backend));
        if (type == 3) {
            objectObjectHashMap.put("type", type);
        } else {
            objectObjectHashMap.put("type", 2);
        }
        EventTracker.getInstance().trackWithParams("click_orderconfirm_plusmembericon", "orderconfirm", objectObjectHashMap);
    }

    public static void showFeedbackDialogShare(long orderId){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId",orderId);
        EventTracker.getInstance().trackWithParams("show_orderresult_feedbackdialogshare","orderresult",objectObjectHashMap);
    }

    /**
     * Encodes flag as 1 for true and 2 for false. showNormal instead uses 0 for false, so the same
     * boolean maps to different codes in the two events.
     */
    public static void clickSelected(String backend,boolean flag){
        HashMap<String,Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("backend",JsonUtil.parseJsonObject(backend));
        objectObjectHashMap.put("type",flag?1:2);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_selected","orderconfirm",objectObjectHashMap);
    }

    public static void showPay(long type, String label) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", type);
        objectObjectHashMap.put("label", label);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_pay", "orderconfirm", objectObjectHashMap);
    }

    public static void clickQefPopup(String name, int type, JSONObject extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("name", name);
        objectObjectHashMap.put("type", type);
        objectObjectHashMap.put("extra", extra);
        objectObjectHashMap.put("userType", UserSession.isFlag() ? 1 : 0);
        EventTracker.getInstance().trackWithParams("click_orderconfirm_qefpopup", "orderconfirm", objectObjectHashMap);
    }

    /**
     * true becomes 1 and false becomes 0.
     */
    public static void showNormal(boolean flag) {
        Map<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type", flag ? 1 : 0);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_normal", "orderconfirm", objectObjectMap);
    }

    /**
     * A null rcmdVer is replaced with an empty string, so the key always holds a String. showItem
     * applies the same rule, but this click is not deduplicated.
     */
    public static void clickResultItem(long orderId, int sequen, long itemId, String rcmdVer) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId", orderId);
        objectObjectHashMap.put("sequen", sequen);
        objectObjectHashMap.put("itemId", itemId);
        objectObjectHashMap.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackAsyncWithParams("click_orderresult_item", "orderresult", objectObjectHashMap);
    }

    /**
     * userType is read from UserSession at call time. extra is stored unchanged.
     */
    public static void showPaySelectQefPopup(JSONObject extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("userType", UserSession.isFlag() ? 1 : 0);
        objectObjectHashMap.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_payselect_qefpopup", "payselect", objectObjectHashMap);
    }

    /**
     * The event id and map are identical in both branches. The caller's isAsync alone decides
     * whether trackAsyncWithParams or trackWithParams sends it.
     */
    public static void clickMarketing(int type, boolean isAsync) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", type);
        if (isAsync) {
            EventTracker.getInstance().trackAsyncWithParams("click_orderresult_marketing", "orderresult", objectObjectHashMap);
        } else {
            EventTracker.getInstance().trackWithParams("click_orderresult_marketing", "orderresult", objectObjectHashMap);
        }
    }

    /**
     * Converts extra with JsonUtil.toJsonSafe, like clickCashOut, and sends it through the plain
     * trackWithParams.
     */
    public static void showCashOut(JSONObject extra) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("extra", JsonUtil.toJsonSafe(extra));
        EventTracker.getInstance().trackWithParams("show_orderresult_cashout", "orderresult", objectObjectHashMap);
    }

    /**
     * Set to true by the first showMarketing call on this instance and never cleared in this
     * class, so later calls report nothing.
     */
    public boolean marketingShown = false;

    /**
     * An instance method that touches no field. It always reports, with no deduplication.
     */
    public void showFeedback(long orderId) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId", orderId);
        EventTracker.getInstance().trackWithParams("show_orderresult_feedback", "orderresult", objectObjectHashMap);
    }

    /**
     * The first call sends two show_orderresult_marketing events with different type values. For
     * example, showMarketing(1, 4) sends type 1 and then type 4. Any later call on the same
     * instance returns before building either map.
     */
    public void showMarketing(int type, int shareType) {
        if (marketingShown) {
            return;
        }
        // The flag is set before sending, so the guard holds even if a tracker call throws partway
        // through.
        marketingShown = true;
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", type);
        EventTracker.getInstance().trackWithParams("show_orderresult_marketing", "orderresult", objectObjectHashMap);
        HashMap<String, Object> objectObjectHashMap1 = new HashMap<>();
        objectObjectHashMap1.put("type", shareType);
        EventTracker.getInstance().trackWithParams("show_orderresult_marketing", "orderresult", objectObjectHashMap1);
    }

    /**
     * The first call per instance reports. Later calls return immediately, whatever type they
     * pass.
     */
    public void showInvite(int type) {
        if (inviteShown) {
            return;
        }
        inviteShown = true;
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", type);
        EventTracker.getInstance().trackWithParams("show_orderresult_invite", "orderresult", objectObjectHashMap);
    }

    /**
     * Declared after showInvite uses it, which Java allows for fields. It starts false for each
     * new tracker.
     */
    public boolean inviteShown = false;
    /**
     * Holds sequen positions boxed as Integer, not item ids. Deduplication in showItem is
     * therefore by position only.
     */
    public Set<Integer> shownItemIds = new HashSet<>();

    /**
     * Deduplicates on sequen only. For example, showItem(7, 2, 100, null) reports, and a later
     * showItem(7, 2, 200, "v") on the same instance is dropped because position 2 is already in
     * the set, even though the item differs.
     */
    public void showItem(long orderId, int sequen, long itemId, String rcmdVer) {
        if (shownItemIds.contains(sequen)) {
            return;
        }
        shownItemIds.add(sequen);
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("orderId", orderId);
        objectObjectHashMap.put("sequen", sequen);
        objectObjectHashMap.put("itemId", itemId);
        objectObjectHashMap.put("rcmdVer", rcmdVer == null ? "" : rcmdVer);
        EventTracker.getInstance().trackWithParams("show_orderresult_item", "orderresult", objectObjectHashMap);
    }

    /**
     * Set only after a report is actually sent, so calls with an empty list do not consume it.
     */
    public boolean expressShown = false;

    /**
     * Returns without touching expressShown when the list is null or empty. A later call with a
     * populated list can still report once.
     */
    public void showExpress(List<NoticeVO> noticeVOList) {
        if (expressShown)
            return;
        if (CollectionUtils.isEmpty(noticeVOList))
            return;

        // Builds one JSON object per notice, with name taken from getContent() and a 1-based
        // sequen. A list of three notices yields sequen 1, 2 and 3 in list order.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < noticeVOList.size(); i++) {
            JSONObject object = new JSONObject();
            object.put("name", noticeVOList.get(i).getContent());
            object.put("sequen", i + 1);
            jsonArray.add(object);
        }
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("items", jsonArray);
        EventTracker.getInstance().trackWithParams("show_orderconfirm_express", "orderconfirm", objectObjectHashMap);

        // Setting the flag last means that if building the array or sending fails, the next call
        // tries again.
        expressShown = true;
    }

    public boolean subscribeShown = false;

    /**
     * A one-time exposure per instance, with no reset method in this class.
     */
    public void showSubscribe() {
        if (subscribeShown) {
            return;
        }
        subscribeShown = true;
        EventTracker.getInstance().trackSimple("show_orderresult_subscribe", "orderresult");
    }

    /**
     * For the paired events below, the click event uses trackSimpleAsync while the matching show
     * event uses trackSimple. clickProMilkRule is an exception and uses trackSimple.
     */
    public static void clickMoutaiPointBanner() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_moutaipointbanner", "orderresult");
    }

    public static void clickTreasureDialog() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_treasuredialog", "orderresult");
    }

    public static void showTreasureDialog() {
        EventTracker.getInstance().trackSimple("show_orderresult_treasuredialog", "orderresult");
    }

    public static void showMoutaiPointBanner() {
        EventTracker.getInstance().trackSimple("show_orderresult_moutaipointbanner", "orderresult");
    }

    public static void showPlusMember() {
        EventTracker.getInstance().trackSimple("show_orderresult_plusmember", "orderresult");
    }

    public static void showProMilk() {
        EventTracker.getInstance().trackSimple("show_orderresult_promilk", "orderresult");
    }

    public static void clickProMilk() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_promilk", "orderresult");
    }

    public static void clickProMilkRule() {
        EventTracker.getInstance().trackSimple("click_orderresult_promilk_rule", "orderresult");
    }

    public static void clickSavedRedPackets() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_redpacket_entrance", "orderconfirm");
    }

    /**
     * Reports at most once per instance until resetBookTimeShown clears the flag.
     */
    public void showBookTime() {
        if (bookTimeShown) {
            return;
        }
        bookTimeShown = true;
        EventTracker.getInstance().trackSimple("show_orderconfirm_booktime", "orderconfirm");
    }

    /**
     * The only dedup flag with a reset method here. See resetBookTimeShown.
     */
    public boolean bookTimeShown = false;

    /**
     * Static and not gated by bookTimeShown, so every click is reported.
     */
    public static void clickBookTime() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_booktime", "orderconfirm");
    }

    public static void clickPaymentMethod() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_paymentmethod", "orderconfirm");
    }

    public static void clickSubscribe() {
        EventTracker.getInstance().trackSimple("click_orderresult_subscribe", "orderresult");
    }

    /**
     * Sent through trackSimpleAsync with no parameters.
     */
    public static void clickItemList() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_itemlist", "orderconfirm");
    }

    public static void clickUseAllowance() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_useallowance", "orderconfirm");
    }

    public static void clickWuyou() {
        EventTracker.getInstance().trackSimple("click_orderconfirm_wuyou", "orderconfirm");
    }

    public static void showVxCard() {
        EventTracker.getInstance().trackSimple("show_orderconfirm_vxcard", "orderconfirm");
    }

    public static void showDjdjModule() {
        EventTracker.getInstance().trackSimple("show_orderconfirm_djdjfwbz_module", "orderconfirm");
    }

    public static void clickDjdjModule() {
        EventTracker.getInstance().trackSimpleAsync("click_orderconfirm_djdjfwbz_module", "orderconfirm");
    }

    public static void showProSaveMoneyCalculator() {
        EventTracker.getInstance().trackSimple("show_orderresult_prosavemoneycalculator", "orderresult");
    }

    public static void clickProSaveMoneyCalculator() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_prosavemoneycalculator", "orderresult");
    }

    public static void click411Card() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_411card", "orderresult");
    }

    public static void clickPlusMember() {
        EventTracker.getInstance().trackSimpleAsync("click_orderresult_plusmember", "orderresult");
    }

    /**
     * After this call, the next showBookTime reports again. For example, show, show, reset, show
     * sends two events, not three.
     */
    public void resetBookTimeShown() {
        bookTimeShown = false;
    }

    /**
     * status is 1 when isOpen is true and 2 otherwise. The url is stored even when it is empty or
     * null.
     */
    public void clickScratchingCardResult(long orderId, String url, boolean isOpen) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("status", isOpen ? 1 : 2);
        objectObjectHashMap.put("orderId", orderId);
        objectObjectHashMap.put("url", url);
        // TextUtils.isEmpty is true for both null and an empty string. In those cases the event
        // goes through trackWithParams, and a non-empty url sends the same map through
        // trackAsyncWithParams.
        if (TextUtils.isEmpty(url)) {
            EventTracker.getInstance().trackWithParams("click_orderresult_scratchingcard_result", "orderresult", objectObjectHashMap);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_orderresult_scratchingcard_result", "orderresult", objectObjectHashMap);
        }
    }
}
