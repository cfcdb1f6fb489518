// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

/**
 * 普通的WZP单元.
 */
public class WZPUnit extends AbstractWZPUnit {
}
