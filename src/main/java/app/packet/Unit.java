package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A character on the map: the player, the other players and the creatures. As an Actor it takes
 * hits, status effects, buffs and timed effects.
 */
public class Unit extends Actor {
    public short charId;
    public int exp;
    public int autoLevel;
    public short partA;
    public short partB;
    public short partC;
    /** The player's points for the point shop. */
    public int points;
    private int look;
    // combat and effects
    /** A boss's art, drawn over the figure. */
    public BossSprite boss;

    public Unit() {
        height = 30;
    }

    /** Takes the look from the character's parts again, after they changed. */
    public void refresh() {
        // Each part adds up to 6 bits: partA 1 and partB 2 give 0x3060A0 + 0x040000 + 0x0800 =
        // 0x3468A0.
        look = 0x3060A0 + (partA & 0x3F) * 0x040000 + (partB & 0x3F) * 0x0400;
    }

    /** Its buffs, knock-back and periodic damage, then its motion, status effects and timers. */
    public void update() {
        updateBuffs();
        updateKnockback();
        super.update();
        if (boss != null && boss.image == null) {
            boss.sendUpdate();
        }
    }

    /**
     * A placeholder figure coloured by the character's parts, with the name above it; thrown by
     * knock-back and jumps, between its timed effects, with its buffs, HP and status effects.
     */
    public void render(Graphics g) {
        // 0 means not yet computed; refresh never yields 0 because its base is nonzero.
        if (look == 0) {
            refresh();
        }
        // Everything below is shifted by offsetX and by offsetY + verticalSpeed; the same amounts
        // are translated back at the end.
        int dy = offsetY + verticalSpeed;
        g.translate(offsetX, dy);
        renderSprites(g, x, y, true);
        g.setColor(look);
        g.fillRect(x - 6, y - height, 12, height);
        g.setColor(0xF0C090 + (partC & 0x0F));
        g.fillArc(x - 6, y - height - 10, 12, 12, 0, 360);
        FontSet.normal.drawString(g, name, x, y - height - 24, 2);
        if (boss != null) {
            Vector frames = boss.loadFrames();
            // With no frames, a one-entry order of 0 is used, so frame 0 is drawn.
            byte[] order = frames.isEmpty() ? new byte[1] : ((FrameData) frames.elementAt(0)).data;
            // Moves one entry every 4 ticks and loops: with 3 entries, tick 20 gives entry 5 % 3 =
            // 2.
            boss.draw(g, x, y, direction, 0, order[AlertBox.tick / 4 % order.length]);
        }
        for (int i = 0; i < buffs.size() + debuffs.size(); i++) {
            // Buffs come first, then debuffs, in one row 16 px apart.
            Object buff = i < buffs.size() ? buffs.elementAt(i) : debuffs.elementAt(i - buffs.size());
            ((AnimatedSprite2) buff).draw(g, x - 8 + 16 * i, y - height - 12);
        }
        // The bar is drawn only when maxHp is positive, which also keeps the division from hitting
        // zero.
        if (maxHp > 0) {
            g.setColor(0x400000);
            g.fillRect(x - 12, y + 3, 24, 3);
            g.setColor(0xE02020);
            // The width is clamped to 0..24: hp 50 of 200 gives 6 px, negative hp gives 0 and hp
            // above max gives 24.
            g.fillRect(x - 12, y + 3, Math.min(24, 24 * Math.max(0, hp) / maxHp), 3);
        }
        renderOverlays(g, x, y - height - 26, true);
        renderEffects(g);
        g.translate(-offsetX, -dy);
    }
}
