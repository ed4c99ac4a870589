package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * Logins, the character list, character creation and choice, and a small key-value store for the
 * client's background worker.
 */
final class Accounts {
    private static final Hashtable store = new Hashtable();

    static void register(final GameServer server) {
        server.on(Connection.LOGIN, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                String account = data.readUTF().trim();
                data.readUTF();
                PacketStream m = new PacketStream(Connection.LOGIN);
                m.getDataOut().writeBoolean(account.length() > 0);
                m.getDataOut().writeUTF(account.length() > 0 ? account : "Hãy nhập tên tài khoản");
                if (account.length() > 0) {
                    session.account = account;
                }
                session.send(m);
            }
        });
        server.on(Connection.CHAR_LIST, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                sendList(session);
            }
        });
        server.on(Connection.CREATE_ROLE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                String name = data.readUTF();
                byte row = data.readByte();
                short slotId = data.readShort();
                data.readByte();
                byte slot = data.readByte();
                synchronized (server.heroes) {
                    if (server.heroes.containsKey(name.toLowerCase())) {
                        session.text("Tên nhân vật " + name + " đã có người dùng");
                        return;
                    }
                    server.heroes.put(name.toLowerCase(), new Hero(server.newId(), session.account, name, slotId, row, slot));
                }
                sendList(session);
            }
        });
        server.on(Connection.SELECT_CHAR, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int id = data.readInt();
                Vector own = heroesOf(server, session.account);
                for (int i = 0; i < own.size(); i++) {
                    Hero hero = (Hero) own.elementAt(i);
                    if (hero.id == id) {
                        World.enter(server, session, hero);
                        return;
                    }
                }
                session.text("Không có nhân vật này");
            }
        });
        server.on(Connection.WORKER_SAVE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                String key = session.account + "/" + data.readInt() + "/" + data.readInt();
                store.put(key, new Integer(data.readInt()));
            }
        });
        server.on(Connection.WORKER_LOAD, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int key = data.readInt();
                int slot = data.readInt();
                Integer value = (Integer) store.get(session.account + "/" + key + "/" + slot);
                PacketStream m = new PacketStream(Connection.WORKER_LOAD);
                m.getDataOut().writeInt(key);
                m.getDataOut().writeInt(slot);
                m.getDataOut().writeInt(value == null ? 0 : value.intValue());
                session.send(m);
            }
        });
        server.on(Connection.WORKER_DELETE, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                String prefix = session.account + "/" + data.readInt() + "/";
                for (Enumeration keys = store.keys(); keys.hasMoreElements();) {
                    String key = (String) keys.nextElement();
                    if (key.startsWith(prefix)) {
                        store.remove(key);
                    }
                }
            }
        });
    }

    static Vector heroesOf(GameServer server, String account) {
        Vector own = new Vector();
        synchronized (server.heroes) {
            for (Enumeration e = server.heroes.elements(); e.hasMoreElements();) {
                Hero hero = (Hero) e.nextElement();
                if (hero.account.equals(account)) {
                    own.addElement(hero);
                }
            }
        }
        return own;
    }

    private static void sendList(GameServer.Session session) throws IOException {
        Vector own = heroesOf(session.server, session.account);
        PacketStream m = new PacketStream(Connection.CHAR_LIST);
        m.getDataOut().writeByte(own.size());
        for (int i = 0; i < own.size(); i++) {
            Hero hero = (Hero) own.elementAt(i);
            m.getDataOut().writeInt(hero.id);
            m.getDataOut().writeUTF(hero.name);
            m.getDataOut().writeShort(hero.partA);
            m.getDataOut().writeShort(hero.partB);
            m.getDataOut().writeShort(hero.partC);
        }
        session.send(m);
    }
}
