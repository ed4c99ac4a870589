/*
 * Callback that looks up the owner's entry for the stored index and moves it to its slot's pixel
 * position on an 18-pixel grid; slot 7 with 3 columns gives x 18, y 36.
 */
package game2;

public final class GridPlaceAction implements Callback {
    private Localizer owner;
    private final int index;
    private final int slot;

    GridPlaceAction(Localizer owner, int index, int slot) {
        super();
        this.owner = owner;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public final void execute() {
        Localizer.placeAt(this.owner, Localizer.findSlot(this.owner, this.index), this.slot % this.owner.columns * 18, (this.slot / this.owner.columns * 18));
    }
}
