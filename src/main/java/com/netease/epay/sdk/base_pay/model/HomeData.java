/*
 * Holds the pay home page response that Gson fills from JSON, and turns it into the shared static
 * payment state in BaseData and PayData. The caller calls initHomeData(activity) once the fields
 * are filled. It attaches bank points info to cards, copies order and account fields, applies the
 * ebank degrade rule, and picks the initial PayData.nowPayChooser from defaultPayMethod. It then
 * filters fingerprint flags against the device and runs the init helpers, with initPayMethodData
 * last. The nested classes let password-free pay, wallet balance, limit promotion and ebank
 * entries act as IPayChooser items, and updateNowPayChooser later points the chooser at the
 * refreshed objects.
 */
package com.netease.epay.sdk.base_pay.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.model.BaseVerifyPolicy;
import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.model.DemoteCfgData;
import com.netease.epay.sdk.base.model.FingerprintDto;
import com.netease.epay.sdk.base.model.IPayChooser;
import com.netease.epay.sdk.base.model.SignAgreementInfo;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.fingerprint.FingerPrintHelper;
import com.netease.epay.sdk.base.util.fingerprint.Root;
import com.netease.epay.sdk.base_pay.PayData;
import com.netease.epay.sdk.base_pay.R;
import com.netease.epay.sdk.base_pay.biz.PayChooserImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.netease.epay.sdk.train.model.BankJifenInfo;
import com.netease.epay.sdk.train.model.BankJifenDto;

public class HomeData extends GetPayAmount {
    @SerializedName("walletCombinedPay")
    public boolean walletCombinedPay;    // 是否可用钱包零钱组合支付
    public String payOrderId;   //支付订单号
    public PromoteLimitDto promoteLimitDto;//提额限制Dto
    public FingerprintDto fingerprintPermissionDto;//付款指纹设置 信息
    public ArrayList<BindAccount> toBindAccounts;
    public String accountState; //账户认证状态
    public boolean needSignPay;//是否需要签约
    public boolean newOpenPasswordFree;
    public String accountMobile;//账户手机号
    public String accountName;  //账户名
    /**
     * Gson accepts either "showAccountName" or "accountShowName" here; if both appear in one
     * object, the one read last wins.
     */
    @SerializedName(alternate = "accountShowName", value = "showAccountName")
    public String showAccountName; //展示用账户名
    public BindAccountInfo bindAccountInfo;
    public boolean hasShortPwd;//true有短密，false没有
    public List<String> payMethods;//支付方式列表
    public String changeMorePayMethodMsg;
    public String popUpRetentionMsg;
    public List<FirstBindCardInfo> firstBindCardInfos;
    public NewBindCardInfo newBindCardInfo;
    public List<SpecificCardInfo> specificCardInfos;
    public DefaultPayMethodRelateInfo defaultPayMethodRelateInfo;
    public boolean selectedOpenPasswordFreeButton;
    public boolean secondPayGuide;
    public PasswdFreePayInfo passwdFreePayInfo;//免密支付信息
    public String defaultPayMethod;     //默认支付方式
    public LargeAmountPayInfo largeAmountPayInfo;   //大额支付信息
    /**
     * Used by getQuickPay to pick a card by exact match on its bank quick pay id before falling
     * back to the first card.
     */
    public String defaultQuickPayId;    //已绑卡快速支付在默认支付方式中时表示卡片信息唯一ID
    /**
     * Boxed Long, so it stays null rather than 0 when the response omits the timestamp.
     */
    @SerializedName("serverCurrentTime")
    public Long serverResponseTimestamp;//服务器时间戳
    public String maskedAuthMobile;

    // 各支付方式
    public BalanceInfo balanceInfo;
    public WalletBalanceInfo walletBalanceInfo;
    /**
     * Order matters: index 0 is the fallback card in getQuickPay, and jifen2Bank changes these
     * card objects in place.
     */
    public ArrayList<PayCard> cardInfos;

    @SerializedName("weixinInfo")
    public WechatPayInfo weixinInfo;//微信信息
    @SerializedName("alipayInfo")
    public AliPayInfo alipayInfo;//支付宝信息
    @SerializedName("quickPassInfo")
    public UnionPayInfo quickPassInfo;//云闪付信息
    @SerializedName("splitLargeAmountInfo")
    public SplitLargeAmountInfo splitLargeAmountInfo;//拆分大额
    public EbankInfo ebankInfo;
    @SerializedName("splitInfo")
    public SplitInfo splitInfo;
    public String changeAccountDisableReason;//hasChangeAccountPower 为 false 时的提示语
    public boolean hasChangeAccountPower;//是否有切换账户权限  false 为没有,true 为有
    public OpenPasswordFreeInfo openPasswordFreeInfo;
    public RecommendPayMethodUnusableInfo recommendPayMethodUnusableInfo;
    @SerializedName("abroadUnionPayInfo")//境外银联
    public AbroadUnionPayInfo abroadUnionPayInfo;
    public ArrayList<SignAgreementInfo> agreementInfos;//用户待签约的协议集合
    public InstallmentInfo installmentInfo;//分期付款信息
    public H5Info h5Info;
    public BankJifenInfo bankJifenInfo;
    public boolean needOpenPasswdFreePay;
    public boolean epayMethodForbidden;
    public OutCbgPromotionInfo outCbgPromotionInfo;//券信息

    /**
     * Returns the first usable card whose bank quick pay id equals defaultQuickPayId, otherwise
     * the first card. For example, with cards [A unusable, B usable with id "q2"] and default "q2"
     * the result is B; with default "q9" and no installment info it is null.
     */
    public IPayChooser getQuickPay() {
        // A null first element returns null even when a later card would match defaultQuickPayId.
        if (cardInfos == null || cardInfos.isEmpty() || cardInfos.get(0) == null) return null;
        if (!TextUtils.isEmpty(defaultQuickPayId)) {
            for (int i = 0; i < cardInfos.size(); i++) {
                PayCard payCard = cardInfos.get(i);
                if (payCard != null && payCard.isUsable() && TextUtils.equals(payCard.getBankQuickPayId(), defaultQuickPayId)) {
                    return payCard;
                }
            }
        }
        // When installmentInfo is present, an unusable first card is still returned.
        return (cardInfos.get(0).isUsable() || installmentInfo != null) ? cardInfos.get(0) : null;//首张卡不可用且无分期信息时返回null
    }

    /**
     * Writes static state that other screens read, so it changes global payment state and not just
     * this object. Order matters: cards get their points info before initPayMethodData copies them
     * into BaseData.cardInfos. The chooser branches read the previous PayData.nowPayChooser, so a
     * balance or wallet choice from an earlier load can carry over.
     */
    public void initHomeData(FragmentActivity activity) {
        jifen2Bank();

        // Only a non-empty id replaces the bus order id; an absent one leaves the earlier value in
        // place.
        if (!TextUtils.isEmpty(payOrderId)) {
            BaseData.getBus().orderId = payOrderId;
        }

        PayData.useBankJifenAsDefault = bankJifenInfo != null && bankJifenInfo.isUseBankJifenAsDefault();

        BaseData.accountState = accountState;
        BaseData.accountMobile = accountMobile;
        BaseData.userName = accountName;
        BaseData.hasShortPwd = hasShortPwd;
        PayData.newBindCardInfo = newBindCardInfo;

        // A fresh list on every call drops entries from an earlier load, and a null response gives
        // an empty list rather than null.
        PayData.firstBindCardInfos = new ArrayList<>();
        if (firstBindCardInfos != null) {
            PayData.firstBindCardInfos.addAll(firstBindCardInfos);
        }

        PayData.specificCardInfos = new ArrayList<>();
        if (specificCardInfos != null) {
            PayData.specificCardInfos.addAll(specificCardInfos);
        }

        PayData.ebankInfo = ebankInfo;
        // PayData.ebankInfo is this same object, so clearing ebanks here also empties
        // this.ebankInfo. The ebank branch below then never picks a bank.
        if (DemoteCfgData.processEbankPayDegrade(activity)) {
            if (PayData.ebankInfo != null) {
                PayData.ebankInfo.ebanks = null;
            }
        }

        // The branches are tried in order and the first match wins. For example, with
        // defaultPayMethod "quickpay" and a usable, displayed balance, an earlier BalanceInfo
        // chooser keeps balance selected.
        if (balanceInfo != null && balanceInfo.display && balanceInfo.isUsable()
                && (PAY_METHOD_BALANCE_COMBINE_PAY.equals(defaultPayMethod) || PAY_METHOD_BALANCE.equals(defaultPayMethod)
                || PayData.nowPayChooser instanceof BalanceInfo)) {
            PayData.nowPayChooser = balanceInfo;
        } else if (PAY_METHOD_PREPAY.equals(defaultPayMethod)) {
            PayData.nowPayChooser = balanceInfo;
        } else if (PAY_METHOD_QUICK_PAY.equals(defaultPayMethod) || installmentInfo != null) {
            PayData.nowPayChooser = getQuickPay();
        } else if (ebankInfo != null && ebankInfo.isDisplay && PAY_METHOD_EBANK.equals(defaultPayMethod)) {
            // Only the first ebank is considered. If it is missing or unusable, nowPayChooser
            // keeps whatever it held before this call.
            if (ebankInfo.ebanks != null && !ebankInfo.ebanks.isEmpty() && ebankInfo.ebanks.get(0) != null && ebankInfo.ebanks.get(0).isUsable()) {
                PayData.nowPayChooser = ebankInfo.ebanks.get(0);
            }
        } else if (PAY_METHOD_SPLIT_PAY.equals(defaultPayMethod)) {
            PayData.nowPayChooser = splitInfo;
        } else if (PAY_METHOD_SPLIT_LARGE_AMOUNT_PAY.equals(defaultPayMethod)) {
            PayData.nowPayChooser = splitLargeAmountInfo;
        } else if (walletBalanceInfo != null && (PAY_METHOD_WALLETBALANCE.equals(defaultPayMethod) || PAY_METHOD_WALLET_BALANCE_COMBINE_PAY.equals(defaultPayMethod)
                || PayData.nowPayChooser instanceof WalletBalanceInfo)) {
            PayData.nowPayChooser = walletBalanceInfo;
        } else if (passwdFreePayInfo != null && PAY_METHOD_PASSWDFREE_PAY.equals(defaultPayMethod)) {
            PayData.nowPayChooser = passwdFreePayInfo;
        } else if (PAY_METHOD_NONE.equals(defaultPayMethod)) {
            PayData.nowPayChooser = PayChooserImpl.newInstance();
        } else {
            PayData.nowPayChooser = PayChooserImpl.newInstance();
        }
        // Catches a null from getQuickPay or from an absent balanceInfo, splitInfo or
        // splitLargeAmountInfo, so nowPayChooser is never null after this point.
        if (PayData.nowPayChooser == null) {
            PayData.nowPayChooser = PayChooserImpl.newInstance();
        }
        PayData.promoteLimitDto = promoteLimitDto;
        PayData.accountShowName = showAccountName;

        // parsePayFinger may clear the DTO's flags first, so the values copied below already
        // reflect the root and device checks.
        if (fingerprintPermissionDto != null) {
            parsePayFinger(fingerprintPermissionDto, activity);
            PayData.isUseFingerprintOnce = false;
            PayData.isCanSetFingerprintPay = fingerprintPermissionDto.isCanSetFingerprintPay;
            PayData.isOpenFingerprintPay = fingerprintPermissionDto.isOpenFingerprintPay;
            PayData.isCanUseFingerprintPay = fingerprintPermissionDto.isCanUseFingerprintPay;
            PayData.biometricsDisplayInfo = fingerprintPermissionDto.biometricsDisplayInfo;
        }
        // initPayMethodData runs last, so PayData.balanceInfo and the other method fields are
        // assigned only after the chooser has been picked.
        initInstallmentInfo();
        initAmountData();
        initSwitchAccount();
        initBindAccount();
        initPayMethodData();
    }

    /**
     * Builds a map from bank id to points entry, then gives each card the entry for its bank. A
     * card is skipped when its quick pay id is in that entry's limit list. For example, entry
     * {bank "B1", limits ["q1"]} goes to card (B1, q2) but not to card (B1, q1). If two entries
     * share a bank id, the later one wins.
     */
    private void jifen2Bank() {
        HashMap<String, BankJifenDto> jifenInfoMap = null;
        // With no points list the method returns and leaves every card untouched.
        if (bankJifenInfo != null && bankJifenInfo.getBankJifens() != null && bankJifenInfo.getBankJifens().size() > 0) {
            jifenInfoMap = new HashMap<>(8);
            List<BankJifenDto> jifens = bankJifenInfo.getBankJifens();
            for (BankJifenDto dto : jifens) {
                jifenInfoMap.put(dto.getBankId(), dto);
            }
        }
        if (jifenInfoMap == null) {
            return;
        }
        if (cardInfos != null && cardInfos.size() > 0) {
            for (PayCard card : cardInfos) {
                BankJifenDto dto = jifenInfoMap.get(card.bankId);
                if (dto != null) {
                    ArrayList<String> ids = dto.getLimitQuickPayIds();
                    if (ids != null && ids.contains(card.getBankQuickPayId())) {
                        continue;
                    }
                    card.setJifen(dto);
                }
            }
        }
    }

    /**
     * A null list leaves the previous PayData.toBindAccounts in place instead of clearing it.
     */
    private void initBindAccount() {
        if (toBindAccounts != null) {
            PayData.toBindAccounts = toBindAccounts;
        }
    }

    private void initSwitchAccount() {
        PayData.switchAccountPermit = SwitchAccountPermit.newInstance(hasChangeAccountPower, changeAccountDisableReason);
    }

    /**
     * PayData.installmentInfo is this same object, so marking the first coupon here also changes
     * this HomeData's data.
     */
    private void initInstallmentInfo() {
        PayData.installmentInfo = installmentInfo;
        if (PayData.installmentInfo != null) {
            if (installmentInfo.couponInfos != null && !installmentInfo.couponInfos.isEmpty()) {
                PayData.installmentInfo.couponInfos.get(0).isMark = true;
            }
        }
    }

    /**
     * Public, so it can refresh the method data without redoing chooser selection. It resets
     * needValidateFree to false on every call, and it gives BaseData.cardInfos a new list holding
     * the same card objects, which updateNowPayChooser relies on being non-null.
     */
    public void initPayMethodData() {
        BaseData.needValidateFree = false;
        BaseData.cardInfos = new ArrayList<>();
        if (cardInfos != null)
            BaseData.cardInfos.addAll(cardInfos);

        PayData.walletBalanceInfo = walletBalanceInfo;

        PayData.balanceInfo = balanceInfo;
        PayData.payMethods = payMethods;
        PayData.passwdFreePayInfo = passwdFreePayInfo;
        PayData.largeAmountPayInfo = largeAmountPayInfo;
    }

    public boolean isFirstAddCardPayMethod() {
        return TextUtils.equals(PAY_METHOD_FIRST_ADD_CARD, defaultPayMethod);
    }

    /**
     * Matches "new_account_add_new_card" and "add_new_card" only, not "addNewCardPay"; comparisons
     * are exact and case-sensitive.
     */
    public boolean isNewAccountAddNewCardPayMethod() {
        return TextUtils.equals(PAY_METHOD_NEW_ACCOUNT_ADD_NEW_CARD, defaultPayMethod)
                || TextUtils.equals(PAY_METHOD_ADD_NEW_CARD_NEW, defaultPayMethod) ;
    }

    public boolean shouldSignPay() {
        return needSignPay && !hasChangeAccountPower;//需要签约，而且没有切换账户权限
    }

    /**
     * Run after PayData and BaseData are refreshed, so the selection points at the new object of
     * the same kind. Cards are matched by quickPayId; a card with a null id or no match keeps the
     * old object. Balance, wallet and password-free choices become null if the refreshed field is
     * null.
     */
    public void updateNowPayChooser() {
        if(PayData.nowPayChooser instanceof BalanceInfo){
            PayData.nowPayChooser = PayData.balanceInfo;
        }else if(PayData.nowPayChooser instanceof Card){
            for(int i = 0; i< BaseData.cardInfos.size(); i++){
                if(BaseData.cardInfos.get(i) != null && ((Card)PayData.nowPayChooser).quickPayId != null
                        && ((Card)PayData.nowPayChooser).quickPayId.equals(BaseData.cardInfos.get(i).quickPayId)){
                    PayData.nowPayChooser = BaseData.cardInfos.get(i);
                    break;
                }
            }
        }else if(PayData.nowPayChooser instanceof WalletBalanceInfo){
            PayData.nowPayChooser = PayData.walletBalanceInfo;
        }else if(PayData.nowPayChooser instanceof PasswdFreePayInfo){
            PayData.nowPayChooser = PayData.passwdFreePayInfo;
        }
    }

    /**
     * The root check runs first, so on a rooted device both flags end false whatever the server
     * sent. The device check then runs only while setting is still allowed.
     */
    private void parsePayFinger(FingerprintDto fingerprintPermissionDto, Context context) {
        //先检测是否root设备
        if (new Root().isDeviceRooted()) {
            fingerprintPermissionDto.isCanSetFingerprintPay = false;
            fingerprintPermissionDto.isCanUseFingerprintPay = false;
        }

        //服务端不允许设置指纹支付时，不需要后续指纹支付逻辑
        if (!fingerprintPermissionDto.isCanSetFingerprintPay) {
            return;
        }
        //手机实际不支持指纹时，关闭指纹支付
        FingerPrintHelper helper = new FingerPrintHelper(context.getApplicationContext());
        // Any status other than 1 disables both setting and using fingerprint pay.
        int status = helper.checkFingerprintAvailable(context.getApplicationContext());
        if (status != 1) {
            fingerprintPermissionDto.isCanSetFingerprintPay = false;
            fingerprintPermissionDto.isCanUseFingerprintPay = false;
            return;
        }
        //判断支付的时候，如果没有token,就不支持指纹支付
        if (fingerprintPermissionDto.isCanUseFingerprintPay
                && !helper.containsToken()) {
            fingerprintPermissionDto.isCanUseFingerprintPay = false;
        }
    }

    /**
     * Password-free payment as a selectable method. It is usable only when useable is exactly
     * "USEABLE", so null or any other case fails.
     */
    public static class PasswdFreePayInfo implements IPayChooser {

        public String useable;    //为 USEABLE 时可用
        public String msg;
        public String couponInfo;
        public boolean passwordFreePaymentLimit;//优惠券是否为小额免密可用

        @Override
        public String getTitle() {
            return "免密支付";
        }

        @Override
        public boolean isUsable() {
            return "USEABLE".equals(useable);
        }

        @Override
        public String getDesp() {
            return msg;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getLabel() {
            return null;
        }

        @Override
        public int getIconDefaultRes() {
            return R.drawable.epaysdk_icon_passwd_free;
        }

        @Override
        public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
            return null;
        }

        @Override
        public String getCouponInfo() {
            return couponInfo;
        }

        @Override
        public boolean passwordFreePaymentLimitCoupon() {
            return passwordFreePaymentLimit;
        }
    }

    /**
     * Wallet balance as a selectable method; usability uses the same exact "USEABLE" rule. The
     * combine-pay fields are not returned by any method here.
     */
    public static class WalletBalanceInfo implements IPayChooser {

        public String amount;
        public String useable;    //为 USEABLE 时可用
        public String msg;
        public String couponInfo;
        public ArrayList<BaseVerifyPolicy> baseVerifyPolicy;
        public String tips;
        public boolean passwordFreePaymentLimit;//优惠券是否为小额免密可用
        public boolean balanceCombinePay;
        public ArrayList<BaseVerifyPolicy> balanceCombineBaseVerifyPolicy;

        @Override
        public String getTitle() {
            // A null amount shows as an empty value, so the title still formats; amount "12.50"
            // gives a title ending in "¥12.50)".
            String amountStr = amount == null ? "" : amount;
            return String.format("藏宝阁钱包(可用¥%s)", amountStr);
        }

        @Override
        public boolean isUsable() {
            return "USEABLE".equals(useable);
        }

        @Override
        public String getDesp() {
            return msg;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getLabel() {
            return null;
        }

        @Override
        public int getIconDefaultRes() {
            return R.drawable.epaysdk_icon_wallet_balance_info;
        }

        @Override
        public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
            return baseVerifyPolicy;
        }

        @Override
        public String getCouponInfo() {
            return couponInfo;
        }

        @Override
        public boolean passwordFreePaymentLimitCoupon() {
            return passwordFreePaymentLimit;
        }
    }

    /**
     * Limit promotion shown as a chooser item. It is usable only when code equals
     * FACE_PROMOTE_CAN, so the auditing and limit codes and null are all unusable.
     */
    public static class PromoteLimitDto implements IPayChooser {
        @Retention(RetentionPolicy.SOURCE)
        public @interface Code {
        }

        public static final String FACE_PROMOTE_AUDITING = "FACE_PROMOTE_AUDITING";
        public static final String FACE_PROMOTE_LIMIT = "FACE_PROMOTE_LIMIT";
        public static final String FACE_PROMOTE_CAN = "FACE_PROMOTE_CAN";

        public String code;
        private int iconDefaultRes;
        public String title;
        public String desc;

        /**
         * The default icon is set here and can be swapped with setIconDefaultRes before display.
         */
        public PromoteLimitDto() {
            iconDefaultRes = R.drawable.epaysdk_icon_verify_limit;
        }

        public void setIconDefaultRes(int iconDefaultRes) {
            this.iconDefaultRes = iconDefaultRes;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isUsable() {
            return FACE_PROMOTE_CAN.equals(code);
        }

        @Override
        public String getDesp() {
            return desc;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getLabel() {
            return null;
        }

        @Override
        public int getIconDefaultRes() {
            return iconDefaultRes;
        }

        @Override
        public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
            return null;
        }

        @Override
        public String getCouponInfo() {
            return null;
        }

        @Override
        public boolean passwordFreePaymentLimitCoupon() {
            return false;
        }
    }

    /**
     * Gson runs the implicit no-argument constructor, so fold and isUseable stay true when the
     * JSON omits them.
     */
    public static class EbankInfo {
        public List<Ebank> ebanks;
        public String ebankListUrl;
        public String note;
        public boolean isDisplay;
        public boolean fold = true;
        public boolean isUseable = true;

        /**
         * Single entry for paying through mobile ebank. It is usable by default until setUseable
         * changes the flag and the note shown as its description together.
         */
        public static class EbankListItem implements IPayChooser {
            private String note;
            private boolean isUseable = true;

            public void setUseable(boolean useable, String note) {
                isUseable = useable;
                this.note = note;
            }

            @Override
            public String getTitle() {
                return "使用手机网银支付";
            }

            @Override
            public boolean isUsable() {
                return isUseable;
            }

            @Override
            public String getDesp() {
                return note;
            }

            @Override
            public String getIconUrl() {
                return null;
            }

            @Override
            public String getLabel() {
                return null;
            }

            @Override
            public int getIconDefaultRes() {
                return R.drawable.epaysdk_universalpay_ebank;
            }

            @Override
            public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
                return null;
            }

            @Override
            public String getCouponInfo() {
                return null;
            }

            @Override
            public boolean passwordFreePaymentLimitCoupon() {
                return false;
            }
        }

        public static class Ebank implements IPayChooser {
            public String bankId;
            public String ebankUrl;
            public String bankName;
            private String iconUrl;
            private String bankStyleId;
            private String bankType;
            private String note;
            private boolean isUseable;
            public String availableAppBankId;//返回银行id
            @Expose(serialize = false, deserialize = false)
            public String sdk$SchemaJumpUrl;
            @Expose(serialize = false, deserialize = false)
            private int sdk$SchemaPullStatus = 0;


            @Override
            public String getTitle() {
                return bankName;
            }

            @Override
            public boolean isUsable() {
                return isUseable;
            }

            @Override
            public String getDesp() {
                return note;
            }

            /**
             * Changes the stored field on first use: a value starting with "//" gets "https:"
             * prepended once. Later calls see the prefixed value and return it unchanged.
             */
            @Override
            public String getIconUrl() {
                //以 // 开头的地址补上 https: 协议头
                if (iconUrl != null && iconUrl.startsWith("//")) {
                    iconUrl = "https:" + iconUrl;
                }
                return iconUrl;
            }

            @Override
            public String getLabel() {
                // Only the exact lowercase values "debit" and "credit" get a label; any other
                // type, or null, returns null.
                if (TextUtils.equals("debit", bankType)) {
                    return LogicUtil.getStringByRes(R.string.epaysdk_pay_card_debit);
                }
                if (TextUtils.equals("credit", bankType)) {
                    return  LogicUtil.getStringByRes(R.string.epaysdk_pay_card_credit);
                }
                return null;
            }

            @Override
            public int getIconDefaultRes() {
                return R.drawable.epaysdk_icon_bankdefault;
            }

            @Override
            public ArrayList<BaseVerifyPolicy> getBaseVerifyPolicy() {
                return null;
            }

            @Override
            public String getCouponInfo() {
                return null;
            }

            @Override
            public boolean passwordFreePaymentLimitCoupon() {
                return false;
            }

            /**
             * Returns 2 whenever availableAppBankId is null or empty, whatever state was set.
             * Otherwise it returns the stored state, which starts at 0.
             */
            public int getSchemaPullState(){
                if(TextUtils.isEmpty(availableAppBankId)) return 2;
                return sdk$SchemaPullStatus;
            }
            public void setSchemaPullState(int state){
                sdk$SchemaPullStatus = state;
            }
        }
    }

    public static class H5Info {
        public String directUrl;
     }

    public static class OrderedPayMethod {
        public static final String AVAILABLE_CARD = "AVAILABLE_CARD";
        public static final String BALANCE = "BALANCE";
        public static final String BANK_TRANSFER = "BANK_TRANSFER";
        public static final String BIND_ACCOUNT = "BIND_ACCOUNT";
        public static final String E_BANK = "E_BANK";
        public static final String FIRST_CARD = "FIRST_CARD";
        public static final String FREE_PWD_PAY = "FREE_PWD_PAY";
        public static final String F_V_AMOUNT_DRAWN = "F_V_AMOUNT_DRAWN";
        public static final String NEW_CARD = "NEW_CARD";
        public static final String NORMAL_BANK_TRANSFER = "NORMAL_BANK_TRANSFER";
        public static final String RECOMMEND_BIND_CARD = "RECOMMEND_BIND_CARD";
        public static final String SPLIT_PAY = "SPLIT_PAY";
        public static final String SWITCH_ACCOUNT_PAY = "SWITCH_ACCOUNT_PAY";
        public static final String UN_AVAILABLE_CARD = "UN_AVAILABLE_CARD";
        public static final String WALLET_BALANCE = "WALLET_BALANCE";
    }

    /**
     * Values compared with defaultPayMethod in initHomeData and the predicate methods, using exact
     * case-sensitive equality.
     */
    public static final String PAY_METHOD_BALANCE_COMBINE_PAY = "balanceCombinePay";
    public static final String PAY_METHOD_BALANCE = "balance";
    public static final String PAY_METHOD_QUICK_PAY = "quickpay";
    public static final String PAY_METHOD_PREPAY = "precard";
    public static final String PAY_METHOD_EBANK = "ebank";
    public static final String PAY_METHOD_SPLIT_PAY = "splitPay";
    public static final String PAY_METHOD_SPLIT_LARGE_AMOUNT_PAY = "splitLargeAmountPay";
    public static final String PAY_METHOD_NONE = "none";
    public static final String PAY_METHOD_WALLETBALANCE = "walletBalance";
    public static final String PAY_METHOD_WALLET_BALANCE_COMBINE_PAY = "walletBalanceCombinePay";
    public static final String PAY_METHOD_PASSWDFREE_PAY = "passwdFreePay";
    public static final String PAY_METHOD_LARGEAMOUNTPAY = "largeAmountPay";
    public static final String PAY_METHOD_FIRST_ADD_CARD = "first_add_card";
    public static final String PAY_METHOD_NEW_ACCOUNT_ADD_NEW_CARD = "new_account_add_new_card";
    public static final String PAY_METHOD_ADD_NEW_CARD = "addNewCardPay";
    public static final String PAY_METHOD_ADD_NEW_CARD_NEW = "add_new_card";
    public static final String PAY_METHOD_NEWEBANK = "newEbank";
}
