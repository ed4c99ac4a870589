/*
 * Shows a confirmation prompt and passes it a ChestYesCommand as the action to run. The host
 * argument is not stored.
 */
package unnamed;

public final class ChestConfirmCommand implements Action {
	ChestConfirmCommand(ShopHost host) {
	}

	@Override
	public final void execute() {
		GameState.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new ChestYesCommand(this));
	}
}
