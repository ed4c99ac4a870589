/*
 * Connects to the game server and carries messages both ways. Requests are written straight to the
 * socket under the instance lock, and open() connects lazily on the first send. Each successful
 * open starts a reader thread that frames incoming messages and appends them to the static pending
 * queue. The frame loop calls dispatchPending(), which sends a PING every 30 seconds while the
 * link is open and hands each queued message to handle() in arrival order. A link that drops shows
 * up as a type-0 message, and a failed connect as a TEXT message, so both reach the player through
 * the same path.
 */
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
    /**
     * Sent by dispatchPending at most every 30 seconds while the link is open.
     */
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
    // the world: client to server
    public static final byte MOVE = 16;
    public static final byte INTERACT = 17;
    public static final byte TRADE = 18;
    public static final byte ACTION = 19;
    public static final byte REQUEST = 20;
    public static final byte COMMAND = 21;
    public static final byte CLOSE = 22;
    public static final byte SEND_ITEM = 23;
    public static final byte GO_HOME = 24;
    // the world: server to client
    public static final byte MAP = 31;
    public static final byte OBJECT = 32;
    public static final byte OBJECT_MOVE = 33;
    public static final byte OBJECT_REMOVE = 34;
    public static final byte POPUP_MENU = 35;
    public static final byte INPUT = 36;
    public static final byte TEXT_LIST = 37;
    public static final byte NOTICE = 38;
    public static final byte POPUP = 39;
    public static final byte ANIM = 40;
    public static final byte ANIM_PLAY = 41;
    // the bag: 50 to 59
    public static final byte BAG = 50;
    public static final byte USE = 51;
    public static final byte USE_ITEM = 52;
    public static final byte SET_QUANTITY = 53;
    public static final byte OPEN_TAB = 54;
    public static final byte COMBINE = 55;
    public static final byte TRANSFER = 56;
    // the auction and the shops: 60 to 69
    public static final byte AUCTION = 60;
    public static final byte BUY = 61;
    public static final byte BID = 62;
    public static final byte SELL = 63;
    public static final byte NUMBERS = 64;
    public static final byte BUY_NUMBER = 65;
    public static final byte POINTS = 66;
    // top-up and the kick: 70 to 79
    public static final byte TOP_UP = 70;
    public static final byte KICK = 71;
    // settings and automation: 80 to 89, and the exp bonus, 30
    /** The server to the client: the player's exp (int, in tenths) after an auto-play round. */
    public static final byte EXP = 80;
    /** The server to the client: an exp bonus, its owner's character id (short) and amount (int). */
    public static final byte EXP_BONUS = 30;
    // combat and effects: 90 to 109, and the boss image request, -47
    public static final byte ATTACK_REQUEST = 90;
    public static final byte ATTACK = 91;
    public static final byte HP = 92;
    public static final byte STATUS = 93;
    public static final byte BUFF = 94;
    public static final byte BUFF_FRAMES = 95;
    public static final byte TIMER = 96;
    public static final byte DOT = 97;
    public static final byte BOSS = 98;
    public static final byte BOSS_IMAGE = 99;
    public static final byte DROP = 100;
    public static final byte BOSS_IMAGE_REQUEST = -47;

    /**
     * Written by reader threads and by open's failure path, and drained on the frame thread; every
     * access locks the vector.
     */
    private static Vector pending;
    private StreamConnection socket;
    /**
     * Set and cleared together with socket and out under the instance lock; a non-null out is what
     * isOpen reports.
     */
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

    /**
     * DataOutputStream writes the length big-endian, so a 5-byte body goes out as 1 + 4 + 5 = 10
     * bytes. The flush after each message sends it at once.
     */
    public static void write(DataOutputStream out, PacketStream message) throws IOException {
        byte[] body = message.toBytes();
        out.writeByte(message.type);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    /**
     * The mirror of write: readFully blocks until the whole body is in, and an end of stream
     * throws IOException, which ends the reader thread.
     */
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
                // The bytes become the body as they are, with no further framing.
                message.getDataOut().write(payload);
            }
        } catch (IOException e) {
            // If the body cannot be written, nothing is sent.
            return;
        }
        Bag.getInstance().connection.send(message);
    }

    public synchronized boolean isOpen() {
        return out != null;
    }

    /**
     * Does nothing if the link is already open; the lock keeps two callers from opening two
     * sockets.
     */
    synchronized void open() {
        if (out != null) {
            return;
        }
        // Outside a running MIDlet there is no INSTANCE, so only the system property is used.
        String address = GameMidlet.INSTANCE == null ? null : GameMidlet.INSTANCE.getAppProperty("Server-Address");
        if (address == null) {
            address = System.getProperty("server.address");
        }
        try {
            socket = (StreamConnection) Connector.open(address);
            in = socket.openDataInputStream();
            out = socket.openDataOutputStream();
            // The first ping is due 30 seconds after connecting.
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            // Each open starts its own reader, which reads from the stream set just above.
            new Thread(this).start();
        } catch (Exception e) {
            // Any exception ends here, including when no address is set. The error is queued as a
            // TEXT message, so the frame loop shows it like any server text.
            close();
            queue(new PacketStream(TEXT, text("Không kết nối được máy chủ: " + address)));
        }
    }

    public synchronized void send(PacketStream message) {
        // Sending reconnects after a drop, because open() runs first.
        open();
        if (out == null) {
            // The link could not be opened, so the message is dropped; open has already queued the
            // error.
            return;
        }
        try {
            write(out, message);
        } catch (IOException e) {
            // close() nulls in, so when the reader's own read then fails it sees a different
            // stream and queues no disconnect message.
            close();
        }
    }

    public synchronized void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    /**
     * Can be called on a closed link, where it only sets the fields that are already null.
     */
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
        // Keeps its own stream so it can tell, when it fails, whether the link is still the one it
        // read from.
        DataInputStream input = in;
        try {
            while (true) {
                queue(read(input));
            }
        } catch (IOException e) {
            synchronized (this) {
                // Only the reader of the current link reports the drop. A close() done elsewhere,
                // or a newer open's stream, means nothing is queued here.
                if (in == input) {
                    close();
                    // Type 0 with an empty body is the drop marker that handle's case 0 acts on.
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
        // The PacketStream here only supplies a data output; its type is not part of the returned
        // bytes.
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
        // Pings only while open, so a closed link is not reopened just to keep it alive.
        if (connection.isOpen() && System.currentTimeMillis() >= KeepAlive.nextTime) {
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            connection.send(new PacketStream(PING));
        }
        while (true) {
            PacketStream message;
            // Each message is removed under the lock and handled outside it, so the reader thread
            // can keep queueing while a handler runs.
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
                // A body that cannot be read is skipped, and the loop moves on to the next
                // message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each case must read the body's fields in the order the server writes them, since they share
     * one stream.
     */
    private static void handle(PacketStream message) throws IOException {
        DataInputStream data = message.getDataIn();
        GameClient game = AlertBox.gameScreen;
        switch (message.type) {
            case 0:
                new SceneLoader(game).load();
                AlertBox.showMessage("Mất kết nối với máy chủ");
                AutoPlayer.pause();
                AutoPlayer.startAuto();
                break;
            case LOGIN:
                // Java evaluates arguments left to right, so the boolean is read before the
                // string, matching the body.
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
            case MAP:
                game.loadMap(data);
                break;
            case OBJECT:
                game.readObject(data);
                break;
            case OBJECT_MOVE:
                // The three shorts are passed in body order.
                game.moveObject(data.readShort(), data.readShort(), data.readShort());
                break;
            case OBJECT_REMOVE:
                game.removeObject(data.readShort());
                break;
            case POPUP_MENU: {
                // an NPC's menu: each entry is sent back with the player's own id
                Vector entries = new Vector();
                data.readUTF();
                // A count of zero or less gives an empty menu. Each entry is a label, an int and a
                // byte, read in that order as the constructor's arguments are evaluated.
                for (int n = data.readByte(); n > 0; n--) {
                    entries.addElement(new MenuItem(data.readUTF(), new SendItemCommand(game, data.readInt(), data.readByte())));
                }
                AlertBox.menu.show(entries, 3);
                break;
            }
            case INPUT:
                AlertBox.inputBox.open(data.readUTF(), new SendCommandAction(game, data.readInt(), data.readByte()), 0, 20, true);
                // The input box becomes the screen right away; its answer goes back through
                // SendCommandAction.
                AlertBox.currentScreen = AlertBox.inputBox;
                break;
            case TEXT_LIST: {
                // The body has the title before the text, while show takes the text first, so the
                // title is read into a local first.
                String title = data.readUTF();
                MessageListScreen.getInstance().show(data.readUTF(), title);
                break;
            }
            case NOTICE:
                GameClient.messages.addElement(new ScrollingText(data.readUTF()));
                break;
            case POPUP:
                AlertBox.showConfirm(data.readUTF(), new ClosePopupAction(game));
                break;
            case ANIM: {
                short animId = data.readShort();
                MapReader animation = new MapReader();
                // Reads the rest of the body, after the id.
                animation.read(message);
                AnimationStore.put(animId, animation);
                break;
            }
            case ANIM_PLAY: {
                AnimatedSprite sprite = new AnimatedSprite();
                sprite.animId = data.readShort();
                sprite.targetId = data.readShort();
                sprite.offsetX = data.readShort();
                sprite.offsetY = data.readShort();
                game.effects.addElement(sprite);
                break;
            }
            // the bag
            case BAG:
                ItemPanel.getInstance().load(data);
                break;
            // the auction and the shops
            case AUCTION:
                PriceList.load(data);
                break;
            case NUMBERS:
                NumberList.getInstance().load(data);
                break;
            case POINTS:
                game.player.points = data.readInt();
                break;
            // top-up and the kick
            case KICK:
                new KickAction(game, data.readUTF(), data.readUTF()).execute();
                break;
            // settings and automation
            case EXP:
                game.player.exp = data.readInt();
                break;
            case EXP_BONUS:
                // These fields are set before handlePacket runs, which also gets the whole
                // message.
                ExpBonus.bonusOwnerId = data.readShort();
                ExpBonus.bonusAmount = data.readInt();
                ExpBonus.handlePacket(message);
                break;
            // combat and effects
            case ATTACK:
            case HP:
            case STATUS:
            case BUFF:
            case BUFF_FRAMES:
            case TIMER:
            case DOT:
            case BOSS:
            case BOSS_IMAGE:
            case DROP:
                // All combat types share one handler, which reads the body from its start.
                game.combat(message.type, data);
                break;
            default:
                // Unknown types are ignored.
                break;
        }
        message.close();
    }
}
