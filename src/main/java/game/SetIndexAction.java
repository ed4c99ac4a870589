/*
 * Stores count as the session's count for itemId, narrowing the id to short, and also as the
 * current board's page.
 */
package game;

public final class SetIndexAction implements Action {
	private final int itemId;
	private final int count;
	
	SetIndexAction(GameScreen screen, int itemId, int count) {
		this.itemId = itemId;
		this.count = count;
	}

	public final void perform() {
		Session.current().setItemCount((short)itemId, count);
		GameBoard.current().currentPage = count;
	}
}
