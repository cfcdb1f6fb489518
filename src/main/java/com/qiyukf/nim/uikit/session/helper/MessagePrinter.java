package com.qiyukf.nim.uikit.session.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MessagePrinter {

    /**
     * Built once when the class loads, with pretty printing on.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    // Printing is disabled; this is a no-op.
    public static void print(String tag, Object object) {
    }
}
