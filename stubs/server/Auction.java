package server;

/**
 * The auction and the shops (issue 6).
 */
final class Auction {
    static void register(GameServer server) {
    }
}
