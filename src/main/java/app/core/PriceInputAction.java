/*
 * Action that opens the price input box for a given item, with a NumberInputListener built from
 * this action and that item, and makes the box active.
 */
package app.core;

public final class PriceInputAction implements Action {
    final Category parent;
    private final Task item;

    PriceInputAction(Category parent, Task item) {
        this.parent = parent;
        this.item = item;
    }

    public final void execute() {
        Engine.inputBox.show("Nhập giá", new NumberInputListener(this, item), 3, 0xA, true);
        Engine.activeScreen = Engine.inputBox;
    }
}
