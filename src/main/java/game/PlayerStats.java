/*
 * Keeps the player's last saved date, experience text and name in static fields backed by
 * Settings. run stores today's date as day/month/year and the experience in tenths, so exp 123
 * becomes "12.3". It also clears the exp bonus and saves the name. computeExpGain later measures
 * gain against that saved experience text. The static fields load from Settings when the class
 * initialises, and the class registers with Static as 32.
 */
package game;

import java.util.Calendar;

public final class PlayerStats
implements Action {
	public static double expGain;
	public static double expValue;
	public static String expWhole;
	public static String expDecimal;
	public static String expText;
	public static short expWholeNum;
	public static short expDecimalNum;
	public static String timeText;
	public static String playerName;

	PlayerStats() {
	}

	public final void run() {
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the + 1.
		timeText = new StringBuffer().append(day).append("/").append(month + 1).append("/").append(year).toString();
		Settings.put("time", timeText);
		expText = new StringBuffer().append(GameMain.screen.player.exp / 10).append(".").append(GameMain.screen.player.exp % 10).toString();
		Settings.put("expPre", expText);
		ExpTracker.timestamp = 0L;
		ExpBonus.expBonusText = "";
		Settings.put("expbonus", ExpBonus.expBonusText);
		playerName = GameMain.screen.player.name;
		Settings.put("name", playerName);
	}

	public static void computeExpGain() {
		// expText must parse as a number. The empty default from initStatics makes parseDouble
		// throw NumberFormatException.
		double previous = Double.parseDouble(expText);
		expWholeNum = (short)(GameMain.screen.player.exp / 10);
		expDecimalNum = (short)(GameMain.screen.player.exp % 10);
		expValue = Double.parseDouble(new StringBuffer().append(expWholeNum).append(".").append(expDecimalNum).toString());
		expGain = expValue - previous;
		// This rounds the difference to one decimal. For example, 12.3 - 11.1 gives
		// 1.2000000000000011, which times 10 rounds to 12 and then becomes 1.2.
		expGain = Math.round(expGain * 10.0) / 10.0;
	}

	public static void clearStatics() {
		expGain = 0.0;
		expValue = 0.0;
		expWhole = null;
		expDecimal = null;
		expText = null;
		expWholeNum = 0;
		expDecimalNum = 0;
		timeText = null;
		playerName = null;
	}

	static {
		Static.regClass(32);
		PlayerStats.initStatics();
	}

	public static void initStatics() {
		// Missing keys become empty strings rather than null.
		expWhole = Settings.get("expNPart") != null ? Settings.get("expNPart") : "";
		expDecimal = Settings.get("expDPart") != null ? Settings.get("expDPart") : "";
		expText = Settings.get("expPre") != null ? Settings.get("expPre") : "";
		timeText = Settings.get("time") != null ? Settings.get("time") : "";
		playerName = Settings.get("name") != null ? Settings.get("name") : "";
	}
}
