package app.belvaren;

import android.os.Looper;
import android.util.Printer;

/**
 * Hooks the main Looper's message logging so BelvaRen starts sampling when a message is
 * dispatched and stops when it finishes. Any printer that was already set keeps receiving every
 * line.
 */
public class LooperMessageLogger implements Printer {
    public static final LooperMessageLogger INSTANCE = new LooperMessageLogger();

    public Printer originalPrinter;

    public static LooperMessageLogger getInstance() {
        return INSTANCE;
    }

    public void install() {
        Printer currentPrinter = (Printer) ReflectionHelper.getFieldValue(Looper.getMainLooper(), "mLogging");

        // Without this check, a second install would store this object as originalPrinter, and
        // println would then call itself without end.
        if (equals(currentPrinter)) {
            return;
        }

        originalPrinter = currentPrinter;

        Looper.getMainLooper().setMessageLogging(this);
    }

    public void uninstall() {
        Printer currentPrinter = (Printer) ReflectionHelper.getFieldValue(Looper.getMainLooper(), "mLogging");

        // If another printer has replaced this one since install, it is left in place.
        if (!equals(currentPrinter)) {
            return;
        }

        Looper.getMainLooper().setMessageLogging(originalPrinter);
    }

    @Override
    public void println(String s) {
        // While a Printer is set, Looper prints a ">>>>> Dispatching" line before each message and
        // a "<<<<< Finished" line after it.
        if (s.startsWith(">>>>> Dispatching")) {
            BelvaRen.getInstance().start();
        }

        if (s.startsWith("<<<<< Finished")) {
            BelvaRen.getInstance().stop();
        }

        if (originalPrinter != null) {
            originalPrinter.println(s);
        }
    }
}
