/*
 * Wraps one message as a type byte plus a buffer: an output buffer for building a message or an
 * input buffer for reading a received one. The single-byte constructor sets up writing, and the
 * package-private byte-array constructor sets up reading. The no-argument constructor sets up
 * neither, leaving both streams null.
 */
package app.packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketStream
{
    public byte type;
    private ByteArrayOutputStream bufferOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream bufferIn;
    private DataInputStream dataIn;

    public PacketStream()
    {
        bufferOut = null;
        dataOut = null;
        bufferIn = null;
        dataIn = null;
    }

    public PacketStream(byte v)
    {
        bufferOut = null;
        dataOut = null;
        bufferIn = null;
        dataIn = null;
        type = v;
        bufferOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bufferOut);
    }

    PacketStream(byte v, byte bytes[])
    {
        bufferOut = null;
        dataOut = null;
        bufferIn = null;
        dataIn = null;
        type = v;
        // ByteArrayInputStream reads the given array in place, so changes to it after construction
        // show up in later reads.
        bufferIn = new ByteArrayInputStream(bytes);
        dataIn = new DataInputStream(bufferIn);
    }

    /**
     * Only usable on a stream built for writing, since bufferOut stays null on the other
     * constructors.
     */
    public final byte[] toBytes()
    {
        return bufferOut.toByteArray();
    }

    /**
     * Returns null unless the stream was built from a byte array.
     */
    public final DataInputStream getDataIn()
    {
        return dataIn;
    }

    public final DataOutputStream getDataOut()
    {
        return dataOut;
    }

    /**
     * Closes whichever data stream exists and swallows any IOException, so it can be called on
     * either kind of stream without throwing.
     */
    public final void close()
    {
        try
        {
            if(dataIn != null)
                dataIn.close();
            if(dataOut != null)
                dataOut.close();
            return;
        }
        catch(IOException e)
        {
            return;
        }
    }

}
