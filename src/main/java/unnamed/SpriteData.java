/*
 * Plain holder for a sprite's position, size, speeds, acceleration, frame delay and flags.
 */
package unnamed;

public final class SpriteData {
    
    public short x;    
    
    public short y;    
    
    public short width;    
    
    public short height;     
    
    public int speedX;    
    
    public int speedY;    
    
    public int accel;    
    
    public short frameDelay;    
    
    public byte flags;
    
}
