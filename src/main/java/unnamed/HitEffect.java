/*
 * A skill step routine that animates a ranged attack and launches one projectile per target at
 * step 9. act sets pose and frame itself from fighter.step and advances the step on each call.
 * Launching uses Missile, or FallingMissile when built with falling true; each projectile carries
 * damage and status labels and is added to Effects.list.
 */
package unnamed;

import java.util.Vector;

public final class HitEffect extends Skill {
    private Vector targets;
    private boolean falling;

    public HitEffect(boolean falling) {
        this.falling = falling;
    }

    public final void setTargets(Vector targets) {
        this.targets = targets;
    }

    public final void setTargetList(Vector targets) {
        this.targets = targets;
    }


    public final void act(Fighter fighter) {
        fighter.pose = 4;
        // Step 16 ends the action, but the step++ below still runs, so step ends at 1.
        if (fighter.step == 16) {
            fighter.action = 0;
            fighter.step = 0;
            fighter.frame = 0;
        } else if (fighter.step >= 14 && fighter.step < 16) {
            fighter.pose = 5;
            fighter.frame = 7;
        } else if (fighter.step != 13 && fighter.step != 12) {
            if (fighter.step != 11 && fighter.step != 10) {
                fighter.pose = 4;
                fighter.frame = 4;
            } else {
                fighter.pose = 4;
                fighter.frame = 5;
            }
        } else {
            fighter.pose = 5;
            fighter.frame = 6;
        }

        if (fighter.step == 9) {
	    if ( targets != null ) {
		if (!this.falling) {
		    if (fighter.damage == 0) {
			// MISS is shown once, over fighter.target, however many actors are in the list.
			Game.scene.showText("MISS", 0, fighter.target.x, fighter.target.y - 15, 1, -2);
		    }
		    for(int i = 0; i < targets.size(); i++){
			Actor actor = (Actor)targets.elementAt(i);
			Missile missile = new Missile(fighter.x + Skill.offsetX[fighter.direction], fighter.y + Skill.offsetY[fighter.direction], fighter, actor, (byte)3);
			// No damage label for 0 or 2000000; status is labelled only when nonzero and within
			// Texts.statusNames.
			if (fighter.damage != 0 && fighter.damage != 2000000) {
			    missile.labels[0] = (new StringBuffer("-")).append(fighter.damage).toString();
			}

			if (fighter.status != 0 && fighter.status < Texts.statusNames.length) {
			    missile.labels[1] = Texts.statusNames[fighter.status];
			}
			Effects.list.addElement(missile);
		    }
		} else{ 
		    for(int i = 0; i < targets.size(); i++ ){
			Actor actor = (Actor)targets.elementAt(i);
			FallingMissile missile = new FallingMissile(fighter.x, fighter.y + 30, actor, 0, true);
			if (fighter.damage != 0 && fighter.damage != 2000000 ){
			    missile.labels[0] = (new StringBuffer("-")).append(fighter.damage).toString();
			}
			if (fighter.status != 0 && fighter.status < Texts.statusNames.length){
			    missile.labels[1] = Texts.statusNames[fighter.status];
			}
			Effects.list.addElement(missile);
		    }
		}
	    }
	}

        fighter.step++;
    }

    public final void onEvent(SkillEvent event) {
    }

}
