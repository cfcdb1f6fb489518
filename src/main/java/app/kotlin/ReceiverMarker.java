/*
 * Empty generic marker interface parameterised by a receiver type.
 */
package app.kotlin;

public interface ReceiverMarker<R>{
}
