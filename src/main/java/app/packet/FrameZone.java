package app.packet;

/**
 * One part of an animation's image: where it lies in the image and its size.
 */
public final class FrameZone {
    public byte id;
    /**
     * These are signed bytes: places and sizes above 127 do not fit.
     */
    public byte srcX;
    public byte srcY;
    public byte width;
    public byte height;
}
