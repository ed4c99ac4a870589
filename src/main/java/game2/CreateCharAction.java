/*
 * Checks the name typed on the screen before sending the creation request. A name shorter than 4
 * or longer than 15 characters shows an alert and stops. Otherwise Inventory.createCharacter
 * receives the name, type, option id, option and style, and a waiting dialog opens.
 */
package game2;

public final class CreateCharAction implements Callback {
	private GameState screen;

	CreateCharAction(GameState state) {
		screen = state;
	}

	public final void execute() {
		if (this.screen.nameField.getText().length() < 4
				|| this.screen.nameField.getText().length() > 15) {
			Dialog.showAlert("Tên nhân vật phải từ 4 đến 15 ký tự");
			return;
		} else {
			Inventory.getInstance().createCharacter(this.screen.nameField.getText(),
					this.screen.selectedType,
					GameState.typeOptions[this.screen.selectedType][GameState.selectedOption].id,
					GameState.selectedOption, GameState.selectedStyle);
			Dialog.showWaiting("Xin chờ", true);
		}
	}
}
