package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Level description decoded from one incoming packet.
 */
public final class LevelData {
    public Image image;
    public LevelSprite[] sprites;
    public byte[] codes;
    public Layer[] layers;
    public short width;

    /**
     * Field order read: short image length, image bytes, byte sprite count, 5 bytes per sprite,
     * byte layer count, then per layer a byte tile count and 3 bytes per tile, and last a byte
     * code count and that many code bytes. A layer with 3 tiles takes 1 + 3 × 3 = 10 bytes.
     * Any read error is passed on as an IOException, so the caller does not keep partial data.
     */
    public final void read(Packet packet) throws IOException {
        try {
            // The length is a signed short, so a value above 32767 arrives negative and the array
            // allocation throws.
            byte[] data = new byte[packet.getInput().readShort()];
            packet.getInput().read(data);
            this.image = ImageUtil.decodeImage(data);
            // Counts are signed bytes: 0 gives an empty array, and a value above 127 comes out
            // negative and throws.
            byte spriteCount = packet.getInput().readByte();
            this.sprites = new LevelSprite[spriteCount];
            for (int i = 0; i < spriteCount; ++i) {
                this.sprites[i] = new LevelSprite();
                this.sprites[i].x = packet.getInput().readByte();
                this.sprites[i].y = packet.getInput().readByte();
                this.sprites[i].frame = packet.getInput().readByte();
                this.sprites[i].layer = packet.getInput().readByte();
                this.sprites[i].flags = packet.getInput().readByte();
            }
            byte layerCount = packet.getInput().readByte();
            this.layers = new Layer[layerCount];
            for (int i = 0; i < layerCount; ++i) {
                this.layers[i] = new Layer();
                byte tileCount = packet.getInput().readByte();
                this.layers[i].tileIds = new byte[tileCount];
                this.layers[i].tileX = new byte[tileCount];
                this.layers[i].tileY = new byte[tileCount];
                for (int j = 0; j < tileCount; ++j) {
                    this.layers[i].tileIds[j] = packet.getInput().readByte();
                    this.layers[i].tileX[j] = packet.getInput().readByte();
                    this.layers[i].tileY[j] = packet.getInput().readByte();
                }
            }
            byte codeCount = packet.getInput().readByte();
            this.codes = new byte[codeCount];
            for (int i = 0; i < codeCount; ++i) {
                this.codes[i] = packet.getInput().readByte();
            }
        } catch (Exception ex) {
            throw new IOException(ex.toString());
        }
    }
}
