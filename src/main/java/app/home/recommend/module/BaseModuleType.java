/*
 * Empty generic base; each home module type names its data class as T.
 */
package app.home.recommend.module;

public abstract class BaseModuleType<T> {
}
