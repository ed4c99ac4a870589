/*
 * Opens the point shop only when the menu's profile has more than zero points.
 */
package unnamed;

public final class ConditionalAction implements Callback {
    private GameScreen menu;

    ConditionalAction(GameScreen menu) {
        this.menu = menu;
    }

    public final void run() {
        if(menu.profile.points > 0) {
            PointShop.getInstance().open();
        }

    }
}
