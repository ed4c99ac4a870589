/*
 * Command that starts crafting a recipe: without ingredients it only shows a message; otherwise it
 * consumes them and marks the recipe as crafting and crafted.
 */
package game2;

public final class CraftAction implements Command {

    private Recipe recipe;

    CraftAction(Recipe recipe) {
        this.recipe = recipe;
    }

    public final void execute() {
        if(!Recipe.hasIngredients(this.recipe)) {
            Dialog.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
        } else if(Recipe.hasIngredients(this.recipe) && !this.recipe.crafted) {
            Recipe.consume(this.recipe);
            this.recipe.crafting = true;
            this.recipe.crafted = true;
        }
    }

}
