package server;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.TimerTask;

import javax.imageio.ImageIO;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * Combat and effects (issue 9). A hero fights its own copy of each creature of its map, and the
 * boss a kill calls, with one of its skills (a skill number, or -1 for the next in turn of the 13
 * the client plays: 0 to 7 skills, 8 to 12 projectiles). Every third attack of a hero misses. A
 * creature left alive strikes back, bringing in turn each status effect (0 to 5), a buff or a
 * debuff, a timed effect and a poison or its cure; a creature killed drops an item and, the first
 * time, calls the boss, whose image the client asks for (-47). The client learns of a death 1.5 s
 * later, once the blow has landed.
 */
final class Combat {
    static final int KINDS = 13;
    static final int CREATURE_HP = 100;
    static final int BOSS_HP = 600;
    static final int HERO_HP = 5000;
    static final String[] DROPS = {"Xương", "Da thú", "Túi vàng"};
    /** The HP of the heroes and of their creatures hit so far, the bosses by hero, the attacks made. */
    static final Hashtable hp = new Hashtable();
    static final Hashtable bosses = new Hashtable();
    static final Hashtable attacks = new Hashtable();
    static final java.util.Timer later = new java.util.Timer(true);

    static void register(GameServer server) {
        server.on(Connection.ATTACK_REQUEST, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                attack(session, data.readShort(), data.readByte());
            }
        });
        server.on(Connection.BOSS_IMAGE_REQUEST, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                data.readByte();
                session.send(bossImage(data.readByte()));
            }
        });
    }

    static synchronized void attack(GameServer.Session session, int targetId, int skill) throws IOException {
        Hero hero = session.hero;
        World.Npc boss = (World.Npc) bosses.get(hero);
        World.Npc npc = boss != null && boss.id == targetId && boss.mapId == hero.mapId ? boss : World.npc(hero, targetId);
        if (npc == null || npc.talks()) {
            session.text("Không có gì để đánh");
            return;
        }
        int n = count(hero);
        int max = npc == boss ? BOSS_HP : CREATURE_HP;
        String key = hero.id + ":" + npc.id;
        int left = hp(key, max);
        int damage = n % 3 == 2 ? 0 : 10 + 5 * (n % 3);
        int direction = npc.x < hero.x ? 2 : 3;
        session.send(hpMessage(npc.id, left, max));
        session.send(attackMessage(hero.id, skill >= 0 ? skill % KINDS : n % KINDS, direction, damage, damage == 0 ? 0 : 1 + n % 6, n % 5, npc.id));
        left -= damage;
        if (left > 0) {
            hp.put(key, new Integer(left));
            strikeBack(session, npc, npc == boss, 5 - direction);
            return;
        }
        hp.remove(key);
        final PacketStream dead = hpMessage(npc.id, 0, max);
        final GameServer.Session killer = session;
        later.schedule(new TimerTask() {
            public void run() {
                try {
                    killer.send(dead);
                } catch (IOException e) {
                    // the hero left
                }
            }
        }, 1500L);
        PacketStream drop = new PacketStream(Connection.DROP);
        DataOutputStream out = drop.getDataOut();
        out.writeShort(npc.x);
        out.writeShort(npc.y);
        out.writeByte(DROPS.length);
        for (int i = 0; i < DROPS.length; i++) {
            out.writeUTF(DROPS[i]);
            out.writeByte(i);
        }
        out.writeByte(n % DROPS.length);
        out.writeShort(200 + n % DROPS.length);
        out.writeInt(1 + n % 3);
        session.send(drop);
        if (boss == null) {
            summon(session, npc);
        }
    }

    /** The creature strikes back; the hero gets its next status effect, buff or debuff, timed effect and poison or cure. */
    static void strikeBack(GameServer.Session session, World.Npc npc, boolean boss, int direction) throws IOException {
        Hero hero = session.hero;
        int c = count("struck " + hero.id);
        int left = hp(hero, HERO_HP);
        int damage = c % 2 == 0 ? 0 : 15;
        hp.put(hero, new Integer(Math.max(1, left - damage)));
        session.send(hpMessage(hero.id, left, HERO_HP));
        session.send(attackMessage(npc.id, boss ? 2 : 4, direction, damage, 0, 0, hero.id));
        PacketStream m = unit(Connection.STATUS, hero.id);
        m.getDataOut().writeByte(c % 6);
        m.getDataOut().writeInt(1);
        session.send(m);
        m = new PacketStream(Connection.BUFF_FRAMES);
        m.getDataOut().writeByte(2);
        m.getDataOut().writeShort(4);
        m.getDataOut().write(new byte[] {0, 1, 2, 1});
        m.getDataOut().writeShort(2);
        m.getDataOut().write(new byte[] {0, 3});
        session.send(m);
        m = unit(Connection.BUFF, hero.id);
        m.getDataOut().writeShort(c % 2);
        m.getDataOut().writeByte(c % 2);
        m.getDataOut().writeBoolean(c % 2 == 1);
        m.getDataOut().writeByte(0);
        m.getDataOut().writeInt(1000);
        m.getDataOut().writeInt(c % 2 == 1 ? 5 : 0);
        session.send(m);
        m = unit(Connection.TIMER, hero.id);
        m.getDataOut().writeInt(c % 3);
        m.getDataOut().writeInt(1500);
        m.getDataOut().writeBoolean(c % 2 == 0);
        m.getDataOut().writeBoolean(false);
        m.getDataOut().writeByte(0);
        m.getDataOut().writeByte(c % 3);
        session.send(m);
        m = unit(Connection.DOT, hero.id);
        m.getDataOut().writeByte(c % 2 == 0 ? 1 : 0);
        m.getDataOut().writeInt(10);
        session.send(m);
    }

    /** The boss comes where the creature fell. */
    static void summon(GameServer.Session session, World.Npc fallen) throws IOException {
        World.Npc boss = new World.Npc(1000 + session.hero.id, fallen.mapId, 40, "Chúa tể " + World.MAP_NAMES[fallen.mapId], fallen.x + 30, fallen.y);
        bosses.put(session.hero, boss);
        PacketStream m = new PacketStream(Connection.OBJECT);
        World.writeNpc(m.getDataOut(), boss);
        session.send(m);
        m = unit(Connection.BOSS, boss.id);
        DataOutputStream out = m.getDataOut();
        out.writeByte(1);
        out.writeByte(1 + fallen.mapId);
        out.writeShort(fallen.mapId);
        out.write(new byte[] {48, 48, 24, 48});
        session.send(m);
    }

    /**
     * The boss's art, a blank placeholder: an archive holding its image (two 48 by 48 frames of one
     * colour) as "<id>_h" and an empty "data", then its frame order.
     */
    static PacketStream bossImage(byte id) throws IOException {
        BufferedImage image = new BufferedImage(48, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x80, 0x20, 0x20));
        g.fillRect(0, 0, 48, 48);
        g.setColor(new Color(0xA0, 0x30, 0x20));
        g.fillRect(0, 48, 48, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(archive);
        out.writeShort(2);
        out.writeUTF(id + "_h");
        out.writeInt(png.size());
        out.write(png.toByteArray());
        out.writeUTF("data");
        out.writeInt(0);
        PacketStream m = new PacketStream(Connection.BOSS_IMAGE);
        m.getDataOut().writeByte(id);
        m.getDataOut().writeInt(archive.size());
        m.getDataOut().write(archive.toByteArray());
        m.getDataOut().writeInt(7);
        m.getDataOut().write(new byte[] {1, 0, 4, 0, 0, 1, 1});
        return m;
    }

    static PacketStream attackMessage(int attackerId, int kind, int direction, int damage, int effect, int index, int targetId) throws IOException {
        PacketStream m = new PacketStream(Connection.ATTACK);
        DataOutputStream out = m.getDataOut();
        out.writeShort(attackerId);
        out.writeByte(kind);
        out.writeByte(direction);
        out.writeInt(damage);
        out.writeByte(effect);
        out.writeByte(index);
        out.writeByte(1);
        out.writeShort(targetId);
        return m;
    }

    static PacketStream hpMessage(int id, int hp, int max) throws IOException {
        PacketStream m = unit(Connection.HP, id);
        m.getDataOut().writeInt(hp);
        m.getDataOut().writeShort(max);
        return m;
    }

    static PacketStream unit(int type, int id) throws IOException {
        PacketStream m = new PacketStream((byte) type);
        m.getDataOut().writeShort(id);
        return m;
    }

    static int hp(Object who, int max) {
        Integer left = (Integer) hp.get(who);
        return left == null ? max : left.intValue();
    }

    /** How many times this one has attacked before. */
    static int count(Object who) {
        Integer n = (Integer) attacks.get(who);
        attacks.put(who, new Integer(n == null ? 1 : n.intValue() + 1));
        return n == null ? 0 : n.intValue();
    }
}
