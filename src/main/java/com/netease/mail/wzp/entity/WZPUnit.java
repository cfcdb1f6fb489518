package com.netease.mail.wzp.entity;

/**
 * 普通的WZP单元.
 */
public class WZPUnit extends AbstractWZPUnit {
}
