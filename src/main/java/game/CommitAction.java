/*
 * Menu action that calls commit on the option panel given at construction.
 */
package game;

public final class CommitAction implements Action {

    private OptionPanel panel;

    public final void perform() {
        panel.commit();
    }

    CommitAction(OptionPanel panel) {
        this.panel = panel;
    }
}
