/*
 * Runs a craft for a recipe dialog only when its ingredient slots are filled and no craft is
 * already under way. The crafting flag is what blocks repeat requests.
 */
package app.core;

public final class CraftAction implements Action {

    private Dialog recipe;

    CraftAction(Dialog dialog) {
        this.recipe = dialog;
    }

    public final void execute() {
        // An empty recipe gets a warning message (the player has not put ingredients in the slots)
        // and nothing is sent.
        if(!Dialog.hasIngredients(this.recipe)) {
            Engine.showMessage("Bạn chưa bỏ nguyên liệu vào ô!");
            return;
        }

        // While crafting stays true, further presses do nothing, so one press gives at most one
        // craft call.
        if(Dialog.hasIngredients(this.recipe) && !this.recipe.crafting) {
            Dialog.craft(this.recipe);
            this.recipe.changed = true;
            this.recipe.crafting = true;
        }
    }
}
