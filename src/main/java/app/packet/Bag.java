package app.packet;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The request service: each request writes one message to the server through the connection.
 */
public final class Bag {
    /**
     * Made on first use; clears closes its link and drops it, so the next getInstance makes a
     * fresh one.
     */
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

    /**
     * Synchronized so that two threads asking at once share one instance.
     */
    public static synchronized Bag getInstance() {
        if (instance == null) {
            instance = new Bag();
        }
        return instance;
    }

    private PacketStream message(int type) {
        return new PacketStream((byte) type);
    }

    /**
     * The connection opens first if it must; if it cannot, the message is dropped and an error
     * text shows on a later frame.
     */
    private void send(PacketStream message) {
        connection.send(message);
    }

    /**
     * The answer comes back as a LOGIN message holding a boolean and a text.
     */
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

    /**
     * Field order and widths are what the server reads: row, col and slot go as one byte each and
     * slotId as two, so larger values keep only their low bits.
     */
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
        // The map id and coordinates go as shorts and keep only their low 16 bits.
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
        // Each id is kept once: contains compares with equals, so a new Integer of the same value
        // is found.
        if (!highlighted.contains(id)) {
            highlighted.addElement(id);
        }
    }

    // the world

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
        // The action and the object id are one byte each.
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

    // the bag

    /** Uses one of the item in this bag slot. */
    public void use(short slot) {
        PacketStream m = message(Connection.USE);
        try {
            m.getDataOut().writeShort(slot);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Leaves this many of the item in the bag slot; the rest goes to a slot of its own. */
    public void setQuantity(short slot, int value) {
        PacketStream m = message(Connection.SET_QUANTITY);
        try {
            m.getDataOut().writeShort(slot);
            m.getDataOut().writeInt(value);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Does something with an amount of the item of this id; mode 0 uses it. */
    public void useItem(int mode, int itemId, int amount) {
        PacketStream m = message(Connection.USE_ITEM);
        try {
            m.getDataOut().writeByte(mode);
            m.getDataOut().writeInt(itemId);
            m.getDataOut().writeInt(amount);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Asks the server to show one of its pages; 6 is the bag. */
    public void openTab(int tab) {
        PacketStream m = message(Connection.OPEN_TAB);
        try {
            m.getDataOut().writeByte(tab);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Combines these items, taken out of the bag, into what their recipe makes. */
    public void combine(Vector items) {
        PacketStream m = message(Connection.COMBINE);
        try {
            // The count goes as one byte ahead of the ids; an empty vector sends a count of 0 and
            // no ids. Every element must be an Item.
            m.getDataOut().writeByte(items.size());
            for (int i = 0; i < items.size(); i++) {
                m.getDataOut().writeInt(((Item) items.elementAt(i)).itemId);
            }
        } catch (IOException e) {
        }
        send(m);
    }

    /** Moves the fashion items: 2 from the bag into the chest, 1 back into the bag. */
    public void sendRequest(byte code) {
        PacketStream m = message(Connection.TRANSFER);
        try {
            m.getDataOut().writeByte(code);
        } catch (IOException e) {
        }
        send(m);
    }


    // the auction and the shops

    /** Asks for the auction list. */
    public void auctionList() {
        send(message(Connection.AUCTION));
    }

    /** Buys a lot. */
    public void buy(int itemId) {
        PacketStream m = message(Connection.BUY);
        try {
            m.getDataOut().writeInt(itemId);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Bids this price on the lot of this row of the list. */
    public void submit(int row, int mode, int price) {
        PacketStream m = message(Connection.BID);
        try {
            m.getDataOut().writeInt(row);
            m.getDataOut().writeInt(mode);
            m.getDataOut().writeInt(price);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Puts an item of the player's own up for sale at a selling price and a bid price. */
    public void sell(int itemId, int price, int bid) {
        PacketStream m = message(Connection.SELL);
        try {
            m.getDataOut().writeInt(itemId);
            m.getDataOut().writeInt(price);
            m.getDataOut().writeInt(bid);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Asks for the numbers on sale. */
    public void numbers() {
        send(message(Connection.NUMBERS));
    }

    /** Buys one of the numbers on sale. */
    public void buyNumber(String number) {
        PacketStream m = message(Connection.BUY_NUMBER);
        try {
            m.getDataOut().writeUTF(number);
        } catch (IOException e) {
        }
        send(m);
    }

    // top-up and the kick

    /** Sends a phone card to top up: its kind, the account it credits, its serial and its pin. */
    public void submit(int type, String code, String serial, String pin) {
        // Kind, account, serial and pin go in this order, the order the server reads them.
        PacketStream m = message(Connection.TOP_UP);
        try {
            DataOutputStream out = m.getDataOut();
            out.writeInt(type);
            out.writeUTF(code);
            out.writeUTF(serial);
            out.writeUTF(pin);
        } catch (IOException e) {
        }
        send(m);
    }

    // settings and automation

    // combat and effects

    /** Attacks the object with one of the player's skills (-1: the next in turn). */
    public void attack(int objectId, int skill) {
        // The object id goes as a short and the skill as one byte, so -1 arrives as 0xFF.
        PacketStream m = message(Connection.ATTACK_REQUEST);
        try {
            m.getDataOut().writeShort(objectId);
            m.getDataOut().writeByte(skill);
        } catch (IOException e) {
        }
        send(m);
    }
}
