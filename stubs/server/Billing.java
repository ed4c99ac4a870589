package server;

/**
 * Top-up, which answers unpaid, and the kick (issue 7).
 */
final class Billing {
    static void register(GameServer server) {
    }
}
