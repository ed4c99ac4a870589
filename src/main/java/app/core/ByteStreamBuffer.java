/*
 * Wraps a message type byte with either an in-memory writer or a reader over given bytes, never
 * both. The one-argument constructor sets up a DataOutputStream whose bytes toBytes returns. The
 * two-argument constructor sets up a DataInputStream over messageBytes. The no-argument
 * constructor leaves every stream null.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStreamBuffer {
    /**
     * Message code that handlers switch on, as ExpBonus.onPacket does.
     */
    public byte type;
    
    private ByteArrayOutputStream outBuffer = null;

    private DataOutputStream out = null;

    private ByteArrayInputStream inBuffer = null;

    private DataInputStream in = null;

    public ByteStreamBuffer() {
    }

    public ByteStreamBuffer(byte message) {
	type = message;
	outBuffer = new ByteArrayOutputStream();
	out = new DataOutputStream(outBuffer);
    }

    ByteStreamBuffer(byte message, byte[] messageBytes) {
	type = message;
	inBuffer = new ByteArrayInputStream(messageBytes);
	in = new DataInputStream(inBuffer);
    }

    /**
     * Works only on a buffer built for writing; in the other modes outBuffer is null and this
     * throws NullPointerException.
     */
    public final byte[] toBytes() {
	return outBuffer.toByteArray();
    }

    public final DataInputStream getInput() {
	return in;
    }

    public final DataOutputStream getOutput() {
	return out;
    }

    /**
     * Closes whichever stream exists; an IOException from closing is swallowed, so callers never
     * see a failure here.
     */
    public final void close() {
		try {
		    if (in != null) {
		    	in.close();
		    }
	
		    if (out != null) {
			out.close();
		    }
		    
		} catch (IOException e) {
			// closing errors are ignored
		}
    }
}
