/*
 * Supplies the built-in resolver addresses that DomainCache falls back to.
 */
package sdk.network;

public interface ServerHosts {

    /**
     * 默认的解析服务器地址。
     */
    public static final String[] hosts = {
            "203.0.113.10",
            "203.0.113.9"};

}
