/*
 * Keeps experience progress and profile text in static fields backed by Storage. run stamps
 * today's date and snapshots the player's current level as "whole.tenth" text in expPre. It also
 * clears the bonus timer and text and saves the player name. computeExpGain later compares the
 * live level against that snapshot. cinitclone reloads the strings from Storage when the class
 * initialises, and clears resets every field.
 */
package app.core;

import java.util.Calendar;

public final class ExpStats implements Callback {
   public static double expGain;
   public static double expCurrent;
   public static String expNPart;
   public static String expDPart;
   public static String expPre;
   public static short expWhole;
   public static short expDecimal;
   public static String timeText;
   public static String playerName;

   static {
      Static.regClass(32);
      cinitclone();
   }

   ExpStats() {
   }

   public final void run() {
      Calendar calendar = Calendar.getInstance();
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int month = calendar.get(Calendar.MONTH) + 1;
      int year = calendar.get(Calendar.YEAR);
      // Calendar months start at 0, hence the +1 before the date text is built.
      timeText = (new StringBuilder()).append(String.valueOf(day)).append("/").append(month).append("/").append(year).toString();
      Storage.put("time", timeText);
      // expLevel counts tenths, so a level of 37 is saved as "3.7".
      expPre = (new StringBuilder()).append(String.valueOf(Engine.game.player.expLevel / 10)).append(".").append(Engine.game.player.expLevel % 10).toString();
      Storage.put("expPre", expPre);
      ExpTimer.bonusTime = 0L;
      ExpBonus.bonusText = "";
      Storage.put("expbonus", ExpBonus.bonusText);
      playerName = Engine.game.player.name;
      Storage.put("name", playerName);
   }

   public static void computeExpGain() {
      // Needs a snapshot stored by an earlier run, because an empty expPre makes parseDouble throw
      // NumberFormatException.
      double previous = Double.parseDouble(expPre);
      expWhole = (short)(Engine.game.player.expLevel / 10);
      expDecimal = (short)(Engine.game.player.expLevel % 10);
      expCurrent = Double.parseDouble((new StringBuilder()).append(String.valueOf(expWhole)).append(".").append(String.valueOf(expDecimal)).toString());
      expGain = expCurrent - previous;
      // Rounds to one decimal place: a raw gain of 0.49999999 times 10 rounds to 5, which gives
      // 0.5.
      expGain = (double)Math.round(expGain * 10.0D) / 10.0D;
   }

   public static void cinitclone() {
      // Keys that are missing load as empty strings, not null.
      expNPart = Storage.get("expNPart") != null ? Storage.get("expNPart") : "";
      expDPart = Storage.get("expDPart") != null ? Storage.get("expDPart") : "";
      expPre = Storage.get("expPre") != null ? Storage.get("expPre") : "";
      timeText = Storage.get("time") != null ? Storage.get("time") : "";
      playerName = Storage.get("name") != null ? Storage.get("name") : "";
   }

   /**
    * Sets the strings to null, unlike cinitclone, which leaves them empty.
    */
   public static void clears() {
      expGain = 0.0D;
      expCurrent = 0.0D;
      expNPart = null;
      expDPart = null;
      expPre = null;
      expDecimal = expWhole = 0;
      timeText = null;
      playerName = null;
   }
}
