/*
 * Checks auto-play and its options by pressing keys in the headless game, then reading the game's
 * static state. Before each test, Client.start leaves the game logged out with nothing open. Each
 * test then enters with an account and hero numbered by the static count, so no two tests share a
 * character. The mod helper opens the right-soft menu, moves down row times and confirms. Row 0
 * starts auto-play, row 3 fills GameClient.statusInfo and row 4 leads to the filter list.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class AutomationTest {
    /**
     * Static, so it keeps counting across the new instance JUnit makes for each test, and every
     * account name differs.
     */
    private static int count;
    private GameClient game;

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("auto" + count, "Auto" + count);
        // Read only after enterGame has waited for this screen to be current, so the field is set
        // by then.
        game = AlertBox.gameScreen;
    }

    /** Runs the mod menu's entry of this row. */
    private static void mod(int row) throws Exception {
        Client.key(Client.RIGHT_SOFT);
        for (int i = 0; i < row; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    @Test
    public void autoPlayRunsOneLoopThatPlaysRoundsForExp() throws Exception {
        // A final copy, so the anonymous Check can compare against the experience held before
        // auto-play starts.
        final int exp = game.player.exp;
        mod(0);
        // Asserted straight after mod, because each key press already waits two frames for the
        // loop to take it.
        assertEquals(2, game.mode);
        assertTrue(game.shown && SyncState.active);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return RequestCounter.count >= 2 && game.player.exp > exp;
            }
        });
        // starting again replaces the loop: rounds still come one every 3 s
        mod(0);
        // In 6.5 s at one round per 3 s, the count stays within 3 only if the restart left a
        // single loop running.
        Thread.sleep(6500L);
        assertTrue(RequestCounter.count <= 3);
    }

    @Test
    public void anEnabledFilterHighlightsTheMatchingBagItemsWhenAutoPlayStarts() throws Exception {
        SettingsTest.settings(game, 5);
        Client.waitForScreen(ItemPanel.getInstance());
        // Bag indexes 4 and 5 are taken as the shirt and the hat; the name check below confirms
        // index 4 holds the expected template.
        Item shirt = (Item) ItemList2.items.elementAt(4);
        Item hat = (Item) ItemList2.items.elementAt(5);
        assertEquals("Áo Lạc long quân", ItemTable.getTemplate(shirt.templateId).name);
        // Closes the item panel, opens the filter list through mod row 4 and its next entry, then
        // moves six rows down to toggle the shirt filter.
        Client.key(Client.RIGHT_SOFT);
        mod(4);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        for (int i = 0; i < 6; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
        assertTrue(ItemFlags.highlightLacLongShirts);
        // The toggled row's label gains the "[x]" mark once its flag is on.
        assertEquals("[x] Lạc long quân", ((MenuItem) AlertBox.menu.items.elementAt(6)).label);
        Client.key(Client.RIGHT_SOFT);
        mod(0);
        // The highlighted collection holds boxed ids, so the lookups box the item ids; only the
        // matching shirt is marked.
        assertTrue(Bag.getInstance().highlighted.contains(new Integer(shirt.itemId)));
        assertFalse(Bag.getInstance().highlighted.contains(new Integer(hat.itemId)));
    }

    @Test
    public void theOverlayCountsTheExpGainedSinceTheSavedBaselineAndBonusesAddUp() throws Exception {
        // Cleared first, so the non-null check proves that mod row 3 set it.
        GameClient.statusInfo = null;
        mod(3);
        assertNotNull(GameClient.statusInfo);
        SettingsTest.settings(game, 4);
        assertEquals(game.player.name, Prefs.get("name"));
        // The baseline is stored as exp / 10, a dot and exp % 10; for example, exp 123 gives
        // "12.3".
        assertEquals(game.player.exp / 10 + "." + game.player.exp % 10, Prefs.get("expPre"));
        Client.key(Client.RIGHT_SOFT);
        // Snapshot taken before auto-play, so the wait can require the bonus total to grow.
        final int bonus = Clock.total;
        mod(0);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return ExpStats.expDelta > 0 && Clock.total > bonus;
            }
        });
        // Stored as the total followed by " xp"; for example, a total of 40 gives "40 xp".
        assertEquals(Clock.total + " xp", Prefs.get("expbonus"));
    }
}
