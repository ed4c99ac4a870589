package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import app.packet.Connection;
import app.packet.PacketStream;

/**
 * The auction and the shops (issue 6). The stand-in holds the lots on sale, what each hero bought
 * and the numbers on sale. A lot is sold while it is still there; a bid must be above the lot's
 * price; a hero puts what he bought up again at the prices he gives, and may change them while
 * it is on sale. Every purchase earns the buyer a point for the point shop. Each answer is the new
 * list, the hero's points and a message.
 */
final class Auction {
    /** A lot, or an item a hero owns. */
    static final class Lot {
        final int itemId;
        final short templateId;
        final String name;
        int price;
        int sellPrice;
        Hero seller;

        Lot(int itemId, int templateId, String name, int price) {
            this.itemId = itemId;
            this.templateId = (short) templateId;
            this.name = name;
            this.price = price;
        }
    }

    static final Vector lots = new Vector();
    static final Vector numbers = new Vector();

    static {
        String[] names = {"Kiếm gỗ", "Áo vải", "Mũ sắt", "Nhẫn bạc", "Giày da", "Khiên gỗ"};
        for (int i = 0; i < names.length; i++) {
            lots.addElement(new Lot(6001 + i, 601 + i, names[i], 100 * (i + 1)));
        }
        String[] numbered = {"0912 345 678", "0988 888 888", "0966 666 666", "0901 234 567"};
        for (int i = 0; i < numbered.length; i++) {
            numbers.addElement(numbered[i]);
        }
    }

    static void register(GameServer server) {
        server.on(Connection.AUCTION, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                answer(session, null);
            }
        });
        server.on(Connection.BUY, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int itemId = data.readInt();
                synchronized (lots) {
                    Lot lot = find(lots, itemId);
                    if (lot == null) {
                        answer(session, "Vật phẩm này không còn");
                        return;
                    }
                    lots.removeElement(lot);
                    session.hero.owned.addElement(lot);
                    session.hero.points++;
                    answer(session, "Bạn đã mua " + lot.name + " giá " + (lot.sellPrice > 0 ? lot.sellPrice : lot.price));
                }
            }
        });
        server.on(Connection.BID, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int row = data.readInt();
                data.readInt();
                int price = data.readInt();
                synchronized (lots) {
                    Lot lot = row >= 0 && row < lots.size() ? (Lot) lots.elementAt(row) : null;
                    if (lot == null) {
                        answer(session, "Vật phẩm này không còn");
                    } else if (price <= lot.price) {
                        answer(session, "Giá phải cao hơn " + lot.price);
                    } else {
                        lot.price = price;
                        answer(session, "Bạn đã trả giá " + price + " cho " + lot.name);
                    }
                }
            }
        });
        server.on(Connection.SELL, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                int itemId = data.readInt();
                int sellPrice = data.readInt();
                int bid = data.readInt();
                synchronized (lots) {
                    Lot lot = find(session.hero.owned, itemId);
                    if (lot != null) {
                        session.hero.owned.removeElement(lot);
                        lot.seller = session.hero;
                        lots.addElement(lot);
                    } else if ((lot = find(lots, itemId)) == null || lot.seller != session.hero) {
                        answer(session, "Bạn không có vật phẩm này");
                        return;
                    }
                    lot.sellPrice = sellPrice;
                    lot.price = bid;
                    answer(session, "Đã đưa " + lot.name + " lên đấu giá: giá bán " + sellPrice + ", giá bid " + bid);
                }
            }
        });
        server.on(Connection.NUMBERS, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                numbers(session);
            }
        });
        server.on(Connection.BUY_NUMBER, new GameServer.Handler() {
            public void handle(GameServer.Session session, DataInputStream data) throws IOException {
                String number = data.readUTF();
                boolean sold = numbers.removeElement(number);
                if (sold) {
                    session.hero.points++;
                }
                numbers(session);
                points(session);
                session.text(sold ? "Bạn đã mua số " + number : "Số " + number + " đã có người mua");
            }
        });
    }

    static Lot find(Vector in, int itemId) {
        for (int i = 0; i < in.size(); i++) {
            if (((Lot) in.elementAt(i)).itemId == itemId) {
                return (Lot) in.elementAt(i);
            }
        }
        return null;
    }

    /** The list (group 0 the lots, group 1 what the hero owns), his points, then the message if any. */
    static void answer(GameServer.Session session, String text) throws IOException {
        PacketStream m = new PacketStream(Connection.AUCTION);
        DataOutputStream out = m.getDataOut();
        out.writeByte(2);
        Vector[] groups = {lots, session.hero.owned};
        for (int g = 0; g < groups.length; g++) {
            out.writeShort(groups[g].size());
            for (int i = 0; i < groups[g].size(); i++) {
                Lot lot = (Lot) groups[g].elementAt(i);
                out.writeInt(lot.itemId);
                out.writeShort(lot.templateId);
                out.writeInt(lot.price);
                out.writeUTF(lot.name);
            }
        }
        session.send(m);
        points(session);
        if (text != null) {
            session.text(text);
        }
    }

    static void points(GameServer.Session session) throws IOException {
        PacketStream m = new PacketStream(Connection.POINTS);
        m.getDataOut().writeInt(session.hero.points);
        session.send(m);
    }

    static void numbers(GameServer.Session session) throws IOException {
        PacketStream m = new PacketStream(Connection.NUMBERS);
        m.getDataOut().writeShort(numbers.size());
        for (int i = 0; i < numbers.size(); i++) {
            m.getDataOut().writeUTF((String) numbers.elementAt(i));
        }
        session.send(m);
    }
}
