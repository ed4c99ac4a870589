/*
 * Wraps a byte array, storing the given reference without copying it.
 */
package app.core;

public final class DataPayload {
    public byte[] data;

    public DataPayload(byte[] data) {
        this.data = data;
    }
}
