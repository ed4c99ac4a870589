/*
 * Scans the shared ItemList.items once for each enabled Flags switch and asks the Inventory
 * singleton to pick up any item whose template name contains one of that switch's substrings. The
 * switches are independent: each enabled one walks the whole list again, so an item matching two
 * enabled switches gets pickUp called twice. The first five switches take their substrings from
 * FilterKeys.keys through StringDecoder.decode, and the rest use literal Unicode strings. Matching
 * uses String.indexOf, so it is case-sensitive and finds a substring anywhere in the name.
 */
package game2;

import java.util.Vector;

public class AutoPickup {

	public AutoPickup() {
	}
	
	/**
	 * Holds no state of its own and reads every input from static fields at call time, so the
	 * result depends on when the caller runs it relative to updates of ItemList.
	 */
	public static void applyFilters() {
		if (Flags.showHkl) {
			// index rises in step with i, so it is always the item's position in the list.
			int index = 0;
			// The count is taken once, before any pickUp call in this pass.
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				// The cast assumes every element of ItemList.items is an Item; any other element
				// type throws ClassCastException.
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				// Looks the name up through GameUtil.getItemInfo and tests it against the first
				// decoded key; indexOf returns -1 only when the substring is absent, so a match at
				// position 0 still counts.
				if (GameUtil
						.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[0])) != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		// This runs even if the previous switch already picked items up; with both enabled, the
		// list is walked twice.
		if (Flags.showBroom) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				// The || chain stops at the first key that matches, so getItemInfo and decode run
				// again only for names that failed the earlier keys; any one of the three keys is
				// enough.
				if (GameUtil
						.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[1])) != -1
						|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[2])) != -1
						|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[3])) != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		if (Flags.showMask) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[4])) != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		if (Flags.showBachMi) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[5])) != -1
						|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[6])) != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		if (Flags.showAoDauGia) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				// Keys are tested in the order 7, 8, 10, 9; since any single match triggers
				// pickUp, the order changes only how many lookups run, not which items are taken.
				if (GameUtil
						.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[7])) != -1
						|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[8])) != -1
						|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[10])) != -1
								|| GameUtil
								.getItemInfo(item.templateId).name.indexOf(StringDecoder.decode(FilterKeys.keys[9])) != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		// HAC LANG
		if (Flags.showHacLang) {
			// From here on the substrings are literal Unicode escapes rather than decoded keys, so
			// changing them needs no edit to FilterKeys.
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("H\u1EAFc Lang") != -1
						|| GameUtil
								.getItemInfo(item.templateId).name
								.indexOf("Th\u1EA7n N\u1EEF") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

		// AO CO
		if (Flags.showAuCo) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("\u00C1o L\u1EA1c long qu\u00E2n") != -1
						|| GameUtil
								.getItemInfo(item.templateId).name
								.indexOf("\u00C1o \u00C2u c\u01A1") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}
		// GIAP MEO
		if (Flags.showGiapMeo) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("Mi\u00EAu qu\u00FD t\u1ED9c") != -1
						|| GameUtil
								.getItemInfo(item.templateId).name
								.indexOf("Mi\u00EAu m\u1EAFt xanh") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}
		
		// GIAP RONG
		if (Flags.showGiapRong) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				// Only one substring guards this switch, so a name must contain it exactly,
				// diacritics included.
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("Gi\u00E1p r\u1ED3ng") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}
		
		// AO YEM
		if (Flags.showAoYem) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("\u00C1o y\u1EBFm \u0111\u00E0o") != -1
						|| GameUtil
								.getItemInfo(item.templateId).name
								.indexOf("\u00C1o lang li\u00EAu") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}
		
		// AO BONG DA
		if (Flags.showAoBongDa) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				// Example: a name starting "Áo bóng đá" followed by any suffix passes, while the
				// same words with a lower-case first letter do not, since indexOf compares exact
				// characters.
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("\u00C1o b\u00F3ng \u0111\u00E1") != -1
						)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}
		
		// DUONGQUA
		if (Flags.showDuongQua) {
			int index = 0;
			int size = ItemList.items.size();
			for (int i = 0; i < size; i++) {
				Item item = (Item) ItemList.items
						.elementAt(i);
				new Vector().addElement(new MenuItem(
						Localizer.getInstance(), "", new ItemHandler(null,
								item, index), item));
				if (GameUtil
						.getItemInfo(item.templateId).name
						.indexOf("D\u01B0\u01A1ng Qu\u00E1") != -1
						|| GameUtil
								.getItemInfo(item.templateId).name
								.indexOf("Ti\u1EC3u long n\u1EEF") != -1)
					Inventory.getInstance().pickUp(item.id);
				index++;
			}
		}

	}
}
