package unnamed;

import game.GameMidlet;

import java.util.Vector;

import javak.microedition.midlet.MiDlet;

import lib.Stack;

/**
 * Index-based registry of classes whose static state can be reset and rebuilt. Each class calls
 * regClass with its own index from its static block, and that index must match its case in both
 * cinitclones and clears.
 */
public final class Static extends Stack {
    /**
     * Shared by every Static instance, and it grows as classes are loaded. Its entries follow
     * class-loading order, not index order.
     */
    private static Vector staticvector = new Vector();

    /**
     * Every instance passes the same shared vector to Stack, so indices registered later still
     * show up in instances built earlier.
     */
    public Static() {
        super(staticvector);
    }

    /**
     * No duplicate check: a class that registers twice appears twice.
     */
    public static void regClass(int n) {
        staticvector.addElement(new Integer(n));
    }

    // Re-runs the static initialiser of the class registered under this index.
    public final void cinitclones(int n) {
        // Indices 0 to 103 are handled. Anything else falls to default and does nothing, so an
        // unknown index is ignored, not reported.
        switch (n) {
            case 0:
                Clock.cinitclone();
                return;
            case 1:
                // ExpBonus registers itself as 1 in its static block. This case and case 1 in
                // clears must keep that number.
                ExpBonus.cinitclone();
                return;
            case 2:
                ItemList.cinitclone();
                return;
            case 3:
                Layout.cinitclone();
                return;
            case 4:
                Module4.cinitclone();
                return;
            case 5:
                Module5.cinitclone();
                return;
            case 6:
                EffectFactory.cinitclone();
                return;
            case 7:
                Module7.cinitclone();
                return;
            case 8:
                EffectPlayer.cinitclone();
                return;
            case 9:
                AnimatedSprite2.cinitclone();
                return;
            case 10:
                BossSpriteSet.cinitclone();
                return;
            case 11:
                ResourceLoader.cinitclone();
                return;
            case 12:
                EventManager.cinitclone();
                return;
            case 13:
                Module13.cinitclone();
                return;
            case 14:
                Module14.cinitclone();
                return;
            case 15:
                GameStarter.cinitclone();
                return;
            case 16:
                GameState.cinitclone();
                return;
            case 17:
                Owner.cinitclone();
                return;
            case 18:
                BattleSprite.cinitclone();
                return;
            case 19:
                NameTag.cinitclone();
                return;
            case 20:
                AutoLoginBot.cinitclone();
                return;
            case 21:
                Module21.cinitclone();
                return;
            case 22:
                Module22.cinitclone();
                return;
            case 23:
                Sprite.cinitclone();
                return;
            case 24:
                GameEvent.cinitclone();
                return;
            case 25:
                ComponentBase.cinitclone();
                return;
            case 26:
                Module26.cinitclone();
                return;
            case 27:
                Module27.cinitclone();
                return;
            case 28:
                ItemTable.cinitclone();
                return;
            case 29:
                Module29.cinitclone();
                return;
            case 30:
                Module30.cinitclone();
                return;
            case 31:
                TextField.cinitclone();
                return;
            case 32:
                DateStats.cinitclone();
                return;
            case 33:
                Module33.cinitclone();
                return;
            case 34:
                FontSet.cinitclone();
                return;
            case 35:
                Module35.cinitclone();
                return;
            case 36:
                Buff.cinitclone();
                return;
            case 37:
                Module37.cinitclone();
                return;
            case 38:
                NodeGraphAnimation.cinitclone();
                return;
            case 39:
                Module39.cinitclone();
                return;
            case 40:
                GameSession.cinitclone();
                return;
            case 41:
                // GameMidlet lives in the game package but shares this numbering.
                GameMidlet.cinitclone();
                return;
            case 42:
                Module42.cinitclone();
                return;
            case 43:
                Module43.cinitclone();
                return;
            case 44:
                InventoryManager.cinitclone();
                return;
            case 45:
                Module45.cinitclone();
                return;
            case 46:
                NetManager.cinitclone();
                return;
            case 47:
                Module47.cinitclone();
                return;
            case 48:
                Status.cinitclone();
                return;
            case 49:
                Module49.cinitclone();
                return;
            case 50:
                DebugOverlay.cinitclone();
                return;
            case 51:
                TabPanel.cinitclone();
                return;
            case 52:
                Actor.cinitclone();
                return;
            case 53:
                Module53.cinitclone();
                return;
            case 54:
                FrameData.cinitclone();
                return;
            case 55:
                Module55.cinitclone();
                return;
            case 56:
                Module56.cinitclone();
                return;
            case 57:
                ScrollTextScreen.cinitclone();
                return;
            case 58:
                Module58.cinitclone();
                return;
            case 59:
                Module59.cinitclone();
                return;
            case 60:
                Module60.cinitclone();
                return;
            case 61:
                Module61.cinitclone();
                return;
            case 62:
                PriceList.cinitclone();
                return;
            case 63:
                Module63.cinitclone();
                return;
            case 64:
                Module64.cinitclone();
                return;
            case 65:
                ImageDrawer.cinitclone();
                return;
            case 66:
                Module66.cinitclone();
                return;
            case 67:
                Connection.cinitclone();
                return;
            case 68:
                MainMenuFactory.cinitclone();
                return;
            case 69:
                MenuOptionAction.cinitclone();
                return;
            case 70:
                AnimationBase.cinitclone();
                return;
            case 71:
                Module71.cinitclone();
                return;
            case 72:
                ShopHost.cinitclone();
                return;
            case 73:
                Recipe.cinitclone();
                return;
            case 74:
                Module74.cinitclone();
                return;
            case 75:
                Module75.cinitclone();
                return;
            case 76:
                Module76.cinitclone();
                return;
            case 77:
                AuctionItem.cinitclone();
                return;
            case 78:
                Module78.cinitclone();
                return;
            case 79:
                TextBlock.cinitclone();
                return;
            case 80:
                Module80.cinitclone();
                return;
            case 81:
                Module81.cinitclone();
                return;
            case 82:
                FilterKeywords.cinitclone();
                return;
            case 83:
                ConfigMenu.cinitclone();
                return;
            case 84:
                AutoCheckTimer.cinitclone();
                return;
            case 85:
                PlayTimer.cinitclone();
                return;
            case 86:
                Module86.cinitclone();
                return;
            case 87:
                BusyFlag.cinitclone();
                return;
            case 88:
                Module88.cinitclone();
                return;
            case 89:
                Module89.cinitclone();
                return;
            case 90:
                Module90.cinitclone();
                return;
            case 91:
                Module91.cinitclone();
                return;
            case 92:
                Module92.cinitclone();
                return;
            case 93:
                OptionPanel.cinitclone();
                return;
            case 94:
                Module94.cinitclone();
                return;
            case 95:
                Module95.cinitclone();
                return;
            case 96:
                Module96.cinitclone();
                return;
            case 97:
                MathUtil.cinitclone();
                return;
            case 98:
                ImageUtil.cinitclone();
                return;
            case 99:
                MapScene.cinitclone();
                return;
            case 100:
                Module100.cinitclone();
                return;
            case 101:
                Module101.cinitclone();
                return;
            case 102:
                Module102.cinitclone();
                return;
            case 103:
                // Highest index handled. A class added later needs a new case here and in clears.
                MiDlet.cinitclone();
                return;
            // An index with no case does nothing, without error.
            default:
                return;
        }
    }

    // Resets the static fields of the class registered under this index.
    public final void clears(int n) {
        // The case numbers must stay identical to cinitclones. Otherwise one class would be
        // cleared and a different one re-initialised under the same index.
        switch (n) {
            case 0:
                Clock.clears();
                return;
            case 1:
                // For ExpBonus this leaves bonusText null until cinitclones(1) runs again.
                ExpBonus.clears();
                return;
            case 2:
                ItemList.clears();
                return;
            case 3:
                Layout.clears();
                return;
            case 4:
                Module4.clears();
                return;
            case 5:
                Module5.clears();
                return;
            case 6:
                EffectFactory.clears();
                return;
            case 7:
                Module7.clears();
                return;
            case 8:
                EffectPlayer.clears();
                return;
            case 9:
                AnimatedSprite2.clears();
                return;
            case 10:
                BossSpriteSet.clears();
                return;
            case 11:
                ResourceLoader.clears();
                return;
            case 12:
                EventManager.clears();
                return;
            case 13:
                Module13.clears();
                return;
            case 14:
                Module14.clears();
                return;
            case 15:
                GameStarter.clears();
                return;
            case 16:
                GameState.clears();
                return;
            case 17:
                Owner.clears();
                return;
            case 18:
                BattleSprite.clears();
                return;
            case 19:
                NameTag.clears();
                return;
            case 20:
                AutoLoginBot.clears();
                return;
            case 21:
                Module21.clears();
                return;
            case 22:
                Module22.clears();
                return;
            case 23:
                Sprite.clears();
                return;
            case 24:
                GameEvent.clears();
                return;
            case 25:
                ComponentBase.clears();
                return;
            case 26:
                Module26.clears();
                return;
            case 27:
                Module27.clears();
                return;
            case 28:
                ItemTable.clears();
                return;
            case 29:
                Module29.clears();
                return;
            case 30:
                Module30.clears();
                return;
            case 31:
                TextField.clears();
                return;
            case 32:
                DateStats.clears();
                return;
            case 33:
                Module33.clears();
                return;
            case 34:
                FontSet.clears();
                return;
            case 35:
                Module35.clears();
                return;
            case 36:
                Buff.clears();
                return;
            case 37:
                Module37.clears();
                return;
            case 38:
                NodeGraphAnimation.clears();
                return;
            case 39:
                Module39.clears();
                return;
            case 40:
                GameSession.clears();
                return;
            case 41:
                GameMidlet.clears();
                return;
            case 42:
                Module42.clears();
                return;
            case 43:
                Module43.clears();
                return;
            case 44:
                InventoryManager.clears();
                return;
            case 45:
                Module45.clears();
                return;
            case 46:
                NetManager.clears();
                return;
            case 47:
                Module47.clears();
                return;
            case 48:
                Status.clears();
                return;
            case 49:
                Module49.clears();
                return;
            case 50:
                DebugOverlay.clears();
                return;
            case 51:
                TabPanel.clears();
                return;
            case 52:
                Actor.clears();
                return;
            case 53:
                Module53.clears();
                return;
            case 54:
                FrameData.clears();
                return;
            case 55:
                Module55.clears();
                return;
            case 56:
                Module56.clears();
                return;
            case 57:
                ScrollTextScreen.clears();
                return;
            case 58:
                Module58.clears();
                return;
            case 59:
                Module59.clears();
                return;
            case 60:
                Module60.clears();
                return;
            case 61:
                Module61.clears();
                return;
            case 62:
                PriceList.clears();
                return;
            case 63:
                Module63.clears();
                return;
            case 64:
                Module64.clears();
                return;
            case 65:
                ImageDrawer.clears();
                return;
            case 66:
                Module66.clears();
                return;
            case 67:
                Connection.clears();
                return;
            case 68:
                MainMenuFactory.clears();
                return;
            case 69:
                MenuOptionAction.clears();
                return;
            case 70:
                AnimationBase.clears();
                return;
            case 71:
                Module71.clears();
                return;
            case 72:
                ShopHost.clears();
                return;
            case 73:
                Recipe.clears();
                return;
            case 74:
                Module74.clears();
                return;
            case 75:
                Module75.clears();
                return;
            case 76:
                Module76.clears();
                return;
            case 77:
                AuctionItem.clears();
                return;
            case 78:
                Module78.clears();
                return;
            case 79:
                TextBlock.clears();
                return;
            case 80:
                Module80.clears();
                return;
            case 81:
                Module81.clears();
                return;
            case 82:
                FilterKeywords.clears();
                return;
            case 83:
                ConfigMenu.clears();
                return;
            case 84:
                AutoCheckTimer.clears();
                return;
            case 85:
                PlayTimer.clears();
                return;
            case 86:
                Module86.clears();
                return;
            case 87:
                BusyFlag.clears();
                return;
            case 88:
                Module88.clears();
                return;
            case 89:
                Module89.clears();
                return;
            case 90:
                Module90.clears();
                return;
            case 91:
                Module91.clears();
                return;
            case 92:
                Module92.clears();
                return;
            case 93:
                OptionPanel.clears();
                return;
            case 94:
                Module94.clears();
                return;
            case 95:
                Module95.clears();
                return;
            case 96:
                Module96.clears();
                return;
            case 97:
                MathUtil.clears();
                return;
            case 98:
                ImageUtil.clears();
                return;
            case 99:
                MapScene.clears();
                return;
            case 100:
                Module100.clears();
                return;
            case 101:
                Module101.clears();
                return;
            case 102:
                Module102.clears();
                return;
            // Last handled index, kept in step with cinitclones.
            case 103:
                MiDlet.clears();
                return;
            // Indices outside 0 to 103 are ignored here too.
            default:
        }
    }
}
