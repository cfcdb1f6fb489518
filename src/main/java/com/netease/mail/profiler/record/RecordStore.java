/*
 * Base store that runs each item through a one-shot lifecycle. An item is refused once the store
 * has uploaded, triggers an upload if the store is already full, and is dropped if it is faster
 * than its threshold. Otherwise it is handed to doHandle, with an upload if that filled the store.
 * Subclasses must add whatever they stored to current in doHandle, because isFull compares that
 * counter against capacity. upload marks the store as uploaded before asking the interceptor, so
 * even a cancelled upload ends intake for good.
 */
package com.netease.mail.profiler.record;

import com.netease.mail.annotation.VisibleForTesting;
import com.netease.mail.log.SdkLogger;

/**
 * 记录仓库
 * <ul>
 *     <li>专门用于存放RecordItem；</li>
 *     <li>可被设置大小限制；</li>
 *     <li>可被设置用于过滤的最小耗时阈值（见{@link #RecordStore(String, int, int, int, UploadInterceptor)}的解释）；</li>
 *     <li>可自动在满额时进行上送数据请求；</li>
 *     <li>可以设置“上送拦截器”，在上送之前进行拦截校验，决定是否放行；</li>
 * </ul>
 */
public abstract class RecordStore {

    /**
     * 上送拦截器
     */
    public interface UploadInterceptor {
        /**
         * 上送时回调
         * @return 是否放行
         */
        boolean onUpload();

        /**
         * Always lets the upload proceed.
         */
        UploadInterceptor ALLOW_ALL = new UploadInterceptor() {
            @Override
            public boolean onUpload() {
                return true;
            }
        };

        /**
         * Always cancels the upload, but the store still stops accepting items, because uploaded
         * is already set when it is asked.
         */
        UploadInterceptor REJECT_ALL = new UploadInterceptor() {
            @Override
            public boolean onUpload() {
                return false;
            }
        };
    }

    private static final SdkLogger LOGGER = new SdkLogger(RecordStore.class);
    // 拦截器
    private UploadInterceptor uploadInterceptor;
    // 避免多个仓库的名字重复
    private static int nameIndex = 0;

    /**
     * Either the given name or a generated one; it is never null.
     */
    private String name;
    // 大小限制
    private int capacity = 0;
    // 用于仓库填充，时刻准备上送的存放的当前数据大小
    int current = 0;
    // 连接请求的最小耗时阈值
    private int connectThreshold = 0;
    // 非连接请求的最小耗时阈值
    private int requestThreshold = 0;
    // 是否已上送（一旦上送了，就和强制满额一样，无法再存放）
    private boolean uploaded = false;

    public RecordStore(String name,
                        int requestThreshold,
                        int capacity,
                        UploadInterceptor uploadInterceptor
                        ) {

        // The same threshold is used for connect and non-connect items.
        this(name, requestThreshold, requestThreshold, capacity, uploadInterceptor);
    }

    /**
     * 构造函数
     * @param name 存储器的名称
     * @param connectThreshold 用于过滤”连接请求“的最小耗时阈值，单位ms
     * @param requestThreshold 用于过滤”非连接请求“的最小耗时阈值，单位ms
     * @param capacity 存储大小限制
     * @param uploadInterceptor 上送拦截器
     */
    public RecordStore(String name,
                       int connectThreshold,
                       int requestThreshold,
                       int capacity,
                       UploadInterceptor uploadInterceptor
                      ) {
        // A null name gets "RecordStore#" plus a shared counter, so the first two unnamed stores
        // become #0 and #1.
        if (name != null) {
            this.name = name;
        } else {
            // 生成自动名
            this.name = "RecordStore#" + nameIndex++;
        }
        // A negative connect threshold is clamped to 0, which disables filtering; the request
        // threshold is stored as given.
        this.connectThreshold = connectThreshold < 0 ? 0 : connectThreshold;
        this.requestThreshold = requestThreshold;
        // A negative capacity becomes 0, and 0 means unlimited, because isFull requires capacity >
        // 0.
        this.capacity = capacity < 0 ? 0 : capacity;
        this.uploadInterceptor = uploadInterceptor;
    }

    private boolean filter(RecordItem item) {
        // Items named "connect" use connectThreshold and all others use requestThreshold. For
        // example, with a threshold of 100 ms, records of 30 and 50 ms total 80 and the item is
        // dropped, while a threshold of 0 keeps every item.
        int threshold = item.getName().equals(RecordItem.NAME_CONNECT) ? connectThreshold : requestThreshold;
        return threshold == 0 || item.totalTimeSpent() >= threshold;
    }

    private boolean isFull() {
        // For example, capacity 1000 with current 1000 or more counts as full.
        return capacity > 0 && current >= capacity;
    }

    /**
     * 进行上送
     */
    private void upload() {

        // Set first, so handle never reaches upload again, whatever the interceptor decides.
        uploaded = true;
        // A null interceptor is treated as allowing the upload.
        if (uploadInterceptor == null || uploadInterceptor.onUpload()) {
            LOGGER.trace("{} is uploading...", getClass().getSimpleName());
            doUpload();
        } else {
            LOGGER.trace("{} uploading is cancelled by interceptor", getClass().getSimpleName());
        }
    }

    /**
     * 输入一个即将被存储的RecordItem。
     * 内部逻辑包括：
     * <ul>
     *     <li>过滤：
     *     <ul>
     *         <li>被过滤的RecordItem不会被存放；</li>
     *     </ul>
     *     </li>
     *     <li>容量检测：
     *     <ul>
     *         <li>超容量会触发上送操作；</li>
     *         <li>上送前会尝试通过拦截器拦截；</li>
     *     </ul>
     *     </li>
     *     <li>状态管理：
     *     <ul>
     *         <li>已上送的状态下不会接受存放；
     *     </ul>
     *     </li>
     * </ul>
     */
    public boolean handle(RecordItem item) {

        // 已上送，直接返回
        if (uploaded) {
            // After upload, every item is refused with false.
            return false;
        }

        // 已满额，进行上送
        if (isFull()) {
            // A store that is already full uploads at once; the incoming item is not stored, yet
            // true is returned.
            upload();
            return true;
        }

        // 过滤
        if (!filter(item)) {
            LOGGER.trace("Ignored by filter. " + item.getTraceId());
            // Dropped items still report true, even though nothing was stored.
            return true;
        }

        // 处理
        boolean success = doHandle(item);

        // 处理之后：超出额度，进行上送
        if (success && isFull()) {
            // Uploads right after the item that crossed the limit. For example, with capacity 100
            // and current 90, a 15-character item brings current to 105 and triggers the upload.
            upload();
        }

        // The result is false only when doHandle failed or the store had already uploaded.
        return success;
    }

    /**
     * 处理
     * <p/>
     * 执行具体的收集操作
     */
    public abstract boolean doHandle(RecordItem item);

    /**
     * 执行上送逻辑
     */
    public abstract void doUpload();

    public String getName() {
        return name;
    }

    @VisibleForTesting
    public boolean isUploaded() {
        return uploaded;
    }

    /**
     * 设置连接阈值，单位ms
     * @param connectThreshold 阈值
     */
    public void setConnectThreshold(int connectThreshold) {
        // Unlike the constructor, this stores a negative value without clamping.
        this.connectThreshold = connectThreshold;
    }

    /**
     * 设置请求阈值，单位ms
     * @param requestThreshold 阈值
     */
    public void setRequestThreshold(int requestThreshold) {
        // Takes effect for the next filter call; no range check is applied.
        this.requestThreshold = requestThreshold;
    }
}
