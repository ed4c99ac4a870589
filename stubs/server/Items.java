package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * The bag: items, their use, crafting and the fashion chest (issue 5). A hero gets a starting bag
 * at its first look into it; each request changes the bag held here and the bag is sent back.
 * Fashion items in the bag are worn: into the chest they take their look off the hero's parts, back
 * out they put it on again.
 */
final class Items {
    /** The templates: name, kind (0 used up, 1 material, 2 gear, 3 fashion top, 4 fashion hat), look. */
    static final String[] NAMES = {"Bình máu", "Bình mana", "Gỗ", "Sắt", "Kiếm sắt", "Áo Lạc long quân", "Nón lá"};
    static final int[] KINDS = {0, 0, 1, 1, 2, 3, 4};
    static final int[] LOOKS = {0, 0, 0, 0, 0, 5, 3};
    /** Recipes: two ingredient templates, then what they make. */
    static final int[][] RECIPES = {{2, 3, 4}};

    /** One item and how many of it, in the bag or the chest. */
    static final class Stack {
        final int itemId;
        final int templateId;
        int count;

        Stack(int itemId, int templateId, int count) {
            this.itemId = itemId;
            this.templateId = templateId;
            this.count = count;
        }
    }

    static void register(final GameServer server) {
        server.on(Connection.USE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                use(session, slot(session, data.readShort()), 1);
            }
        });
        server.on(Connection.USE_ITEM, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                data.readByte();
                Stack stack = find(bagOf(session), data.readInt());
                use(session, stack, data.readInt());
            }
        });
        server.on(Connection.SET_QUANTITY, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Stack stack = slot(session, data.readShort());
                int value = data.readInt();
                if (stack == null || value <= 0 || value >= stack.count) {
                    session.text("Số lượng không hợp lệ");
                } else {
                    bagOf(session).addElement(new Stack(server.newId(), stack.templateId, stack.count - value));
                    stack.count = value;
                }
                sendBag(session, false);
            }
        });
        server.on(Connection.OPEN_TAB, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int tab = data.readByte();
                if (tab == 6) {
                    sendBag(session, true);
                } else {
                    session.text("Không có trang " + tab);
                }
            }
        });
        server.on(Connection.COMBINE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Vector bag = bagOf(session);
                Vector used = new Vector();
                for (int n = data.readByte(); n > 0; n--) {
                    Stack stack = find(bag, data.readInt());
                    if (stack != null && !used.contains(stack)) {
                        used.addElement(stack);
                    }
                }
                int made = -1;
                for (int i = 0; i < RECIPES.length && used.size() == 2; i++) {
                    int a = ((Stack) used.elementAt(0)).templateId;
                    int b = ((Stack) used.elementAt(1)).templateId;
                    if (a == RECIPES[i][0] && b == RECIPES[i][1] || a == RECIPES[i][1] && b == RECIPES[i][0]) {
                        made = RECIPES[i][2];
                    }
                }
                if (made < 0) {
                    session.text("Những nguyên liệu này không ghép được gì");
                } else {
                    for (int i = 0; i < used.size(); i++) {
                        take(bag, (Stack) used.elementAt(i), 1);
                    }
                    bag.addElement(new Stack(server.newId(), made, 1));
                    session.text("Bạn đã ghép được " + NAMES[made]);
                }
                sendBag(session, false);
            }
        });
        server.on(Connection.TRANSFER, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Hero hero = session.hero;
                boolean store = data.readByte() == 2;
                Vector from = store ? bagOf(session) : hero.chest;
                Vector to = store ? hero.chest : bagOf(session);
                int moved = 0;
                for (int i = from.size() - 1; i >= 0; i--) {
                    Stack stack = (Stack) from.elementAt(i);
                    if (KINDS[stack.templateId] >= 3) {
                        from.removeElementAt(i);
                        to.addElement(stack);
                        int look = store ? -LOOKS[stack.templateId] : LOOKS[stack.templateId];
                        if (KINDS[stack.templateId] == 3) {
                            hero.partA += look;
                        } else {
                            hero.partC += look;
                        }
                        moved++;
                    }
                }
                if (moved == 0) {
                    session.text(store ? "Không có đồ thời trang trong hành trang" : "Rương không có đồ thời trang");
                } else {
                    PacketStream m = new PacketStream(Connection.OBJECT);
                    World.writeHero(m.getDataOut(), hero);
                    World.others(server, hero, m);
                }
                sendBag(session, false);
            }
        });
    }

    /** The hero's bag; the first look gives the starting items. */
    static Vector bagOf(GameServer.Session session) {
        Hero hero = session.hero;
        if (hero.bag == null) {
            hero.bag = new Vector();
            int[][] start = {{0, 5}, {1, 3}, {2, 4}, {3, 2}, {5, 1}, {6, 1}};
            for (int i = 0; i < start.length; i++) {
                hero.bag.addElement(new Stack(session.server.newId(), start[i][0], start[i][1]));
            }
        }
        return hero.bag;
    }

    private static Stack slot(GameServer.Session session, int slot) {
        Vector bag = bagOf(session);
        return slot >= 0 && slot < bag.size() ? (Stack) bag.elementAt(slot) : null;
    }

    private static Stack find(Vector items, int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (((Stack) items.elementAt(i)).itemId == itemId) {
                return (Stack) items.elementAt(i);
            }
        }
        return null;
    }

    private static void take(Vector bag, Stack stack, int amount) {
        stack.count -= amount;
        if (stack.count == 0) {
            bag.removeElement(stack);
        }
    }

    /** Uses up an amount of the stack if it is a thing one uses and there is enough of it. */
    private static void use(GameServer.Session session, Stack stack, int amount) throws IOException {
        if (stack == null) {
            session.text("Không có vật phẩm này");
        } else if (KINDS[stack.templateId] != 0) {
            session.text("Không dùng được " + NAMES[stack.templateId]);
        } else if (amount <= 0 || amount > stack.count) {
            session.text("Không đủ " + NAMES[stack.templateId]);
        } else {
            take(bagOf(session), stack, amount);
        }
        sendBag(session, false);
    }

    /**
     * The bag message: whether the client opens its bag panel, the hero's look, the templates, then
     * the bag's and the chest's items (id, template, count).
     */
    static void sendBag(GameServer.Session session, boolean open) throws IOException {
        Hero hero = session.hero;
        PacketStream m = new PacketStream(Connection.BAG);
        DataOutputStream out = m.getDataOut();
        out.writeBoolean(open);
        out.writeShort(hero.partA);
        out.writeShort(hero.partB);
        out.writeShort(hero.partC);
        out.writeShort(NAMES.length);
        for (int i = 0; i < NAMES.length; i++) {
            out.writeShort(i);
            out.writeUTF(NAMES[i]);
            out.writeShort(i);
        }
        Vector[] lists = {bagOf(session), hero.chest};
        for (int l = 0; l < lists.length; l++) {
            out.writeShort(lists[l].size());
            for (int i = 0; i < lists[l].size(); i++) {
                Stack stack = (Stack) lists[l].elementAt(i);
                out.writeInt(stack.itemId);
                out.writeShort(stack.templateId);
                out.writeShort(stack.count);
            }
        }
        session.send(m);
    }
}
