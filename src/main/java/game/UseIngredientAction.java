/*
 * If the ingredient is not available, shows a message and changes nothing. Otherwise, unless the
 * ingredient is already marked used, consumes it and marks it active and used, so a repeat execute
 * does nothing.
 */
package game;

public final class UseIngredientAction implements Action {

    private Ingredient ingredient;

    UseIngredientAction(Ingredient ingredient) {
        this.ingredient = ingredient;
    }

    public void execute() {
        if (!Ingredient.isAvailable(ingredient)) {
            GameScreen2.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
            return;
        }
        if (!Ingredient.isAvailable(ingredient) || ingredient.used) {
            return;
        }
        Ingredient.consume(ingredient);
        ingredient.active = true;
        ingredient.used = true;
    }
}
