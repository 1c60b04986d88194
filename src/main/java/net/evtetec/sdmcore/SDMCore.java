package net.evtetec.sdmcore;

/**
 * The mod's main class. It needs no entrypoint, since its helpers are static; it holds the logger
 * they report their failures to.
 */
public class SDMCore {

    public static final SDMLogger SDMLOGGER = new SDMLogger();

    public static class SDMLogger {

        /**
         * Writes the caught exception with its stack trace to standard error.
         */
        public void addError(Throwable error) {
            // Prints to System.err only; the error is neither logged elsewhere nor rethrown.
            error.printStackTrace();
        }
    }
}
