/*
 * Enters a chosen map. maps holds three shorts per entry, so index 2 sends maps[6], maps[7] and
 * maps[8] to enterMap. Then the loader is reset, images are released and the entry's name becomes
 * the map name.
 */
package unnamed;

public final class SelectMapAction implements Callback {
    private final short[] maps;
    private final int index;
    private final String[] names;

    SelectMapAction(GameScreen menu, short[] maps, int index, String[] names) {
        this.maps = maps;
        this.index = index;
        this.names = names;
    }

    public final void run() {
        short second = this.maps[this.index * 3 + 1];
        short third = this.maps[this.index * 3 + 2];
        Requests.getInstance().enterMap(this.maps[this.index * 3], second, third);
        MapLoader.getInstance().reset();
        Util.releaseImages();
        GameScreen.mapName = this.names[this.index];
    }
}
