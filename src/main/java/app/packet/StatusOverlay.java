package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the clock and experience-tracking lines over the main view; all members are static, so the
 * Thread base is not used by the shown code.
 */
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

    /**
     * Rows start at statusBar height - 9 and step 12 pixels, so the first drawn row sits 15 pixels
     * below the bar's height.
     */
    public static void drawInfo(Graphics g) {
    	if (GameClient.statusInfo == null)
    		return;
        if (AlertBox.currentScreen == AlertBox.gameScreen){
        	int y = GameClient.statusBar.getHeight() - 9;
        	int offsetY = 12;
            y+=offsetY;

            long curServerTime = Clock.now();
            int hour = Clock.hours();
            int min = Clock.minutes();
            
            // Both values are the raw hour and minute counts, not durations; timeSinceHour is
            // never read.
            long timeSinceHour = hour;
            long timeSinceLastSave = min;

            FontSet fontRenderer3 = FontSet.normal;
            StringBuilder stringBuilder = new StringBuilder();
            String charSet = StringCodec.decode(labels[0]);
            String dataFormat = Clock.format();
            String infoMessage = stringBuilder.append(charSet).append(dataFormat).toString();
            
            y+=offsetY;
            fontRenderer3.drawString(g, infoMessage, 12 + 6, y, 0);
            StringBuilder stringBuilder3 = new StringBuilder();
            String timeString = AlertBox.formatTime(curServerTime);
            String charSetLabel2 = StringCodec.decode(labels[1]);
            // Formats the minute count as if it were a time value.
            String timeStringCurr = AlertBox.formatTime(timeSinceLastSave);
            String charSet7 = StringCodec.decode(labels[2]);
            String msgInGameData = stringBuilder3.append(timeString).append(charSetLabel2).append(timeStringCurr).append(charSet7).toString();
            
            FontSet fontRenderer4 = FontSet.normal;
            y+=offsetY;
            fontRenderer4.drawString(g, msgInGameData, 12 + 6, y, 0);
            
            // The tracking rows appear only while the timer runs and only for the player whose
            // stats were captured, so switching characters hides them.
            if (ElapsedTimer.running && ExpStats.playerName.equals(AlertBox.gameScreen.player.name)) {
                String str3;
                long timeInGameDeltaSave = 0;
				// Elapsed time and the experience delta are recomputed on every paint, before any
				// of them is read.
				ElapsedTimer.updateElapsed();
                ExpStats.computeExpDelta();
                timeInGameDeltaSave = ElapsedTimer.elapsed;
                FontSet fontRenderer5 = FontSet.normal;
                StringBuilder stringBuilder5 = new StringBuilder();
                String string5 = StringCodec.decode(labels[3]);
                String timeData = AlertBox.formatTime(timeInGameDeltaSave);
                str3 = stringBuilder5.append(string5).append(timeData).append(StringCodec.decode(labels[4])).toString();
                y+=offsetY;
                fontRenderer5.drawString(g, str3, 12 + 6, y, 0);
                
                FontSet fontRenderer6 = FontSet.normal;
                StringBuilder stringBuilder6 = new StringBuilder();
                String string6 = StringCodec.decode(labels[5]);
				String statusString = stringBuilder6.append(string6).append(ExpStats.expPre).append(StringCodec.decode(labels[8])).toString();
                y+=offsetY;
                fontRenderer6.drawString(g, statusString, 12 + 6, y, 0);
                
                FontSet fontRenderer7 = FontSet.normal;
                StringBuilder stringBuilder7 = new StringBuilder();
                String string7 = StringCodec.decode(labels[6]);
				String timeStatus = stringBuilder7.append(string7).append(ExpStats.expDelta).append(StringCodec.decode(labels[8])).toString();
                y+=offsetY;
                fontRenderer7.drawString(g, timeStatus, 12 + 6, y, 0);
                
                FontSet fontRenderer8 = FontSet.normal;
                StringBuilder stringBuilder8 = new StringBuilder();
                String string8 = StringCodec.decode(labels[7]);
				String timeCombined = stringBuilder8.append(string8).append(ExpStats.time).toString();
                y+=offsetY;
                fontRenderer8.drawString(g, timeCombined, 12 + 6, y, 0);
            }
        }
    }
    

    /**
     * Drops the label table; drawInfo must not run after this until cinitclone restores it.
     */
    public static void clears() {
        labels = null;
    }

}
