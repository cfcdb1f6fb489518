/*
 * Holds login configuration values in public fields, each set through a chaining method that
 * stores the value and returns this. build copies only product, the two URS key strings and the
 * privacy level into NEConfig's nested builder, so the other fields stay readable here but are not
 * passed on by build. The four getters match exactly those four copied values.
 */
package com.netease.loginapi;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.privacy.PrivacyLevel;

/**
 * A builder class for {@link NEConfig}.
 */
public class NEConfigBuilder implements Reserved {

    /**
     * 业务标识
     */
    public String product;

    /**
     * token
     */
    public String token;

    /**
     * 用户名
     */
    public String username;

    /**
     * Set through flagpass(String); not used by build.
     */
    public String flagpass;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * id
     */
    public String id;

    /**
     * 身份信息
     */
    public String SSN;

    /**
     * key
     */
    public String key;

    /**
     * Set through accountType(...); not used by build.
     */
    public LoginOptions.AccountType accountType;

    public PrivacyLevel privacyLevel;

    public String ursServerPublicKey;

    public String ursClientPrivateKey;


    /**
     * Creates a new nested builder on every call, so each call returns a separately built NEConfig
     * from the current field values.
     */
    public NEConfig build() {
        NEConfig.NEConfigBuilder builder = new NEConfig.NEConfigBuilder();
        builder.product(product)
                .ursServerPublicKey(ursServerPublicKey)
                .ursClientPrivateKey(ursClientPrivateKey)
                .setPrivacyLevel(privacyLevel);
        return builder.build();
    }

    public NEConfigBuilder accountType(LoginOptions.AccountType accountType) {
        this.accountType = accountType;
        return this;
    }

    public NEConfigBuilder flagpass(String flagpass) {
        this.flagpass = flagpass;
        return this;
    }

    public PrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public String getProduct() {
        return product;
    }

    public String getUrsClientPrivateKey() {
        return ursClientPrivateKey;
    }

    public String getUrsServerPublicKey() {
        return ursServerPublicKey;
    }

    public NEConfigBuilder id(String id) {
        this.id = id;
        return this;
    }

    public NEConfigBuilder key(String key) {
        this.key = key;
        return this;
    }

    public NEConfigBuilder mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public NEConfigBuilder product(String product) {
        this.product = product;
        return this;
    }

    /**
     * Uses the set prefix, unlike the other chaining setters, matching the nested builder's method
     * of the same name.
     */
    public NEConfigBuilder setPrivacyLevel(PrivacyLevel privacyLevel) {
        this.privacyLevel = privacyLevel;
        return this;
    }

    public NEConfigBuilder token(String token) {
        this.token = token;
        return this;
    }

    public NEConfigBuilder ursClientPrivateKey(String ursClientPrivateKey) {
        this.ursClientPrivateKey = ursClientPrivateKey;
        return this;
    }

    public NEConfigBuilder ursServerPublicKey(String ursServerPublicKey) {
        this.ursServerPublicKey = ursServerPublicKey;
        return this;
    }

    public NEConfigBuilder username(String username) {
        this.username = username;
        return this;
    }
}
