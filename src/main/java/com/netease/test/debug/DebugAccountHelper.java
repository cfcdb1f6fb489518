/*
 * Builds a list of debug account names once, when the class loads: every name from
 * DebugMailAcountDialog.accounts in order, followed by one fixed address.
 */
package com.netease.test.debug;

import ui.model.NamedValue;

import java.util.ArrayList;
import java.util.List;

public class DebugAccountHelper {
    public static List<String> accounts = new ArrayList<String>() {
        {
            for (NamedValue namedValue : DebugMailAcountDialog.accounts) {
                add(namedValue.name);
            }
            add("debug_account@mail.example");
        }
    };
}
