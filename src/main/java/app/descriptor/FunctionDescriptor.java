/*
 * Adds boolean declaration-modifier flags to a callable descriptor, re-declaring isSuspend so it
 * can also serve as a receiver marker.
 */
package app.descriptor;

import app.kotlin.ReceiverMarker;

public interface FunctionDescriptor<R> extends CallableDescriptor<R>,ReceiverMarker<R> {

    @Override
    boolean isSuspend();

    boolean isInline();

    boolean isExternal();

    boolean isOperator();

    boolean isInfix();
}
