/*
 * Draws a block of text lines near the bottom of the canvas while the game has a session and is in
 * the playing state. Each label comes from labelTable, passes through LocalStrings.get and is
 * joined with values from Clock, ElapsedTimer or PlayerStats. The first two lines appear whenever
 * drawing proceeds. The other four appear only while the elapsed timer is active and the stored
 * player name matches the playing session's account. clears nulls the table, so drawInfo would
 * fail until cinitclone fills it again.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class InfoOverlay extends Thread {

    public static String[] labelTable;

    static {
        Static.regClass(50);
        cinitclone();
    }

    public static void cinitclone() {
        // Entries are kept in this form and are only read through LocalStrings.get.
        String[] arr = labelTable = new String[9];
        arr[0] = "49 44 3a 20";
        arr[1] = "58 20 2d 20";
        arr[2] = "4c";
        arr[3] = "58 75 20 c3 ba 70 3a 20";
        arr[4] = "20 c4 91";
        arr[5] = "45 78 70 20 62 61 6e 20 c4 91 e1 ba a7 75 3a 20";
        arr[6] = "45 78 70 20 c3 ba 70 20 c4 91 c6 b0 e1 bb a3 63 3a 20";
        arr[7] = "44 61 74 65 20 75 70 3a 20";
        arr[8] = "20 25";
    }

    public static void drawInfo(Graphics g) {
        if (GameScreen.session == null || GameScreen2.state != GameScreen2.playing) {
            return;
        }
        // y starts 9 above the bottom and steps 12 once here and once before each line; on a
        // 320-pixel canvas that gives 311, then 323, and the first line at 335.
        int y = GameScreen.canvas.getHeight() - 9;
        byte gap = 12;
        y += gap;

        long now = Clock.currentTime();

        int rank = Clock.rank();

        int lvl = Clock.level();

        long rankL = rank;
        long lvlL = lvl;

        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(LocalStrings.get(labelTable[0]))).append(Clock.now()).toString(), 18, y += gap, 0);
        // This line joins the current time and the level value, both formatted by formatTime.
        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(GameScreen2.formatTime(now))).append(LocalStrings.get(labelTable[1])).append(GameScreen2.formatTime(lvlL)).append(LocalStrings.get(labelTable[2])).toString(), 18, y += gap, 0);

        if (!ElapsedTimer.active || !PlayerStats.playerName.equals(GameScreen2.playing.session.accountName)) {
            return;
        }

        // The elapsed time and the exp gain are recomputed before they are read, so the lines show
        // values from this frame.
        ElapsedTimer.updateElapsed();
        PlayerStats.computeExpGain();
        long expValue = ElapsedTimer.elapsedTime;

        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(LocalStrings.get(labelTable[3]))).append(GameScreen2.formatTime(expValue)).append(LocalStrings.get(labelTable[4])).toString(), 18, y += gap, 0);
        // labelTable[8] is appended as a shared suffix to both exp lines.
        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(LocalStrings.get(labelTable[5]))).append(PlayerStats.expText).append(LocalStrings.get(labelTable[8])).toString(), 18, y += gap, 0);
        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(LocalStrings.get(labelTable[6]))).append(PlayerStats.expGain).append(LocalStrings.get(labelTable[8])).toString(), 18, y += gap, 0);
        Fonts.defaultFont.drawString(g, new StringBuilder(String.valueOf(LocalStrings.get(labelTable[7]))).append(PlayerStats.timeText).toString(), 18, y += gap, 0);
        return;
    }

    public static void clears() {
        labelTable = null;
    }
}
