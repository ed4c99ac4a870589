/*
 * A skill step routine that hits every actor in its target list, or the fighter's own target when
 * the list is empty. At step 10 it shows the damage once per target. From step 13 on, every update
 * scatters more damage labels around each target.
 */
package unnamed;

import java.util.Vector;

public final class GroupAttackEffect extends Skill {
    /**
     * Starts as an empty Vector, so act uses fighter.target until a list is set.
     */
    private Vector targets;

    public GroupAttackEffect(int unusedArg) {
	targets = new Vector();
    }

    public final void setTargets(Vector targets) {
	this.targets = targets;
    }

    public final void setTargetList(Vector targets) {
	this.targets = targets;
    }

    public final void act(Fighter fighter) {
	super.act(fighter);
	if(fighter.action == 0)
	    return;
	start(fighter);
	if (fighter.step == 10) {
	    if( targets.size() > 0 )
		for(int i = 0; i < targets.size(); i++)
		    GameScreen.showDamage(0,fighter,(Actor)targets.elementAt(i), fighter.x, fighter.y - 15, fighter.damage, fighter.status, 1);
	    else
		GameScreen.showDamage(0,fighter, fighter.target, fighter.x, fighter.y - 15, fighter.damage, fighter.status, 1);
	}
      
	if (fighter.step >= 13) {
	    if(targets.size() > 0)
		for(int i = 0; i < targets.size(); i++)
		    burst(fighter, (Entity)targets.elementAt(i));
	    else
		burst(fighter, fighter.target);
	}
      
	fighter.step++;
    }

    public final void onEvent(SkillEvent event) {
    }

    // scatters a few extra damage numbers on a circle around the target
    private static void burst(Fighter fighter, Entity entity) {
	short centerX = entity.x;
	int centerY = entity.y - 20;
	int count = Util.random(3) + 1;

	for(int n = 0; n < count; ++n) {
	    int radius = Util.random(50) + 50;
	    int offsetX = radius * FixedMath.cos(n * 30) >> 10;
	    // Negated so a positive sine moves the label up the screen. Label n uses angle n * 30 at
	    // radius 50 plus Util.random(50).
	    int offsetY = -(radius * FixedMath.sin(n * 30)) >> 10;
	    GameScreen.showDamage(0, fighter, (Actor)entity, centerX + offsetX, centerY + offsetY, fighter.damage, fighter.status, Util.random(2));
	}

    }
}
