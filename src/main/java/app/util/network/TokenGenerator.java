package app.util.network;

import java.util.UUID;

/**
 * A fresh random token, from which HttpDnsManager makes the session id it sends to the DNS server.
 */
public class TokenGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
