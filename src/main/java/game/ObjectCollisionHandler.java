/*
 * Spawns a type 7 hit on every Actor in the target list, at the projectile position plus the Layer
 * offset for its index and carrying each actor's combo count. This happens only when the
 * projectile is in phase 3 and handling is enabled. The phase rises on every update, so hits fire
 * on one update only.
 */
package game;

import java.util.Vector;

public final class ObjectCollisionHandler extends Layer {
	private boolean disabled = false;
	private Vector targets = new Vector();
	
	public ObjectCollisionHandler(boolean disabled) {}
	
	public final void setTargets(Vector targets) {
		this.targets = targets;
	}
	
	public final void onEvent(ItemRegistry event) {
	}
	
	public final void onUpdate(Projectile projectile) {
		if (projectile.phase == 3 && !disabled) {
			for (int i = 0; i < targets.size(); i++) {
				Actor s = (Actor)targets.elementAt(i);
				GameScreen.spawnHit(7, projectile, s, projectile.x + Layer.offsetX[projectile.index], projectile.y + Layer.offsetY[projectile.index], s.comboCount, (byte)0);
			}
		}
		
		projectile.phase++;
	}
}
