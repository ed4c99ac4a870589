/*
 * A skill step routine. In mode 0 it splits the fighter's damage into equal hits at step 10,
 * sending the step counter back to 7 until every hit is shown. In the other mode it fires one
 * projectile with bursts at the target. getDivisor loads the hit count for the index set by
 * setIndex.
 */
package unnamed;

public final class CountingHitEffect extends Skill {
    private int index;
    private int mode;
    private byte divisor;
    private int hitsDone;

    public CountingHitEffect(int unusedArg) {
        this.divisor = 1;
        this.hitsDone = 0;
        this.mode = 0;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps the count in divisor for act; the byte cast holds counts up to 127.
     */
    public final int getDivisor() {
    	  this.divisor = (byte)Skill.hitCounts[index];
		    return Skill.hitCounts[this.index];
	  }
	  
    public final void act(Fighter fighter) {
        super.act(fighter);
        if (fighter.action == 0) {
            return;
        }

        if (fighter.step == 15) {
            hitsDone = 0;
        }

	start(fighter);
        if (fighter.step == 10) {
           if (this.mode == 0) {
				// For example, divisor 3 and damage 90 give three labels of 30, with step sent
				// back to 7 after each of the first two. Damage 2000000 is shown undivided.
				GameScreen.showDamage(0, fighter, fighter.target, fighter.x, fighter.y - 15, fighter.damage != 2000000?fighter.damage/this.divisor:fighter.damage, fighter.status, 2);
				hitsDone++;
				// repeat the strike until every hit has landed
				if( hitsDone < divisor )
				    fighter.step = 7;
            } else{
                int dx;
				if (fighter.direction == 3) {
				    dx = 10;
                } else {
				    dx = -10;
                }

                Game.scene.fireAt(fighter, fighter.target, dx, -22, fighter.direction, fighter.damage != 2000000?fighter.damage/this.divisor:fighter.damage, 1);
		Effects.burst(fighter.target.x, fighter.target.y - 15, 32);
		Effects.burst(fighter.target.x, fighter.target.y - 10, 9);
            }
      }

        fighter.step++;
    }

    public final void onEvent(SkillEvent event) {
    }
      
}
