/*
 * Holds an experience bonus tied to one map and keeps its display text in Storage under
 * "expbonus", reloaded by cinitclone when the class loads or is re-initialised. On packet type 30
 * it adds bonusExp to Clock.totalExp, only while the player's mapId equals bonusMapId, then stores
 * the new text.
 */
package unnamed;

public class ExpBonus {
    public static short bonusMapId;
    public static int bonusExp;
    public static String bonusText;

    public static void cinitclone() {
        bonusText = Storage.get("expbonus") != null ? Storage.get("expbonus") : "";
    }

    public static void handlePacket(Packet packet) {
        switch (packet.type) {
            case 30: {
                if (bonusMapId == GameState.session.player.mapId) {
                    Clock.totalExp += bonusExp;
                    // Example: totalExp 1200 and bonusExp 50 give 1250 and the text "1250 xp".
                    bonusText = new StringBuffer(String.valueOf(Clock.totalExp)).append(" xp").toString();
                    Storage.put("expbonus", bonusText);
                }
            }
        }
    }

    public static void clears() {
        bonusMapId = 0;
        bonusExp = 0;
        bonusText = null;
    }

    static {
        // Registers id 1 before loading the text, matching case 1 in Static.
        Static.regClass(1);
        cinitclone();
    }
}
