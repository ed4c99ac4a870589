/*
 * Scans the auction list once for each enabled ConfigMenu option and, for every item whose
 * template name contains one of that option's keywords, calls NetManager's listItem with the item
 * id. Names come from ImageUtil.findItem on the item's templateId; keywords are either
 * FilterKeywords.keywords entries 0 to 10 run through StringUtil.decodeText or literal names in
 * the source. The option blocks are independent and run in a fixed order, so an item matching two
 * enabled options is sent twice, while inside one block an else-if chain sends it at most once.
 * With an empty list or no option set, nothing is sent.
 */
package unnamed;

import java.util.Vector;

public class ItemFilter {
    // Lists every auction item whose name matches one of the enabled filters.
    public static void filterItems() {
        // Every block below has this shape: read the list size once, walk items by index, build a
        // one-element slot list for the item, then test its name.
        if (ConfigMenu.hklOption) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                // count starts at 0 and rises once per pass, so slotIndex always equals i; the
                // item at index 3 gets slot 3.
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                // indexOf gives -1 when the keyword is absent, so this is a case-sensitive
                // substring match anywhere in the name.
                if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[0])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Three keywords, 1 to 3; the first that matches sends the item and the rest are skipped,
        // so a name holding both keywords 1 and 2 is still sent once.
        if (ConfigMenu.broomOption) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[1])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[2])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[3])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Single keyword, index 4.
        if (ConfigMenu.maskOption) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[4])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Keywords 5 and 6, tried in that order.
        if (ConfigMenu.outfitBachMi) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[5])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[6])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Tests keywords 7, 8, 10, then 9; since every branch makes the same call, the order only
        // decides which test ends the chain, not the outcome.
        if (ConfigMenu.outfitDauGia) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[7])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[8])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[10])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf(StringUtil.decodeText(FilterKeywords.keywords[9])) != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // From here on the keywords are literal names rather than decoded table entries, so
        // changing them means editing these strings.
        if (ConfigMenu.outfitHacLang) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Hắc Lang") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf("Thần Nữ") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Two literal names in an else-if chain; a name containing both is sent once.
        if (ConfigMenu.outfitAuCo) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Áo Lạc long quân") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf("Áo Âu cơ") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        if (ConfigMenu.outfitGiapMeo) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Miêu quý tộc") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf("Miêu mắt xanh") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // One literal name, so this block needs no else-if chain.
        if (ConfigMenu.outfitGiapRong) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Giáp rồng") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        if (ConfigMenu.outfitYem) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Áo yếm đào") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf("Áo lang liêu") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        if (ConfigMenu.outfitBongDa) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Áo bóng đá") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }

        // Last block; the method returns nothing, and its only effect is the listItem calls made
        // above and here.
        if (ConfigMenu.outfitDuongQua) {
            int count = 0;
            int size = Actor.auctionItems.size();
            for (int i = 0; i < size; i++) {
                int slotIndex = count++;
                AuctionItem item = (AuctionItem) Actor.auctionItems.elementAt(i);
                Vector slots = new Vector();
                slots.addElement(new ItemSlot(ShopHost.current(), "", new ItemSlotAction(null, item, slotIndex), item));
                if (ImageUtil.findItem((int) item.templateId).name.indexOf("Dương Quá") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                } else if (ImageUtil.findItem((int) item.templateId).name.indexOf("Tiểu long nữ") != -1) {
                    NetManager.getInstance().listItem(item.itemId);
                }
            }
        }
    }
}
