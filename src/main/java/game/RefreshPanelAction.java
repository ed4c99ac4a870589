/*
 * Shows the panel's current page again, passing true as the second argument to showPage.
 */
package game;

public final class RefreshPanelAction implements Action {

    private Panel panel;

    RefreshPanelAction(Panel panel) {
        this.panel = panel;
    }

    public void execute() {
        panel.showPage(panel.page, true);
    }
}
