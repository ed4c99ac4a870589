package game2;

/**
 * Crafts the recipe once: ingredients are consumed only if present and not already crafted,
 * otherwise a message is shown.
 */
public final class CraftAction implements Command {

    private Recipe recipe;

    CraftAction(Recipe recipe) {
        CraftAction.this.recipe = recipe;
    }

    public final void execute() {
        if(!Recipe.hasIngredients(CraftAction.this.recipe)) {
            Dialog.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
        } else if(Recipe.hasIngredients(CraftAction.this.recipe) && !CraftAction.this.recipe.crafted) {
            Recipe.consume(CraftAction.this.recipe);
            CraftAction.this.recipe.crafting = true;
            CraftAction.this.recipe.crafted = true;
        }
    }

}
