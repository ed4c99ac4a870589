package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class TopUpTest {
    /**
     * The prompt both /kick cases wait for before answering it.
     */
    private static final String KICK_TEXT = "Game sẽ tự động thoát. Vui lòng đăng nhập lại sau ít phút sau khi nạp.";
    private static int count;
    /**
     * Static so the anonymous listener in the kick test can add to it; it collects the text of
     * each message MicroEmulator reports, among them the one naming the requested URL.
     */
    private static final Vector platformRequests = new Vector();

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("payer" + count, "Payer" + count);
    }

    /** Opens the in-game menu at the top-up tab and runs the entry at this index. */
    private static void topUpEntry(int index) throws InterruptedException {
        Client.key(Client.LEFT_SOFT);
        // Three RIGHT presses from the tab the menu opens on reach the top-up tab.
        for (int i = 0; i < 3; i++) {
            Client.key(Client.RIGHT);
        }
        for (int i = 0; i < index; i++) {
            Client.key(Client.DOWN);
        }
        Client.key(Client.LEFT_SOFT);
    }

    @Test
    public void aPaddedCardGoesTrimmedToTheServerWhichAnswersUnpaid() throws Exception {
        topUpEntry(0);
        assertTrue(AlertBox.currentScreen instanceof TopUpForm);
        // 2, 5 and 8 are arrows and fire on the keypad: here they are typed
        Client.type("  SR258  ");
        // DOWN moves from the serial field to the code field.
        Client.key(Client.DOWN);
        Client.type(" 2580 ");
        Client.key(Client.LEFT_SOFT);
        // The expected reply quotes SR258 and 2580 with no spaces, so it passes only if both were
        // trimmed before sending.
        Client.waitForText("Thẻ seri SR258, mã 2580 của payer" + count + " chưa được nạp: máy chủ thử không nhận thanh toán");
        AlertBox.closeDialog();
    }

    @Test
    public void anSmsTopUpFailsUnderMicroEmulatorAndIsSentOnlyWhenTheTestLetsIt() throws Exception {
        topUpEntry(1);
        Client.waitForText("Có lỗi khi gửi tin nhắn nạp. Xin hãy thử lại");
        Client.key(Client.LEFT_SOFT);
        // Lets the next send succeed; the finally block resets it so other tests still see a
        // failing connection.
        org.microemu.cldc.sms.Connection.delivers = true;
        try {
            Client.key(Client.LEFT_SOFT);
            Client.waitForText("Đã gửi tin. Xin chờ trong chốc lát để nhận tin nhắn phản hồi.");
            // The connection records the URL, a space and the payload text, so this checks both
            // the number and the message body.
            assertEquals("sms://0000 NAP payer" + count, org.microemu.cldc.sms.Connection.sent);
        } finally {
            org.microemu.cldc.sms.Connection.delivers = false;
        }
        AlertBox.closeDialog();
    }

    @Test
    public void aKickAsksToPayYesOpensThePayPageNoClearsThePendingTarget() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable e) {
                platformRequests.addElement(text);
            }
        });
        GameClient.sendMessage("/kick");
        Client.waitForText(KICK_TEXT);
        // LEFT_SOFT answers yes: the pay page for this account must be requested and the dialog
        // must close.
        Client.key(Client.LEFT_SOFT);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return platformRequests.contains("MIDlet requests that the device handle the following URL: http://localhost/nap?account=payer" + count);
            }
        });
        assertNull(Client.dialogText());

        // A placeholder target, so the no answer can be seen clearing it.
        AlertBox.pendingTarget = new Object();
        GameClient.sendMessage("/kick");
        Client.waitForText(KICK_TEXT);
        Client.key(Client.RIGHT_SOFT);
        assertNull(AlertBox.pendingTarget);
        assertNull(Client.dialogText());
    }

    @Test
    public void aKickWithMinusOneLogsInAgain() throws Exception {
        // The relogin message must end on the select screen with the bag's connection still
        // reported open.
        GameClient.sendMessage("/relogin");
        Client.waitForScreen(AlertBox.selectScreen);
        assertTrue(Bag.getInstance().connection.isOpen());
    }
}
