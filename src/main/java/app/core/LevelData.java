/*
 * Plain record for a level: size, tile type, layer (default 1), flags, map objects, seed and
 * state.
 */
package app.core;

public final class LevelData {
   public short width;
   public short height;
   public byte tileType;
   public byte layer = 1;
   public byte flags = 0;
   public MapObject[] objects;
   public int seed;
   public byte state;
}
