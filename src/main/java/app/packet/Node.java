package app.packet;

/**
 * A point of a lightning path: parent is the index of the point it joins in its path, kind -1
 * marks the main path, and phase steps the sprite drawn at a target.
 */
public final class Node {
    public int x;
    public int y;
    public int parent;
    /**
     * Kind -1 is the main path; any other kind is off the main path.
     */
    public int kind;
    public int phase;

    public Node(int x, int y, int parent) {
        this.x = x;
        this.y = y;
        this.parent = parent;
    }
}
