package app.packet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing helpers and the jobs the background worker runs off the frame loop.
 */
public final class GameUtil {
    static {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    /** A framed panel: a light border around a dark body. */
    public static void drawFrame(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xB5B5B5);
        // The border reaches 2 pixels past each side, so the frame covers w + 4 by h + 4.
        g.fillRect(x - 2, y - 2, w + 4, h + 4);
        g.setColor(0x21494A);
        g.fillRect(x, y, w, h);
    }

    /** Asks the server for the value stored under a key and a slot. */
    public static void processPair(int key, int slot) {
        // A load sends 0 as the value.
        Bag.getInstance().storeRequest(Connection.WORKER_LOAD, key, slot, 0);
    }

    /** Stores a value on the server under a key and a slot. */
    public static void processTriple(int key, int slot, int value) {
        Bag.getInstance().storeRequest(Connection.WORKER_SAVE, key, slot, value);
    }

    /** Pushes out what is written to the server and not sent yet. */
    public static void processCode(int code) throws IOException {
        // This queues no request of its own; it only flushes the connection and may throw
        // IOException.
        Bag.getInstance().connection.flush();
    }

    /** Deletes every value stored on the server under a key. */
    public static void processDigit(int key) {
        // The whole key is deleted, so slot and value go as 0.
        Bag.getInstance().storeRequest(Connection.WORKER_DELETE, key, 0, 0);
    }
}
