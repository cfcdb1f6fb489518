package functions;

/**
 * Function type taking one argument, P1, and returning a value of R.
 */
public interface Function1<P1, R>  extends qt.b_2<R>  {
     R invoke(P1 p1) ;
}
