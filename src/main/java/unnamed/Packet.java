/*
 * Carries a message type plus one data stream: the public type-only constructor sets up a
 * DataOutputStream over a byte buffer for building outgoing data, while the package-private
 * constructor wraps received bytes in a DataInputStream for reading. The no-argument constructor
 * sets neither, so only type is usable.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {
    public byte type;
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream out = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream inStream = null;

    public Packet() {
    }

    public Packet(byte type) {
        this.type = type;
        this.outBuffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.outBuffer);
    }

    Packet(byte type, byte[] data) {
        this.type = type;
        this.inBuffer = new ByteArrayInputStream(data);
        this.inStream = new DataInputStream(this.inBuffer);
    }

    public final byte[] getBytes() {
        // Returns everything written through getOutput so far; only a packet made by the type-only
        // constructor has a buffer, and on any other outBuffer is null and this throws
        // NullPointerException.
        return this.outBuffer.toByteArray();
    }

    public final DataInputStream getInput() {
        // Null unless the packet was built from received bytes.
        return this.inStream;
    }

    public final DataOutputStream getOutput() {
        return this.out;
    }

    /**
     * Closes whichever stream exists; an IOException is dropped, so close never throws it.
     */
    public final void close() {
        try {
            if (inStream != null) {
                inStream.close();
            }
            if (out == null) {
                return;
            }
            out.close();
        } catch (IOException ex) {
        }
    }
}
