package app.packet;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Entity {
	public short animId = 0;

	public short frameId = 0;

	public short offsetX = 0;

	public short offsetY = 0;

	public byte mirror = 0;

	private byte frame = 0;

	public AnimatedSprite() {
		priority = 100;
	}

	public final void moveTo(short x, short y) {
	}

	public final void update() {
		MapReader animation;
		if ((animation = AnimationStore.get(this.animId)) != null) {
			// Each update moves one frame forward, and the sprite detaches when frame reaches the
			// code count or the animation is missing.
			this.frame++;
			if (this.frame < animation.codes.length)
				return;
		}
		detach();
	}

	public final void render(Graphics g) {
		MapReader animation;
		if ((animation = AnimationStore.get(this.animId)) != null) {
			// While attached, follow the referenced object with the stored offset
			if (this.mirror == 0) {
				Entity target;
				if ((target = AlertBox.gameScreen.findObject(this.frameId)) != null) {
					this.x = (short)(target.x + this.offsetX);
					this.y = (short)(target.y + this.offsetY);
				}
			}
			short baseX = this.x;
			short baseY = this.y;
			byte currentFrame = this.frame;
			short y = baseY;
			short xBase = baseX;
			Graphics canvas = g;
			MapReader reader = animation;
			// The frame code selects the entry, and each part of that entry is drawn at its own
			// offset.
			byte i = reader.codes[currentFrame];
			MapEntry entry = reader.entries[i];
			for (int j = 0; j < (entry.xs).length; j++) {
				byte partId = entry.values[j];
				MapReader lookup = reader;
				int j2 = 0;
				FrameZone obj;
				// This is a linear search for the zone whose id matches the part. If none matches,
				// obj stays null.
				while (true) {
					if (j2 >= (lookup.zones).length) {
						obj = null;
						break;
					}
					if ((lookup.zones)[j2].id == partId) {
						obj = (lookup.zones)[j2];
						break;
					}
					j2++;
				}
				FrameZone mapObj = obj;
				canvas.drawRegion(reader.image, mapObj.srcX, mapObj.srcY, mapObj.width,
						mapObj.height, 0, xBase + (entry.xs)[j],
						y + (entry.ys)[j],
						0);
			}
		}
	}

	private void detach() {
		AlertBox.gameScreen.effects.removeElement(this);
	}
}
