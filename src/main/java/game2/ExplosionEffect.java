/*
 * Attack effect that acts at step 10 of a running attack. In mode 0 it deals a share of the damage
 * and rewinds the step until the hit count is reached. In any other mode it fires a projectile and
 * spawns two impact effects on the target.
 */
package game2;

public final class ExplosionEffect extends AttackEffect {
	private int index;
	private int mode;
	private byte hits = 1;
	private int counter = 0;
	public ExplosionEffect(int level) { mode = 0; }
	public void setIndex(int index) {
		this.index = index;
	}
	/**
	 * Must be called before update to load hits from the table; until then hits stays 1 and the
	 * full damage lands in one hit.
	 */
	public int hitCount() {
		this.hits = (byte) AttackEffect.hitCounts[index];
		return AttackEffect.hitCounts[index];
	}
	public void update(ItemList m) {
		super.update(m);
		if (m.attackState == 0) return;
		// Resetting the counter at step 15 lets a later attack count its hits from zero again.
		if (m.step == 15) counter = 0;
		AttackEffect.animate(m);
		if (m.step == 10) {
			if (mode == 0) {
				// Damage is split by integer division, so 100 over 3 hits gives 33 per hit; the
				// value 2000000 is passed on whole.
				Game.dealDamage(0, m, m.target, m.x, m.y - 15, m.damage != 2000000 ? m.damage / hits : m.damage, m.effect, 2);
				// With hits 3, step 10 is rewound to 7 and incremented to 8, then reaches 10 again
				// two updates later, so the hits land three updates apart.
				counter++;
				// repeat the hit until all hits are dealt
				if (counter < hits)
					m.step = 7;
			} else {
				int offset = 0;
				// Direction 3 places the projectile 10 pixels to the right; every other direction
				// places it 10 pixels to the left.
				if (m.direction == 3) {
					offset = 10;
				} else {
					offset = -10;
				}
				Dialog.world.fireProjectile(m, m.target, offset, -22, m.direction, m.damage != 2000000 ? m.damage / hits : m.damage, 1);
				EffectManager.spawn(m.target.x, m.target.y - 15, 32);
				EffectManager.spawn(m.target.x, m.target.y - 10, 9);
			}
		}
		m.step++;	
	}
	public void handle(EffectEvent e) {
	}
}
