package diagnostics;

/**
 * One problem a check found: its category, error code, message and a tip for fixing it.
 */
public class CheckError {
    public String category;
    public String code;
    public String message;
    public String tip;

    @Override
    public String toString() {
        return "[" + category + "] " + code + " " + message + (tip == null ? "" : " (" + tip + ")");
    }
}
