/*
 * Layers two CloseableStream caches so that writes, removes and clears go to every layer that is
 * open, while reads try primary before secondary. put buffers the input once, so each layer can
 * receive its own copy of the bytes. Success from put or remove means at least one layer reported
 * success. keySet and size answer from secondary when it is available, and fall back to primary.
 */
package app.cache2;

import app.log.LogFacade;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Set;

/**
 * 多级缓存,get流程当前缓存存在时则get流程返回;
 * put流程存在时则会同步其余缓存;
 * get流程先从primary里面获得,若primary没有则从secondary里面获得
 * clear流程为同步clear;
 * size流程为从下级缓存开始取值;
 */
public class FallbackStreamCache extends AbstractCache {
    public CloseableStream secondary;
    public CloseableStream primary;

    /**
     * Note the argument order: secondary comes first, primary second.
     */
    public FallbackStreamCache(CloseableStream secondary, CloseableStream primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public boolean put(String key, InputStream valueStream) {
        boolean isPutSuccess = false;
        // The input is read once into memory because a stream cannot be read twice; each layer
        // then gets a fresh ByteArrayInputStream over the same bytes.
        byte[] bytes = StreamUtils.readBytes(valueStream);
        if(bytes == null) {
            LogFacade.warn("WebCache", "get bytes is null");
            return false;
        }
        if (StreamUtils.isOpen(primary)) {
            valueStream = new ByteArrayInputStream(bytes);
            // With |=, the result becomes true if at least one layer stored the value.
            isPutSuccess |= primary.put(key, valueStream);
        }
        if (StreamUtils.isOpen(secondary)) {
            valueStream = new ByteArrayInputStream(bytes);
            isPutSuccess |= secondary.put(key, valueStream);
        }
        return isPutSuccess;
    }

    @Override
    public void clear() {
        if (StreamUtils.isOpen(primary)) {
            primary.clear();
        }
        if (StreamUtils.isOpen(secondary)) {
            secondary.clear();
        }
    }

    @Override
    public InputStream get(String key) {
        InputStream result = null;
        if (primary != null && !primary.isClosed()) {
            result = primary.get(key);
        }
        // A hit found only in secondary is not copied back into primary.
        if (result == null && secondary != null && !secondary.isClosed()) {
            result = secondary.get(key);
        }
        return result;
    }

    @Override
    public boolean isClosed() {
        return (primary == null || primary.isClosed()) && (secondary == null || secondary.isClosed());
    }

    @Override
    public Set<String> keySet() {
        if (StreamUtils.isOpen(secondary)) {
            return secondary.keySet();
        }
        if (StreamUtils.isOpen(primary)) {
            return primary.keySet();
        }
        // Returns null, not an empty set, when neither layer is open.
        return null;
    }

    @Override
    public boolean remove(String key) {
        boolean isRemoveSuccess = false;
        if (StreamUtils.isOpen(primary)) {
            isRemoveSuccess |= primary.remove(key);
        }
        if (StreamUtils.isOpen(secondary)) {
            isRemoveSuccess |= secondary.remove(key);
        }
        return isRemoveSuccess;
    }

    @Override
    public long size() {
        // Only null is checked here, so a secondary that has been closed still answers.
        if (secondary != null) {
            return secondary.size();
        }
        if (primary != null) {
            return primary.size();
        }
        return -1;
    }
}
