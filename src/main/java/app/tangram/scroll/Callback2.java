/*
 * Single-method callback signalling that some operation has finished.
 */
package app.tangram.scroll;

public interface Callback2{

    public void onFinish();
}
