/*
 * Callback that clears the world's current selection and moves the board back to its start by
 * zeroing its scroll offset and cursor.
 */
package game2;

public final class ActionClearBoard implements Callback {
	private BoardState board;
	ActionClearBoard(BoardState board) { this.board = board; }
	public void execute() { 
		Dialog.world.clearSelection();
		this.board.offset = 0;
		this.board.cursor = 0;
		}
}
