// Stand-in for xCrash (a native crash catcher that can't run on the JVM): takes the app's settings and catches nothing.
package xcrash;

import android.content.Context;

public class XCrash {
    /** Setters named as the app calls them; each returns this. */
    public static class InitParameters {
        /**
         * None of the setters keeps its argument, so the callbacks given here are never stored or
         * called.
         */
        public InitParameters a(ICrashCallback callback) {
            return this;
        }

        public InitParameters b(int value) {
            return this;
        }

        public InitParameters c(boolean value) {
            return this;
        }

        public InitParameters d(String value) {
            return this;
        }

        public InitParameters e(ICrashCallback callback) {
            return this;
        }

        public InitParameters f(int value) {
            return this;
        }

        public InitParameters g(boolean value) {
            return this;
        }

        public InitParameters h(int value) {
            return this;
        }

        public InitParameters i(boolean value) {
            return this;
        }

        public InitParameters j(String value) {
            return this;
        }

        public InitParameters k(int value) {
            return this;
        }

        public InitParameters l(ICrashCallback callback) {
            return this;
        }

        public InitParameters m(int value) {
            return this;
        }

        public InitParameters n(boolean value) {
            return this;
        }

        public InitParameters o(boolean value) {
            return this;
        }

        public InitParameters p(int value) {
            return this;
        }

        public InitParameters q(boolean value) {
            return this;
        }

        public InitParameters r(int value) {
            return this;
        }

        public InitParameters s(int value) {
            return this;
        }
    }

    /**
     * Returns 0, xCrash's success code, though no crash handler is installed.
     */
    public static int init(Context context, InitParameters params) {
        return 0;
    }
}
