package server;

/**
 * Settings and automation: auto-play rounds and exp (issue 8).
 */
final class Automation {
    static void register(GameServer server) {
    }
}
