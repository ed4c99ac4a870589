/*
 * Wraps a byte array exactly as given, without copying or checks.
 */
package app.packet;

public final class DataPacket
{
    public byte[] data;
    public DataPacket(final byte[] array) {
        this.data = array;
    }
}
