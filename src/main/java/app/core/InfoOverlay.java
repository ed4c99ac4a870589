/*
 * Draws a block of info lines on the game screen: the clock, the current time and minutes, and,
 * when play-time tracking is on for the hero, play time, experience before, experience gained and
 * a time text. Each label comes from the static labels array through LocalStrings.get. The static
 * initializer registers the class and fills that array; clears() sets it to null, so drawInfo
 * needs cinitclone() to have run again before it is next called.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public class InfoOverlay extends Thread {
    public static String[] labels;

    public static void drawInfo(Graphics g) {
        // Nothing is drawn unless a session exists and the game screen is the one shown.
        if (GameScreen.session == null || Engine.screen != Engine.gameScreen) return;
        // Every drawString below pre-increments y by 12, so lines are 12 pixels apart and the
        // first sits one step below this starting value.
        int y = GameScreen.canvas.getHeight() - 9 + 12;
        long time = Clock.millis();
        // The minute of the hour is formatted as if it were a time value on the second line.
        long minutes = Clock.minutes();

        Font.normal.drawString(g, LocalStrings.get(labels[0]) + Clock.format(), 18, y += 12, 0);
        Font.normal.drawString(g, Engine.format(time) + LocalStrings.get(labels[1]) + Engine.format(minutes) + LocalStrings.get(labels[2]), 18, y += 12, 0);

        // The four extra lines appear only when tracking is on and the tracked name matches the
        // hero's; update() and computeExpGain() run right before drawing, so these values are
        // refreshed on every paint.
        if (PlaytimeTracker.playTimeFlag && ExpStats.playerName.equals(Engine.gameScreen.hero.name)) {
            PlaytimeTracker.update();
            ExpStats.computeExpGain();
            Font.normal.drawString(g, LocalStrings.get(labels[3]) + Engine.format(PlaytimeTracker.playTime) + LocalStrings.get(labels[4]), 18, y += 12, 0);
            Font.normal.drawString(g, LocalStrings.get(labels[5]) + ExpStats.expPre + LocalStrings.get(labels[8]), 18, y += 12, 0);
            Font.normal.drawString(g, LocalStrings.get(labels[6]) + ExpStats.expGain + LocalStrings.get(labels[8]), 18, y += 12, 0);
            Font.normal.drawString(g, LocalStrings.get(labels[7]) + ExpStats.timeText, 18, y += 12, 0);
        }
    }

    static {
        Static.regClass(50);
        cinitclone();
    }

    /**
     * Builds the label table; drawInfo reads indexes 0 through 8, so the array must keep these
     * nine entries in this order.
     */
    public static void cinitclone() {
        labels = new String[]{
            "49 44 3a 20", "58 20 2d 20",
            "4c", "58 75 20 c3 ba 70 3a 20",
            "20 c4 91", "45 78 70 20 62 61 6e 20 c4 91 e1 ba a7 75 3a 20",
            "45 78 70 20 c3 ba 70 20 c4 91 c6 b0 e1 bb a3 63 3a 20",
            "44 61 74 65 20 75 70 3a 20", "20 25"
        };
    }

    public static void clears() {
        InfoOverlay.labels = null;
    }
}
