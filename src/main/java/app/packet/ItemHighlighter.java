/*
 * Scans the listed items and asks the bag to highlight each one whose template name contains a
 * name fragment tied to an enabled flag in ItemFlags. Each enabled flag runs its own full pass
 * over ItemList2.items. An item matching fragments from several flags is therefore highlighted
 * once per matching flag. Within one pass the fragments are tested in an else-if chain, so at most
 * one highlight call is made per item per pass. Fragments come either from decoded EncodedNames
 * entries or from literal strings.
 */
package app.packet;

import java.util.Vector;

public class ItemHighlighter {
    // Marks every listed item whose template name matches an enabled filter.
    public static void highlightItems() {
        // The size is re-read before every pass rather than once, so each pass uses the list's
        // size at that moment.
        int size;
        // Pass for encoded fragment 0. Matching is a plain, case-sensitive substring test through
        // indexOf, so the fragment may appear anywhere in the name.
        if (ItemFlags.highlightName0) {
            size = ItemList2.items.size();
            // The list must not shrink while a pass runs, because elementAt would then throw for
            // an index past the end.
            for (int index = 0; index < size; index++) {
                // The cast assumes every element of ItemList2.items is an Item.
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                // ItemTable.getTemplate must return a template for every templateId in the list.
                // The fragment is decoded again for each item.
                if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[0])) != -1) {
                    // Highlighting is keyed by the item's itemId, not by its position in the list.
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Tests fragments 1, 2 and 3 in order. The first that matches highlights the item, and the
        // remaining tests are skipped.
        if (ItemFlags.highlightNames1To3) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[1])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[2])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[3])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Single-fragment pass for index 4. For example, with highlightName0 and highlightName4
        // both on, an item whose name contains fragments 0 and 4 gets two highlight calls for the
        // same itemId.
        if (ItemFlags.highlightName4) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[4])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Tests fragments 5 and 6 in an else-if chain.
        if (ItemFlags.highlightNames5To6) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[5])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[6])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Tests fragments 7, 8, 10 and then 9. Every match makes the same highlight call, so the
        // order only decides which test ends the chain.
        if (ItemFlags.highlightNames7To10) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[7])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[8])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[10])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf(StringCodec.decode(EncodedNames.values[9])) != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // From here on the fragments are literal strings rather than decoded EncodedNames entries.
        // This pass tests two of them.
        if (ItemFlags.highlightHacLang) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Hắc Lang") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf("Thần Nữ") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Two literal fragments, and the first match ends the tests for that item.
        if (ItemFlags.highlightLacLongShirts) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Áo Lạc long quân") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf("Áo Âu cơ") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Two literal fragments in an else-if chain.
        if (ItemFlags.highlightCats) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Miêu quý tộc") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf("Miêu mắt xanh") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // One literal fragment, so an item is highlighted when its name contains this text
        // anywhere.
        if (ItemFlags.highlightDragonArmor) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Giáp rồng") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Two literal fragments, tested in order.
        if (ItemFlags.highlightYemDaoShirts) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Áo yếm đào") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf("Áo lang liêu") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // One literal fragment.
        if (ItemFlags.highlightFootballShirts) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Áo bóng đá") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
        // Last pass. With every flag off, the method makes no highlight calls and reads no list
        // element.
        if (ItemFlags.highlightDuongQua) {
            size = ItemList2.items.size();
            for (int index = 0; index < size; index++) {
                Item item = (Item) ItemList2.items.elementAt(index);
                new Vector().addElement(new ItemMenuEntry(ItemPanel.getInstance(), "", new ListEntryAction(null, item, index), item));
                if (ItemTable.getTemplate(item.templateId).name.indexOf("Dương Quá") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                } else if (ItemTable.getTemplate(item.templateId).name.indexOf("Tiểu long nữ") != -1) {
                    Bag.getInstance().highlight(item.itemId);
                }
            }
        }
    }
}
