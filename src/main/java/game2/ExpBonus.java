/*
 * Keeps a running exp total as text, saved in Storage under "expbonus"; a type-30 packet adds
 * bonusAmount only when mapId equals the player's current map.
 */
package game2;

public class ExpBonus {
	public static short mapId;
	public static int bonusAmount;
	public static String bonusText;
	public static void cinitclone(){
		ExpBonus.bonusText = (Storage.read("expbonus") != null) ? Storage.read("expbonus") : "";
	}
	public static void handleExpPacket(DataBuffer packet){
		switch (packet.type){
			case 30:
				if(mapId == Dialog.screen.player.mapId){
					ExpTracker.total += ExpBonus.bonusAmount;
					// Example: a total of 100 plus a bonusAmount of 25 gives the text "125 xp".
					ExpBonus.bonusText = new StringBuffer(String.valueOf(ExpTracker.total)).append(" xp").toString();
					Storage.write("expbonus", ExpBonus.bonusText);
				}
				break;
		}
	}
	public static void clears(){
		mapId = 0;
		bonusAmount = 0;
		bonusText = null;
	}
	static {
		Static.regClass(1);
		cinitclone();
	}
}
