// Stand-in for an Aliyun player info event (a native player, not rebuilt).
package com.aliyun.player.bean;

public class InfoBean {
}
