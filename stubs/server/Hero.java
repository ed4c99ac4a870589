package server;

/**
 * A character the stand-in keeps: who owns it, its look as created, and where it is.
 */
final class Hero {
    final int id;
    final String account;
    final String name;
    final short partA;
    final short partB;
    final short partC;
    int exp;
    short mapId;
    short x = 120;
    short y = 120;

    Hero(int id, String account, String name, short partA, short partB, short partC) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.partA = partA;
        this.partB = partB;
        this.partC = partC;
    }
}
