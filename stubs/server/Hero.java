package server;

/**
 * A character the stand-in keeps: who owns it, its look as created, and where it is.
 */
final class Hero {
    final int id;
    final String account;
    final String name;
    short partA;
    final short partB;
    short partC;
    int exp;
    /** Auto-play rounds played (issue 8). */
    int rounds;
    short mapId;
    short x = 120;
    short y = 120;
    /** The bag's stacks, given at the first look into it, and the fashion chest's (issue 5). */
    java.util.Vector bag;
    final java.util.Vector chest = new java.util.Vector();
    /** What the hero bought at the auction and may sell again, and his points for the point shop (issue 6). */
    final java.util.Vector owned = new java.util.Vector();
    int points;

    Hero(int id, String account, String name, short partA, short partB, short partC) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.partA = partA;
        this.partB = partB;
        this.partC = partC;
    }
}
