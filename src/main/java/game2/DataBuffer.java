/*
 * Wraps a byte array for one typed message: the one-argument constructor sets it up for writing,
 * the two-argument one for reading given bytes, and close shuts whichever stream exists.
 */
package game2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataBuffer {
	private ByteArrayOutputStream outBuffer = null;

	private DataOutputStream dataOut = null;

	private ByteArrayInputStream inBuffer = null;

	private DataInputStream dataIn = null;

	public byte type;

	public DataBuffer() {
	}

	public DataBuffer(byte type) {
		this.type = type;
		this.outBuffer = new ByteArrayOutputStream();
		this.dataOut = new DataOutputStream(this.outBuffer);
	}

	DataBuffer(byte type, byte[] data) {
		this.type = type;
		this.inBuffer = new ByteArrayInputStream(data);
		this.dataIn = new DataInputStream(this.inBuffer);
	}

	/**
	 * Works only on a buffer built for writing; on a read buffer or the no-argument one, outBuffer
	 * is null and this throws NullPointerException.
	 */
	public final byte[] toBytes() {
		return this.outBuffer.toByteArray();
	}
	
	public final DataInputStream getDataIn() {
		return this.dataIn;
	}

	public final DataOutputStream getDataOut() {
		return this.dataOut;
	}

	public final void close() {
		try {
			if (this.dataIn != null)
				this.dataIn.close();
			if (this.dataOut == null)
				return;
			this.dataOut.close();
		} catch (IOException exception) {
			// empty catch block
		}
	}
}
