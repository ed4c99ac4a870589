/*
 * Warns when the recipe slot is not ready. Otherwise it crafts the slot once and marks it done and
 * crafted, so later runs skip crafting.
 */
package unnamed;

public final class IngredientCheckCommand implements Action {
	private Recipe slot;

	IngredientCheckCommand(Recipe slot) {
		this.slot = slot;
	}

	@Override
	public final void execute() {
		if (!Recipe.isReady(this.slot)) {
			GameState.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
			return;
		}
		// The crafted flag makes a second execute on the same slot do nothing.
		if (Recipe.isReady(this.slot) && !this.slot.crafted) {
			Recipe.craft(this.slot);
			this.slot.done = true;
			this.slot.crafted = true;
		}
	}
}
