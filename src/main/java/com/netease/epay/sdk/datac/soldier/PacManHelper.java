/*
 * Routes Watch events either into a PacMan queue, which stores them and hands them back in
 * batches, or straight to SoldierUploader, depending on the switch set by init. init must run
 * first: it records the package name and device id used by the uploader and payload builder,
 * registers the batch action and starts PacMan on a background thread. All state here is static
 * and shared process-wide.
 */
package com.netease.epay.sdk.datac.soldier;

import android.content.Context;

import com.netease.epay.logs.pacman.PacManAction;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.datac.DataConfig;
import com.netease.epay.sdk.datac.IpInfoFetcher;
import com.netease.epay.sdk.datac.SoldierOver;

import app.pacman.PacManConfig;
import app.pacman.PacManManager;

import java.util.LinkedList;
import java.util.UUID;

/**
 * 数据吃豆人Helper类
 */
public class PacManHelper {

    /**
     * PacMan 的 action key
     */
    public static final String PACMAN_ACTION_KEY = "EPAY_SDK";

    /**
     * 每次执行的批量数
     */
    public static final int BATCH_SIZE = 50;
    /**
     * 批量数据最大值
     */
    public static final int MAX_DB_BATCH_SIZE = 5 * 1024 * 1024;
    /**
     * 执行模式
     */
    public static final int MODE_SIZE = 10;
    /**
     * 执行周期，30秒
     */
    public static final Long CYCLE_TIME = 30 * 1000L;

    /**
     * Null until init sets it; getDevId then makes a new random id on each call.
     */
    public static String dev_uuid = null;
    public static boolean pacmanSwitch = false;

    /**
     * PacMan 配置
     */
    public static final PacManConfig config = new PacManConfig() {

        @Override
        public long maxSize() {
            return MAX_DB_BATCH_SIZE;
        }

        @Override
        public int batchSize() {
            return BATCH_SIZE;
        }

        @Override
        public long executeInterval() {
            return CYCLE_TIME;
        }

        @Override
        public void handleException(Exception e) {
        }
    };

    /**
     * PacMan 批量上传执行
     */
    public static final PacManAction pacManAction = new PacManAction() {
        @Override
        public int actionMode() {
            return MODE_SIZE;
        }

        @Override
        public boolean execute(LinkedList<String> linkedList) {
            if (linkedList != null && linkedList.size() > 0) {
                String jsonString = SoldierJson.buildPayloadFromStrings(linkedList);
                return SoldierUploader.upload(jsonString, true);
            } else {
                return true;
            }
        }
    };

    /**
     * 存入 PacMan 或直接上传数据
     */
    public static void eat(Watch watch) {
        if (watch == null) {
            return;
        }
        // With the switch on, the event is stored as a JSON string for a later batch; otherwise it
        // is posted at once.
        if (pacmanSwitch) {
            String data = watch.toJsonString();
            PacManManager.getInstance().enqueue(PACMAN_ACTION_KEY, data);
        } else {
            //立即上传
            new SoldierOver(watch).upload();
        }
    }


    /**
     * 附加IP信息并且执行数据上传
     */
    public static void eatWithIpInfo(Watch watch) {
        if (watch == null) {
            return;
        }
        // The event is sent from the fetch callback after success or failure; extraInfo is checked
        // because the public field can be null.
        new IpInfoFetcher() {
            @Override
            public void onResult(String content) {
                if (watch.extraInfo != null) {
                    watch.extraInfo.put2("NSToolInfo", content);
                }
                eat(watch);
            }
        }.fetch(SoldierUploader.getHttpClient());
    }

    /**
     * 获取设备id，未设置时返回随机id
     */
    public static String getDevId() {
        // Without an id, each payload gets a different random UUID.
        if (dev_uuid == null) {
            return UUID.randomUUID().toString();
        } else {
            return dev_uuid;
        }
    }

    /**
     * 刷新数据
     */
    public static void gg() {
        // Asks PacMan to process this key's queue now; this does nothing in direct-upload mode.
        if (pacmanSwitch) {
            PacManManager.getInstance().processActions(new String[]{PACMAN_ACTION_KEY});
        }
    }

    /**
     * 初始化数据吃豆人Helper
     *
     * @param context    上下文
     * @param dev_uuid   设备id
     * @param pacmanPush 模式，是本地存储批量发送(true)，还是立即通过接口发送(false)
     */
    public static void init(final Context context, String dev_uuid, boolean pacmanPush) {
        final Context appContext = context.getApplicationContext();
        DataConfig.packageName = context.getPackageName();
        PacManHelper.dev_uuid = dev_uuid;
        PacManHelper.pacmanSwitch = pacmanPush;
        // Initialization runs off the calling thread, while the action below is registered right
        // away without waiting for it.
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PacManManager.initialize(appContext, config);
            }
        });
        PacManManager.registerAction(PACMAN_ACTION_KEY, pacManAction);
    }

    /**
     * SoldierUploader copies DataConfig.uploadUrl only when its class first loads, so this takes
     * effect only if it is called before that; values not starting with http are ignored.
     */
    public static void upLoadUrl(String upLoadUrl) {
        DataConfig.uploadUrl = upLoadUrl;
    }

}
