package server;

/**
 * Combat and effects (issue 9).
 */
final class Combat {
    static void register(GameServer server) {
    }
}
