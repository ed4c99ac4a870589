/*
 * Draws extra status lines over the game screen: a clock line, a time line and, while the elapsed
 * timer runs for the current player, lines for elapsed time and experience figures. Labels are
 * encoded strings in a static array that cinitclone fills and clears drops, so cinitclone must run
 * before drawInfo decodes them. Drawing is done by a static method called with the caller's
 * graphics.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public class StatusOverlay extends Thread {

	/**
	 * Keys passed to StringCodec.decode; index 8 is shared by the two experience lines as their
	 * suffix.
	 */
	public static String[] labels;
	
    static {
        Static.regClass(50);
        cinitclone();
    }

    public static void cinitclone() {
        labels = new String[]{"49 44 3a 20", "58 20 2d 20", "4c", "58 75 20 c3 ba 70 3a 20", "20 c4 91", "45 78 70 20 62 61 6e 20 c4 91 e1 ba a7 75 3a 20", "45 78 70 20 c3 ba 70 20 c4 91 c6 b0 e1 bb a3 63 3a 20", "44 61 74 65 20 75 70 3a 20", "20 25"};
    }

    public static void drawInfo(Graphics g) {
    	// Nothing is drawn until status info exists, and only while the game screen is current.
    	if (GameClient.statusInfo == null)
    		return;
        if (AlertBox.currentScreen == AlertBox.gameScreen){
        	// Rows start 9 pixels above the status bar's height and step 12; two steps run before
        	// the first row, so it lands at height + 15.
        	int y = GameClient.statusBar.getHeight() - 9;
        	int offsetY = 12;
            y+=offsetY;

            long playTime = Clock.now();
            // The minute of the hour is formatted as if it were a time value.
            long minutes = Clock.minutes();

            y+=offsetY;
            FontSet.normal.drawString(g, StringCodec.decode(labels[0]) + Clock.format(), 18, y, 0);
            y+=offsetY;
            FontSet.normal.drawString(g, AlertBox.formatTime(playTime) + StringCodec.decode(labels[1]) + AlertBox.formatTime(minutes) + StringCodec.decode(labels[2]), 18, y, 0);
            
            // The experience block needs a running timer and stats recorded for the screen
            // player's name; the two calls refresh the values just before they are drawn.
            if (ElapsedTimer.running && ExpStats.playerName.equals(AlertBox.gameScreen.player.name)) {
				ElapsedTimer.updateElapsed();
                ExpStats.computeExpDelta();
                y+=offsetY;
                FontSet.normal.drawString(g, StringCodec.decode(labels[3]) + AlertBox.formatTime(ElapsedTimer.elapsed) + StringCodec.decode(labels[4]), 18, y, 0);
                y+=offsetY;
                FontSet.normal.drawString(g, StringCodec.decode(labels[5]) + ExpStats.expPre + StringCodec.decode(labels[8]), 18, y, 0);
                y+=offsetY;
                FontSet.normal.drawString(g, StringCodec.decode(labels[6]) + ExpStats.expDelta + StringCodec.decode(labels[8]), 18, y, 0);
                y+=offsetY;
                FontSet.normal.drawString(g, StringCodec.decode(labels[7]) + ExpStats.time, 18, y, 0);
            }
        }
    }
    

    public static void clears() {
        // After this, cinitclone must run again before drawInfo can decode labels.
        labels = null;
    }

}
