/*
 * Keeps the state of a point card top-up form: the card type, how many input lines to show, hint
 * texts for the platform and game account fields, the usernames entered, and a userChecked flag.
 * Setters record each value, and getSubmitData turns the type and the two usernames into a
 * PointCardAccountVO.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 账号充值-点卡充值
 */
public class OrderPointCardVO extends BaseModel {
    /**
     * 点卡类型
     */
    private int pointCardType;
    /**
     * 输入框行数
     */
    private int inputLines;
    /**
     * 展示给用于平台账号提示
     */
    private String hintForPlatform;
    /**
     * 用于游戏账号提示
     */
    private String hintForGame;
    /**
     * 用户点击后即刻存储的平台账号
     */
    private String platformUsername;
    /**
     * 用户点击后即刻存储的游戏账号
     */
    private String gameUsername;
    /**
     * 判断是否存在平台输入内容
     **/
    private boolean userChecked;

    public String getGameUsername() {
        return gameUsername;
    }

    public String getHintForGame() {
        return hintForGame;
    }

    public String getHintForPlatform() {
        return hintForPlatform;
    }

    public int getInputLines() {
        return inputLines;
    }

    public String getPlatformUsername() {
        return platformUsername;
    }

    public int getPointCardType() {
        return pointCardType;
    }

    /**
     * Builds a new PointCardAccountVO on each call from the current type and usernames; hints,
     * inputLines and userChecked are left out, and later setter calls don't change an object
     * already returned.
     */
    public PointCardAccountVO getSubmitData() {
        return new PointCardAccountVO(pointCardType, platformUsername, gameUsername);
    }

    /**
     * userChecked is stored independently; setPlatformUsername does not update it.
     */
    public boolean isUserChecked() {
        return userChecked;
    }

    public void setGameUsername(String gameUsername) {
        this.gameUsername = gameUsername;
    }

    public void setHintForGame(String hintForGame) {
        this.hintForGame = hintForGame;
    }

    public void setHintForPlatform(String hintForPlatform) {
        this.hintForPlatform = hintForPlatform;
    }

    public void setInputLines(int inputLines) {
        this.inputLines = inputLines;
    }

    public void setPlatformUsername(String platformUsername) {
        this.platformUsername = platformUsername;
    }

    public void setPointCardType(int pointCardType) {
        this.pointCardType = pointCardType;
    }

    public void setUserChecked(boolean userChecked) {
        this.userChecked = userChecked;
    }
}
