/*
 * Asks the current session to use the item at itemIndex, narrowed to short.
 */
package game;

public final class UseItemAction implements Action {
	private final int itemIndex;
	
	UseItemAction(GameScreen screen, int itemIndex) {
		this.itemIndex = itemIndex;
	}

	public final void perform() {
		Session.current().useItem((short)itemIndex);
	}
}
