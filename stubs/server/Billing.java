package server;

import java.io.DataInputStream;
import java.io.IOException;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * Top-up and the kick (issue 7). Billing is not part of this stand-in: a card sent to top up is
 * answered as not paid, with a message the player sees. The kick notice is sent when the player
 * asks for it in the chat, or when the server's console says so (GameServer.main): "/kick" sends
 * the address of the pay page (pay and leave), "/relogin" sends "-1" and a session id (log in
 * again). Any other chat goes on to the world.
 */
final class Billing {
    static void register(GameServer server) {
        server.on(Connection.TOP_UP, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                data.readInt();
                String account = data.readUTF();
                String serial = data.readUTF();
                String pin = data.readUTF();
                session.text("Thẻ seri " + serial + ", mã " + pin + " của " + account
                    + " chưa được nạp: máy chủ thử không nhận thanh toán");
            }
        });
        final GameServer.Handler chat = server.handler(Connection.CHAT);
        server.on(Connection.CHAT, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                data.mark(1 << 16);
                String text = data.readUTF();
                if (text.equals("/kick")) {
                    kick(session, payAddress(session));
                } else if (text.equals("/relogin")) {
                    kick(session, "-1");
                } else {
                    data.reset();
                    chat.handle(session, data);
                }
            }
        });
    }

    /** The page where this account pays (a placeholder address on this machine). */
    static String payAddress(GameServer.Session session) {
        return "http://localhost/nap?account=" + session.account;
    }

    /** The kick message: the result code, then the session's id. */
    static void kick(GameServer.Session session, String resultCode) throws IOException {
        PacketStream m = new PacketStream(Connection.KICK);
        m.getDataOut().writeUTF(resultCode);
        m.getDataOut().writeUTF(Integer.toHexString(System.identityHashCode(session)));
        session.send(m);
    }
}
