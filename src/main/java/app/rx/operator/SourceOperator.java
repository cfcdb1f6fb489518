/*
 * Base for operators that turn an upstream Observable of T into an Observable of R, rejecting a
 * null source when constructed.
 */
package app.rx.operator;

import reactive.Observable;
import validation.Checks;

public abstract class SourceOperator<T,R> extends Observable<R> {

    public final Observable<T> source;

    public SourceOperator(Observable<T> source){
        this.source = Checks.requireNonNull(source,"source is null");
    }

}
