/*
 * Starts combining the recipe's placed ingredients once. If none are placed it shows an alert;
 * otherwise it flags the recipe as combining and needing update.
 */
package app.packet;

public final class AddIngredientAction implements Callback {

	private Inventory recipe;

	AddIngredientAction(Inventory recipe) {
		super();
		this.recipe = recipe;
	}

	public final void execute() {
		if (!Inventory.hasIngredients(recipe)) {
			AlertBox.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
			return;
		}
		if (Inventory.hasIngredients(recipe) && !recipe.combining) { 
			Inventory.startCombine(recipe);
			recipe.needsUpdate = true;
			recipe.combining = true;
		}
	}
}
