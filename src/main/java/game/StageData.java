package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Stage graphics and layout decoded from one packet by load().
 */
public final class StageData {
    public Image image;
    public short flags;
    public SpritePart sprites[];
    public SpriteLayer frames[];
    public byte tileIds[];

    /**
     * Reads, in order: a short image length, the image bytes, then sprites, frames and tile ids.
     * Each count is one signed byte, so it must stay between 0 and 127. Any read error is passed on
     * as an IOException, so the caller does not keep a partial stage.
     */
    public final void load(DataPacket dataPacket) throws IOException {
        try {
            int size;
            int index = dataPacket.input().readShort();
            byte[] imageData = new byte[index];
            dataPacket.input().read(imageData);
            this.image = GameUtil.createImage(imageData);
            // Each sprite record is five bytes: x, y, frame, tileId, layer.
            int count = dataPacket.input().readByte();
            this.sprites = new SpritePart[count];
            for (index = 0; index < count; ++index) {
                this.sprites[index] = new SpritePart();
                this.sprites[index].x = dataPacket.input().readByte();
                this.sprites[index].y = dataPacket.input().readByte();
                this.sprites[index].frame = dataPacket.input().readByte();
                this.sprites[index].tileId = dataPacket.input().readByte();
                this.sprites[index].layer = dataPacket.input().readByte();
            }
            count = dataPacket.input().readByte();
            this.frames = new SpriteLayer[count];
            for (index = 0; index < count; ++index) {
                this.frames[index] = new SpriteLayer();
                // Each frame takes one size byte, then that many id, x, y triples; a size of 2
                // uses 1 + 6 = 7 bytes.
                size = dataPacket.input().readByte();
                this.frames[index].spriteIds = new byte[size];
                this.frames[index].xs = new byte[size];
                this.frames[index].ys = new byte[size];
                for (int i = 0; i < size; ++i) {
                    this.frames[index].spriteIds[i] = dataPacket.input().readByte();
                    this.frames[index].xs[i] = dataPacket.input().readByte();
                    this.frames[index].ys[i] = dataPacket.input().readByte();
                }
            }
            size = dataPacket.input().readByte();
            this.tileIds = new byte[size];
            for (int i = 0; i < size; ++i) {
                this.tileIds[i] = dataPacket.input().readByte();
            }
        }
        catch (Exception exception) {
            // A short stream or negative count ends here.
            throw new IOException(exception.toString());
        }
    }
}
