/*
 * Wraps a byte array in one public field, stored exactly as passed.
 */
package game2;

public final class RawData {
    public byte[] data;

    public RawData(byte[] data) {
        this.data = data;
    }
}
