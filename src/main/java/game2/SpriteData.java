package game2;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class SpriteData {
	public short version;

	public Image image;

	public byte[] data;

	public Frame[] items;

	public SpriteGroup[] groups;

    /**
     * Fields are read in a fixed order: image length and bytes, frame count with five bytes per
     * frame, group count with three bytes per entry, then a trailing byte block. Any error is
     * passed on as an IOException, so the caller does not keep a partial sprite.
     */
    public final void load(DataBuffer w) throws IOException {
		try {
			short length = w.getDataIn().readShort();
			byte[] bytes = new byte[length];
			w.getDataIn().read(bytes);
			this.image = GameUtil.createImage(bytes);
			// Counts are signed bytes, so a count only works from 0 to 127.
			int frameCount = w.getDataIn().readByte();
			this.items = new Frame[frameCount];
			for (int j = 0; j < frameCount; j++) {
				this.items[j] = new Frame();
				this.items[j].x = w.getDataIn().readByte();
				this.items[j].y = w.getDataIn().readByte();
				this.items[j].width = w.getDataIn().readByte();
				this.items[j].height = w.getDataIn().readByte();
				this.items[j].flag = w.getDataIn().readByte();
			}
			int groupCount = w.getDataIn().readByte();
			this.groups = new SpriteGroup[groupCount];
			for (int l = 0; l < groupCount; l++) {
				this.groups[l] = new SpriteGroup();
				int entryCount = w.getDataIn().readByte();
				this.groups[l].frames = new byte[entryCount];
				this.groups[l].xs = new byte[entryCount];
				this.groups[l].ys = new byte[entryCount];
				for (int n = 0; n < entryCount; n++) {
					this.groups[l].frames[n] = w.getDataIn().readByte();
					this.groups[l].xs[n] = w.getDataIn().readByte();
					this.groups[l].ys[n] = w.getDataIn().readByte();
				}
			}
			int dataLength = w.getDataIn().readByte();
			this.data = new byte[dataLength];
			for (int idx = 0; idx < dataLength; idx++)
				this.data[idx] = w.getDataIn().readByte();
		} catch (Exception exception) {
			throw new IOException(exception.toString());
		}
	}
}
