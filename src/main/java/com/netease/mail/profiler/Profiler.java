/*
 * Base type for trace collection, holding the id generator and the two store lists that
 * DefaultProfiler fills and uses. Instances come only from builder(). The Builder collects stores
 * and an optional id generator, and build checks them, creates a DefaultProfiler and registers it
 * with WZPRuntime. HandlerManager.newInstance later reads that registered profiler when it sets up
 * handlers for a channel.
 */
package com.netease.mail.profiler;

import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.profiler.record.RecordItem;
import com.netease.mail.profiler.record.RecordStore;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Profiler，记录一次请求的各阶段/各状态的时间数据，生成trace，用于分析
 * <p>
 * 具体解释: sdk会监控用于网络请求的每个channel每次交互的时间数据，在整个请求结束后，根据指定策略，将记录保存在不同的介质中。
 * <p>
 * 该功能如需开启，需调用{@link Profiler#builder()}生成实例
 */
public abstract class Profiler {

    /**
     * Set by the DefaultProfiler constructor from the builder; build first replaces a null value
     * with IdGenerator.DEFAULT.
     */
    IdGenerator idGenerator;

    /**
     * {@link RecordStore}列表，用于存储及短期的traceData信息
     */
    final List<RecordStore> recordStoreList = new LinkedList<RecordStore>();

    /**
     * 全局{@link RecordStore}列表，用于存储所有的traceData
     */
    final List<RecordStore> globalStoreList = new LinkedList<RecordStore>();

    /**
     * @return Profiler实例构造器
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 存入保存器, 保存数据
     *
     * @param item {@link RecordItem}实例
     */
    public abstract void saveTrace(RecordItem item);

    /**
     * @return 返回全局唯一的id
     */
    public abstract String generateId();

    /**
     * {@link Profiler}实例的构造器
     */
    public static class Builder {

        IdGenerator idGenerator;

        RecordStore instantStore;

        RecordStore normalStore;

        List<RecordStore> globalStores = new LinkedList<RecordStore>();

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * @return 构建Profile实例
         * @throws IOException
         */
        public Profiler build() throws IOException {

            if (idGenerator == null) {
                idGenerator = IdGenerator.DEFAULT;
            }

            // Fails unless at least one instant, normal or global store was given; the id
            // generator is optional.
            if (instantStore == null && normalStore == null && globalStores.size() == 0) {
                throw new IllegalArgumentException("At least one RecordStore should be set");
            }

            Profiler profiler = new DefaultProfiler(this);
            // Registering here lets HandlerManager.newInstance, which reads
            // WZPRuntime.instance().getProfiler(), find this profiler.
            WZPRuntime.instance().setProfiler(profiler);

            return profiler;
        }

        /**
         * @param stores 用于设置全局的多个{@link RecordStore}
         * @return {@link Builder}实例，方便链式调用
         */
        public Builder globalStore(RecordStore... stores) {
            // Adds to the stores from earlier calls rather than replacing them, keeping argument
            // order.
            this.globalStores.addAll(Arrays.asList(stores));
            return this;
        }

        /**
         * @param idGenerator 设置traceId生成器
         * @return {@link Builder}实例，方便链式调用
         */
        public Builder idGenerator(IdGenerator idGenerator) {
            this.idGenerator = idGenerator;
            return this;
        }

        /**
         * @param store 设置用于存储短时间内的traceData的{@link RecordStore}
         * @return {@link Builder}实例，方便链式调用
         */
        public Builder instantStore(RecordStore store) {
            // Each call replaces the previous instant store, and normalStore works the same way;
            // passing null leaves that slot empty.
            this.instantStore = store;
            return this;
        }

        /**
         * @param store 设置用于存储一般时间内的traceData
         * @return {@link Builder}实例，方便链式调用
         */
        public Builder normalStore(RecordStore store) {
            this.normalStore = store;
            return this;
        }

    }

}
