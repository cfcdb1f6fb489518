/*
 * Runs network diagnostics after image cache errors and reports the results. Errors reach
 * onCacheError, which hands them to a new ImageErrorQueue. Its run loop, on a background executor,
 * starts an asynchronous NetworkAnalyser diagnosis for each failed URL, logs the throwable with a
 * network description, and evicts the key from both Fresco disk caches. Each finished diagnosis
 * comes back through reportDiagnose, which flattens it into a DiagnoseMetrics and sends it with
 * TraceReporter.
 */
package diagnose;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.alibaba.fastjson.JSON;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.util.concurrent.LinkedBlockingQueue;

import app.gallery.CacheErrorListener;
import app.gallery.ImageHelper;
import app.task.BackgroundExecutor;
import app.trace.TraceReporter;
import obnemex.NetworkAnalyser;
import app.metrics.model.DiagnoseMetrics;
import traceroute.TraceRouteParser;

/**
 * @description 网络出错后处理
 */
public class DiagnoseReporter implements CacheErrorListener {

    /**
     * Returns silently when type is empty or item is null. Lists are stored as JSON strings, and
     * null lists leave their fields unset.
     */
    public static void reportDiagnose(String type, YXNetDiagnoseItem item) {
        if (TextUtils.isEmpty(type) || item == null) {
            return;
        }

        DiagnoseMetrics result = new DiagnoseMetrics();
        result.localIp = item.localIP;
        result.diagnoseHost = type;
        result.pingTarget = item.targetPingResult;
        result.diagnoseUrl = item.url;
        result.dnsDiagnose = item.dnsResult;
        result.ping163 = item.publicPingResult;
        if (item.localDNSServerList != null) {
            result.localDnsServer = JSON.toJSONString(item.localDNSServerList);
        }
        if (!TextUtils.isEmpty(item.reason)) {
            result.diagnoseReason = item.reason;
        }
        if (item.targetIpList != null) {
            result.targetIps = JSON.toJSONString(item.targetIpList);
        }
        // Each section is the part of the combined trace text between a start marker and the next
        // step's marker, so the traceroute, port 80 and port 443 results are all cut from one
        // output.
        result.traceDiagnose = TraceRouteParser.extractSection(item.traceRouteResult, "开始traceroute...", "network diagnos end");
        result.connect80 = TraceRouteParser.extractSection(item.traceRouteResult,
                "开始 TCP 连接测试 80 端口...",
                "开始 TCP 连接测试 443 端口...");
        result.connect443 = TraceRouteParser.extractSection(item.traceRouteResult,
                "开始 TCP 连接测试 443 端口...",
                "开始ping...");

        // targetIpParseTime is passed alongside the metrics rather than stored in them.
        new TraceReporter().report(result, item.targetIpParseTime);
    }

    @Override
    public void onCacheError(CacheKey key, Throwable throwable) {
        // A fresh queue is created for every error, so queued items are not shared across calls.
        new ImageErrorQueue().enqueue(key, throwable);
    }

    /**
     * 开始网络拔测
     */
    public void runDiagnose(String type, String host, String url,
                            final NetworkAnalyser.StepListener stepListener, String reason) {

        // Routes the analyser's completion callback into reportDiagnose, tagged with the type the
        // analyser returns.
        final NetworkAnalyser.DiagnoseCallback diagnoseListener = (type1, item) -> reportDiagnose(type1, item);

        NetworkAnalyser.analyseAsync(type, host, url, stepListener, reason, diagnoseListener);
    }

    public class ImageErrorQueue implements Runnable {

        /**
         * Pending cache key and error pairs, drained by run.
         */
        public LinkedBlockingQueue<Pair<CacheKey,Throwable>> queue = new LinkedBlockingQueue<>();

        public void enqueue(CacheKey key, Throwable throwable) {
            // Drops new errors once more than 20 are pending, so at most 21 pairs wait at once:
            // with 20 queued the check passes and the 21st is added.
            if (queue.size() > 20) {
                return;
            }

            // The worker is scheduled only when the queue was empty; if items are already waiting,
            // the running drain loop picks up the new one.
            if (queue.isEmpty()) {
                queue.offer(new Pair<>(key, throwable));
                BackgroundExecutor.getInstance()
                        .execute(this);
            } else {
                queue.offer(new Pair<>(key, throwable));
            }
        }

        @Override
        public void run() {
            Pair<CacheKey,Throwable> pair = queue.poll();
            while (pair != null) {
                try {
                    // The cache key's string form is used as the image URL; a null key throws here
                    // and is handled by the catch below.
                    String url = pair.first.toString();
                    String host = Uri.parse(url).getHost();

                    // The throwable's text is passed as the diagnosis reason.
                    DiagnoseReporter.this.runDiagnose("Image", host, url, new NetworkAnalyser.StepListener() {
                        @Override
                        public void onStepFinish(String type, String host, String message, String result) {
                            // For Image steps whose host differs from the fixed replacement host,
                            // the same URL is rebuilt on that host, evicted from the image cache
                            // and fetched again through checkAndLogFetch.
                            if(TextUtils.equals(type, "Image") &&
                                    !TextUtils.equals(host, "img.cdn.example")) {
                                // 把url的host改掉
                                String toReplace = "img.cdn.example";
                                Uri replaced = Uri.parse(url).buildUpon().authority(toReplace).build();

                                ImageHelper.removeFromCache(replaced);
                                ImageHelper.checkAndLogFetch(replaced.toString());
                            }
                        }
                        @Override
                        public void onStepStart(String type, String host, String message) {  }
                    }, pair.second.toString());
                } catch (Exception e) {
                    // Diagnosis, logging and eviction each have their own catch, so one failing
                    // still lets the later steps and the remaining pairs run. Errors go to the
                    // shared fetch callback only when one is set.
                    if (ImageHelper.fetchContext.fetchCallback != null) {
                        ImageHelper.fetchContext.fetchCallback.onFailure(e);
                    }
                }

                try {
                    FeedbackLog.reportCrash(new StringBuilder(200)
                            .append(pair.second).append("\n")
                            .append(NetworkUtil.describeNetwork(GlobalInfo.isHomePrivacyFlag()))
                            .append("\n").toString());
                } catch (Exception e) {
                    if (ImageHelper.fetchContext.fetchCallback != null) {
                        ImageHelper.fetchContext.fetchCallback.onFailure(e);
                    }
                }

                // Eviction needs a key, so it is skipped for null keys.
                if (pair.first != null) {
                    try {
                        Fresco.getImagePipelineFactory().getSmallImageFileCache().remove(pair.first);
                        Fresco.getImagePipelineFactory().getMainFileCache().remove(pair.first);
                    } catch (Exception e) {
                        if (ImageHelper.fetchContext.fetchCallback != null) {
                            ImageHelper.fetchContext.fetchCallback.onFailure(e);
                        }
                    }
                }

                // The loop ends once poll returns null, which means the queue is empty.
                pair = queue.poll();
            }
        }
    }
}
