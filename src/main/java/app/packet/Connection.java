package app.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import app.packet.game.GameMidlet;

/**
 * The link to the game's server. A message is framed as its type byte, the body's length as an int,
 * then the body (a PacketStream). A reader thread queues what arrives and the frame loop hands each
 * message to the code that handles it. The server's address is the MIDlet property Server-Address,
 * or the system property server.address, such as socket://localhost:7001.
 */
public final class Connection implements Runnable {
    public static final byte LOGIN = 1;
    public static final byte CHAR_LIST = 2;
    public static final byte CREATE_ROLE = 3;
    public static final byte SELECT_CHAR = 4;
    public static final byte PING = 5;
    public static final byte ENTER_GAME = 6;
    public static final byte TEXT = 7;
    public static final byte WORKER_LOAD = 8;
    public static final byte WORKER_SAVE = 9;
    public static final byte WORKER_DELETE = 10;
    public static final byte CHAT = 11;
    public static final byte AUTO_PLAY = 12;
    public static final byte SAVE = 13;
    public static final byte GO_MAP = 14;

    private static Vector pending;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static void cinitclone() {
        pending = new Vector();
    }

    public static void clears() {
        pending = null;
    }

    public static void write(DataOutputStream out, PacketStream message) throws IOException {
        byte[] body = message.toBytes();
        out.writeByte(message.type);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    public static PacketStream read(DataInputStream in) throws IOException {
        byte type = in.readByte();
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return new PacketStream(type, body);
    }

    /** Opens the link if it is closed. */
    public static void wake() {
        Bag.getInstance().connection.open();
    }

    /** Sends a prepared body as a message of the given type. */
    public static void send(int mode, byte[] payload) {
        PacketStream message = new PacketStream((byte) mode);
        try {
            if (payload != null) {
                message.getDataOut().write(payload);
            }
        } catch (IOException e) {
            return;
        }
        Bag.getInstance().connection.send(message);
    }

    public synchronized boolean isOpen() {
        return out != null;
    }

    synchronized void open() {
        if (out != null) {
            return;
        }
        String address = GameMidlet.INSTANCE == null ? null : GameMidlet.INSTANCE.getAppProperty("Server-Address");
        if (address == null) {
            address = System.getProperty("server.address");
        }
        try {
            socket = (StreamConnection) Connector.open(address);
            in = socket.openDataInputStream();
            out = socket.openDataOutputStream();
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            new Thread(this).start();
        } catch (Exception e) {
            close();
            queue(new PacketStream(TEXT, text("Không kết nối được máy chủ: " + address)));
        }
    }

    public synchronized void send(PacketStream message) {
        open();
        if (out == null) {
            return;
        }
        try {
            write(out, message);
        } catch (IOException e) {
            close();
        }
    }

    public synchronized void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    public synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        socket = null;
        in = null;
        out = null;
    }

    /** The reader thread: it queues every message until the link drops. */
    public void run() {
        DataInputStream input = in;
        try {
            while (true) {
                queue(read(input));
            }
        } catch (IOException e) {
            synchronized (this) {
                if (in == input) {
                    close();
                    queue(new PacketStream((byte) 0, new byte[0]));
                }
            }
        }
    }

    private static void queue(PacketStream message) {
        synchronized (pending) {
            pending.addElement(message);
        }
    }

    private static byte[] text(String text) {
        PacketStream body = new PacketStream(TEXT);
        try {
            body.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        return body.toBytes();
    }

    /** Called once a frame: keeps the link alive and handles what has arrived. */
    static void dispatchPending() {
        Connection connection = Bag.getInstance().connection;
        if (connection.isOpen() && System.currentTimeMillis() >= KeepAlive.nextTime) {
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            connection.send(new PacketStream(PING));
        }
        while (true) {
            PacketStream message;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                message = (PacketStream) pending.elementAt(0);
                pending.removeElementAt(0);
            }
            try {
                handle(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void handle(PacketStream message) throws IOException {
        DataInputStream data = message.getDataIn();
        switch (message.type) {
            case 0:
                AlertBox.showMessage("Mất kết nối với máy chủ");
                AutoPlayer.pause();
                break;
            case LOGIN:
                AlertBox.selectScreen.onLogin(data.readBoolean(), data.readUTF());
                break;
            case CHAR_LIST:
                SceneManager2.get().load(data);
                break;
            case ENTER_GAME:
                AlertBox.gameScreen.enter(data);
                break;
            case TEXT:
                AlertBox.showMessage(data.readUTF());
                break;
            default:
                break;
        }
        message.close();
    }
}
