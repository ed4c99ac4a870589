/*
 * Binds keyId to one action slot: writes it into the config's secondary or primary array, assigns
 * it to the matching KeyBindings slot and saves storage.
 */
package unnamed;

public final class SetValueAction implements Callback {
    private KeyConfig config;
    private final boolean useSecondary;
    private final int index;
    private final int keyId;

    SetValueAction(KeyConfig config, boolean useSecondary, int index, int keyId) {
	this.config = config;
	this.useSecondary = useSecondary;
	this.index = index;
	this.keyId = keyId;
    }

    public final void run() {
	if(this.useSecondary ){
	    GameScreen.side = 1;
	    this.config.secondary[this.index] = this.keyId;
	} else {
	    GameScreen.side = 0;
	    this.config.primary[this.index] = this.keyId;
	}
	// GameScreen.side picks the slot row here, so it is set just before this line and put back to
	// 0 after.
	KeyBindings.slots[GameScreen.side][this.index].assign(this.keyId,this.useSecondary);
	Storage.save();
	GameScreen.side = 0;
    }
}
