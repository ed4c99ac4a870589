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
			short length1 = buffer.getInput().readShort();
			byte[] imageData = new byte[length1];

			// A single read may return fewer bytes than requested; the return value is not
			// checked.
			buffer.getInput().read(imageData);
			image = GameData.createImage(imageData);

			// The counts are signed bytes, so at most 127. A negative count throws and is caught
			// below.
			byte count1 = buffer.getInput().readByte();
			entries = new FrameRegion[count1];

			for (int i = 0; i < count1; ++i) {
				entries[i] = new FrameRegion();
				entries[i].id = buffer.getInput().readByte();
				entries[i].x = buffer.getInput().readByte();
				entries[i].y = buffer.getInput().readByte();
				entries[i].width = buffer.getInput().readByte();
				entries[i].height = buffer.getInput().readByte();
			}

			byte count2 = buffer.getInput().readByte();
			groups = new Frame[count2];
			for(int i = 0; i < count2; ++i) {
				groups[i] = new Frame();
				// Each frame lists its regions as parallel arrays of region id and x/y offset, all
				// of length count3.
				byte count3 = buffer.getInput().readByte();

				groups[i].regionIds = new byte[count3];
				groups[i].offsetX = new byte[count3];
				groups[i].offsetY = new byte[count3];

				for(int j = 0; j < count3; ++j) {
					groups[i].regionIds[j] = buffer.getInput().readByte();
					groups[i].offsetX[j] = buffer.getInput().readByte();
					groups[i].offsetY[j] = buffer.getInput().readByte();
				}
			}

			// A signed byte again, so the trailing raw data holds at most 127 bytes.
			byte length2 = buffer.getInput().readByte();
			rawData = new byte[length2];

			for(int i = 0; i < length2; i++) {
				rawData[i] = buffer.getInput().readByte();
			}
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}
}
