/*
 * Keeps key-addressed entries on disk in a DiskLruCache sized by maxSize and exposes them through
 * CacheStore. Every edit or get runs the key through hashKey first, so the disk cache only sees
 * the hashed form. CacheEditor and CacheSnapshot wrap the disk cache's editor and snapshot, each
 * giving a metadata path and a data path, and each leads to the other: commit yields a snapshot
 * and openEditor yields an editor. A null from the disk cache becomes a null result in edit, get,
 * commit and openEditor.
 */
package app.cache3

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString
import okio.FileSystem
import okio.Path

class PageCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : CacheStore {

    companion object {

        private const val VERSION = 1
        /**
         * The two indices used below, 0 for metadata and 1 for data, match this entry count.
         */
        private const val ENTRY_SIZE = 2
    }


    private val diskLruCache = DiskLruCache(
        fileSystem,
        directory,
        dispatcher,
        maxSize,
        VERSION,
        ENTRY_SIZE
    )


    class CacheEditor(
        private val editor: DiskLruCache.b_2
    ) : CacheStore.Editor {

        override val metadata: Path get() = editor.f(0)

        override val data: Path get() = editor.f(1)

        override fun commit(): CacheSnapshot? {
            return editor.c()?.let {
                CacheSnapshot(it)
            }
        }

        override fun abort() = editor.a()
    }

    class CacheSnapshot(
        private val snapshot: DiskLruCache.d_2
    ) : CacheStore.Snapshot {

        override val metadata: Path get() = snapshot.b(0)

        override val data: Path get() = snapshot.b(1)

        override fun openEditor(): CacheEditor? {
            return snapshot.a()?.let {
                CacheEditor(it)
            }
        }

        override fun close() = snapshot.close()

    }

    // Keys are hashed to hex so they are safe to use as file names.
    fun hashKey(key: String) = ByteString.c(key).A().l()

    override fun edit(key: String): CacheStore.Editor? {
        val editor = diskLruCache.F(hashKey(key))
        return editor?.let { CacheEditor(it) }
    }

    override fun get(key: String): CacheStore.Snapshot? {
        val snapshot = diskLruCache.H(hashKey(key))
        return snapshot?.let { CacheSnapshot(it) }
    }

    override fun clear() {
        diskLruCache.G()
    }
}
