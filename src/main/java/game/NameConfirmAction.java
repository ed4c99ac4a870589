/*
 * Callback that accepts a typed name of 4 to 15 characters inclusive. It then asks AuctionService
 * to create the character from the selected row, that slot's typeId, the column and gender, and
 * shows a wait message; any other length shows an error instead.
 */
package game;

public final class NameConfirmAction implements Callback {
    private CharCreateScreen owner;

    NameConfirmAction(CharCreateScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        if(this.owner.nameInput.getText().length() >= 4 && this.owner.nameInput.getText().length() <= 15) {
            AuctionService.instance().createCharacter(this.owner.nameInput.getText(), this.owner.selectedRow, CharCreateScreen.slots[this.owner.selectedRow][CharCreateScreen.selectedCol].typeId, CharCreateScreen.selectedCol, CharCreateScreen.gender);
            GameScreen2.showMessage("Xin chờ", true);
        } else {
            GameScreen2.showError("Tên nhân vật phải từ 4 đến 15 ký tự");
        }
    }
}
