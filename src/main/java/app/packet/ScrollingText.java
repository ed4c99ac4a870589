/*
 * Message banner wrapped to the screen width minus 8. It enters from past the right edge and, on
 * each update, moves its centre half the remaining distance toward the screen middle. Once centred
 * it waits a fixed time and then removes itself from GameClient.messages.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class ScrollingText {
    public String text;
    public String[] lines;
    private int centerX;
    private int width;
    private long endTime;

    public ScrollingText(String message) {
        endTime = -1L;
        text = message;
        lines = FontSet.normal.wrap(message, AlertBox.screenWidth - 8);
        // Only the first line's width sets the start, which puts that line's left edge exactly at
        // the right screen edge.
        width = FontSet.normal.stringWidth(lines[0]);
        centerX = AlertBox.screenWidth + width / 2;
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < lines.length; i++) {
            // Lines are 13 pixels apart starting at y 1, and are pushed down 18 pixels while the
            // game screen has a banner.
            FontSet.normal.drawString(g, lines[i], centerX, 1 + i * 13 + (AlertBox.gameScreen.banner == null ? 0 : 18), 2);
        }
    }

    public final void update() {
        // slide towards the screen centre, then drop the message after six seconds
        if (centerX != AlertBox.screenWidth / 2) {
            // Example on a 240-wide screen with the centre at 300: the steps are -90, -45, -23,
            // -11, -6, -3, -1 and -1, landing on 120. The snap handles a positive gap of 1, where
            // the shift yields 0.
            if (((AlertBox.screenWidth / 2 - centerX) >> 1) == 0) {
                centerX = AlertBox.screenWidth / 2;
            } else {
                centerX += (AlertBox.screenWidth / 2 - centerX) >> 1;
            }
        }

        if (centerX == AlertBox.screenWidth / 2) {
            if (endTime == -1L) {
                // The end time is counted in whole seconds, so the real wait lies between five and
                // six seconds.
                endTime = System.currentTimeMillis() / 1000L + 6L;
            }

            if (endTime - System.currentTimeMillis() / 1000L <= 0L) {
                GameClient.messages.removeElement(this);
            }
        }
    }
}
