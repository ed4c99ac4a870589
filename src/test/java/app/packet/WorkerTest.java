package app.packet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.packet.game.GameMidlet;

public class WorkerTest {
    private static boolean called;

    @Test
    public void aScheduledRequestIsSentThenItsCallbackRuns() throws Exception {
        Client.start();
        Client.enterGame("worker", "Worker");
        GameClient.messages.removeAllElements();
        PacketStream body = new PacketStream(Connection.CHAT);
        body.getDataOut().writeUTF("scheduled");
        GameMidlet.worker.schedule(Connection.CHAT, new Callback() {
            public void execute() {
                called = true;
            }
        }, body.toBytes());
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return called && GameClient.messages.size() == 1;
            }
        });
        assertEquals("Worker: scheduled", ((ScrollingText) GameClient.messages.elementAt(0)).text);
    }
}
