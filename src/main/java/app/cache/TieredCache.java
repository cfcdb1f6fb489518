/*
 * Combines two Cache instances so one call acts on both: put, clear and remove reach each tier
 * that StreamUtils.isOpen accepts, while get tries primary first and falls back to secondary only
 * on a miss. keySet and size prefer secondary and consult primary only when secondary is
 * unavailable. The whole cache counts as closed only when both tiers are null or closed.
 */
package app.cache;

import app.logging.LogFacade;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Set;

/**  分层缓存
 *  写入时两级均写入；读取时先查 primary，未命中再查 secondary
 * **/
public class TieredCache extends AbstractFileCache {
    public Cache secondary, primary;

    public TieredCache(Cache secondary, Cache primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public boolean put(String key, InputStream inputStream) {
        // The input is read once into bytes so each tier gets its own ByteArrayInputStream, since
        // a single stream cannot be consumed twice.
        byte[] bytes = StreamUtils.readBytes(inputStream);
        if (bytes == null) {
            LogFacade.info("WebCache", "get bytes is null");
            return false;
        }

        boolean stored = false;
        if (StreamUtils.isOpen(primary)) {
            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            stored |= primary.put(key, is);
        }

        if (StreamUtils.isOpen(secondary)) {
            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            stored |= secondary.put(key, is);
        }

        // True if at least one tier stored the entry.
        return stored;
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

        //先查 primary
        if (primary != null && !primary.isClosed()) {
            result = primary.get(key);
        }

        //primary 未命中时再查 secondary
        if (result == null) {
            if (secondary != null && !secondary.isClosed()) {
                result = secondary.get(key);
            }
        }

        return result;
    }

    @Override
    public boolean isClosed() {
        return (primary == null || primary.isClosed()) && (secondary == null || secondary.isClosed());
    }

    @Override
    public Set<String> keySet() {
        //优先返回 secondary 的键
        if (StreamUtils.isOpen(secondary)) {
            return secondary.keySet();
        }

        if (StreamUtils.isOpen(primary)) {
            return primary.keySet();
        }

        // Null, not an empty set, when neither tier is open, so callers must check for it.
        return null;
    }

    @Override
    public boolean remove(String key) {
        boolean removed = false;

        if (StreamUtils.isOpen(primary)) {
            removed |= primary.remove(key);
        }

        if (StreamUtils.isOpen(secondary)) {
            removed |= secondary.remove(key);
        }

        return removed;
    }

    @Override
    public long size() {
        //优先返回 secondary 的大小
        if (secondary != null) {
            // Chosen by a null check only, so a closed secondary still answers here.
            return secondary.size();
        }

        if (primary != null) {
            return primary.size();
        }

        return -1;
    }
}
