/*
 * Saves a snapshot of the date, the player's experience and name, and later reports the experience
 * gained since. run stores day/month/year, the experience percentage as whole.tenth text and the
 * name, and clears the experience bonus. computeExpGain compares the current percentage with that
 * stored text. The static block registers the class and reloads the stored strings; clears empties
 * them.
 */
package unnamed;

import java.util.Calendar;

public final class DateStats implements Callback {
    public static double expGain;   
    public static double currentExp;    
    public static String expNPart;   
    public static String expDPart;    
    public static String expPre;     
    public static short expWhole;  
    public static short expTenth; 
    public static String savedDate;   
    public static String savedName;
	   
	   
	   DateStats() {
	   }
	   
	   public final void run() {
			Calendar calendar = Calendar.getInstance();
			// Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH counts from 0,
			// hence the +1.
			int day = calendar.get(5);
			int month = calendar.get(2) + 1;
			int year = calendar.get(1);
			savedDate = String.valueOf(day)+"/"+month+"/"+year;
			Storage.put("time", savedDate);
			// expPercent holds tenths, so 473 is stored as "47.3".
			expPre = String.valueOf(Game.scene.player.expPercent/10)+"."+Game.scene.player.expPercent%10;
	    Storage.put("expPre", expPre);
	    BonusTimer.endTime = 0L;
			ExpBonus.bonusText = "";
	    Storage.put("expbonus", ExpBonus.bonusText);
	    savedName = Game.scene.player.name;
	    Storage.put("name", savedName);
	   }
	   
	   public static void computeExpGain(){
	      // Needs a stored number in expPre; parseDouble throws NumberFormatException on the empty
	      // default.
	      double previous = Double.parseDouble(expPre);
	      expWhole = (short)(Game.scene.player.expPercent/10);
         expTenth = (short)(Game.scene.player.expPercent%10);
         currentExp = Double.parseDouble(expWhole+"."+expTenth);
         expGain = currentExp - previous;
         // Rounds to one decimal to drop floating-point noise: a stored 45.8 and a percentage of
         // 473 give 1.5.
         expGain = (double)Math.round(expGain*10d)/10d;
	   }

	   static {
	      Static.regClass(32);
	      cinitclone();
	   }
	   
	   public static void cinitclone(){
		expNPart = (Storage.get("expNPart")!=null)?Storage.get("expNPart"):"";
		expDPart = (Storage.get("expDPart")!=null)?Storage.get("expDPart"):"";
		expPre = (Storage.get("expPre")!=null)?Storage.get("expPre"):"";
		savedDate = (Storage.get("time")!=null)?Storage.get("time"):"";
		savedName = (Storage.get("name")!=null)?Storage.get("name"):"";
	}
	public static void clears(){
		expGain = 0.0D;
		currentExp = 0.0D;
		expNPart = null;
		expDPart = null;
		expPre = null;
		expWhole = 0;
		expTenth = 0;
		savedDate = null;
		savedName = null;
	 }
}
