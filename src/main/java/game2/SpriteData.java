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
			int i = w.getDataIn().readByte();
			this.items = new Frame[i];
			for (int j = 0; j < i; j++) {
				this.items[j] = new Frame();
				this.items[j].x = w.getDataIn().readByte();
				this.items[j].y = w.getDataIn().readByte();
				this.items[j].width = w.getDataIn().readByte();
				this.items[j].height = w.getDataIn().readByte();
				this.items[j].flag = w.getDataIn().readByte();
			}
			int k = w.getDataIn().readByte();
			this.groups = new SpriteGroup[k];
			for (int l = 0; l < k; l++) {
				this.groups[l] = new SpriteGroup();
				int m = w.getDataIn().readByte();
				this.groups[l].frames = new byte[m];
				this.groups[l].xs = new byte[m];
				this.groups[l].ys = new byte[m];
				for (int n = 0; n < m; n++) {
					this.groups[l].frames[n] = w.getDataIn().readByte();
					this.groups[l].xs[n] = w.getDataIn().readByte();
					this.groups[l].ys[n] = w.getDataIn().readByte();
				}
			}
			int bytes_len = w.getDataIn().readByte();
			this.data = new byte[bytes_len];
			for (int idx = 0; idx < bytes_len; idx++)
				this.data[idx] = w.getDataIn().readByte();
		} catch (Exception exception) {
			throw new IOException(exception.toString());
		}
	}
}
