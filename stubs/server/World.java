package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * The world the stand-in keeps: four maps, their creatures and NPCs, and the heroes in them.
 * Heroes walk, travel, go home, chat, talk to NPCs (menus, questions, stories), invite each other
 * to trade, tame creatures and ask for lists.
 */
final class World {
    static final String[] MAP_NAMES = {"Làng", "Rừng", "Núi", "Biển"};
    /** NPC types whose tap opens their menu, as the client knows them. */
    static final int[] TALKING_TYPES = {7, 10, 22, 31, 21, 25};
    static final String GIFT_CODE = "QUA2026";
    static final Vector npcs = new Vector();

    /** A creature or an NPC; its id fits in a byte, as the client sends it in one. */
    static final class Npc {
        final short id;
        final short mapId;
        final short type;
        final String name;
        final short x;
        final short y;
        Hero owner;
        final Vector gifted = new Vector();

        Npc(int id, int mapId, int type, String name, int x, int y) {
            this.id = (short) id;
            this.mapId = (short) mapId;
            this.type = (short) type;
            this.name = name;
            this.x = (short) x;
            this.y = (short) y;
        }

        boolean talks() {
            for (int i = 0; i < TALKING_TYPES.length; i++) {
                if (TALKING_TYPES[i] == type) {
                    return true;
                }
            }
            return false;
        }
    }

    static {
        npcs.addElement(new Npc(100, 0, 7, "Thợ rèn", 160, 100));
        npcs.addElement(new Npc(101, 0, 10, "Bà bán hàng", 80, 160));
        npcs.addElement(new Npc(102, 0, 3, "Gà", 200, 200));
        npcs.addElement(new Npc(103, 1, 4, "Sói", 150, 150));
        npcs.addElement(new Npc(104, 1, 5, "Heo rừng", 260, 180));
        npcs.addElement(new Npc(105, 1, 22, "Tiều phu", 100, 90));
        npcs.addElement(new Npc(106, 2, 6, "Dê núi", 200, 120));
        npcs.addElement(new Npc(107, 3, 8, "Cua", 120, 220));
    }

    static void register(final GameServer server) {
        server.on(Connection.MOVE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Hero hero = session.hero;
                hero.x = data.readShort();
                hero.y = data.readShort();
                PacketStream m = new PacketStream(Connection.OBJECT_MOVE);
                m.getDataOut().writeShort(hero.id);
                m.getDataOut().writeShort(hero.x);
                m.getDataOut().writeShort(hero.y);
                others(server, hero, m);
            }
        });
        server.on(Connection.GO_MAP, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int mapId = data.readShort();
                int x = data.readShort();
                int y = data.readShort();
                if (mapId < 0 || mapId >= MAP_NAMES.length) {
                    session.text("Không có bản đồ này");
                    return;
                }
                travel(server, session, mapId, x, y);
            }
        });
        server.on(Connection.GO_HOME, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                travel(server, session, 0, 120, 120);
            }
        });
        server.on(Connection.CHAT, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                PacketStream m = notice(session.hero.name + ": " + data.readUTF());
                others(server, session.hero, m);
                session.send(m);
            }
        });
        server.on(Connection.INTERACT, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Npc npc = npc(session.hero, data.readShort());
                if (npc == null) {
                    session.text("Không thấy ai ở đây");
                } else if (!npc.talks()) {
                    session.text(npc.name + " không có gì để nói");
                } else {
                    PacketStream m = new PacketStream(Connection.POPUP_MENU);
                    DataOutputStream out = m.getDataOut();
                    out.writeUTF(npc.name);
                    out.writeByte(3);
                    out.writeUTF("Nhận quà");
                    out.writeInt(npc.id);
                    out.writeByte(1);
                    out.writeUTF("Nhập mã quà tặng");
                    out.writeInt(npc.id);
                    out.writeByte(2);
                    out.writeUTF("Nghe chuyện");
                    out.writeInt(npc.id);
                    out.writeByte(3);
                    session.send(m);
                }
            }
        });
        server.on(Connection.SEND_ITEM, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Npc npc = npc(session.hero, data.readInt());
                int code = data.readByte();
                int playerId = data.readInt();
                if (npc == null || playerId != session.hero.id) {
                    session.text("Không thấy ai ở đây");
                } else if (code == 1) {
                    if (npc.gifted.contains(session.hero)) {
                        session.text("Bạn đã nhận quà của " + npc.name + " rồi");
                    } else {
                        npc.gifted.addElement(session.hero);
                        session.send(notice(session.hero.name + " nhận quà từ " + npc.name));
                    }
                } else if (code == 2) {
                    PacketStream m = new PacketStream(Connection.INPUT);
                    m.getDataOut().writeUTF("Nhập mã quà tặng");
                    m.getDataOut().writeInt(npc.id);
                    m.getDataOut().writeByte(1);
                    session.send(m);
                } else {
                    PacketStream m = new PacketStream(Connection.POPUP);
                    m.getDataOut().writeUTF(npc.name + " kể chuyện ngày xưa. Bạn đã nghe hết chưa?");
                    session.send(m);
                }
            }
        });
        server.on(Connection.COMMAND, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Npc npc = npc(session.hero, data.readInt());
                data.readByte();
                String text = data.readUTF().trim();
                session.text(npc != null && GIFT_CODE.equalsIgnoreCase(text) ? "Mã " + text + " đúng, quà đã vào hành trang"
                    : "Mã " + text + " không đúng");
            }
        });
        server.on(Connection.CLOSE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                if (data.readInt() == 1) {
                    session.send(notice(session.hero.name + " đã trả lời"));
                }
            }
        });
        server.on(Connection.TRADE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int ownerId = data.readInt();
                for (int i = 0; i < server.sessions.size(); i++) {
                    GameServer.Session other = (GameServer.Session) server.sessions.elementAt(i);
                    if (other.hero != null && other.hero.id == ownerId && other != session) {
                        PacketStream m = new PacketStream(Connection.POPUP);
                        m.getDataOut().writeUTF(session.hero.name + " mời bạn giao dịch");
                        other.send(m);
                        session.text("Đã mời " + other.hero.name + " giao dịch");
                        return;
                    }
                }
                session.text("Người chơi này không còn ở đây");
            }
        });
        server.on(Connection.ACTION, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int action = data.readByte();
                Npc npc = npc(session.hero, data.readByte());
                if (action != 4 || npc == null || npc.talks()) {
                    session.text("Không làm được");
                } else if (npc.owner != null) {
                    session.text(npc.name + " đã theo " + npc.owner.name);
                } else {
                    npc.owner = session.hero;
                    session.text("Bạn đã thu phục " + npc.name);
                    PacketStream m = new PacketStream(Connection.OBJECT);
                    writeNpc(m.getDataOut(), npc);
                    session.send(m);
                    others(server, session.hero, m);
                }
            }
        });
        server.on(Connection.REQUEST, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int id = data.readInt();
                int code = data.readByte();
                if (code == 3) {
                    sendMap(server, session);
                    return;
                }
                StringBuffer text = new StringBuffer();
                String title;
                if (code == 1) {
                    title = "Người chơi";
                    for (int i = 0; i < server.sessions.size(); i++) {
                        Hero hero = ((GameServer.Session) server.sessions.elementAt(i)).hero;
                        if (hero != null) {
                            text.append(hero.name).append(" - ").append(MAP_NAMES[hero.mapId]).append('\n');
                        }
                    }
                } else {
                    Hero hero = session.hero;
                    title = hero.id == id ? hero.name : "?";
                    if (hero.id == id) {
                        text.append("Exp: ").append(hero.exp / 10).append('\n');
                        text.append("Bản đồ: ").append(MAP_NAMES[hero.mapId]).append('\n');
                        text.append("Vị trí: ").append(hero.x).append(", ").append(hero.y);
                    }
                }
                PacketStream m = new PacketStream(Connection.TEXT_LIST);
                m.getDataOut().writeUTF(title);
                m.getDataOut().writeUTF(text.toString());
                session.send(m);
            }
        });
    }

    static PacketStream notice(String text) throws IOException {
        PacketStream m = new PacketStream(Connection.NOTICE);
        m.getDataOut().writeUTF(text);
        return m;
    }

    /** The NPC of this id in the hero's map, or null. */
    static Npc npc(Hero hero, int id) {
        for (int i = 0; i < npcs.size(); i++) {
            Npc npc = (Npc) npcs.elementAt(i);
            if (npc.id == id && npc.mapId == hero.mapId) {
                return npc;
            }
        }
        return null;
    }

    /** Sends a message to the other heroes in the hero's map. */
    static void others(GameServer server, Hero hero, PacketStream m) throws IOException {
        for (int i = 0; i < server.sessions.size(); i++) {
            GameServer.Session other = (GameServer.Session) server.sessions.elementAt(i);
            if (other.hero != null && other.hero != hero && other.hero.mapId == hero.mapId) {
                other.send(m);
            }
        }
    }

    static void writeHero(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(0);
        out.writeShort(hero.id);
        out.writeInt(hero.id);
        out.writeShort(0);
        out.writeUTF(hero.name);
        out.writeShort(hero.x);
        out.writeShort(hero.y);
        out.writeShort(hero.partA);
        out.writeShort(hero.partB);
        out.writeShort(hero.partC);
        out.writeBoolean(false);
    }

    static void writeNpc(DataOutputStream out, Npc npc) throws IOException {
        out.writeByte(1);
        out.writeShort(npc.id);
        out.writeInt(0);
        out.writeShort(npc.type);
        out.writeUTF(npc.name);
        out.writeShort(npc.x);
        out.writeShort(npc.y);
        out.writeShort(npc.type);
        out.writeShort(npc.type * 7);
        out.writeShort(0);
        out.writeBoolean(npc.owner != null);
    }

    static void enter(GameServer server, GameServer.Session session, Hero hero) throws IOException {
        session.hero = hero;
        PacketStream m = new PacketStream(Connection.ENTER_GAME);
        m.getDataOut().writeShort(hero.id);
        m.getDataOut().writeInt(hero.id);
        m.getDataOut().writeShort(hero.id);
        m.getDataOut().writeUTF(hero.name);
        m.getDataOut().writeInt(hero.exp);
        m.getDataOut().writeShort(1 + hero.exp / 10000);
        m.getDataOut().writeShort(hero.partA);
        m.getDataOut().writeShort(hero.partB);
        m.getDataOut().writeShort(hero.partC);
        session.send(m);
        sendMap(server, session);
        arrive(server, session);
        Items.sendBag(session, false);
        Auction.points(session);
    }

    /** The hero's map: the home map, the places to travel to, the NPCs and the other heroes. */
    static void sendMap(GameServer server, GameServer.Session session) throws IOException {
        Hero hero = session.hero;
        PacketStream m = new PacketStream(Connection.MAP);
        DataOutputStream out = m.getDataOut();
        out.writeShort(hero.mapId);
        out.writeShort(0);
        out.writeShort(hero.x);
        out.writeShort(hero.y);
        out.writeByte(MAP_NAMES.length - 1);
        for (int i = 0; i < MAP_NAMES.length; i++) {
            if (i != hero.mapId) {
                out.writeShort(i);
                out.writeShort(100 + 20 * i);
                out.writeShort(100);
                out.writeUTF(MAP_NAMES[i]);
            }
        }
        Vector objects = new Vector();
        for (int i = 0; i < npcs.size(); i++) {
            if (((Npc) npcs.elementAt(i)).mapId == hero.mapId) {
                objects.addElement(npcs.elementAt(i));
            }
        }
        for (int i = 0; i < server.sessions.size(); i++) {
            Hero other = ((GameServer.Session) server.sessions.elementAt(i)).hero;
            if (other != null && other != hero && other.mapId == hero.mapId) {
                objects.addElement(other);
            }
        }
        out.writeShort(objects.size());
        for (int i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof Hero) {
                writeHero(out, (Hero) objects.elementAt(i));
            } else {
                writeNpc(out, (Npc) objects.elementAt(i));
            }
        }
        session.send(m);
    }

    /** Shows the hero to the others of its map, with an arrival animation for everyone. */
    static void arrive(GameServer server, GameServer.Session session) throws IOException {
        Hero hero = session.hero;
        PacketStream m = new PacketStream(Connection.OBJECT);
        writeHero(m.getDataOut(), hero);
        others(server, hero, m);
        PacketStream animation = arrivalAnimation();
        PacketStream play = new PacketStream(Connection.ANIM_PLAY);
        play.getDataOut().writeShort(1);
        play.getDataOut().writeShort(hero.id);
        play.getDataOut().writeShort(-12);
        play.getDataOut().writeShort(-40);
        session.send(animation);
        session.send(play);
        others(server, hero, animation);
        others(server, hero, play);
    }

    static void travel(GameServer server, GameServer.Session session, int mapId, int x, int y) throws IOException {
        Hero hero = session.hero;
        leave(server, hero);
        hero.mapId = (short) mapId;
        hero.x = (short) x;
        hero.y = (short) y;
        sendMap(server, session);
        arrive(server, session);
    }

    static void leave(GameServer server, Hero hero) {
        try {
            PacketStream m = new PacketStream(Connection.OBJECT_REMOVE);
            m.getDataOut().writeShort(hero.id);
            others(server, hero, m);
        } catch (IOException e) {
            // the others left too
        }
    }

    /**
     * Animation 1, the sparkle of an arrival: a blank placeholder image of two 12 by 12 parts, three
     * frames and six frame codes, in the client's animation format.
     */
    static PacketStream arrivalAnimation() throws IOException {
        BufferedImage image = new BufferedImage(24, 12, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        PacketStream m = new PacketStream(Connection.ANIM);
        DataOutputStream out = m.getDataOut();
        out.writeShort(1);
        out.writeShort(png.size());
        out.write(png.toByteArray());
        out.writeByte(2);
        out.write(new byte[] {0, 0, 12, 12, 0});
        out.write(new byte[] {12, 0, 12, 12, 1});
        out.writeByte(3);
        out.write(new byte[] {1, 0, 0, 0});
        out.write(new byte[] {2, 0, 0, 1, 12, 0, 0});
        out.write(new byte[] {1, 12, 0, 1});
        out.writeByte(6);
        out.write(new byte[] {0, 1, 2, 1, 0, 2});
        return m;
    }
}
