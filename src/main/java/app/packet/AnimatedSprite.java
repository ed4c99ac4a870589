/*
 * Plays a frame-by-frame animation looked up by animId, optionally following another object found
 * by targetId. Each update call advances one frame, and the sprite removes itself from the game
 * screen's effects list once the frame index runs off the animation's code list or the animation
 * cannot be found. render draws each part of the current frame from the animation's shared image.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Entity {
	public short animId = 0;

	public short targetId = 0;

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
		// A missing animation and a frame index equal to codes.length both fall through to detach.
		// With three codes, the first two updates return, showing frames 0 to 2, and the third
		// update removes the sprite.
		if ((animation = AnimationStore.get(this.animId)) != null) {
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
				if ((target = AlertBox.gameScreen.findObject(this.targetId)) != null) {
					this.x = (short)(target.x + this.offsetX);
					this.y = (short)(target.y + this.offsetY);
				}
			}
			// codes maps the frame number to an entry index, and each entry lists part ids with
			// their x and y offsets from the sprite position.
			MapEntry entry = animation.entries[animation.codes[this.frame]];
			for (int j = 0; j < entry.xs.length; j++) {
				byte partId = entry.values[j];
				int k = 0;
				FrameZone zone;
				// This is a linear search for the zone whose id matches the part. If none matches,
				// zone stays null.
				while (true) {
					if (k >= animation.zones.length) {
						zone = null;
						break;
					}
					if (animation.zones[k].id == partId) {
						zone = animation.zones[k];
						break;
					}
					k++;
				}
				g.drawRegion(animation.image, zone.srcX, zone.srcY, zone.width, zone.height, 0,
						this.x + entry.xs[j], this.y + entry.ys[j], 0);
			}
		}
	}

	private void detach() {
		AlertBox.gameScreen.effects.removeElement(this);
	}
}
