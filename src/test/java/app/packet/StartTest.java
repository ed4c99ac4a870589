/*
 * Checks the client on the login screen right after start: the right soft key's five-entry menu
 * and how its selection wraps, the utilities entry with its sound toggle and filter list, and a
 * long message list that scrolls and closes back to the main screen. Every test restarts the
 * client in start().
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class StartTest {
    @Before
    public void start() throws Exception {
        Client.start();
    }

    @Test
    public void theMidletShowsTheLoginScreen() {
        assertSame(ScreenContext.getMain(), AlertBox.currentScreen);
        assertTrue(AlertBox.screenWidth > 0);
    }

    @Test
    public void theSoftKeyOpensTheModMenuWhereKeysMoveAndCloseIt() throws Exception {
        Client.key(Client.RIGHT_SOFT);
        assertTrue(AlertBox.menu.visible);
        assertEquals(5, AlertBox.menu.items.size());
        // UP from the first entry wraps to the last, index 4 of five; two DOWNs then go past the
        // end and wrap to index 1.
        Client.key(Client.UP);
        assertEquals(4, AlertBox.menu.selected);
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        assertEquals(1, AlertBox.menu.selected);
        Client.key(Client.RIGHT_SOFT);
        assertFalse(AlertBox.menu.visible);
    }

    @Test
    public void theUtilitiesEntryOpensTheSoundSwitchAndTheFilterOptions() throws Exception {
        Client.key(Client.RIGHT_SOFT);
        // UP selects the last entry, which opens a two-entry submenu whose first entry toggles
        // sound.
        Client.key(Client.UP);
        Client.key(Client.LEFT_SOFT);
        assertEquals(2, AlertBox.menu.items.size());
        boolean sound = MenuCommand.soundOn;
        Client.key(Client.LEFT_SOFT);
        assertEquals(!sound, MenuCommand.soundOn);
        new ScreenCommand(2).execute();
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        assertEquals(12, AlertBox.menu.items.size());
        AlertBox.closeMenu();
    }

    @Test
    public void aMessageListScrollsWithTheKeysAndClosesBackToTheScreenBefore() throws Exception {
        // Sixty lines are more than one screen holds, so the 30 DOWN presses leave room for the
        // view to move.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 60; i++) {
            text.append("line ").append(i).append('\n');
        }
        MessageListScreen.getInstance().show(text.toString(), "News");
        Client.waitForScreen(MessageListScreen.getInstance());
        for (int i = 0; i < 30; i++) {
            // Presses go to the canvas directly; Client.frames then lets frames pass before
            // scrollY is read.
            AlertBox.canvas.keyPressed(Client.DOWN);
        }
        Client.frames(60);
        assertTrue(scroll() > 0);
        Client.key(Client.LEFT_SOFT);
        assertSame(ScreenContext.getMain(), AlertBox.currentScreen);
    }

    private static int scroll() throws Exception {
        // scrollY is a private static field, so it is read by reflection; getInt(null) works only
        // because it is static.
        java.lang.reflect.Field field = MessageListScreen.class.getDeclaredField("scrollY");
        field.setAccessible(true);
        return field.getInt(null);
    }
}
