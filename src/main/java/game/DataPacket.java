/*
 * Wraps a typed message body in one of two modes. The public one-byte constructor makes a writable
 * packet whose bytes build up through output() and come back from toBytes(). The package
 * constructor makes a readable packet over a received array, read through input(). The streams of
 * the other mode stay null.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataPacket {
    public byte type;
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream dataIn = null;

    public DataPacket() {
    }

    public DataPacket(byte type) {
        this.type = type;
        this.outBuffer = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.outBuffer);
    }

    /**
     * Read mode only, so output() returns null and toBytes() throws NullPointerException on a
     * packet built this way.
     */
    DataPacket(byte type, byte[] data) {
        this.type = type;
        this.inBuffer = new ByteArrayInputStream(data);
        this.dataIn = new DataInputStream(this.inBuffer);
    }

    public final byte[] toBytes() {
        return this.outBuffer.toByteArray();
    }

    public final DataInputStream input() {
        return this.dataIn;
    }

    public final DataOutputStream output() {
        return this.dataOut;
    }

    /**
     * Closes whichever streams exist and ignores any IOException, so it is valid in either mode
     * and after the no-argument constructor.
     */
    public final void close() {
        try {
            if (this.dataIn != null) {
                this.dataIn.close();
            }
            if (this.dataOut != null) {
                this.dataOut.close();
            }
        }
        catch (IOException iOException) {
        }
    }
}
