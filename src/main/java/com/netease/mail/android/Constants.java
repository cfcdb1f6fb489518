package com.netease.mail.android;

/**
 *定义Anr需要的常量
 * <br>
 * */
public class Constants { 

	/*Anr trace文件存放地址*/
    public final static String TRACE_DIR_PRE = "/data/anr/";    
    
}
