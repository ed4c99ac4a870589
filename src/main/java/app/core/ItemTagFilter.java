/*
 * Marks inventory items whose template name contains category keywords. For each enabled flag in
 * ItemFilterFlags, in a fixed order, it walks Event.tasks and looks up each task's item template
 * by templateId. It calls Inventory.markItem with the task id when the name contains any of that
 * flag's substrings. The first five groups take their substrings from FilterKeywords.keywords
 * decoded through TextCodec; the rest use literal names. Groups are checked separately, so a task
 * matching several enabled groups gets one markItem call per group.
 */
package app.core;

import java.util.Vector;

public class ItemTagFilter {
	public static void tagItemsByCategory() {
		Task task;
		int index;

		// Group one tests keyword index 0 only.
		if (ItemFilterFlags.firstGroupFilter) {
			// index restarts at 0 for every group and advances with i, so it always equals the
			// task's position in Event.tasks.
			index = 0;
			// The size is read once per group, so the loop relies on Event.tasks not shrinking
			// while it runs.
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				// Elements are cast to Task; any other element type throws ClassCastException.
				task = ((Task) Event.tasks.elementAt(i));

				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// indexOf is a case-sensitive substring test, so a keyword anywhere in the name
				// counts, e.g. at position 0 or at the end.
				if (GameData.getItemTemplate((int) task.templateId).name
						.indexOf(TextCodec.decode(FilterKeywords.keywords[0])) != -1) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		// Flags are independent ifs, not else-ifs, so any number of groups can run in one call.
		if (ItemFilterFlags.secondGroupFilter)
		{
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));

				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Group two matches keyword 1, 2 or 3; || stops at the first hit, so later
				// keywords are decoded only when earlier ones miss.
				if ((GameData.getItemTemplate((int) task.templateId).name
						.indexOf(TextCodec.decode(FilterKeywords.keywords[1])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[2])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[3])) != -1)) {
					Inventory.getInstance().markItem(task.id);
				}

				index++;
			}
		}
		if (ItemFilterFlags.thirdGroupFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));

				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Group three tests keyword index 4 only.
				if (GameData.getItemTemplate((int) task.templateId).name
						.indexOf(TextCodec.decode(FilterKeywords.keywords[4])) != -1) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.fourthGroupFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));

				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Group four matches keyword 5 or 6.
				if ((GameData.getItemTemplate((int) task.templateId).name
						.indexOf(TextCodec.decode(FilterKeywords.keywords[5])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[6])) != -1)) {
					Inventory.getInstance().markItem(task.id);
				}

				index++;
			}
		}
		if (ItemFilterFlags.fifthGroupFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));

				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Group five checks keywords 7, 8, 10 and then 9; the order only decides which
				// decode calls run, since any single hit marks the task.
				if ((GameData.getItemTemplate((int) task.templateId).name
						.indexOf(TextCodec.decode(FilterKeywords.keywords[7])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[8])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[10])) != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name
								.indexOf(TextCodec.decode(FilterKeywords.keywords[9])) != -1)) {
					Inventory.getInstance().markItem(task.id);
				}

				index++;
			}
		}
		// From here on, groups compare against literal name fragments instead of decoded keywords.
		if (ItemFilterFlags.blackWolfFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Either fragment suffices; accents and letter case must match the template name
				// exactly, or the task is skipped.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Hắc Lang") != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name.indexOf("Thần Nữ") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.legendShirtFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Two literal fragments; note the mixed capitalisation inside each, which must
				// match the stored name character for character.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Áo Lạc long quân") != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name.indexOf("Áo Âu cơ") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.catFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Same two-fragment test as above, with its own pair of literals.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Miêu quý tộc") != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name.indexOf("Miêu mắt xanh") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.dragonArmorFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// A single fragment decides this group.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Giáp rồng") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.traditionalShirtFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Two fragments again; a name containing both still gives one markItem call for
				// this group.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Áo yếm đào") != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name.indexOf("Áo lang liêu") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.footballShirtFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Single-fragment group, matched anywhere in the name.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Áo bóng đá") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
		if (ItemFilterFlags.condorHeroesFilter) {
			index = 0;
			int size = Event.tasks.size();

			for (int i = 0; i < size; i++) {
				task = ((Task) Event.tasks.elementAt(i));
				Vector tasks = new Vector();
				tasks.addElement(new ListEntry(GameRoot.current(), "", new ListEntryAction(null,
						task, index), task));
				// Last group; the method returns nothing, and its only effect is the markItem
				// calls made along the way.
				if ((GameData.getItemTemplate((int) task.templateId).name.indexOf("Dương Quá") != -1)
						|| (GameData.getItemTemplate((int) task.templateId).name.indexOf("Tiểu long nữ") != -1)) {
					Inventory.getInstance().markItem(task.id);
				}
				index++;
			}
		}
	}
}
