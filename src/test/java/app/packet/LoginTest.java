/*
 * Walks login, character creation and the character list by key presses, each test with its own
 * account, starting from the logged-out state Client.start leaves. toCreation logs in, opens the
 * list and moves up to the creation entry. create empties the name field, types a name and
 * confirms.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class LoginTest {
    @Before
    public void start() throws Exception {
        Client.start();
    }

    /** Logs in, opens the character list and, from it, character creation. */
    private static void toCreation(String account) throws Exception {
        Client.login(account);
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(SceneManager2.get());
        Client.key(Client.UP);
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return GameUI.instance != null && AlertBox.currentScreen == GameUI.instance;
            }
        });
    }

    private static void create(String name) throws Exception {
        // Emptied first, so a name typed after a refusal does not add to the earlier text.
        GameUI.instance.panel.setText("");
        Client.type(name);
        Client.key(Client.LEFT_SOFT);
    }

    @Test
    public void aNameOfUnderFourOrOverFifteenCharactersIsRefusedAndNotSent() throws Exception {
        toCreation("short");
        create("abc");
        // "abc" has 3 characters and "abcdefghijklmnop" has 16; both fall outside 4 to 15, and the
        // message shows at once.
        assertEquals("Tên nhân vật phải từ 4 đến 15 ký tự", Client.dialogText());
        AlertBox.closeDialog();
        create("abcdefghijklmnop");
        assertEquals("Tên nhân vật phải từ 4 đến 15 ký tự", Client.dialogText());
        // Five frames later the creation screen is still current, so nothing moved on.
        Client.frames(5);
        assertSame(GameUI.instance, AlertBox.currentScreen);
    }

    @Test
    public void aCreatedCharacterIsListed() throws Exception {
        toCreation("bob");
        create("Bobby");
        Client.waitForScreen(SceneManager2.get());
        // A new account lists only the character just created.
        assertEquals(1, SceneManager2.get().slots.length);
        assertEquals("Bobby", SceneManager2.get().slots[0].name);
    }

    @Test
    public void choosingACharacterEntersTheGameWithIt() throws Exception {
        toCreation("carol");
        create("Carolyn");
        Client.waitForScreen(SceneManager2.get());
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(AlertBox.gameScreen);
        assertEquals("Carolyn", AlertBox.gameScreen.player.name);
        // The entered hero's charId equals the first list item's id.
        assertEquals(SceneManager2.get().items[0].itemId, AlertBox.gameScreen.player.charId);
    }

    @Test
    public void leavingCreationGoesBackToTheListAndTheLoginTakesTypingAgain() throws Exception {
        toCreation("dave");
        // Right soft leaves creation back to the list and clears GameUI.instance; a second press
        // returns to login.
        Client.key(Client.RIGHT_SOFT);
        assertSame(SceneManager2.get(), AlertBox.currentScreen);
        assertNull(GameUI.instance);
        Client.key(Client.RIGHT_SOFT);
        assertSame(ScreenContext.getMain(), AlertBox.currentScreen);
        // The field still holds "dave", so typing "x" appends and gives "davex".
        Client.type("x");
        assertEquals("davex", ScreenContext.getMain().account.getText());
    }
}
