/*
 * Scans the whole item registry once for each enabled ConfigScreen flag. For each item whose
 * template name contains one of that flag's name fragments, it asks the current Session to select
 * the item. The first five blocks take their fragments from FilterKeys entries translated through
 * LocalStrings, and the rest use literal strings. Blocks run in a fixed order and share only the
 * index counter, which restarts at zero in each block.
 */
package game;

import java.util.Vector;

public class ItemFilters {
    // Selects every registered item whose name matches one of the enabled filters.
    public static void filterItems() {
        // Counts the items visited in the current block. Each loop passes it to ItemCallback as
        // position and then advances it by one.
        int index;
        if (ConfigScreen.hklSelected) {
            index = 0;
            // The size is read once per block, so an empty registry skips the block and nothing is
            // selected.
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // The match is by substring through indexOf, so any name containing the translated
                // keys[0] is selected, not only a name equal to it.
                if (GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[0])) != -1) {
                    // An item that matches several enabled blocks is passed to select once for
                    // each of them, so select can receive the same id more than once per call.
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        // Each later block repeats the same scan. Only the flag tested and the list of fragments
        // differ.
        if (ConfigScreen.broomSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Any one of keys[1], keys[2] or keys[3] is enough. itemInfo is looked up again
                // for each test, and later tests run only when the earlier ones miss.
                if (GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[1])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[2])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[3])) != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.maskSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Uses the single fragment FilterKeys.keys[4], translated again for every item.
                if (GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[4])) != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.bachMiSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Matches on keys[5] or keys[6]. FilterKeys.keys must hold at least seven entries,
                // or the lookup throws ArrayIndexOutOfBoundsException.
                if (GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[5])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[6])) != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.aoDauGiaSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Tests keys[7], keys[8], keys[10], then keys[9]. The order only decides which
                // lookups run, because any hit selects the item. keys[10] needs at least eleven
                // entries in FilterKeys.keys.
                if (GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[7])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[8])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[10])) != -1 || GameUtil.itemInfo(item.templateId).name.indexOf(LocalStrings.translate(FilterKeys.keys[9])) != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        // From this block on, the fragments are literal strings, so the item name is compared with
        // them without any LocalStrings translation.
        if (ConfigScreen.hacLangSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Either of the two literal fragments selects the item. Matching is
                // case-sensitive, as indexOf is, so a name that differs only in letter case is
                // skipped.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("H\u1eafc Lang") != -1 || GameUtil.itemInfo(item.templateId).name.indexOf("Th\u1ea7n N\u1eef") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.cauCoSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Uses the same two-fragment test with this block's own literals. The second test
                // runs only when the first misses.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("\u00c1o L\u1ea1c long qu\u00e2n") != -1 || GameUtil.itemInfo(item.templateId).name.indexOf("\u00c1o \u00c2u c\u01a1") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.giapMeoSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Either literal fragment is enough, and the name is looked up again for the
                // second test.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("Mi\u00eau qu\u00fd t\u1ed9c") != -1 || GameUtil.itemInfo(item.templateId).name.indexOf("Mi\u00eau m\u1eaft xanh") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.giapRongSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Uses one literal fragment. The name must contain it exactly, including letter
                // case and accents.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("Gi\u00e1p r\u1ed3ng") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.aoYemSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Uses two literal fragments, and either one selects the item.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("\u00c1o y\u1ebfm \u0111\u00e0o") != -1 || GameUtil.itemInfo(item.templateId).name.indexOf("\u00c1o lang li\u00eau") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        if (ConfigScreen.aoBongDaSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Uses one literal fragment, compared exactly as in the blocks above.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("\u00c1o b\u00f3ng \u0111\u00e1") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
        // This is the last block. After it, the method returns without reporting how many items
        // were selected.
        if (ConfigScreen.duongQuaSelected) {
            index = 0;
            int size = ItemRegistry.items.size();
            for (int i = 0; i < size; ++i) {
                int position = index;
                Item item = (Item)ItemRegistry.items.elementAt(i);
                Vector<ItemNode> vector = new Vector<ItemNode>();
                vector.addElement(new ItemNode(GameState.current(), "", new ItemCallback(null, item, position), item));
                // Either fragment selects the item, and the last test runs only when the first
                // misses.
                if (GameUtil.itemInfo(item.templateId).name.indexOf("D\u01b0\u01a1ng Qu\u00e1") != -1 || GameUtil.itemInfo(item.templateId).name.indexOf("Ti\u1ec3u long n\u1eef") != -1) {
                    Session.current().select(item.id);
                }
                index = position + 1;
            }
        }
    }
}
