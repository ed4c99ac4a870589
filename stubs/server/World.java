package server;

import java.io.IOException;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * The world: entering it with a hero and leaving it.
 */
final class World {
    static void register(GameServer server) {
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
        m.getDataOut().writeShort(hero.mapId);
        m.getDataOut().writeShort(hero.x);
        m.getDataOut().writeShort(hero.y);
        session.send(m);
    }

    static void leave(GameServer server, Hero hero) {
    }
}
