package server;

import java.io.DataInputStream;
import java.io.IOException;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * Settings and automation (issue 8): each auto-play round a hero plays earns it exp by its level
 * (exp is kept in tenths) and every second round an exp bonus as well; the server can drop a hero's
 * connection on the console command "drop ACCOUNT" (GameServer.main).
 */
public final class Automation {
    static void register(final GameServer server) {
        server.on(Connection.AUTO_PLAY, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                Hero hero = session.hero;
                int level = data.readShort();
                if (hero == null || level < 1) {
                    return;
                }
                hero.exp += 10 * level;
                hero.rounds++;
                PacketStream m = new PacketStream(Connection.EXP);
                m.getDataOut().writeInt(hero.exp);
                session.send(m);
                if (hero.rounds % 2 == 0) {
                    PacketStream bonus = new PacketStream(Connection.EXP_BONUS);
                    bonus.getDataOut().writeShort(hero.id);
                    bonus.getDataOut().writeInt(5 * level);
                    session.send(bonus);
                }
            }
        });
    }
}
