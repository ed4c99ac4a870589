/*
 * Keeps string pairs in a record store named by STORE, one record per key holding the key and then
 * the value as UTF strings. Both get and put open the store, look up the key's record with find,
 * and close the store in a finally block. find decodes every record with read to compare its key.
 * save turns the key bindings into one string and stores it under "keys". Store errors make get
 * return null and make put do nothing.
 */
package app.packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The game's preferences in the phone's record store, one record per key (its name, then its
 * value), so they outlast the MIDlet. Each read and write goes to the store.
 */
public final class Prefs {
    private static final String STORE = "prefs";

    /** The value stored under the key, or null. */
    public static synchronized String get(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            try {
                int id = find(store, key);
                // find gives -1 when no record holds the key. Index 1 of read's pair is the value,
                // which is null for a record that could not be decoded.
                return id < 0 ? null : read(store.getRecord(id))[1];
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return null;
        }
    }

    public static synchronized void put(String key, String value) {
        try {
            // The record is encoded before the store is opened, so an encoding error never opens
            // it. All errors here are swallowed without a trace.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            out.writeUTF(value);
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            try {
                int id = find(store, key);
                // Overwriting the key's existing record keeps one record per key, so find never
                // meets a duplicate.
                if (id < 0) {
                    store.addRecord(record, 0, record.length);
                } else {
                    store.setRecord(id, record, 0, record.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
        } catch (IOException e) {
        }
    }

    /** Stores the key bindings (left side, then right side, each slot's key). */
    public static void save() {
        StringBuffer keys = new StringBuffer();
        // Side 1 goes first, matching Settings, which reads the first three keys as the left slots
        // and binds them to bindings[1]. Every key is followed by a space, the last one included,
        // because Settings cuts each number at the next space. Keys 3,0,5 and 1,2,0 give "3 0 5 1
        // 2 0 ".
        for (int side = 1; side >= 0; side--) {
            for (int slot = 0; slot < KeyBinding.bindings[side].length; slot++) {
                keys.append(KeyBinding.bindings[side][slot].key).append(' ');
            }
        }
        put("keys", keys.toString());
    }

    private static int find(RecordStore store, String key) throws RecordStoreException {
        // Without a filter or comparator the records come in no set order, so the first record
        // whose key matches wins. destroy in the finally releases the enumeration even when
        // getRecord throws.
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        try {
            while (records.hasNextElement()) {
                int id = records.nextRecordId();
                if (key.equals(read(store.getRecord(id))[0])) {
                    return id;
                }
            }
        } finally {
            records.destroy();
        }
        return -1;
    }

    private static String[] read(byte[] record) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
            return new String[] {in.readUTF(), in.readUTF()};
        } catch (IOException e) {
            return new String[] {"", null};
        }
    }
}
