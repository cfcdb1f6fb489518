/*
 * Plain mutable data holder: public fields only, no methods or validation.
 */
package com.netease.mail.android.bugs.anr;

import java.util.Map;

public class ANRBean {
    public long tid;
    public long pid;
    public long time;
    /**
     * Null until assigned; each key maps to an array of strings.
     */
    public Map<String, String[]> stack;
}
