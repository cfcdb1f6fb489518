/*
 * Supplies the type string TransportFactory uses to choose a tracer.
 */
package app.net.transport;

public interface ProtocolSource {
    String getType();
}
