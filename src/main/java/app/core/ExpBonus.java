/*
 * Holds a pending experience bonus; on message type 30 for the current player it adds the bonus to
 * ExpCounter.total and stores the new total as text under the "expbonus" key.
 */
package app.core;

public class ExpBonus {
	public static short bonusOwnerId;

	public static int bonusAmount;

	public static String bonusText;

	static {
		Static.regClass(1);
		cinitclone();
	}

	public static void cinitclone() {
		// A missing stored value gives an empty string rather than null.
		bonusText = (LocalStore.get("expbonus") != null) ? LocalStore.get("expbonus") : "";
	}

	public static void onPacket(ByteStreamBuffer buffer) {
		switch (buffer.type) {
		case 30:
			if (bonusOwnerId == Engine.current.player.id) {
				ExpCounter.total += bonusAmount;

				// For example, a total of 100 plus a bonus of 50 gives "150 xp".
				bonusText = ExpCounter.total + " xp";

				LocalStore.put("expbonus", bonusText);
			}
			break;
		}
	}

	public static void clears() {
		bonusOwnerId = 0;
		bonusAmount = 0;
		bonusText = null;
	}
}
