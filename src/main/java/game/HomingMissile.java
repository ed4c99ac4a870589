/*
 * Projectile that re-aims at its Fighter on every update while the target is set. It moves speed
 * units along the angle to it, cycles a 12-step frame table and drops trail effects on even
 * frames. On arrival it spawns effect 48, shows the target's pending damage as floating text,
 * calls takeHit and marks itself dead.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class HomingMissile
extends Entity {
	private int dx;
	private int dy;
	private int angle;
	private int frame;
	private int targetX;
	private int targetY;
	private int spriteId;
	private short speed;
	private short height;
	private short stepX;
	private short stepY;
	private Fighter target;
	private boolean reachedX;
	private boolean reachedY;
	private int errX;
	private int errY;
	private byte[] frames;
	private byte frameIndex;

	public HomingMissile(int x, int y, Fighter target) {
		// frames holds 0,0,0,1,1,1,2,2,2,3,3,3, so each of the four sprite frames stays for three
		// updates.
		byte[] byArray = new byte[12];
		byArray[3] = 1;
		byArray[4] = 1;
		byArray[5] = 1;
		byArray[6] = 2;
		byArray[7] = 2;
		byArray[8] = 2;
		byArray[9] = 3;
		byArray[10] = 3;
		byArray[11] = 3;
		this.frames = byArray;
		this.x = x;
		this.y = y;
		this.target = target;
		this.targetX = target.x;
		this.targetY = target.y;
		this.spriteId = 17;
		this.speed = 12;
		// The aim starts 5 below the target. The first update replaces it with the target's live
		// position whenever target is set.
		this.targetY += 5;
		// A height of 1 makes height >> 1 equal 0, so the aim has no vertical lift.
		this.height = 1;
	}

	public final void paint(Graphics graphics) {
		if (Resources.getSprite(this.spriteId) != null) {
			graphics.drawRegion(Resources.getSprite(this.spriteId), 0, this.frame * SpriteInfo.dimensions[1][this.spriteId], SpriteInfo.dimensions[0][this.spriteId], SpriteInfo.dimensions[1][this.spriteId], 0, this.x, this.y, 3);
		}
	}

	public final void update() {
		++this.frameIndex;
		// frameIndex wraps after entry 11.
		if (this.frameIndex > this.frames.length - 1) {
			this.frameIndex = 0;
		}
		this.frame = this.frames[this.frameIndex];
		if (this.target != null) {
			this.targetX = this.target.x;
			this.targetY = this.target.y;
		}
		// The offsets are cut to short before the angle is taken.
		this.dx = (short)(this.targetX - this.x);
		this.dy = (short)(this.targetY - (this.height >> 1) - this.y);
		this.angle = FixedMath.angle(this.dx, this.dy);
		// Speed times the fixed-point cosine, shifted right by 10. For example, a cosine value of
		// 512 gives 12 * 512 >> 10 = 6.
		this.stepX = (short)(this.speed * FixedMath.cos(this.angle) >> 10);
		this.stepY = (short)(this.speed * FixedMath.sin(this.angle) >> 10);
		this.x += this.stepX;
		this.y += this.stepY;
		this.errX = FixedMath.abs(this.x - this.targetX);
		this.errY = FixedMath.abs(this.y - this.targetY);
		// x snaps to the target once the gap is at most stepX; stepX is signed, so the test
		// depends on the direction of travel.
		if (this.errX <= this.stepX) {
			this.x = (short)this.targetX;
			this.reachedX = true;
		}
		if (this.errY < this.stepY) {
			this.y = (short)this.targetY;
			this.reachedY = true;
		}
		// A hit needs both axes snapped, or a distance of 10 or less from the aim point.
		if (this.reachedX && this.reachedY || Resources.distance(this.x, this.y, this.targetX, this.targetY) <= 10) {
			this.x = this.targetX;
			this.y = this.targetY;
			Effects.spawn(this.x, this.y, 48);
			this.dead = true;
			GameMain.screen.showFloatingText(new StringBuffer().append("-").append(this.target.pendingDamage).toString(), 0, this.target.x, this.target.y + this.target.headOffset - 15, 1, -2);
			this.target.takeHit();
		}
		// Trail effects appear only while neither coordinate equals the target's, and only every
		// second frame.
		if (this.x != this.targetX && this.y != this.targetY && GameMain.frameCount % 2 == 0) {
			Effects.spawnTrail(this.x, this.y - 5, 15);
		}
	}
}
