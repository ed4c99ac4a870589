/*
 * Projectile aimed at a Fighter. It starts at one of four offsets chosen by kind and side, and
 * each update re-aims at an adjusted point near the target, moves speed units along that angle and
 * leaves a trail. When its box overlaps a box around the aim point, it spawns an impact effect,
 * removes itself from Effects.active and applies the target's pending damage with floating text.
 * side also selects the effect ids and how it is drawn.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class Projectile
extends Entity {
	private int targetX;
	private int targetY;
	private int speed;
	private int stepX;
	private int stepY;
	private int angle;
	private int kind;
	private int side;
	private Fighter target;
	private int dx;
	private int dy;
	private int targetHeight;
	private int frameIndex;

	public Projectile(Fighter target, int kind, int side, int speed) {
		this.target = target;
		this.kind = kind;
		if (kind == 0) {
			// With kind 0 and side 0 the projectile starts 100 left of and 100 above the target;
			// with side 1 it starts 20 left and 200 above.
			this.x = target.x - (side == 0 ? 100 : 20);
			this.y = target.y - 100 - (side == 0 ? 0 : 100);
			this.targetX = target.x + (side == 0 ? 0 : -20);
		} else if (kind == 1) {
			this.x = target.x + (side == 0 ? 100 : -10);
			this.y = target.y - 100 - (side == 0 ? 0 : 100);
			this.targetX = target.x + (side == 0 ? 0 : -10);
		} else if (kind == 2) {
			this.x = target.x + (side == 0 ? 100 : 10);
			this.y = target.y + (side == 0 ? 100 : -200);
			this.targetX = target.x + (side == 0 ? 0 : 10);
		} else {
			this.x = target.x - (side == 0 ? 100 : -20);
			this.y = target.y + (side == 0 ? 100 : -200);
			this.targetX = target.x + (side == 0 ? 0 : 20);
		}
		this.targetY = target.y;
		this.side = side;
		// update recomputes the angle and steps before moving, so the steps found here are
		// replaced on the first update.
		this.angle = FixedMath.angle(this.x - target.x, target.y - (target.height >> 1) - this.y);
		this.speed = speed;
		this.stepX = speed * FixedMath.cos(this.angle) >> 10;
		this.stepY = speed * FixedMath.sin(this.angle) >> 10;
		this.targetHeight = target.height;
	}

	public final void update() {
		// Each kind aims at a small x offset from the target that depends on side, so the four
		// kinds converge on slightly different points.
		if (this.target != null) {
			if (this.kind == 0) {
				this.targetX = this.target.x + (this.side == 0 ? -4 : -20);
				this.targetY = this.target.y;
			} else if (this.kind == 1) {
				this.targetX = this.target.x + (this.side == 0 ? 8 : -10);
				this.targetY = this.target.y;
			} else if (this.kind == 2) {
				this.targetX = this.target.x + (this.side == 0 ? 4 : 10);
				this.targetY = this.target.y;
			} else {
				this.targetX = this.target.x + (this.side == 0 ? -8 : 20);
				this.targetY = this.target.y;
			}
		}
		this.dx = this.targetX - this.x;
		// The aim is half the target height above its y, using the height captured at
		// construction.
		this.dy = this.targetY - (this.targetHeight >> 1) - this.y;
		this.angle = FixedMath.angle(this.dx, this.dy);
		this.stepX = this.speed * FixedMath.cos(this.angle) >> 10;
		this.stepY = this.speed * FixedMath.sin(this.angle) >> 10;
		this.x += this.stepX;
		this.y += this.stepY;
		Effects.spawnTrail(this.x, this.y, this.side == 0 ? 32 : 29);
		// The projectile's box is 20 either side of its position. The target's box is half
		// targetHeight either side of the aim point on both axes.
		if (Resources.overlaps(this.x - 20, this.x + 20, this.targetX - this.targetHeight / 2, this.targetX + this.targetHeight / 2, this.y - 20, this.y + 20, this.targetY - this.targetHeight / 2, this.targetY + this.targetHeight / 2)) {
			Effects.spawn(this.targetX, this.targetY - 10, this.side == 0 ? 38 : 30);
			// The projectile leaves the list at once instead of setting dead.
			Effects.active.removeElement(this);
			if (this.target != null) {
				// pendingDamage is read before takeDamage, so the text shows the amount as it was
				// before that call.
				int damage = this.target.pendingDamage;
				this.target.takeDamage();
				GameMain.screen.showFloatingText(new StringBuffer().append("-").append(damage).toString(), 0, this.target.x, this.target.y + this.target.headOffset - 15, 1, -2);
			}
		}
		// frameIndex is the drawRegion transform, not a frame number. 0 is none, 2 is mirror, 1 is
		// mirror rotated 180 and 7 is mirror rotated 90, so one 20x20 image points a different way
		// for each kind.
		if (this.side != 1) {
			if (this.kind == 0) {
				this.frameIndex = 0;
			} else if (this.kind == 1) {
				this.frameIndex = 2;
			} else if (this.kind == 3) {
				this.frameIndex = 1;
			} else {
				this.frameIndex = 7;
			}
		}
	}

	public final void paint(Graphics graphics) {
		if (this.side == 1) {
			if (Resources.getSprite(4) != null) {
				// Side 1 always draws sprite 4 with transform 5, a 90-degree rotation.
				graphics.drawRegion(Resources.getSprite(4), 0, 0, 24, 24, 5, this.x, this.y, 3);
			}
		} else if (Resources.getImage(31) != null) {
			graphics.drawRegion(Resources.getImage(31), 0, 0, 20, 20, this.frameIndex, this.x, this.y, 3);
		}
	}
}
