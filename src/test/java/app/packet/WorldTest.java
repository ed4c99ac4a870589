/*
 * Plays the game world through the client with one new WalkerN hero per test. It covers the map's
 * objects and animations, targeting and talking to NPCs, taming, a trade invite to a second player
 * on a raw socket, input and popup dialogs answered by the server, and travel between maps. It
 * also covers the in-game menu by keys and by pointer, timed chat notices and the player list.
 * object(name) finds a map entity in game.objects by its name. Steps that wait on the server use
 * Client.waitFor or waitForText instead of checking at once.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;

public class WorldTest {
    /**
     * Static so each test gets a new number, hence a new account and hero name, even though JUnit
     * makes a new instance per test.
     */
    private static int count;
    private GameClient game;

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("world" + count, "Walker" + count);
        game = AlertBox.gameScreen;
    }

    private Entity object(String name) {
        // Linear search by exact name; it gives the first match, or null when absent, which the
        // trade test uses to see a player leave.
        for (int i = 0; i < game.objects.size(); i++) {
            Entity object = (Entity) game.objects.elementAt(i);
            if (object.name.equals(name)) {
                return object;
            }
        }
        return null;
    }

    @Test
    public void theMapShowsItsObjectsAndTheArrivalAnimation() throws Exception {
        // Map 0 is where the hero arrives, and where the travel test expects to return.
        assertEquals(0, ItemView.getInstance().mapId);
        assertNotNull(object("Thợ rèn"));
        assertTrue(object("Gà") instanceof NpcObject);
        assertNotNull(AnimationStore.get((short) 1));
        assertTrue(game.effects.size() > 0 || Client.server != null);
        // a cut-off animation is refused, so no half-read one is kept
        try {
            // Three bytes are too few for an animation, so read must throw IOException; reaching
            // fail() would mean a cut-off one was accepted.
            new MapReader().read(new PacketStream(Connection.ANIM, new byte[3]));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void fireTargetsTheNearestAndATalkingNpcOpensItsMenu() throws Exception {
        // Puts the hero where the object named "Thợ rèn" is the nearest when the fire key (-5) is
        // pressed.
        game.player.x = 158;
        game.player.y = 104;
        Client.key(-5);
        assertSame(object("Thợ rèn"), game.target);
        // Engaging the target waits on the server, so the test polls until the menu shows three
        // entries, then checks the third.
        new EngageAction(game).execute();
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return AlertBox.menu.visible && AlertBox.menu.items.size() == 3;
            }
        });
        assertEquals("Nghe chuyện", ((MenuItem) AlertBox.menu.items.elementAt(2)).label);
        AlertBox.closeMenu();
    }

    @Test
    public void tamingACreatureGetsTheServersAnswer() throws Exception {
        game.target = object("Gà");
        new SetCampAction(game).execute();
        Client.waitForText("Bạn đã thu phục Gà");
        AlertBox.closeDialog();
    }

    /** Another player, playing through a bare socket: logs in, creates a hero and enters with it. */
    private static DataInputStream otherPlayer(String name) throws Exception {
        // Connects straight to the test server's port, outside the emulator, to act as a second
        // player.
        Socket socket = new Socket("localhost", Client.server.port());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        PacketStream login = new PacketStream(Connection.LOGIN);
        login.getDataOut().writeUTF(name);
        login.getDataOut().writeUTF("");
        Connection.write(out, login);
        PacketStream create = new PacketStream(Connection.CREATE_ROLE);
        create.getDataOut().writeUTF(name);
        // Read the way the CREATE_ROLE handler in Accounts reads it (byte, short, byte, byte),
        // these five bytes give row 0, slotId 1, an ignored 0 and slot 0.
        create.getDataOut().write(new byte[] {0, 0, 1, 0, 0});
        Connection.write(out, create);
        PacketStream list;
        // Skips other packets until the character list arrives; read blocks until one does.
        while ((list = Connection.read(in)).type != Connection.CHAR_LIST) {
        }
        // Drops the count byte so the next int is the first hero's id, which is sent back to
        // select it.
        list.getDataIn().readByte();
        PacketStream select = new PacketStream(Connection.SELECT_CHAR);
        select.getDataOut().writeInt(list.getDataIn().readInt());
        select.getDataOut().writeByte(1);
        Connection.write(out, select);
        // Returns the input side so the test can read what the server pushes to this player;
        // closing it also closes the socket.
        return in;
    }

    @Test
    public void aTradeInviteReachesTheOtherPlayerWhoseArrivalShowsAndWhoseLeavingClosesItsList() throws Exception {
        final DataInputStream other = otherPlayer("Trader" + count);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return object("Trader" + count) != null;
            }
        });
        game.target = object("Trader" + count);
        new TradeAction(game).execute();
        Client.waitForText("Đã mời Trader" + count + " giao dịch");
        PacketStream m;
        // Reads the other player's packets until a POPUP, whose first UTF must be the invite
        // naming this hero.
        while ((m = Connection.read(other)).type != Connection.POPUP) {
        }
        assertEquals("Walker" + count + " mời bạn giao dịch", m.getDataIn().readUTF());
        AlertBox.closeDialog();
        // Engaging a player target sets popupText to its name, and fire then opens its menu.
        new EngageAction(game).execute();
        assertEquals("Trader" + count, game.popupText);
        Client.key(-5);
        assertTrue(AlertBox.menu.visible);
        // Closing the stream closes the other player's socket; the test waits for the trader to
        // vanish from the map and expects its menu closed with it.
        other.close();
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return object("Trader" + count) == null;
            }
        });
        assertFalse(AlertBox.menu.visible);
    }

    @Test
    public void aTypedCommandAndAPopupAnswerReachTheServer() throws Exception {
        game.target = object("Bà bán hàng");
        // Action 2 on the shop NPC asks for a code in the input box; after the server's answer the
        // game screen must be current again.
        game.service.sendItem(game.target.objectId, (byte) 2, game.player.objectId);
        Client.waitForScreen(AlertBox.inputBox);
        Client.type("qua2026");
        Client.key(Client.LEFT_SOFT);
        Client.waitForText("Mã qua2026 đúng, quà đã vào hành trang");
        assertSame(game, AlertBox.currentScreen);
        AlertBox.closeDialog();

        // Action 3 brings a popup question; answering it must end with a chat line ending in "đã
        // trả lời".
        game.service.sendItem(game.target.objectId, (byte) 3, game.player.objectId);
        Client.waitForText("Bà bán hàng kể chuyện ngày xưa. Bạn đã nghe hết chưa?");
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return GameClient.messages.size() > 0
                    && ((ScrollingText) GameClient.messages.lastElement()).text.endsWith("đã trả lời");
            }
        });
    }

    @Test
    public void travelToAListedMapAndBackHome() throws Exception {
        // Lists three destinations, the first "Rừng"; choosing it must reach map 1, where "Sói"
        // stands.
        new GameCommand(game).execute();
        assertEquals(3, AlertBox.menu.items.size());
        assertEquals("Rừng", ((MenuItem) AlertBox.menu.items.elementAt(0)).label);
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return ItemView.getInstance().mapId == 1 && object("Sói") != null;
            }
        });
        assertEquals("Rừng", GameClient.selectedName);
        // Goes back home: map 0 with "Thợ rèn" present again.
        new ContinueAction(game).execute();
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return ItemView.getInstance().mapId == 0 && object("Thợ rèn") != null;
            }
        });
    }

    @Test
    public void theInGameMenuAndItsSubScreensOpenAndClose() throws Exception {
        Client.key(Client.LEFT_SOFT);
        assertTrue(GameClient.listOpen);
        // Two DOWNs then LEFT_SOFT open the third entry's detail, shown as GameClient.firstScreen.
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        assertTrue(GameClient.detailOpen);
        assertSame(GameClient.firstScreen, GameClient.currentScreen);
        Client.key(Client.RIGHT_SOFT);
        assertFalse(GameClient.detailOpen);
        Client.key(Client.RIGHT);
        assertEquals(1, game.tabs.current);
        Client.key(Client.RIGHT_SOFT);
        assertFalse(GameClient.listOpen);
        // setOpen(true) must reopen the list on tab 0, although tab 1 was shown before it closed.
        game.setOpen(true);
        assertEquals(0, game.tabs.current);
        // Seven DOWN presses go past the visible rows so the list scrolls; the frames let the
        // offset move before it is checked.
        for (int i = 0; i < 7; i++) {
            Client.key(Client.DOWN);
        }
        Client.frames(10);
        assertTrue(game.tabs.scroll.displayOffset > 0);
        Client.key(Client.LEFT_SOFT);
        Client.frames(3);
        assertEquals(0, game.tabs.scroll.displayOffset);
        new NewGameAction(game).execute();
        assertFalse(GameClient.listOpen);
    }

    @Test
    public void aQuickTapOnAnEntryOfTheMenuRunsIt() throws Exception {
        game.setOpen(true);
        // 40 plus two line heights plus 5 lands inside the third entry; e.g. with lineHeight 20 it
        // is 40 + 40 + 5 = 85.
        int y = 40 + 2 * Layout.lineHeight + 5;
        AlertBox.canvas.pointerPressed(50, y);
        AlertBox.canvas.pointerReleased(50, y);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return GameClient.detailOpen;
            }
        });
        assertSame(GameClient.firstScreen, GameClient.currentScreen);
        AlertBox.closeMenu();
        // Reset by hand because the static flag would otherwise carry into later tests.
        GameClient.detailOpen = false;
    }

    @Test
    public void aChatNoticeSlidesInAndLeavesAfterSixSeconds() throws Exception {
        GameClient.messages.removeAllElements();
        GameClient.sendMessage("xin chào");
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return GameClient.messages.size() == 1;
            }
        });
        // Lets the notice slide in before its text is checked.
        Client.frames(20);
        ScrollingText notice = (ScrollingText) GameClient.messages.elementAt(0);
        assertEquals("Walker" + count + ": xin chào", notice.text);
        // Seven seconds exceed the six-second lifetime the test name states, so the list must be
        // empty by then.
        Thread.sleep(7000L);
        assertEquals(0, GameClient.messages.size());
    }

    @Test
    public void theListOfPlayersShowsInAScrollableText() throws Exception {
        // Here CloseMenuAction on ItemPanel brings up the player list as a MessageListScreen;
        // LEFT_SOFT must return to the game screen.
        new CloseMenuAction(ItemPanel.getInstance()).execute();
        Client.waitForScreen(MessageListScreen.getInstance());
        Client.key(Client.LEFT_SOFT);
        assertSame(game, AlertBox.currentScreen);
    }
}
