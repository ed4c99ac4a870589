package app.packet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * A packed archive of named entries, open one at a time: a short count, then for each entry its
 * name (UTF), its length (int) and its bytes.
 */
public final class Resources {
    public static Resources archive;
    private Hashtable entries = new Hashtable();

    public static void open(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        // The new archive replaces the old one before it is filled, so a truncated input leaves a
        // partly filled archive open.
        archive = new Resources();
        for (int n = in.readShort(); n > 0; n--) {
            String name = in.readUTF();
            // A negative length makes the allocation throw.
            byte[] entry = new byte[in.readInt()];
            in.readFully(entry);
            // A repeated name keeps the last entry.
            archive.entries.put(name, entry);
        }
    }

    /** The entry of this name, or null. */
    public byte[] get(String name) {
        return (byte[]) entries.get(name);
    }

    public static void close() {
        archive = null;
    }
}
