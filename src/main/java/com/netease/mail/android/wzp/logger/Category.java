/*
 * Groups public string constants, each holding its own field name as its value, so callers share
 * one spelling of every category label.
 */
package com.netease.mail.android.wzp.logger;

public class Category {
	public  static final String main = "main";
    public static final  String profilerNormal = "profilerNormal";
    public static final  String profilerInstant = "profilerInstant";
    public static final  String bugs = "bugs";
    public static final  String AndroidMail = "AndroidMail";
    public static final  String MailAccount = "MailAccount";
    public static final  String AndroidMailExt = "AndroidMailExt";
}
