/*
 * Trigger that applies effect 7 to every unit in its target list when a hit reaches stage 3. It
 * uses the hit position shifted by the direction offset tables and each unit's own damage. Every
 * event advances the hit's stage, whether or not anything was applied.
 */
package game2;

import java.util.Vector;

public final class SelectionDispatcher extends Trigger {
    private boolean disabled;
    private Vector targets;

    /**
     * The argument is ignored; the target list starts empty until setTargets is called.
     */
    public SelectionDispatcher(final boolean b) {
        super();
        this.disabled = false;
        this.targets = new Vector();
    }

    public final void setTargets(final Vector targets) {
        // Stores the given vector itself, so later changes to it change the targets; its elements
        // must be Unit.
        this.targets = targets;
    }

    @Override
    public final void applyItems(final ItemList list) {
    }

    @Override
    public final void onEvent(final Hit hit) {
        if (hit.stage == 3 && !this.disabled) {
            for (int i = 0; i < this.targets.size(); ++i) {
                final Unit target = (Unit) this.targets.elementAt(i);
                Game.applyHit(7, hit, target, hit.posX + Trigger.offsetX[hit.dir], hit.posY + Trigger.offsetY[hit.dir], target.damage, (byte) 0);
            }
        }
        ++hit.stage;
    }
}
