/*
 * Holds the session parameters handed to the launcher: credentials, token, platform id and
 * signature, face options and UI flags. Callers chain setters on InitParams.Builder and call
 * build(), which passes the builder to the constructor that copies every field. After that, cmd is
 * the only field that can change, through setCmd. Fields never set keep the builder defaults:
 * needLoading true, checkIdentity false, faceDifficulty 0 and everything else null.
 */
package com.netease.epay.verifysdk.open;

public class InitParams {
    /**
     * 命令
     */
    protected String cmd;
    /**
     * 用户登录参数
     */
    protected UserCredentials userCredentials;
    /**
     * 会话token
     */
    protected String verifyToken;
    /**
     * 产品号
     */
    protected String platformId;
    /**
     * 对产品号的签名
     */
    protected String platformSign;
    /**
     * 产品号签名过期时间戳
     */
    protected String platformSignExpireTime;
    /**
     * 客户端时间戳
     */
    protected String clientTimeStamp;
    /**
     * 是否要校验公安库信息。默认为false。
     */
    private boolean checkIdentity = false;
    /**
     * 人脸活体动作序列
     */
    private int[] faceActions;
    /**
     * 人脸识别难度
     */
    private int faceDifficulty;
    /**
     * 绿色录入框的提示文字
     */
    private String maskName;
    /**
     * 用户关联id
     */
    private String uuid;
    /**
     * 透传业务参数
     */
    protected String appParams;

    /**
     * Defaults to true both here and in the Builder, so the waiting dialog is shown unless the
     * caller turns it off.
     */
    private boolean needLoading = true;

    /**
     * Copies each builder value as it stands, so a builder can be reused and each build()
     * snapshots its current values.
     */
    public InitParams(Builder builder) {
        this.cmd = builder.cmd;
        this.userCredentials = builder.userCredentials;
        this.verifyToken = builder.verifyToken;
        this.platformId = builder.platformId;
        this.platformSign = builder.platformSign;
        this.platformSignExpireTime = builder.platformSignExpireTime;
        this.clientTimeStamp = builder.clientTimeStamp;
        this.faceActions = builder.faceActions;
        this.faceDifficulty = builder.faceDifficulty;
        this.maskName = builder.maskName;
        this.needLoading = builder.needLoading;
        this.uuid = builder.uuid;
        this.checkIdentity = builder.checkIdentity;
        this.appParams = builder.appParams;
    }

    public String getAppParams() {
        return appParams;
    }

    public String getClientTimeStamp() {
        return clientTimeStamp;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Returns the stored array itself, so changes made to the returned array are seen by this
     * instance.
     */
    public int[] getFaceActions() {
        return faceActions;
    }

    public int getFaceDifficulty() {
        return faceDifficulty;
    }

    public String getMaskName() {
        return maskName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformSign() {
        return platformSign;
    }

    public String getPlatformSignExpireTime() {
        return platformSignExpireTime;
    }

    public UserCredentials getUserCredentials() {
        return userCredentials;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public boolean isCheckIdentity() {
        return checkIdentity;
    }

    public boolean isNeedLoading() {
        return needLoading;
    }

    /**
     * Only cmd can be overwritten after build(); every other field stays as built.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Each chained setter stores one value and returns this builder; anything not set keeps the
     * default declared here.
     */
    public static class Builder {
        private String cmd;

        protected UserCredentials userCredentials;

        protected String verifyToken;

        private String platformId;

        private String platformSign;

        private String platformSignExpireTime;

        private String clientTimeStamp;

        private int[] faceActions;

        private int faceDifficulty;

        private String maskName;

        private boolean needLoading = true;
        private String uuid;
        private boolean checkIdentity = false;
        private String appParams;

        /**
         * 透传业务参数
         *
         * @param appParams 透传业务参数
         */
        public Builder appParams(String appParams) {
            this.appParams = appParams;
            return this;
        }

        /**
         * Can be called more than once; each call creates a new InitParams from the builder's
         * current values.
         */
        public InitParams build() {
            return new InitParams(this);
        }

        /**
         * 是否要校验公安库信息。默认为false。
         *
         * @param checkIdentity false或true
         */
        public Builder checkIdentity(boolean checkIdentity) {
            this.checkIdentity = checkIdentity;
            return this;
        }

        /**
         * 客户端时间戳
         */
        public Builder clientTimeStamp(String clientTimeStamp) {
            this.clientTimeStamp = clientTimeStamp;
            return this;
        }

        /**
         * 命令
         */
        public Builder cmd(String cmd) {
            this.cmd = cmd;
            return this;
        }

        /**
         * 人脸识别难度
         */
        @Deprecated
        public Builder faceActionDifficulty(int faceDifficulty) {
            // Stored as given with no range check and passed straight through to InitParams.
            this.faceDifficulty = faceDifficulty;
            return this;
        }

        /**
         * 人脸活体动作序列
         */
        @Deprecated
        public Builder faceActions(int... faceActions) {
            // A null varargs array leaves faceActions unchanged, which is null if it was never
            // set. Otherwise a new array one element longer is built with 0 prepended:
            // faceActions(2, 3) stores [0, 2, 3], and faceActions() with no arguments stores [0].
            if (faceActions != null) {
                this.faceActions = new int[faceActions.length + 1];
                this.faceActions[0] = 0;//强制加眨眼
                for (int i = 1; i < faceActions.length + 1; i++) {
                    this.faceActions[i] = faceActions[i - 1];
                }
            }

            return this;
        }

        /**
         * 绿色录入框的提示文字
         *
         * @param maskName 绿色录入框的提示文字
         */
        public Builder maskName(String maskName) {
            this.maskName = maskName;
            return this;
        }

        /**
         * 是否展示等待中的弹窗
         *
         * @param needLoading false为不展示，true为展示等待弹窗
         */
        public Builder needLoading(boolean needLoading) {
            this.needLoading = needLoading;
            return this;
        }

        /**
         * 产品号
         */
        public Builder platformId(String platformId) {
            this.platformId = platformId;
            return this;
        }

        /**
         * 对产品号的签名
         */
        public Builder platformSign(String platformSign) {
            this.platformSign = platformSign;
            return this;
        }

        /**
         * 产品号签名过期时间戳
         */
        public Builder platformSignExpireTime(String platformSignExpireTime) {
            this.platformSignExpireTime = platformSignExpireTime;
            return this;
        }

        /**
         * 用户登录参数
         */
        public Builder userCredentials(UserCredentials userCredentials) {
            this.userCredentials = userCredentials;
            return this;
        }

        /**
         * 用户关联id
         */
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * 会话token
         */
        public Builder verifyToken(String verifyToken) {
            this.verifyToken = verifyToken;
            return this;
        }
    }
}
