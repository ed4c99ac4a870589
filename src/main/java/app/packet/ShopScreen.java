/*
 * Shows the player's point total on a framed screen over the map background, with one soft key
 * that returns to the game screen. getInstance creates the one screen on first use, and show
 * closes the in-game menu before it makes this screen current.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The point shop, with the player's points.
 */
public final class ShopScreen extends Layout {
    private static ShopScreen instance;

    public static synchronized ShopScreen getInstance() {
        if (instance == null) {
            instance = new ShopScreen();
        }
        return instance;
    }

    private ShopScreen() {
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.currentScreen = AlertBox.gameScreen;
            }
        });
    }

    public void show() {
        AlertBox.closeMenu();
        AlertBox.currentScreen = this;
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        GameUtil.drawFrame(g, 10, 12, AlertBox.screenWidth - 20, AlertBox.viewHeight - 18);
        FontSet.title.drawString(g, "Cửa hàng điểm", AlertBox.screenWidth / 2, 16, 2);
        FontSet.normal.drawString(g, "Điểm: " + AlertBox.gameScreen.player.points, 16, 40, 0);
        paintSoftKeys(g);
    }
}
