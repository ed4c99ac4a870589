package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * A blow flying from x, y to its target in `frames` frames. Where it lands: a spark, its labels
 * (the damage, the status name) and the hit on the target.
 */
public final class DamageEffect extends BaseView {
    public String[] labels = new String[2];
    private Unit target;
    private int frames;

    public DamageEffect(int x, int y, ItemList2 source, Unit target, byte frames) {
        super(x, y, 2);
        this.target = target;
        this.frames = frames;
    }

    public void update() {
        // Covers 1/frames of the remaining gap each frame, so it lands exactly on the last one.
        // With a gap of 30 over 3 frames it moves 10, 10, then 10.
        x += (target.x - x) / frames;
        // It aims 15 pixels above the target's feet.
        y += (target.y - 15 - y) / frames;
        // Everything below runs once, on the frame the blow arrives.
        if (--frames == 0) {
            finished = true;
            EffectLayer.spawn(x, y, 2);
            if (labels[0] != null) {
                AlertBox.gameScreen.showText(labels[0], 0, target.x, target.y + target.labelOffset - 15, 1, -2);
            }
            if (labels[1] != null) {
                AlertBox.gameScreen.showText(labels[1], 4, target.x, target.y - 30, 0, -1);
            }
            target.applyHit();
        }
    }

    public void draw(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillArc(x - 3, y - 3, 6, 6, 0, 360);
    }
}
