/*
 * Plain data holder for an object's size, type, frames, flags and state; stage starts at 1 and
 * layer at 0.
 */
package app.packet;

public final class ObjectData {
    public short width;
    public short height;
    public byte type;
    public FrameData[] frames;
    public int flags;
    public byte state;
    public byte stage;
    public byte layer;

    public ObjectData() {
        stage = 1;
        layer = 0;
    }
}
