/*
 * Exercises the bag panel, the crafting screen and the fashion chest by key presses against the
 * running game, reading state from the ItemPanel singleton. Before each test, the panel's pending
 * list is emptied and its tab reset to 0, because the singleton outlives each test. A new account
 * and hero then enter. Helpers open an entry of the in-game menu's bag tab, run an entry of the
 * selected slot's list, and poll a template's detail text until the server's reply has updated it.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class BagTest {
    private static int count;
    /**
     * The same singleton for every test, so fields such as amount and pendingItems carry over
     * unless reset.
     */
    private final ItemPanel panel = ItemPanel.getInstance();

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        panel.pendingItems.removeAllElements();
        ItemPanel.currentTab = 0;
        Client.enterGame("bag" + count, "Packer" + count);
    }

    /** Runs an entry of the in-game menu's bag tab. */
    private static void bagTab(int entry) throws InterruptedException {
        Client.key(Client.LEFT_SOFT);
        Client.key(Client.RIGHT);
        for (int i = 0; i < entry; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    private void openBag() throws InterruptedException {
        bagTab(0);
        Client.waitForScreen(panel);
        // Opening the bag must leave no list open, or the next key presses would go to that list.
        assertFalse(GameClient.listOpen);
    }

    /** Runs an entry of the selected slot's list: 1 use, 2 quantity, 3 use several, 4 take out. */
    private static void slotAction(int entry) throws InterruptedException {
        Client.key(Client.LEFT_SOFT);
        for (int i = 0; i < entry; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    /** Waits until the bag shows this as the details of a template. */
    private void waitForDetail(final int templateId, final String detail) throws InterruptedException {
        Client.waitFor(new Client.Check() {
            public boolean done() {
                // Re-run on every poll, so detail is rebuilt from the latest counts rather than
                // read stale.
                panel.showItem(templateId, 0, 0);
                return detail.equals(panel.detail);
            }
        });
    }

    @Test
    public void theBagOpensWithItsItemsAndAHighlightedOneFlashes() throws Exception {
        openBag();
        // A new hero starts with six bag items, and slot 0 holds the health potion.
        assertEquals(6, ItemList2.items.size());
        Item potion = ItemPanel.getSlots(panel)[0];
        assertEquals("Bình máu", ItemTable.getTemplate(potion.templateId).name);
        Bag.getInstance().highlight(potion.itemId);
        // Three frames let the flash advance: slot 0 gets flash type 0 with a step above 0, while
        // -1 on slot 1 marks no flash.
        Client.frames(3);
        assertEquals(0, panel.flashes[0].flashType);
        assertTrue(panel.flashes[0].flashStep > 0);
        assertEquals(-1, panel.flashes[1].flashType);
        // the grid's clip lands where asked, also on a graphics still translated by an earlier one
        Graphics g = Image.createImage(100, 100).getGraphics();
        // A prior translate of (5, 7); the clip must still read back as exactly (10, 40) at the
        // translated origin.
        g.translate(5, 7);
        new ScrollPhysics().applyClip(g, 10, 40, 50, 60);
        assertEquals(10, g.getClipX());
        assertEquals(40, g.getClipY());
    }

    @Test
    public void fireShowsTheSelectedItemsDetails() throws Exception {
        openBag();
        Client.key(Client.RIGHT);
        // Key code -5 on slot 1 fills detail with the name and count, here 3.
        Client.key(-5);
        assertEquals("Bình mana: 3", panel.detail);
        // After the '3' key, getSlots returns an empty array.
        Client.key('3');
        assertEquals(0, ItemPanel.getSlots(panel).length);
    }

    @Test
    public void usingAnItemDropsItsCountAndAMaterialCannotBeUsed() throws Exception {
        openBag();
        // Uses the potion in slot 0; its count goes from 5 to 4 once the server replies.
        slotAction(1);
        waitForDetail(0, "Bình máu: 4");
        // Two presses to the right select slot 2, the wood, which is a material; using it only
        // brings up the message.
        Client.key(Client.RIGHT);
        Client.key(Client.RIGHT);
        slotAction(1);
        Client.waitForText("Không dùng được Gỗ");
    }

    @Test
    public void aQuantityLeavesThatManyInTheSlotAndMovesTheRest() throws Exception {
        openBag();
        // Asks for a quantity of 2; the slot list grows from 6 to 7, and the new last slot holds
        // the same template 0.
        slotAction(2);
        Client.waitForScreen(AlertBox.inputBox);
        Client.type("2");
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return ItemPanel.getSlots(panel).length == 7;
            }
        });
        assertEquals(2, panel.amount);
        assertEquals(0, ItemPanel.getSlots(panel)[6].templateId);
        // Splitting keeps the total at 5, because the potions only move between slots.
        waitForDetail(0, "Bình máu: 5");
        slotAction(2);
        // 9 is more than the slot holds, so the amount is refused with the message.
        Client.type("9");
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Số lượng không hợp lệ");
    }

    @Test
    public void theItemDialogUsesTheAmountOnlyWhenConfirmed() throws Exception {
        openBag();
        // Set directly, so the dialog opens prefilled with 3.
        panel.amount = 3;
        slotAction(3);
        assertTrue(panel.dialog.visible);
        assertEquals(3, panel.dialog.amount);
        // Moving right and pressing right soft closes the dialog with choice 0, and nothing is
        // used.
        Client.key(Client.RIGHT);
        Client.key(Client.RIGHT_SOFT);
        assertFalse(panel.dialog.visible);
        assertEquals(0, panel.dialog.choice);
        slotAction(3);
        // Confirming uses the three potions: the count drops from 5 to 2.
        Client.key(-5);
        assertFalse(panel.dialog.visible);
        waitForDetail(0, "Bình máu: 2");
    }

    @Test
    public void takingAnItemOutEmptiesItsSlot() throws Exception {
        openBag();
        Client.key(Client.RIGHT);
        Client.key(Client.RIGHT);
        Item wood = ItemPanel.getSlots(panel)[2];
        slotAction(4);
        // The slot becomes null rather than being removed, so later indexes keep their places; the
        // item joins pendingItems and the selection resets to -1.
        assertNull(ItemPanel.getSlots(panel)[2]);
        assertTrue(panel.pendingItems.contains(wood));
        assertEquals(-1, panel.selectedIndex);
        Image shot = Image.createImage(AlertBox.screenWidth, AlertBox.screenHeight);
        panel.paint(shot.getGraphics());
        int[] pixel = new int[1];
        // Centre of the third cell in a centred 7 × 18 px grid whose top is at y 30. For a width
        // of 176, x = (176 - 126) / 2 + 36 + 9 = 70 and y = 39, which must show the empty-cell
        // colour.
        shot.getRGB(pixel, 0, 1, (AlertBox.screenWidth - 7 * 18) / 2 + 2 * 18 + 9, 30 + 9, 1, 1);
        assertEquals(0x10202A, pixel[0] & 0xFFFFFF);
    }

    @Test
    public void craftingCombinesTheTakenOutIngredientsAndWithoutAnyOnlySays() throws Exception {
        bagTab(1);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return AlertBox.currentScreen instanceof Inventory;
            }
        });
        Inventory dialog = (Inventory) AlertBox.currentScreen;
        // Crafting with nothing taken out only shows the message, and combining stays false.
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Bạn chưa bỏ nguyên liệu vào ô!");
        assertFalse(dialog.combining);
        AlertBox.closeDialog();
        // Closes the crafting screen, moves up from the crafting entry to entry 0 and opens the
        // bag again.
        Client.key(Client.RIGHT_SOFT);
        Client.key(Client.UP);
        Client.key(Client.LEFT_SOFT);
        Client.waitForScreen(panel);
        Client.key(Client.RIGHT);
        Client.key(Client.RIGHT);
        slotAction(4);
        for (int i = 0; i < 4; i++) {
            Client.key(Client.RIGHT);
        }
        slotAction(4);
        // Two ingredients were taken out: the wood in slot 2 and the slot reached four steps
        // further right.
        assertEquals(2, panel.pendingItems.size());
        Client.key(Client.RIGHT_SOFT);
        bagTab(1);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return AlertBox.currentScreen instanceof Inventory;
            }
        });
        Client.key(Client.LEFT_SOFT);
        // After the craft succeeds, combining is false and the pending list is cleared.
        Client.waitForText("Bạn đã ghép được Kiếm sắt");
        assertFalse(((Inventory) AlertBox.currentScreen).combining);
        assertEquals(0, panel.pendingItems.size());
        // Results read from details: one iron sword, with 3 wood and 1 iron left.
        waitForDetail(4, "Kiếm sắt: 1");
        waitForDetail(2, "Gỗ: 3");
        waitForDetail(3, "Sắt: 1");
    }

    @Test
    public void fashionItemsGoIntoTheChestAndBackChangingTheLook() throws Exception {
        final Unit player = AlertBox.gameScreen.player;
        final int look = player.partA;
        bagTab(2);
        // Moves the fashion items to the chest: partA drops by 5, the bag shrinks to 4 and the
        // chest holds 2, while the game screen stays current.
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return player.partA == look - 5 && ItemList2.items.size() == 4;
            }
        });
        assertEquals(2, panel.chest.size());
        assertSame(AlertBox.gameScreen, AlertBox.currentScreen);
        Client.key(Client.DOWN);
        // Down and two confirms bring the items back, restoring partA, emptying the chest and
        // returning the bag to 6.
        Client.key(Client.LEFT_SOFT);
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return player.partA == look && panel.chest.size() == 0;
            }
        });
        assertEquals(6, ItemList2.items.size());
    }
}
