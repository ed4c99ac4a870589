package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * A character on the map: the player, the other players and the creatures.
 */
public class Unit extends Entity {
    public short charId;
    public int exp;
    public int autoLevel;
    public short partA;
    public short partB;
    public short partC;
    private int look;

    public Unit() {
        height = 30;
    }

    /** Takes the look from the character's parts again, after they changed. */
    public void refresh() {
        look = 0x3060A0 + (partA & 0x3F) * 0x040000 + (partB & 0x3F) * 0x0400;
    }

    /** A placeholder figure coloured by the character's parts, with the name above it. */
    public void render(Graphics g) {
        if (look == 0) {
            refresh();
        }
        g.setColor(look);
        g.fillRect(x - 6, y - height, 12, height);
        g.setColor(0xF0C090 + (partC & 0x0F));
        g.fillArc(x - 6, y - height - 10, 12, 12, 0, 360);
        FontSet.normal.drawString(g, name, x, y - height - 24, 2);
    }
}
