package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * The main game screen: the map the player is in, the player and what is around. The server's
 * enter message fills the player and shows the screen.
 */
public final class GameClient extends Layout {
    public static Random random;
    public static int centerX;
    public static int centerY;
    public static Object statusInfo;
    public static String selectedName;
    public Unit player = new Unit();
    public Bag service = Bag.getInstance();
    public short mapId;
    public int mode;
    public boolean shown;
    public short[] destinations;
    public String[] destinationNames;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static void clears() {
        random = null;
    }

    public GameClient() {
        leftKey = new MenuItem("Menu", new Callback() {
            public void execute() {
                StartupMenu.show();
            }
        });
    }

    /**
     * The player (object and owner id, character id, name, exp in tenths, auto level, three look
     * parts), then the map and the player's place on it.
     */
    void enter(DataInputStream data) throws IOException {
        player.objectId = data.readShort();
        player.ownerId = data.readInt();
        player.charId = data.readShort();
        player.name = data.readUTF();
        player.exp = data.readInt();
        player.autoLevel = data.readShort();
        player.partA = data.readShort();
        player.partB = data.readShort();
        player.partC = data.readShort();
        mapId = data.readShort();
        player.x = data.readShort();
        player.y = data.readShort();
        AlertBox.closeDialog();
        AlertBox.currentScreen = this;
    }

    /** Sets the play mode; 2 is auto-play, shown on the screen while shown is set. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Goes back to the map or to the sub-screen with this number. */
    public void navigate(int screen) {
        AlertBox.currentScreen = this;
    }

    /** Says something in the chat. */
    public static void sendMessage(String text) {
        Bag.getInstance().chat(text);
    }

    public void update() {
        centerX = player.x - AlertBox.viewWidth / 2;
        centerY = player.y - AlertBox.viewHeight / 2;
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        g.setColor(0x285020);
        g.fillRect(0, 0, AlertBox.viewWidth, AlertBox.viewHeight);
        g.translate(-centerX, -centerY);
        player.render(g);
        AlertBox.resetGraphics(g);
        FontSet.normal.drawString(g, "Map " + mapId, 2, 2, 0);
        if (shown && mode == 2) {
            FontSet.title.drawString(g, "AUTO", AlertBox.screenWidth - 2, 2, 1);
        }
        paintSoftKeys(g);
    }
}
