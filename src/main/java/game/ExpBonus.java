/*
 * Keeps a shared experience-bonus text in static fields. The text is loaded from Prefs when the
 * class initialises and rewritten when a type-30 packet arrives for the local player.
 */
package game;

public class ExpBonus {
    public static short stateId;
    public static int bonusAmount;
    public static String expBonusText;

    static {
        Static.regClass(1);
        ExpBonus.cinitclone();
    }

    public static void cinitclone() {
        ExpBonus.expBonusText = Prefs.get("expbonus") != null ? Prefs.get("expbonus") : "";
    }

    public static void handle(DataPacket dataPacket) {
        switch (dataPacket.type) {
            case 30: {
                // Applies only when stateId matches the current player's id. For example, exp 100
                // with bonusAmount 20 becomes 120, and "120 xp" is saved.
                if (stateId != GameCanvas.screen.player.id) break;
                Clock.exp+=bonusAmount;

                ExpBonus.expBonusText = new StringBuffer().append(Clock.exp).append(" xp").toString();
                Prefs.put("expbonus", ExpBonus.expBonusText);
                break;
            }
        }
    }

    /**
     * Leaves expBonusText null, not empty, until cinitclone runs again.
     */
    public static void clears() {
        stateId = 0;
        bonusAmount = 0;
        expBonusText = null;
    }
}
