/*
 * One link of a channel chain: it returns a channel or defers through chain.next.
 */
package app.channel;

public interface ChannelSource {
    String resolve(ChannelChain chain);
}
