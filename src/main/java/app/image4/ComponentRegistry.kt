/*
 * Holds ordered lists of image pipeline components and answers lookups over them. key picks a
 * cache key, map rewrites request data, and fetch and decode pick the first factory that accepts
 * the input. Each lookup walks its list in registration order, so the order in which Builder added
 * entries decides which component wins. Mapper, Keyer and Fetcher entries carry a Class, and an
 * entry is consulted only when the current input is an instance of that class or a subclass.
 * newBuilder seeds a Builder with copies of this registry's lists, so the registry can be extended
 * without changing the original.
 */
package app.image4

import coil.map.Mapper
import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.request.Options
import okhttp3.internal.toImmutableList

/**
 * 组件注册表（Mapper/Decoder/Fetcher/Interceptor）
 */
class ComponentRegistry internal constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<out Any, *>, Class<out Any>>>,
    val keyers: List<Pair<Keyer<out Any>, Class<out Any>>>,
    val fetchers: List<Pair<Fetcher.Factory<out Any>, Class<out Any>>>,
    val decoders: List<Decoder.Factory>
) {

    /**
     * Empty registry: key, fetch and decode return null, and map returns its input unchanged.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * 构造键
     * @param input 请求数据
     * @param options 请求选项
     * @return 构造的缓存键
     */
    @Suppress("UNCHECKED_CAST")
    fun key(input: Any, options: Options): String? {
        // The first keyer that matches the input's runtime class and returns a non-null key wins.
        // A matching keyer that returns null lets later keyers try, and null comes back only when
        // none produce a key.
        for ((keyer, type) in keyers) {
            // 仅使用类型匹配的Keyer
            if (type.isAssignableFrom(input::class.java)) {
                val result = (keyer as Keyer<Any>).key(input, options)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * 依次应用所有类型匹配的Mapper
     */
    @Suppress("UNCHECKED_CAST")
    fun map(input: Any, options: Options): Any {
        var mappedData: Any = input
        // Unlike key, every matching mapper runs, each on the previous result. The type test uses
        // the current value's class, so a mapper turning a String into a Uri lets a later Uri
        // mapper apply. A null result leaves the value unchanged.
        for ((mapper, type) in mappers) {
            if (type.isAssignableFrom(mappedData::class.java)) {
                val result = (mapper as Mapper<Any, *>).map(mappedData, options)
                if (result != null) {
                    mappedData = result
                }
            }
        }
        return mappedData
    }

    /**
     * 查找合适的解码器加载组件链中的解码器，找到合适的立即返回
     * @param request 图片请求数据
     * @param options 请求选项参数
     * @param imageLoader ImageLoader系统入口
     * @param startIndex 起始处理索引
     * @return 处理结果，为空时代表没有合适的解码器，索引代表处理链id
     */
    fun decode(
        request: SourceResult,
        options: Options,
        imageLoader: ImageLoader,
        startIndex: Int
    ): Pair<Decoder, Int>? {
        val size = decoders.size
        // Decoder factories have no type filter, so each factory from startIndex onward is asked
        // in turn. The returned index lets a caller pass index + 1 to continue past the decoder it
        // just got, and a startIndex at or past size yields null.
        for (index in startIndex until size) {
            val decoder = decoders[index].create(request, options, imageLoader)
            if (decoder != null) {
                return decoder to index
            }
        }
        return null
    }

    /**
     * 查找合适的解析器加载组件链中的fetcher，找到合适的立即返回
     * @param data 图片请求数据
     * @param options 请求选项参数
     * @param loader ImageLoader系统入口
     * @param startIndex 起始处理索引
     * @return 处理结果，为空时代表没有合适的解析器，索引代表处理链id
     */
    @Suppress("UNCHECKED_CAST")
    fun fetch(
        data: Any,
        options: Options,
        loader: ImageLoader,
        startIndex: Int
    ): Pair<Fetcher, Int>? {
        val size = fetchers.size
        // This is the same resumable scan as decode, but factories whose registered class does not
        // match the data's runtime class are skipped without being called.
        for (index in startIndex until size) {
            val (factory, type) = fetchers[index]
            if (type.isAssignableFrom(data::class.java)) {
                val fetcher = (factory as Fetcher.Factory<Any>).create(data, options, loader)
                if (fetcher != null) {
                    return fetcher to index
                }
            }
        }
        return null
    }

    fun newBuilder() = Builder(this)

    class Builder {

        internal val interceptors: MutableList<Interceptor>
        internal val mappers: MutableList<Pair<Mapper<out Any, *>, Class<out Any>>>
        internal val keyers: MutableList<Pair<Keyer<out Any>, Class<out Any>>>
        internal val fetchers: MutableList<Pair<Fetcher.Factory<out Any>, Class<out Any>>>
        internal val decoders: MutableList<Decoder.Factory>

        constructor() {
            interceptors = mutableListOf()
            mappers = mutableListOf()
            keyers = mutableListOf()
            fetchers = mutableListOf()
            decoders = mutableListOf()
        }

        // toMutableList copies each list, so edits through this builder never reach the registry
        // it came from.
        internal constructor(registry: ComponentRegistry) {
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            keyers = registry.keyers.toMutableList()
            fetchers = registry.fetchers.toMutableList()
            decoders = registry.decoders.toMutableList()
        }

        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toImmutableList(),
                mappers = mappers.toImmutableList(),
                keyers = keyers.toImmutableList(),
                fetchers = fetchers.toImmutableList(),
                decoders = decoders.toImmutableList()
            )
        }

        fun <T : Any> addMapper(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers.add(mapper to type)
            return this
        }

        fun addDecoder(decoder: Decoder.Factory): Builder {
            decoders.add(decoder)
            return this
        }

        fun <T : Any> addFetcher(fetcher: Fetcher.Factory<T>, type: Class<T>): Builder {
            fetchers.add(fetcher to type)
            return this
        }

        fun <T : Any> addKeyer(keyer: Keyer<T>, type: Class<T>): Builder {
            keyers.add(keyer to type)
            return this
        }
    }
}
