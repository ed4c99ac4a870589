/*
 * Takes a snapshot when executed and stores it in Storage: today's date, the player's experience
 * as a one-decimal string, and the player's name. It also clears the bonus timer and bonus text.
 * computeGain later compares the current experience with that stored snapshot. cinitclone reloads
 * the static fields from Storage, and clears nulls them.
 */
package game2;

import java.util.Calendar;

public final class PlayerStats implements Callback {
	public static double expGain, currentExp;
	public static String expNPart, expDPart, expPre;
	public static short expWhole, expTenth;
	public static String time, name;
	static { 
		Static.regClass(32); 
		cinitclone();
		}
	PlayerStats() { }
	public void execute() {
		// Calendar.MONTH is zero based, so 1 is added; the date is stored as day/month/year.
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		time = String.valueOf(day) + "/" + month + "/" + year;
		Storage.put("time", time);
		// Experience is held in tenths, so 1234 becomes "123.4".
		expPre = String.valueOf(Dialog.world.player.experience / 10) + "." + Dialog.world.player.experience % 10;
		Storage.put("expPre", expPre);
		BonusTimer.start = 0L;
		BonusInfo.text = "";
		// The cleared bonus text is saved as well, so the stored value matches BonusInfo.text.
		Storage.put("expbonus", BonusInfo.text);
		name = Dialog.world.player.name;
		Storage.put("name", name);
	}
	public static void computeGain() {
		// expPre must hold a number: parseDouble throws NumberFormatException on the empty
		// fallback and NullPointerException after clears.
		double exp = Double.parseDouble(expPre);
		expWhole = (short) (Dialog.world.player.experience / 10);
		expTenth = (short) (Dialog.world.player.experience % 10);
		currentExp = Double.parseDouble(expWhole + "." + expTenth);
		// Worked example: with "123.4" stored and experience now 1250, currentExp is 125.0, and
		// the difference of about 1.5999 rounds to 1.6.
		expGain = currentExp - exp;
		// rounded to one decimal place
		expGain = (double) Math.round(expGain * 10) / 10;
	}
	public static void cinitclone() { 
		// A missing key falls back to an empty string; each key is read from Storage twice.
		expNPart = Storage.get("expNPart") != null ? Storage.get("expNPart") : "";
		expDPart = Storage.get("expDPart") != null ? Storage.get("expDPart") : "";
		expPre = Storage.get("expPre") != null ? Storage.get("expPre") : "";
		time = Storage.get("time") != null ? Storage.get("time") : "";
		name = Storage.get("name") != null ? Storage.get("name") : "";
	}
	public static void clears() {
		expGain = 0;
		currentExp = 0; 
		expNPart = null; 
		expDPart = null; 
		expPre = null;  
		expWhole = 0;
		expTenth = 0;
		time = null; 
		name = null;
		}
}
