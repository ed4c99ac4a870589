/*
 * Holds an experience bonus in static fields. When an EXP_BONUS packet arrives for the current
 * character, the bonus amount is added to Clock.total, and the new total is saved as text in
 * preferences. The class reads that text back when it is first initialised.
 */
package app.packet;

public class ExpBonus
{
    public static short bonusOwnerId = 0;

    public static int bonusAmount = 0;

    public static String bonusText = null;

    static 
    {
        Static.regClass(1);
        cinitclone();
    }

    public ExpBonus()
    {
    }

    public static void cinitclone()
    {
        // Falls back to an empty string when no text is saved, so bonusText is non-null right
        // after class load.
        bonusText = Prefs.get("expbonus") != null ? Prefs.get("expbonus") : "";
    }

    public static void handlePacket(PacketStream msg)
    {
        switch (msg.type)
        {
        default:
            return;

        case Connection.EXP_BONUS:
        {
            // Applies only when bonusOwnerId equals the player's charId. With both fields at their
            // default of 0, this also matches a charId of 0.
            if (bonusOwnerId == AlertBox.gameScreen.player.charId)
            {
                Clock.total += bonusAmount;
                // For example, a total of 1200 and a bonusAmount of 300 give 1500, stored as "1500
                // xp".
                bonusText = Clock.total + " xp";
                Prefs.put("expbonus", bonusText);
            }
        }
        return;
        }
    }

    /**
     * Resets the bonus; the saved preference and Clock.total are left unchanged.
     */
    public static void clears()
    {
        bonusOwnerId = 0;
        bonusAmount = 0;
        bonusText = null;
    }
}
