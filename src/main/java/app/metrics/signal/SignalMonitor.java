/*
 * Keeps one process-wide set of signal sources, Wi-Fi and cellular, and answers with the level of
 * whichever matches the current network type. The Collector holds the sources in insertion order,
 * and start and stop are passed on to every source.
 */
package app.metrics.signal;

import android.content.Context;

import com.netease.caesarapm.android.apm.span.dbm.Dbm;

import apm.core.ApmAgent;

import app.apm.sdk.core.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 3G、4G、wifi信号强度检测
 */
public class SignalMonitor {

    public final Collector collector;

    public SignalMonitor() {
        Context context = ApmAgent.getInstance().getContext();
        collector = new Collector();
        // Without an agent context no sources are added, and currentLevel then returns null.
        if (context != null) {
            collector.add(new WifiDbm(context));
            collector.add(new GsmDbm(context));
        }
    }

    /**
     * Built when the class initialises, so the agent context must be ready by then or the monitor
     * stays without sources.
     */
    public static final SignalMonitor instance = new SignalMonitor();

    public static SignalMonitor getInstance() {
        return instance;
    }

    public Dbm.Level currentLevel() {
        // Picks the Dbm whose getType() equals the current network type, or returns null when none
        // matches.
        return collector.levelFor(NetUtils.getNetworkType());
    }

    public void start() {
        collector.startAll();
    }

    public void stop() {
        collector.stopAll();
    }

    public static class Collector {
        public List<Dbm> dbms = new ArrayList<>();

        public void add(Dbm dbm) {
            dbms.add(dbm);
        }

        /**
         * WifiDbm reports type 1 and GsmDbm 0; the first source whose type equals score wins.
         */
        public Dbm.Level levelFor(int score) {
            for (Dbm dbm : dbms) {
                if (dbm.getType() == score) {
                    return dbm.getLevel();
                }
            }
            return null;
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

    }
}
