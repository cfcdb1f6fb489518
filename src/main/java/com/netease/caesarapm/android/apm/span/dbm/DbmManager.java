/*
 * Owns a process-wide list of signal monitors, one backed by WifiManager and one by
 * TelephonyManager. start builds the list from the agent's app context, and resume and pause turn
 * listening on and off for every monitor in it. getLevel asks the list for the monitor whose type
 * matches NetUtils.getNetworkType(). Until start has run, resume and pause do nothing and getLevel
 * returns null.
 */
package com.netease.caesarapm.android.apm.span.dbm;

import android.content.Context;

import app.apm.sdk.core.util.NetUtils;

import app.apm.ApmAgent;

import java.util.ArrayList;
import java.util.List;

public class DbmManager {

    public final static DbmManager INSTANCE = new DbmManager();

    public DbmList dbmList;
    public void start() {
        Context context = ApmAgent.getDefault().getAppContext();
        // Each call builds a new list; with no app context the list stays empty, and getLevel then
        // returns null for any type.
        dbmList = new DbmList();
        if (context != null) {
            dbmList.add(new WifiDbm(context));
            dbmList.add(new GsmDbm(context));
        }
    }

    public void resume() {
        if (dbmList != null) {
            dbmList.startAll();
        }
    }

    public void pause() {
        if (dbmList != null) {
            dbmList.stopAll();
        }
    }

    public static DbmManager getInstance() {
        return INSTANCE;
    }

    public Dbm.Level getLevel() {
        return dbmList != null ? dbmList.getLevel(NetUtils.getNetworkType()) : null;
    }


    public static class DbmList {
        public final List<Dbm> dbms = new ArrayList<>();
        public Dbm.Level getLevel(int type) {
            Dbm.Level level = null;
            // The first monitor with a matching type wins; a type of 1 reaches WifiDbm, 0 reaches
            // GsmDbm, and any other type yields null.
            for (Dbm dbm: dbms) {
                if (dbm.getType() == type) {
                    level = dbm.getLevel();
                    break;
                }
            }
            return level;
        }

        public void startAll() {
            for (Dbm dbm : dbms) {
                dbm.start();
            }
        }

        public void stopAll() {
            for (Dbm dbm : dbms) {
                dbm.stop();
            }
        }

        public void add(Dbm dbm) {
            dbms.add(dbm);
        }
    }
}
