package app.packet;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The request service: each request writes one message to the server through the connection.
 */
public final class Bag {
    private static Bag instance;
    public final Connection connection = new Connection();
    /** The ids of the items auto-play marks in the bag. */
    public final Vector highlighted = new Vector();

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
    }

    public static void clears() {
        if (instance != null) {
            instance.connection.close();
        }
        instance = null;
    }

    public static synchronized Bag getInstance() {
        if (instance == null) {
            instance = new Bag();
        }
        return instance;
    }

    private PacketStream message(int type) {
        return new PacketStream((byte) type);
    }

    private void send(PacketStream message) {
        connection.send(message);
    }

    public void login(String account, String password) {
        PacketStream m = message(Connection.LOGIN);
        try {
            DataOutputStream out = m.getDataOut();
            out.writeUTF(account);
            out.writeUTF(password);
        } catch (IOException e) {
        }
        send(m);
    }

    public void listCharacters() {
        send(message(Connection.CHAR_LIST));
    }

    public void createRole(String name, int row, int slotId, int col, int slot) {
        PacketStream m = message(Connection.CREATE_ROLE);
        try {
            DataOutputStream out = m.getDataOut();
            out.writeUTF(name);
            out.writeByte(row);
            out.writeShort(slotId);
            out.writeByte(col);
            out.writeByte(slot);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Enters the world with the character of this id. */
    public void addItem(int charId, int flag) {
        PacketStream m = message(Connection.SELECT_CHAR);
        try {
            m.getDataOut().writeInt(charId);
            m.getDataOut().writeByte(flag);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Goes to a place of a map. */
    public void addItem(int mapId, int x, int y) {
        PacketStream m = message(Connection.GO_MAP);
        try {
            m.getDataOut().writeShort(mapId);
            m.getDataOut().writeShort(x);
            m.getDataOut().writeShort(y);
        } catch (IOException e) {
        }
        send(m);
    }

    public void chat(String text) {
        PacketStream m = message(Connection.CHAT);
        try {
            m.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Plays one auto-play round at the given level. */
    public void autoPlay(int level) {
        PacketStream m = message(Connection.AUTO_PLAY);
        try {
            m.getDataOut().writeShort(level);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Asks the server to keep the character as it is now. */
    public void save() {
        send(message(Connection.SAVE));
    }

    /** A request of the server's key, slot and value store: load, save or delete. */
    void storeRequest(int type, int key, int slot, int value) {
        PacketStream m = message(type);
        try {
            m.getDataOut().writeInt(key);
            m.getDataOut().writeInt(slot);
            m.getDataOut().writeInt(value);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Marks an item in the bag; the mark is local. */
    public void highlight(int itemId) {
        Integer id = new Integer(itemId);
        if (!highlighted.contains(id)) {
            highlighted.addElement(id);
        }
    }

    // the world (issue 4)

    private PacketStream message(int type, int a, int b) {
        PacketStream m = message(type);
        try {
            m.getDataOut().writeShort(a);
            m.getDataOut().writeShort(b);
        } catch (IOException e) {
        }
        return m;
    }

    public void move(int x, int y) {
        send(message(Connection.MOVE, x, y));
    }

    public void interact(int objectId, int type) {
        send(message(Connection.INTERACT, objectId, type));
    }

    public void trade(int ownerId) {
        PacketStream m = message(Connection.TRADE);
        try {
            m.getDataOut().writeInt(ownerId);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Acts on a creature of the map. */
    public void sendAction(byte action, byte objectId) {
        PacketStream m = message(Connection.ACTION);
        try {
            m.getDataOut().writeByte(action);
            m.getDataOut().writeByte(objectId);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Asks for a list or a menu by its code (1 the players online, 2 an object's details, 3 the map). */
    public void send(int id, byte code) {
        PacketStream m = message(Connection.REQUEST);
        try {
            m.getDataOut().writeInt(id);
            m.getDataOut().writeByte(code);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Answers a server's question with typed text. */
    public void sendCommand(int index, byte mode, String text) {
        PacketStream m = message(Connection.COMMAND);
        try {
            m.getDataOut().writeInt(index);
            m.getDataOut().writeByte(mode);
            m.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Answers a server popup. */
    public void sendClose(int code) {
        PacketStream m = message(Connection.CLOSE);
        try {
            m.getDataOut().writeInt(code);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Takes an entry of a server menu for the player of this id. */
    public void sendItem(int id, byte code, int playerId) {
        PacketStream m = message(Connection.SEND_ITEM);
        try {
            m.getDataOut().writeInt(id);
            m.getDataOut().writeByte(code);
            m.getDataOut().writeInt(playerId);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Goes back to the home map. */
    public void refresh() {
        send(message(Connection.GO_HOME));
    }

    // the bag (issue 5)

    // the auction and the shops (issue 6)

    // top-up and the kick (issue 7)

    // settings and automation (issue 8)

    // combat and effects (issue 9)
}
