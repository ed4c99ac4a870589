package server;

/**
 * The bag: items, their use, crafting and the fashion chest (issue 5).
 */
final class Items {
    static void register(GameServer server) {
    }
}
