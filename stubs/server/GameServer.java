package server;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * Stand-in for the game's server, which is not part of this code and cannot be had. It listens on
 * loopback, speaks the client's framing (app.packet.Connection) and answers from what it holds and
 * what it is sent: accounts log in, characters are created, listed and entered, and each feature
 * class registers the handlers of its messages here. Its state lives in memory only.
 * Start: mvn -q compile exec:java@server (port 7001), or new GameServer(0) in a test.
 */
public final class GameServer implements Runnable {
    /** What a feature does with one kind of message from one client. */
    public interface Handler {
        void handle(Session session, DataInputStream data) throws IOException;
    }

    private final ServerSocket socket;
    private final Hashtable handlers = new Hashtable();
    final Vector sessions = new Vector();
    final Hashtable heroes = new Hashtable();
    private int nextId = 1;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Accounts.register(this);
        World.register(this);
        Items.register(this);
        Auction.register(this);
        Billing.register(this);
        Automation.register(this);
        Combat.register(this);
    }

    /**
     * Serves on the given port (7001 by default). Lines typed on the console are commands for a
     * logged-in account: "kick ACCOUNT" (the pay-and-leave notice), "relogin ACCOUNT", "drop ACCOUNT"
     * (its connection, issue 8).
     */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 7001).start();
        System.out.println("Game server stand-in on socket://localhost:" + server.port());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            String[] words = line.trim().split(" +");
            Session session = words.length == 2 ? server.sessionOf(words[1]) : null;
            if (session == null) {
                System.out.println("commands: kick ACCOUNT, relogin ACCOUNT, drop ACCOUNT (a logged-in account)");
            } else if (words[0].equals("kick")) {
                Billing.kick(session, Billing.payAddress(session));
            } else if (words[0].equals("relogin")) {
                Billing.kick(session, "-1");
            } else if (words[0].equals("drop")) {
                session.close();
            }
        }
        Thread.currentThread().join();
    }

    /** The session logged in with this account, or null. */
    public Session sessionOf(String account) {
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (account.equals(s.account)) {
                return s;
            }
        }
        return null;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Starts accepting clients on a thread of its own. */
    public GameServer start() {
        Thread thread = new Thread(this, "game-server");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void on(int type, Handler handler) {
        handlers.put(new Integer(type), handler);
    }

    /** The handler registered for this kind of message, or null. */
    Handler handler(int type) {
        return (Handler) handlers.get(new Integer(type));
    }

    synchronized int newId() {
        return nextId++;
    }

    public void run() {
        try {
            while (true) {
                Socket client = socket.accept();
                Session session = new Session(this, client);
                sessions.addElement(session);
                Thread thread = new Thread(session, "game-session");
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    public void close() throws IOException {
        socket.close();
        for (int i = 0; i < sessions.size(); i++) {
            ((Session) sessions.elementAt(i)).close();
        }
    }

    /** The session playing this hero, or null. */
    Session sessionOf(Hero hero) {
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (s.hero == hero) {
                return s;
            }
        }
        return null;
    }

    /** One connected client. */
    public static final class Session implements Runnable {
        final GameServer server;
        private final Socket socket;
        private final DataOutputStream out;
        String account;
        Hero hero;

        Session(GameServer server, Socket socket) throws IOException {
            this.server = server;
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    PacketStream message = Connection.read(in);
                    Handler handler = (Handler) server.handlers.get(new Integer(message.type));
                    if (handler != null && (account != null || message.type == Connection.LOGIN)) {
                        handler.handle(this, message.getDataIn());
                    }
                }
            } catch (IOException e) {
                // the client left
            } finally {
                server.sessions.removeElement(this);
                if (hero != null) {
                    World.leave(server, hero);
                }
            }
        }

        public synchronized void send(PacketStream message) throws IOException {
            Connection.write(out, message);
        }

        /** A message box for the player. */
        public void text(String text) throws IOException {
            PacketStream m = new PacketStream(Connection.TEXT);
            m.getDataOut().writeUTF(text);
            send(m);
        }

        /** Drops the client, as when the server kicks it or goes down. */
        public void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }
}
