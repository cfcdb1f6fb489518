package app.push;

/**
 * Handles one command that a pass-through push message carries (its parameters as JSON text).
 */
public interface CmdHandler {
    /** true when the command was carried out. */
    boolean handle(String params);
}
