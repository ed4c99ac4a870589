package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The main game screen: the map the player is in, the player and the objects around, the target,
 * the sliding notices, the open sub-screen and the in-game menu. The server's messages fill it.
 * Arrows walk, fire picks the nearest object as the target and, on a target, opens what can be
 * done with it; the left soft key opens the in-game menu, the right one the mod menu.
 */
public final class GameClient extends Layout {
    public static Random random;
    public static int centerX;
    public static int centerY;
    public static Object statusInfo;
    public static String selectedName;
    public static Vector messages;
    public static DetailScreen currentScreen;
    public static DetailScreen firstScreen;
    public static DetailScreen secondScreen;
    public static DetailScreen thirdScreen;
    public static boolean listOpen;
    public static boolean detailOpen;
    public static int returnState;
    public static int savedState;
    public Unit player = new Unit();
    public Entity target;
    public Bag service = Bag.getInstance();
    public Vector objects = new Vector();
    public Vector effects = new Vector();
    public short[] destinations;
    public String[] destinationNames;
    public int currentId;
    public TabPanel tabs;
    public boolean restart;
    public Object banner;
    public int mode;
    public boolean shown;
    private String popupText;
    private long popupUntil;
    private int stepTick;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
        messages = new Vector();
        firstScreen = new DetailScreen(0, "Bản đồ");
        secondScreen = new DetailScreen(1, "Nhân vật");
        thirdScreen = new DetailScreen(2, "Xung quanh");
    }

    public static void clears() {
        random = null;
        messages = null;
        currentScreen = firstScreen = secondScreen = thirdScreen = null;
        statusInfo = null;
        selectedName = null;
    }

    public GameClient() {
        leftKey = new MenuItem("Menu", new Callback() {
            public void execute() {
                setOpen(true);
            }
        });
        rightKey = new MenuItem("Mod", new Callback() {
            public void execute() {
                StartupMenu.show();
            }
        });
        tabs = new TabPanel(this);
    }

    /**
     * The player (object and owner id, character id, name, exp in tenths, auto level, three look
     * parts); the map follows in its own message.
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
        player.refresh();
        objects.removeAllElements();
        target = null;
        AlertBox.closeDialog();
        AlertBox.currentScreen = this;
    }

    /**
     * A map: its id, the home map's id, the player's place, the places one can travel to (map, x,
     * y, name) and the objects in it.
     */
    void loadMap(DataInputStream data) throws IOException {
        int mapId = data.readShort();
        currentId = data.readShort();
        player.x = data.readShort();
        player.y = data.readShort();
        int count = data.readByte();
        destinations = new short[count * 3];
        destinationNames = new String[count];
        for (int i = 0; i < count; i++) {
            destinations[i * 3] = data.readShort();
            destinations[i * 3 + 1] = data.readShort();
            destinations[i * 3 + 2] = data.readShort();
            destinationNames[i] = data.readUTF();
        }
        objects.removeAllElements();
        effects.removeAllElements();
        target = null;
        for (int n = data.readShort(); n > 0; n--) {
            readObject(data);
        }
        ItemView.getInstance().load(mapId, player.x, player.y);
        restart = true;
    }

    /** One object: kind (0 another player, 1 a creature or NPC), ids, type, name, place, look, busy. */
    void readObject(DataInputStream data) throws IOException {
        Unit unit = data.readByte() == 0 ? new Unit() : new NpcObject();
        unit.objectId = data.readShort();
        unit.ownerId = data.readInt();
        unit.type = data.readShort();
        unit.name = data.readUTF();
        unit.x = data.readShort();
        unit.y = data.readShort();
        unit.partA = data.readShort();
        unit.partB = data.readShort();
        unit.partC = data.readShort();
        unit.busy = data.readBoolean();
        Entity old = findObject(unit.objectId);
        if (old != null) {
            objects.removeElement(old);
            if (target == old) {
                target = unit;
            }
        }
        objects.addElement(unit);
    }

    void moveObject(short objectId, short x, short y) {
        Entity object = findObject(objectId);
        if (object != null) {
            object.x = x;
            object.y = y;
        }
    }

    void removeObject(short objectId) {
        Entity object = findObject(objectId);
        objects.removeElement(object);
        if (target == object) {
            target = null;
        }
    }

    /** The object on the map with this id, the player included. */
    public Entity findObject(short objectId) {
        if (player.objectId == objectId) {
            return player;
        }
        for (int i = 0; i < objects.size(); i++) {
            Entity object = (Entity) objects.elementAt(i);
            if (object.objectId == objectId) {
                return object;
            }
        }
        return null;
    }

    /** Sets the play mode; 2 is auto-play, shown on the screen while shown is set. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Opens or closes the in-game menu; it opens at the tab it is to return to. */
    public void setOpen(boolean open) {
        listOpen = open;
        if (open) {
            tabs.select(returnState);
        }
    }

    /** Goes back to the map or to the sub-screen with this number. */
    public void navigate(int screen) {
        AlertBox.currentScreen = this;
        DetailScreen[] screens = {firstScreen, secondScreen, thirdScreen};
        if (screen > 0 && screen <= screens.length) {
            (currentScreen = screens[screen - 1]).open(player.x, player.y, screens[screen - 1].page);
        }
    }

    /** Asks the server for the map again. */
    public void refresh() {
        service.send(0, (byte) 3);
    }

    /** Clears the map's objects and effects and asks the server for them again. */
    public void reset() {
        objects.removeAllElements();
        effects.removeAllElements();
        target = null;
        refresh();
    }

    /** Says something in the chat. */
    public static void sendMessage(String text) {
        Bag.getInstance().chat(text);
    }

    /** Invites the owner of the target to trade. */
    public static void openTrade(int ownerId, Entity target) {
        Bag.getInstance().trade(ownerId);
    }

    /** Shows the target's name for a while. */
    public static void showPopup(Entity target, ItemTable.Template template, int millis) {
        GameClient game = AlertBox.gameScreen;
        game.popupText = template.name.length() > 0 ? template.name : target.name;
        game.popupUntil = System.currentTimeMillis() + millis;
    }

    /** Asks the server to open the interaction of an object of this type (its menu or dialog). */
    public static void openInteraction(GameClient game, int type, Vector options) {
        game.service.interact(game.target.objectId, type);
    }

    /** What can be done with the target: talk or interact, trade with a player, act on a creature. */
    private void openTargetMenu() {
        Vector entries = new Vector();
        entries.addElement(new MenuItem("Tương tác", new EngageAction(this)));
        if (target instanceof NpcObject) {
            entries.addElement(new MenuItem("Thu phục", new SetCampAction(this)));
        } else {
            entries.addElement(new MenuItem("Giao dịch", new TradeAction(this)));
        }
        entries.addElement(new MenuItem("Thông tin", new OpenDetailAction(new DetailScreen(3, target.name))));
        AlertBox.menu.show(entries, 3);
    }

    /** The object nearest to the player, or null when nothing is near. */
    private Entity nearest() {
        Entity best = null;
        int bestDistance = 80 * 80;
        for (int i = 0; i < objects.size(); i++) {
            Entity object = (Entity) objects.elementAt(i);
            int dx = object.x - player.x;
            int dy = object.y - player.y;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = object;
            }
        }
        return best;
    }

    public void update() {
        if (restart) {
            restart = false;
            stepTick = 0;
        }
        if (detailOpen) {
            currentScreen.update();
        } else if (listOpen) {
            tabs.update();
        } else {
            updateMap();
        }
        for (int i = 0; i < effects.size(); i++) {
            ((Entity) effects.elementAt(i)).update();
        }
        for (int i = 0; i < messages.size(); i++) {
            ((ScrollingText) messages.elementAt(i)).update();
        }
        if (popupText != null && System.currentTimeMillis() > popupUntil) {
            popupText = null;
        }
        centerX = player.x - AlertBox.viewWidth / 2;
        centerY = player.y - AlertBox.viewHeight / 2;
    }

    private void updateMap() {
        int dx = AlertBox.isKeyPressed(4) ? -8 : AlertBox.isKeyPressed(6) ? 8 : 0;
        int dy = AlertBox.isKeyPressed(2) ? -8 : AlertBox.isKeyPressed(8) ? 8 : 0;
        if ((dx != 0 || dy != 0) && !player.stunned) {
            ItemView map = ItemView.getInstance();
            player.x = (short) Math.max(0, Math.min(map.width, player.x + dx));
            player.y = (short) Math.max(0, Math.min(map.height, player.y + dy));
            service.move(player.x, player.y);
        }
        if (AlertBox.isKeyPressed(5)) {
            if (target == null || !objects.contains(target)) {
                target = nearest();
            } else {
                openTargetMenu();
            }
        }
        if (AlertBox.pointerReleased && AlertBox.pointerY < AlertBox.viewHeight) {
            Entity picked = null;
            for (int i = 0; i < objects.size(); i++) {
                Entity object = (Entity) objects.elementAt(i);
                if (Math.abs(object.x - centerX - AlertBox.pointerX) < 12 && Math.abs(object.y - centerY - 15 - AlertBox.pointerY) < 20) {
                    picked = object;
                }
            }
            if (picked != null) {
                AlertBox.pointerReleased = false;
                if (picked == target) {
                    openTargetMenu();
                } else {
                    target = picked;
                }
            }
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        g.setClip(0, 0, AlertBox.viewWidth, AlertBox.viewHeight);
        g.translate(-centerX, -centerY);
        ItemView.getInstance().paint(g);
        if (target != null) {
            g.setColor(0xFFFF00);
            g.drawArc(target.x - 10, target.y - 4, 20, 8, 0, 360);
        }
        for (int i = 0; i < objects.size(); i++) {
            ((Entity) objects.elementAt(i)).render(g);
        }
        player.render(g);
        for (int i = 0; i < effects.size(); i++) {
            ((Entity) effects.elementAt(i)).render(g);
        }
        AlertBox.resetGraphics(g);
        for (int i = 0; i < messages.size(); i++) {
            ((ScrollingText) messages.elementAt(i)).paint(g);
        }
        if (popupText != null) {
            GameUtil.drawFrame(g, 10, AlertBox.viewHeight - 30, AlertBox.screenWidth - 20, 18);
            FontSet.normal.drawString(g, popupText, AlertBox.screenWidth / 2, AlertBox.viewHeight - 28, 2);
        }
        if (shown && mode == 2) {
            FontSet.title.drawString(g, "AUTO", AlertBox.screenWidth - 2, 2, 1);
        }
        if (detailOpen) {
            currentScreen.paint(g);
        } else if (listOpen) {
            tabs.paint(g);
        } else {
            paintSoftKeys(g);
        }
    }
}
