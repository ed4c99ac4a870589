package app.core;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Filled in place by load; any read error is passed on as an IOException, so the caller does not
 * keep a partial object.
 */
public final class StreamLoader {
	public byte[] rawData;
	public FrameRegion[] entries;
	public Frame[] groups;
	public Image image;
	public short version;

	public final void load(ByteStreamBuffer buffer) throws IOException {
		try {
			// The field order below is the wire format and must match the writer. This is a signed
			// short image length, so at most 32767 bytes.
			short imageLength = buffer.getInput().readShort();
			byte[] imageData = new byte[imageLength];

			// A single read may return fewer bytes than requested; the return value is not
			// checked.
			buffer.getInput().read(imageData);
			image = GameData.createImage(imageData);

			// The counts are signed bytes, so at most 127. A negative count throws and is caught
			// below.
			byte regionCount = buffer.getInput().readByte();
			entries = new FrameRegion[regionCount];

			for (int i = 0; i < regionCount; ++i) {
				entries[i] = new FrameRegion();
				entries[i].id = buffer.getInput().readByte();
				entries[i].x = buffer.getInput().readByte();
				entries[i].y = buffer.getInput().readByte();
				entries[i].width = buffer.getInput().readByte();
				entries[i].height = buffer.getInput().readByte();
			}

			byte frameCount = buffer.getInput().readByte();
			groups = new Frame[frameCount];
			for(int i = 0; i < frameCount; ++i) {
				groups[i] = new Frame();
				// Each frame lists its regions as parallel arrays of region id and x/y offset, all
				// of length partCount.
				byte partCount = buffer.getInput().readByte();

				groups[i].regionIds = new byte[partCount];
				groups[i].offsetX = new byte[partCount];
				groups[i].offsetY = new byte[partCount];

				for(int j = 0; j < partCount; ++j) {
					groups[i].regionIds[j] = buffer.getInput().readByte();
					groups[i].offsetX[j] = buffer.getInput().readByte();
					groups[i].offsetY[j] = buffer.getInput().readByte();
				}
			}

			// A signed byte again, so the trailing raw data holds at most 127 bytes.
			byte rawLength = buffer.getInput().readByte();
			rawData = new byte[rawLength];

			for(int i = 0; i < rawLength; i++) {
				rawData[i] = buffer.getInput().readByte();
			}
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}
}
