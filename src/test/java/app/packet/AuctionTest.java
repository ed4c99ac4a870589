/*
 * JUnit tests that drive the client with Client's key, typing and wait helpers. They cover buying
 * and bidding on auction lots, listing one's own item, buying a number and the point shop. Each
 * test logs in with a new account, reaches an entry of the menu's auction tab by key presses,
 * waits for the list data, then checks the dialog text and list contents.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class AuctionTest {
    /**
     * Static, so each test gets a new account and character name, such as auction1 and Buyer1,
     * then auction2.
     */
    private static int count;
    private GameClient game;

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("auction" + count, "Buyer" + count);
        game = AlertBox.gameScreen;
    }

    /** Runs an entry of the in-game menu's auction tab. */
    private void entry(int index) throws Exception {
        Client.key(Client.LEFT_SOFT);
        assertTrue(GameClient.listOpen);
        // Right is pressed until the menu shows tab 2; refresh wraps past the last tab.
        while (game.tabs.current != 2) {
            Client.key(Client.RIGHT);
        }
        // The rebuilt tab starts at row 0, so each down press moves one row toward the wanted
        // entry.
        for (int i = 0; i < index; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    /** Opens the auction (entry 0) or the player's own items (entry 1) and waits for the list. */
    private PriceList open(int index) throws Exception {
        // A fresh empty Vector means the wait passes only once the new response has filled both
        // groups, not on data left from an earlier test.
        PriceList.groups = new Vector();
        entry(index);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return PriceList.groups.size() == 2;
            }
        });
        Client.frames(2);
        return PriceList.getInstance();
    }

    private static Vector group(int group) {
        return (Vector) PriceList.groups.elementAt(group);
    }

    private static Item find(int group, int itemId) {
        for (int i = 0; i < group(group).size(); i++) {
            if (((Item) group(group).elementAt(i)).itemId == itemId) {
                return (Item) group(group).elementAt(i);
            }
        }
        return null;
    }

    private static String name(Item item) {
        return ItemTable.getTemplate(item.templateId).name;
    }

    private static void waitForTextStarting(final String start) throws Exception {
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return Client.dialogText() != null && Client.dialogText().startsWith(start);
            }
        });
    }

    @Test
    public void aBoughtLotLeavesTheList() throws Exception {
        open(0);
        Item lot = (Item) group(0).elementAt(0);
        // The first left soft press opens the lot's menu, whose first entry must be the buy entry;
        // the second press runs it.
        Client.key(Client.LEFT_SOFT);
        assertEquals("Mua", ((MenuItem) AlertBox.menu.items.elementAt(0)).label);
        Client.key(Client.LEFT_SOFT);
        waitForTextStarting("Bạn đã mua " + name(lot));
        // A bought lot must leave group 0 and come first in group 1, the player's own items.
        assertNull(find(0, lot.itemId));
        assertEquals(lot.itemId, ((Item) group(1).elementAt(0)).itemId);
        AlertBox.closeDialog();
    }

    @Test
    public void aBidAboveThePriceIsTaken() throws Exception {
        PriceList list = open(0);
        // Down moves to the second lot; in its menu, down picks the second entry, which opens the
        // input box.
        Client.key(Client.DOWN);
        Item lot = (Item) group(0).elementAt(1);
        Client.key(Client.LEFT_SOFT);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(AlertBox.inputBox);
        Client.type(String.valueOf(lot.price + 50));
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Bạn đã trả giá " + (lot.price + 50) + " cho " + name(lot));
        assertEquals(lot.price + 50, find(0, lot.itemId).price);
        assertSame(list, AlertBox.currentScreen);
        AlertBox.closeDialog();
    }

    @Test
    public void anItemOfOnesOwnGoesUpAtTheSellingAndBidPricesGiven() throws Exception {
        open(0);
        // The test then waits for the bought message, so the player owns an item to list.
        Client.key(-5);
        waitForTextStarting("Bạn đã mua");
        AlertBox.closeDialog();
        Client.key(Client.RIGHT);
        Item mine = (Item) group(1).elementAt(0);
        Client.key(Client.LEFT_SOFT);
        PriceScreen screen = PriceScreen.getInstance();
        Client.waitForScreen(screen);
        Client.key(Client.LEFT_SOFT);
        Client.key(Client.LEFT_SOFT);
        assertSame(AlertBox.inputBox, AlertBox.currentScreen);
        Client.type("500");
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Đã đưa " + name(mine) + " lên đấu giá: giá bán 500, giá bid 0");
        assertSame(screen, AlertBox.currentScreen);
        AlertBox.closeDialog();

        // Down selects the second field, and that field's item is the screen's left key, so the
        // next press edits the bid price.
        Client.key(Client.DOWN);
        assertTrue(screen.second.selected);
        assertSame(screen.second.item, screen.leftKey);
        Client.key(Client.LEFT_SOFT);
        Client.type("300");
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Đã đưa " + name(mine) + " lên đấu giá: giá bán 500, giá bid 300");
        assertEquals(300, find(0, mine.itemId).price);
        assertEquals("500", screen.first.getText());
        AlertBox.closeDialog();
    }

    @Test
    public void aNumberIsBoughtOnlyAfterConfirmingAndAStaleChoiceIsRefused() throws Exception {
        final NumberList list = NumberList.getInstance();
        list.items.removeAllElements();
        entry(2);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return list.items.size() > 0;
            }
        });
        int before = list.items.size();
        // Up from the first row wraps to the last, which the test keeps for the bought message.
        Client.key(Client.UP);
        String last = (String) list.items.lastElement();
        Client.key(Client.LEFT_SOFT);
        assertEquals("Bạn có muốn mua số này không ?", Client.dialogText());
        // The right soft key declines: after five frames no dialog is left and no number was
        // removed.
        Client.key(Client.RIGHT_SOFT);
        Client.frames(5);
        assertNull(Client.dialogText());
        assertEquals(before, list.items.size());

        Client.key(Client.LEFT_SOFT);
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Bạn đã mua số " + last);
        assertEquals(before - 1, list.items.size());
        AlertBox.closeDialog();
        // Choosing again after the bought number is gone must give the wrong-choice message.
        Client.key(Client.LEFT_SOFT);
        assertEquals("Chọn sai. Vui lòng chọn lại", Client.dialogText());
        AlertBox.closeDialog();
    }

    @Test
    public void thePointShopOpensOnlyWithPoints() throws Exception {
        open(0);
        Client.key(Client.RIGHT_SOFT);
        assertEquals(0, game.player.points);
        // With 0 points the shop entry leaves the menu open on the game screen.
        entry(3);
        assertTrue(GameClient.listOpen);
        assertSame(game, AlertBox.currentScreen);
        AlertBox.closeMenu();

        open(0);
        Client.key(-5);
        waitForTextStarting("Bạn đã mua");
        AlertBox.closeDialog();
        // One purchase gives 1 point, and after that the same entry opens the shop screen.
        assertEquals(1, game.player.points);
        Client.key(Client.RIGHT_SOFT);
        entry(3);
        assertSame(ShopScreen.getInstance(), AlertBox.currentScreen);
    }
}
