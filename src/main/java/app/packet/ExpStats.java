/*
 * Keeps a snapshot of the player's experience in static fields backed by Prefs. execute records
 * the current date, the current experience as a one-decimal string, the player name and an empty
 * bonus text. computeExpDelta later compares the current experience with that stored string. The
 * static block registers the class and loads the saved values, and clears nulls them.
 */
package app.packet;

import java.util.Calendar;

public final class ExpStats implements Callback {
    public static double expDelta;
    public static double expValue;
    public static String expNPart;
    public static String expDPart;
    public static String expPre;
    public static short expInt;
    public static short expFrac;
    public static String time;
    public static String playerName;

    static {
        Static.regClass(32);
        cinitclone();
    }

    ExpStats() {}

    public final void execute() {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // The date is stored as day/month/year with no zero padding.
        time = String.valueOf(day) + "/" + month + "/" + year;
        Prefs.put("time", time);
        // exp is held in tenths: 1234 becomes "123.4".
        expPre = String.valueOf(AlertBox.gameScreen.player.exp / 10) + "." + AlertBox.gameScreen.player.exp % 10;
        Prefs.put("expPre", expPre);
        ExpTimer.lastTime = 0L;
        ExpBonus.bonusText = "";
        Prefs.put("expbonus", ExpBonus.bonusText);
        playerName = AlertBox.gameScreen.player.name;
        Prefs.put("name", playerName);
    }

    public static void computeExpDelta() {
        // Double.parseDouble throws NumberFormatException on the empty string that cinitclone
        // loads when no "expPre" pref exists, so execute or a saved value must come first.
        double previousExp = Double.parseDouble(expPre);

        expInt = (short) (AlertBox.gameScreen.player.exp / 10);
        expFrac = (short) (AlertBox.gameScreen.player.exp % 10);
        expValue = Double.parseDouble(expInt + "." + expFrac);
        expDelta = expValue - previousExp;
        // Rounding to one decimal removes binary floating error, so a difference such as 3.2999999
        // is stored as 3.3.
        expDelta = (double) Math.round(expDelta * 10.0D) / 10.0D;
    }

    public static void cinitclone() {
        expNPart = Prefs.get("expNPart") != null ? Prefs.get("expNPart") : "";
        expDPart = Prefs.get("expDPart") != null ? Prefs.get("expDPart") : "";
        expPre = Prefs.get("expPre") != null ? Prefs.get("expPre") : "";
        time = Prefs.get("time") != null ? Prefs.get("time") : "";
        playerName = Prefs.get("name") != null ? Prefs.get("name") : "";
    }

    public static void clears() {
        expDelta = 0.0D;
        expValue = 0.0D;
        expNPart = null;
        expDPart = null;
        expPre = null;
        expInt = 0;
        expFrac = 0;
        time = null;
        playerName = null;
    }
}
