package app.login3;

public class AuthResult {
    //type   1 qq 3 wb
    public int type;
    public String userId;
    public String accessToken;


    //以下为账号密码登录信息
    public boolean passwordLogin;
    //登录需要
    public String account;
    public String passwordMd5;
}
