/*
 * Reads the asset "epaysdk_psw_short.rule" into a list with one entry per line, keeping the file's
 * order. On an IOException it prints the trace and returns the lines read so far, possibly none,
 * so the result is never null.
 */
package com.netease.epay.sdk.psw.rule;

import android.content.Context;

import com.netease.epay.verifysdk.util.FileUtil2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShortPwdRuleLoader {

    public static ArrayList<String> loadRules(Context context) {
        InputStream inputStream = null;
        BufferedReader bf = null;
        ArrayList<String> rules = new ArrayList<>();
        try {
            inputStream = context.getAssets().open("epaysdk_psw_short.rule");
            bf = new BufferedReader(new InputStreamReader(inputStream));
            String buf;
            while ((buf = bf.readLine()) != null) {
                rules.add(buf);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The wrapper is closed first and the raw stream after it; closeQuietly is called on
            // both even if opening failed and they are still null.
            FileUtil2.closeQuietly(bf);
            FileUtil2.closeQuietly(inputStream);
        }
        return rules;
    }

}
