/*
 * Holds a byte array by reference, without copying it.
 */
package game;

public final class ByteData {
    public byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }
}
