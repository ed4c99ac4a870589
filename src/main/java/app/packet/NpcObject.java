package app.packet;

/**
 * A creature or an NPC of the map; its type says what it is and whether it has a dialog.
 */
public class NpcObject extends Unit {
}
