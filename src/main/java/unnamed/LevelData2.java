/*
 * Plain holder for a level's size, type, sprites and settings; version starts at 1.
 */
package unnamed;

public final class LevelData2 {
           public short width;
    public short height;
    public byte type;
    public MapSprite[] sprites;
    public byte flags = 0;
    public byte version = 1;
    public int seed;
    public byte difficulty;
}
