/*
 * Menu action that calls refresh on the option panel given at construction.
 */
package game;

public final class RefreshAction implements Action {

    private OptionPanel panel;

    public final void perform() {
        panel.refresh();
    }

    RefreshAction(OptionPanel panel) {
        this.panel = panel;
    }
}
