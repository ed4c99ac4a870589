/*
 * Mutable holder for two short coordinates and an int tag; unset fields stay zero.
 */
package game2;

public final class Point16 {
    public short posX;
    public short posY;
    public int tag;

    public  Point16() {
    }

    public  Point16(short posX) {
        this.posX = posX;
    }
}
