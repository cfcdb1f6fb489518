package app.login.auth;

public class LoginAuthInfo {
    public String userId;           // 用户 UserId
    public String accessToken;      // 第三方 AccessToken
    public int    type;             // 登录类型
    public String account;          // 用户 密码登录时 账号
    public String passwordMd5;      // 用户 密码登录时 密码的md5值
    public boolean usePassword;     // 是否使用密码登录
}
