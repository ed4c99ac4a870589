/*
 * Draws a block of text lines at x 18 on the canvas, but only while a session exists and the
 * current state is the active screen. Each line joins a label from encodedLabels, passed through
 * StringUtil.translate, with clock, time or stats values, and y grows by 12 before each line is
 * drawn. The four extra stats lines appear only when the play timer is running and the saved name
 * matches the active player's name.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class DebugOverlay extends Thread {
public static void drawInfo(Graphics g) {
      if(EffectFactory.session != null && GameState.state == GameState.activeScreen) {
         int y = EffectFactory.canvas.getHeight() - 9 + 12;
         long elapsed = Clock.elapsed();
         long hour = Clock.hour();
         long minute = Clock.minute();
         FontRenderer font = FontRenderer.normal;
         String text = new StringBuilder(String.valueOf(StringUtil.translate(encodedLabels[0]))).append(Clock.text()).toString();
         y += 12;
         font.drawString(g, text, 18, y, 0);
         text = new StringBuilder(String.valueOf(GameState.formatTime(elapsed)))
               .append(StringUtil.translate(encodedLabels[1]))
               .append(GameState.formatTime(minute))
               .append(StringUtil.translate(encodedLabels[2])).toString();
         y += 12;
         font.drawString(g, text, 18, y, 0);
         if(PlayTimer.timerActive && DateStats.savedName.equals(GameState.activeScreen.player.name)) {
            // Elapsed play time and experience gain are refreshed first, so the values read just
            // below are current for this frame.
            PlayTimer.updateElapsed();
            DateStats.computeExpGain();
            long playTime = PlayTimer.elapsedTime;
            FontRenderer statsFont = FontRenderer.normal;
            text = new StringBuilder(String.valueOf(StringUtil.translate(encodedLabels[3])))
                  .append(GameState.formatTime(playTime))
                  .append(StringUtil.translate(encodedLabels[4])).toString();
            y += 12;
            statsFont.drawString(g, text, 18, y, 0);
            // Both experience lines end with the same label, index 8.
            text = new StringBuilder(String.valueOf(StringUtil.translate(encodedLabels[5])))
                  .append(DateStats.expPre)
                  .append(StringUtil.translate(encodedLabels[8])).toString();
            y += 12;
            statsFont.drawString(g, text, 18, y, 0);
            text = new StringBuilder(String.valueOf(StringUtil.translate(encodedLabels[6])))
                  .append(DateStats.expGain)
                  .append(StringUtil.translate(encodedLabels[8])).toString();
            y += 12;
            statsFont.drawString(g, text, 18, y, 0);
            text = new StringBuilder(String.valueOf(StringUtil.translate(encodedLabels[7])))
                  .append(DateStats.savedDate).toString();
            y += 12;
            statsFont.drawString(g, text, 18, y, 0);
         }

      }
   }

   
   public static String[] encodedLabels;
   
   static {
      // The static block registers the class under 50 and then fills the labels; clears drops
      // them, so cinitclone must run again before drawInfo uses them.
      Static.regClass(50);
      cinitclone();
   }
   
   public static void cinitclone() {
      encodedLabels = new String[]{"49 44 3a 20", "58 20 2d 20", "4c", "58 75 20 c3 ba 70 3a 20", "20 c4 91", "45 78 70 20 62 61 6e 20 c4 91 e1 ba a7 75 3a 20", "45 78 70 20 c3 ba 70 20 c4 91 c6 b0 e1 bb a3 63 3a 20", "44 61 74 65 20 75 70 3a 20", "20 25"};
   }
   
   public static void clears() {
      encodedLabels = null;
   }
}
