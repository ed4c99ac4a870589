/*
 * Draws a status block in play mode: a time line, then a line of counters, and for the tracked
 * player four more lines from the time tracker and player stats. Every label is kept hex-encoded
 * and decoded each draw.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public class StatusPainter extends Thread {

	public StatusPainter() {
	}

	public static String[] strings;
	static {
		Static.regClass(50);
		cinitclone();
	}

	public static void drawDebugInfo(Graphics g) {
		// Nothing is drawn outside play mode or when no game screen is set.
		if (Game.screen != null && Dialog.mode == Dialog.playMode) {
			// The first line sits 15 pixels past the canvas height; each next line is 12 lower.
			int h = Game.canvas.getHeight() - 9 + 12;

			h += 12;
			long elapsed = Clock.elapsed();
			int min = Clock.minutes();
			int hr = Clock.hours();
			String text = StringDecoder.decode(strings[0]) + Clock.timeText();
			TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
			h += 12;
			text = Dialog.formatNumber(elapsed) + StringDecoder.decode(strings[1]) + Dialog.formatNumber(hr) + StringDecoder.decode(strings[2]);
			TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
			// The extra lines only show while tracking is on and the tracked name matches the
			// current player.
			if (TimeTracker.active && PlayerStats.name.equals(Dialog.playMode.player.name)) {
				// The values are recomputed just before they are read, so the lines show the
				// current state.
				TimeTracker.updateElapsed();
				PlayerStats.computeGain();
				text = StringDecoder.decode(strings[3]) + Dialog.formatNumber(TimeTracker.elapsedTime) + StringDecoder.decode(strings[4]);
				h += 12;
				TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
				h += 12;
				text = StringDecoder.decode(strings[5]) + PlayerStats.expPre + StringDecoder.decode(strings[8]);
				TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
				h += 12;
				text = StringDecoder.decode(strings[6]) + PlayerStats.expGain + StringDecoder.decode(strings[8]);
				TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
				h += 12;
				text = StringDecoder.decode(strings[7]) + PlayerStats.time;
				TextUtil.plain.drawText(g, text, 7 + 11, h, 0);
			}

		}
	}

	public static void cinitclone() {
		// clears sets this to null, so this method must run again before the next draw.
		strings = (new String[] { "49 44 3a 20", "58 20 2d 20", "4c", "58 75 20 c3 ba 70 3a 20", "20 c4 91",
				"45 78 70 20 62 61 6e 20 c4 91 e1 ba a7 75 3a 20", "45 78 70 20 c3 ba 70 20 c4 91 c6 b0 e1 bb a3 63 3a 20", "44 61 74 65 20 75 70 3a 20",
				"20 25" });
	}

	public static void clears() {
		strings = null;
	}
}
