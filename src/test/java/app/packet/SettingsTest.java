/*
 * Drives the game client through the settings tab of the in-game menu with simulated key presses
 * and checks what each entry changes: full-screen mode, a key binding that must survive a MIDlet
 * restart, and the client-setting choice. Before each test the client starts and enters the game
 * under a new account. The shared helper settings(game, row) opens the menu, steps left until tab
 * 4 is current, moves down row times and presses the left soft key. It is package-visible so other
 * tests can use the same navigation.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import app.packet.game.GameMidlet;

public class SettingsTest {
    /**
     * Static so it keeps counting across tests, since JUnit makes a new instance for each one; the
     * growing number gives each test its own account and hero, e.g. settings1/Settings1, then
     * settings2/Settings2.
     */
    private static int count;
    /**
     * Read from AlertBox.gameScreen after entering; the restart test reads it again after logging
     * back in.
     */
    private GameClient game;

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("settings" + count, "Settings" + count);
        game = AlertBox.gameScreen;
    }

    private void settings(int row) throws Exception {
        settings(game, row);
    }

    /** Opens the in-game menu, goes to its settings tab and runs the entry of this row. */
    static void settings(GameClient game, int row) throws Exception {
        Client.key(Client.LEFT_SOFT);
        // Steps left from whatever tab the menu opens on, relying on LEFT eventually making tab 4
        // current.
        while (game.tabs.current != 4) {
            Client.key(Client.LEFT);
        }
        // row counts entries from the top, so row 0 runs the first entry without moving.
        for (int i = 0; i < row; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    @Test
    public void fullScreenTogglesBothWaysAndTheMenuReopensAtTheTabEachEntrySays() throws Exception {
        // Taken before the toggle: leaving full screen must shrink the height, and entering it
        // again must restore exactly this value.
        int height = AlertBox.screenHeight;
        settings(0);
        assertFalse(AlertBox.fullScreen);
        assertFalse(GameClient.listOpen);
        assertTrue(AlertBox.screenHeight < height);
        // Reopening the menu right after leaving full screen lands on tab 4 again, while after
        // re-entering full screen it opens on tab 0, as the assertions below check.
        Client.key(Client.LEFT_SOFT);
        assertEquals(4, game.tabs.current);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        assertTrue(AlertBox.fullScreen);
        assertEquals(height, AlertBox.screenHeight);
        Client.key(Client.LEFT_SOFT);
        assertEquals(0, game.tabs.current);
    }

    @Test
    public void aBoundKeyIsStillBoundAfterTheMidletRestarts() throws Exception {
        try {
            // Removing the preferences store first makes the binding start unset ("-") whatever an
            // earlier run saved; when there is no store yet the exception is ignored.
            RecordStore.deleteRecordStore("prefs");
        } catch (RecordStoreException e) {
            // none yet
        }
        settings(2);
        assertEquals("Trái 1: -", ((MenuItem) AlertBox.menu.items.elementAt(0)).label);
        Client.key(Client.LEFT_SOFT);
        // Four DOWN presses choose the entry that, after the restart, reads back as key 5.
        for (int i = 0; i < 4; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);

        // the phone ends the MIDlet and starts it again
        Method destroy = GameMidlet.class.getDeclaredMethod("destroyApp", boolean.class);
        // destroyApp is protected in MIDlet, so it is called reflectively to imitate the phone
        // ending the app.
        destroy.setAccessible(true);
        destroy.invoke(GameMidlet.INSTANCE, Boolean.TRUE);
        // Clearing the in-memory binding means the 5 checked below can only come from what was
        // saved before the restart.
        KeyBinding.bindings[1][0].key = 0;
        // The restart runs through MicroEmulator's MIDlet access; then the scene is loaded and the
        // same account logs in again, passing two screens with the left soft key.
        MIDletBridge.getMIDletAccess(GameMidlet.INSTANCE).startApp();
        new SceneLoader(null).load();
        Client.login("settings" + count);
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(SceneManager2.get());
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(AlertBox.gameScreen);
        game = AlertBox.gameScreen;
        settings(2);
        assertEquals("Trái 1: phím 5", ((MenuItem) AlertBox.menu.items.elementAt(0)).label);
        assertEquals(5, KeyBinding.bindings[1][0].key);
        AlertBox.closeMenu();
    }

    @Test
    public void aChosenClientSettingIsApplied() throws Exception {
        // Row 3 opens a list of three client settings; two DOWN presses select the third, index 2.
        settings(3);
        assertEquals(3, AlertBox.menu.items.size());
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        assertEquals(2, GameClient.activeSetting);
        AlertBox.closeMenu();
    }
}
