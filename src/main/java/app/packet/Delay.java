/*
 * Pauses the calling thread for the given milliseconds, ignoring any interruption.
 */
package app.packet;

/**
 * Sleeps without throwing.
 */
public final class Delay {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
