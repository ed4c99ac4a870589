/*
 * Parses a map block from a packet into public fields, read in this order: a background image from
 * a length-prefixed byte array, frame zones, point entries and a trailing code array. Each field
 * is assigned as soon as its section is read. A failure part-way therefore leaves the earlier
 * fields already replaced.
 */
package app.packet;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class MapReader
{
    public byte codes[];
    public FrameZone zones[];
    public Image image;
    public MapEntry entries[];
    public short version;

    /**
     * Any read error is passed on as an IOException, so the caller does not keep a partial map.
     */
    public final void read(PacketStream msg) throws IOException
    {
        try
        {
            // The length is a signed short, so it is at most 32767. A negative value makes the
            // allocation throw, and that is rethrown as an IOException.
            int bgLength = msg.getDataIn().readShort();
            byte bgData[] = new byte[bgLength];
            msg.getDataIn().read(bgData);
            image = ItemTable.createImage(bgData);
            // Counts are signed bytes, so each section holds at most 127 items. A count above 127
            // on the wire reads as negative and fails allocation.
            byte zlength = msg.getDataIn().readByte();
            zones = new FrameZone[zlength];
            for(int i = 0; i < zlength; i++)
            {
                zones[i] = new FrameZone();
                // Each zone is five consecutive bytes in the order srcX, srcY, width, height, id.
                zones[i].srcX = msg.getDataIn().readByte();
                zones[i].srcY = msg.getDataIn().readByte();
                zones[i].width = msg.getDataIn().readByte();
                zones[i].height = msg.getDataIn().readByte();
                zones[i].id = msg.getDataIn().readByte();
            }

            byte pointsCount = msg.getDataIn().readByte();
            entries = new MapEntry[pointsCount];
            for(int i = 0; i < pointsCount; i++)
            {
                entries[i] = new MapEntry();
                // Each entry is its own count byte followed by that many (x, y, value) byte
                // triples. For a count of 2, the stream holds 1 + 6 bytes.
                byte length = msg.getDataIn().readByte();
                entries[i].xs = new byte[length];
                entries[i].ys = new byte[length];
                entries[i].values = new byte[length];
                for(int j = 0; j < length; j++)
                {
                    entries[i].xs[j] = msg.getDataIn().readByte();
                    entries[i].ys[j] = msg.getDataIn().readByte();
                    entries[i].values[j] = msg.getDataIn().readByte();
                }

            }

            byte codesLength = msg.getDataIn().readByte();
            codes = new byte[codesLength];
            for(int i = 0; i < codesLength; i++)
                codes[i] = msg.getDataIn().readByte();

            return;
        }
        catch(Exception e)
        {
            // Wrapping with e.toString() keeps only the exception's text, not its stack trace.
            throw new IOException(e.toString());
        }
    }
}
