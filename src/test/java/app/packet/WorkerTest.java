/*
 * Checks GameMidlet.worker.schedule: a chat request it sends comes back as a chat message and its
 * callback runs, and a request scheduled from inside a running callback still goes out whole. Each
 * test starts the client and enters the game itself, and empties GameClient.messages first so the
 * counts checked below hold.
 */
package app.packet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.packet.game.GameMidlet;

public class WorkerTest {
    /**
     * Static so the anonymous callback can set it and the wait check can read it.
     */
    private static boolean called;

    @Test
    public void aScheduledRequestIsSentThenItsCallbackRuns() throws Exception {
        Client.start();
        Client.enterGame("worker", "Worker");
        GameClient.messages.removeAllElements();
        GameMidlet.worker.schedule(Connection.CHAT, new Callback() {
            public void execute() {
                called = true;
            }
        }, chat("scheduled").toBytes());
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return called && GameClient.messages.size() == 1;
            }
        });
        assertEquals("Worker: scheduled", ((ScrollingText) GameClient.messages.elementAt(0)).text);
    }

    private static PacketStream chat(String text) throws Exception {
        // A CHAT packet whose body is the text as UTF; toBytes gives the bytes schedule sends.
        PacketStream body = new PacketStream(Connection.CHAT);
        body.getDataOut().writeUTF(text);
        return body;
    }

    @Test
    public void aRequestScheduledWhileTheWorkerRunsACallbackIsSentWhole() throws Exception {
        Client.start();
        Client.enterGame("worker2", "Worker2");
        GameClient.messages.removeAllElements();
        // Built beforehand and final so the inner callback can pass it to schedule.
        final byte[] second = chat("second").toBytes();
        GameMidlet.worker.schedule(Connection.CHAT, new Callback() {
            public void execute() {
                GameMidlet.worker.schedule(Connection.CHAT, new Callback() {
                    public void execute() {
                    }
                }, second);
            }
        }, chat("first").toBytes());
        Client.waitFor(new Client.Check() {
            public boolean done() {
                // Two messages means both "first" and "second" came back; the second must read
                // exactly, not mixed with the first.
                return GameClient.messages.size() == 2;
            }
        });
        assertEquals("Worker2: second", ((ScrollingText) GameClient.messages.elementAt(1)).text);
    }
}
