package game2;

import javax.microedition.lcdui.Graphics;

/**
 * Pairs two selectable items so that exactly one is chosen and its item becomes the auction tab's
 * left soft key.
 */
public final class ToggleRow extends Widget {

	private final SelectableItem first;

	private final SelectableItem second;

	ToggleRow(SelectableItem first, SelectableItem second) {
		this.first = first;
		this.second = second;
	}

	public final void toggle() {
		// Keys 2 and 8 both swap the choice; both items are refreshed on every call, pressed or
		// not.
		if (Dialog.isPressed(2) || Dialog.isPressed(8)) {
			if (first.selected) {
				first.selected = false;
				second.selected = true;
				AuctionTab.getInstance().leftSoftKey = second.item;
			} else {
				first.selected = true;
				second.selected = false;
				AuctionTab.getInstance().leftSoftKey = first.item;
			}
		}
		first.refresh();
		second.refresh();
	}

	public final void onKey(int keyCode) {
		first.onKey(keyCode);
		second.onKey(keyCode);
	}

	public final void paint(Graphics g) {
		TextUtil.plain.drawText(g, "Gi\u00e1 b\u00e1n", 10, 26, 0);
		TextUtil.plain.drawText(g, "Gi\u00e1 bid", 10, 61, 0);
		first.paint(g);
		// The clip is narrowed only before the second item is drawn.
		g.setClip(0, 0, 140, 100);
		second.paint(g);
	}
}
