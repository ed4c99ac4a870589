/*
 * Keeps a registry of class ids and dispatches lifecycle calls to those classes by id. Classes
 * register with regClass from their static initialisers, as ExpBonus does with id 1 before running
 * its own cinitclone, so ids enter the shared Vector in class-loading order. Every Static instance
 * is built with that same Vector handed to the Stack superclass. Given an id, cinitclones runs
 * that class's cinitclone and clears runs its clears; both switches cover the same 46 ids, so a
 * class reset with clears can be brought back to its starting values with cinitclone.
 */
package app.packet;

import app.packet.game.GameMidlet;

import java.util.Vector;

import lib.Stack;

/**
 * Adds no instance fields; its own state is the one static registry below.
 */
public final class Static extends Stack {
    /**
     * Static, so it is created once per class load and every constructor call passes this same
     * Vector object to Stack; regClass calls made after an instance exists still append to that
     * object.
     */
    private static Vector staticvector = new Vector();

    public Static() {
        super(staticvector);
    }

    /**
     * Appends the id boxed as an Integer, since Vector stores objects. No duplicate check is made,
     * so registering 1 twice leaves two entries. The id must equal the case number this class has
     * in both switches below, or the dispatchers reach a different class or none.
     */
    public static void regClass(int n) {
        staticvector.addElement(new Integer(n));
    }

    // Re-runs the static initialiser of the class registered under this index.
    public final void cinitclones(int n) {
        // Only the ids of classes the program holds are handled. Anything else falls to default
        // and does nothing, so an unknown index is ignored, not reported.
        switch (n) {
            // Ids are sparse: values with no case, such as 4, 5 and 7, go to default. Each case
            // number here names the same class as the equal case in clears.
            case 0:
                Clock.cinitclone();
                return;
            // 1 is the id ExpBonus passes to regClass, so this reloads its bonusText from Storage.
            case 1:
                ExpBonus.cinitclone();
                return;
            case 2:
                NumberList.cinitclone();
                return;
            case 3:
                Layout.cinitclone();
                return;
            case 6:
                GameClient.cinitclone();
                return;
            case 8:
                EffectLayer.cinitclone();
                return;
            case 9:
                AnimatedSprite2.cinitclone();
                return;
            case 10:
                BossSprite.cinitclone();
                return;
            case 15:
                GameStarter.cinitclone();
                return;
            case 16:
                AlertBox.cinitclone();
                return;
            case 18:
                Actor.cinitclone();
                return;
            case 19:
                FloatingLabel.cinitclone();
                return;
            case 20:
                AutoPlayer.cinitclone();
                return;
            case 23:
                Drawable.cinitclone();
                return;
            case 24:
                EffectInstance.cinitclone();
                return;
            case 25:
                Widget.cinitclone();
                return;
            case 28:
                ItemTable.cinitclone();
                return;
            case 31:
                SelectableItem.cinitclone();
                return;
            case 32:
                ExpStats.cinitclone();
                return;
            case 34:
                FontSet.cinitclone();
                return;
            case 36:
                BaseView.cinitclone();
                return;
            case 38:
                LineGraph.cinitclone();
                return;
            case 40:
                GameUI.cinitclone();
                return;
            case 41:
                GameMidlet.cinitclone();
                return;
            case 46:
                Bag.cinitclone();
                return;
            case 48:
                Timer.cinitclone();
                return;
            case 50:
                StatusOverlay.cinitclone();
                return;
            case 51:
                TabPanel.cinitclone();
                return;
            case 52:
                ItemList2.cinitclone();
                return;
            case 54:
                FrameData.cinitclone();
                return;
            case 57:
                MessageListScreen.cinitclone();
                return;
            case 62:
                PriceList.cinitclone();
                return;
            case 65:
                SpriteDrawer.cinitclone();
                return;
            case 67:
                Connection.cinitclone();
                return;
            case 68:
                StartupMenu.cinitclone();
                return;
            case 69:
                MenuCommand.cinitclone();
                return;
            case 70:
                SkillHandler.cinitclone();
                return;
            case 72:
                ItemPanel.cinitclone();
                return;
            case 73:
                Inventory.cinitclone();
                return;
            case 77:
                Item.cinitclone();
                return;
            case 82:
                EncodedNames.cinitclone();
                return;
            case 83:
                ItemFlags.cinitclone();
                return;
            case 85:
                ElapsedTimer.cinitclone();
                return;
            case 93:
                OptionPanel.cinitclone();
                return;
            case 97:
                MathUtil.cinitclone();
                return;
            case 98:
                GameUtil.cinitclone();
                return;
            default:
                return;
        }
    }

    // Resets the static fields of the class registered under this index.
    public final void clears(int n) {
        // Same id-to-class mapping as cinitclones; a new class needs a case in both switches with
        // one number. For id 1 this zeroes bonusMapId and bonusExp and sets bonusText to null,
        // which cinitclone then refills.
        switch (n) {
            case 0:
                Clock.clears();
                return;
            case 1:
                ExpBonus.clears();
                return;
            case 2:
                NumberList.clears();
                return;
            case 3:
                Layout.clears();
                return;
            case 6:
                GameClient.clears();
                return;
            case 8:
                EffectLayer.clears();
                return;
            case 9:
                AnimatedSprite2.clears();
                return;
            case 10:
                BossSprite.clears();
                return;
            case 15:
                GameStarter.clears();
                return;
            case 16:
                AlertBox.clears();
                return;
            case 18:
                Actor.clears();
                return;
            case 19:
                FloatingLabel.clears();
                return;
            case 20:
                AutoPlayer.clears();
                return;
            case 23:
                Drawable.clears();
                return;
            case 24:
                EffectInstance.clears();
                return;
            case 25:
                Widget.clears();
                return;
            case 28:
                ItemTable.clears();
                return;
            case 31:
                SelectableItem.clears();
                return;
            case 32:
                ExpStats.clears();
                return;
            case 34:
                FontSet.clears();
                return;
            case 36:
                BaseView.clears();
                return;
            case 38:
                LineGraph.clears();
                return;
            case 40:
                GameUI.clears();
                return;
            case 41:
                GameMidlet.clears();
                return;
            case 46:
                Bag.clears();
                return;
            case 48:
                Timer.clears();
                return;
            case 50:
                StatusOverlay.clears();
                return;
            case 51:
                TabPanel.clears();
                return;
            case 52:
                ItemList2.clears();
                return;
            case 54:
                FrameData.clears();
                return;
            case 57:
                MessageListScreen.clears();
                return;
            case 62:
                PriceList.clears();
                return;
            case 65:
                SpriteDrawer.clears();
                return;
            case 67:
                Connection.clears();
                return;
            case 68:
                StartupMenu.clears();
                return;
            case 69:
                MenuCommand.clears();
                return;
            case 70:
                SkillHandler.clears();
                return;
            case 72:
                ItemPanel.clears();
                return;
            case 73:
                Inventory.clears();
                return;
            case 77:
                Item.clears();
                return;
            case 82:
                EncodedNames.clears();
                return;
            case 83:
                ItemFlags.clears();
                return;
            case 85:
                ElapsedTimer.clears();
                return;
            case 93:
                OptionPanel.clears();
                return;
            case 97:
                MathUtil.clears();
                return;
            case 98:
                // 98 is the highest id handled in either method; any larger value reaches default.
                GameUtil.clears();
                return;
            // Other indices are ignored here too.
            default:
        }
    }
}
