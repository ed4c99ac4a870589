/*
 * Maps numeric class ids to the static setup and teardown routines of the program's classes.
 * Classes add their id to one shared Vector through regClass, as ExpBonus does with id 1 from its
 * static initializer, and every instance hands that Vector to the superclass constructor.
 * cinitclones(id) runs a class's cinitclone to rebuild its static fields, and clears(id) runs its
 * clears to drop them. The two switches share one id-to-class table, so a class added to one must
 * get the same id in the other.
 */
package app.core;

import app.core.game.GameMidlet;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import lib.Stack;

public final class Static extends Stack {
    /**
     * One Vector for the whole program, filled as registering classes are initialised, so ids
     * arrive in initialisation order. regClass does not filter duplicates, so the same id can
     * appear more than once.
     */
    private static Vector staticvector = new Vector();

    public Static() {
	// Each instance passes the same shared Vector to the superclass constructor.
	super(staticvector);
    }

    // threadsafe regclass
    public static void regClass(int id) {
	// The id is boxed in an Integer because Vector holds only objects. There is no range check, so
	// an id without a case below is stored but does nothing when passed to either switch.
	staticvector.addElement(new Integer(id));
    }

    /**
     * Initialize static data of a class using it's class id.
     */
    public final void cinitclones(int classid) {
	// An id with no case, such as -1 or 104, matches nothing and the call returns without effect.
	switch (classid) {
	case 0:
	    // Id 0 is ExpCounter, whose total ExpBonus adds to.
	    ExpCounter.cinitclone();
	    break;
	case 1:
	    // Id 1 matches the regClass(1) call in ExpBonus; this reloads bonusText from LocalStore,
	    // or sets it to an empty string when nothing is stored.
	    ExpBonus.cinitclone();
	    break;
	case 2:
	    StateHolder02.cinitclone();
	    break;
	case 3:
	    StateHolder03.cinitclone();
	    break;
	case 4:
	    StateHolder04.cinitclone();
	    break;
	case 5:
	    StateHolder05.cinitclone();
	    break;
	case 6:
	    // Ids 6, 16 and 58 cover GameScreen, Engine and SelectionState, the classes that
	    // ResetCallback writes to and calls into.
	    GameScreen.cinitclone();
	    break;
	case 7:
	    AnimationTable.cinitclone();
	    break;
	case 8:
	    SceneManager.cinitclone();
	    break;
	case 9:
	    StateHolder09.cinitclone();
	    break;
	case 10:
	    StateHolder10.cinitclone();
	    break;
	case 11:
	    StateHolder11.cinitclone();
	    break;
	case 12:
	    StateHolder12.cinitclone();
	    break;
	case 13:
	    StateHolder13.cinitclone();
	    break;
	case 14:
	    StateHolder14.cinitclone();
	    break;
	case 15:
	    GameStarter.cinitclone();
	    break;
	case 16:
	    Engine.cinitclone();
	    break;
	case 17:
	    StateHolder17.cinitclone();
	    break;
	case 18:
	    Unit.cinitclone();
	    break;
	case 19:
	    StateHolder19.cinitclone();
	    break;
	case 20:
	    StateHolder20.cinitclone();
	    break;
	case 21:
	    StateHolder21.cinitclone();
	    break;
	case 22:
	    StateHolder22.cinitclone();
	    break;
	case 23:
	    StateHolder23.cinitclone();
	    break;
	case 24:
	    Entity.cinitclone();
	    break;
	case 25:
	    StateHolder25.cinitclone();
	    break;
	case 26:
	    StateHolder26.cinitclone();
	    break;
	case 27:
	    StateHolder27.cinitclone();
	    break;
	case 28:
	    StateHolder28.cinitclone();
	    break;
	case 29:
	    StateHolder29.cinitclone();
	    break;
	case 30:
	    StateHolder30.cinitclone();
	    break;
	case 31:
	    StateHolder31.cinitclone();
	    break;
	case 32:
	    ExpStats.cinitclone();
	    break;
	case 33:
	    StateHolder33.cinitclone();
	    break;
	case 34:
	    StateHolder34.cinitclone();
	    break;
	case 35:
	    StateHolder35.cinitclone();
	    break;
	case 36:
	    Point.cinitclone();
	    break;
	case 37:
	    StateHolder37.cinitclone();
	    break;
	case 38:
	    StateHolder38.cinitclone();
	    break;
	case 39:
	    StateHolder39.cinitclone();
	    break;
	case 40:
	    StateHolder40.cinitclone();
	    break;
	case 41:
	    // Id 41 resolves to GameMidlet from the imported app.core.game package, not a class in
	    // app.core.
	    GameMidlet.cinitclone();
	    break;
	case 42:
	    StateHolder42.cinitclone();
	    break;
	case 43:
	    StateHolder43.cinitclone();
	    break;
	case 44:
	    StateHolder44.cinitclone();
	    break;
	case 45:
	    StateHolder45.cinitclone();
	    break;
	case 46:
	    Inventory.cinitclone();
	    break;
	case 47:
	    StateHolder47.cinitclone();
	    break;
	case 48:
	    StateHolder48.cinitclone();
	    break;
	case 49:
	    StateHolder49.cinitclone();
	    break;
	case 50:
	    StateHolder50.cinitclone();
	    break;
	case 51:
	    StateHolder51.cinitclone();
	    break;
	case 52:
	    // Id 52 is Event, whose tasks list ItemTagFilter walks.
	    Event.cinitclone();
	    break;
	case 53:
	    StateHolder53.cinitclone();
	    break;
	case 54:
	    StateHolder54.cinitclone();
	    break;
	case 55:
	    StateHolder55.cinitclone();
	    break;
	case 56:
	    StateHolder56.cinitclone();
	    break;
	case 57:
	    StateHolder57.cinitclone();
	    break;
	case 58:
	    SelectionState.cinitclone();
	    break;
	case 59:
	    StateHolder59.cinitclone();
	    break;
	case 60:
	    StateHolder60.cinitclone();
	    break;
	case 61:
	    StateHolder61.cinitclone();
	    break;
	case 62:
	    StateHolder62.cinitclone();
	    break;
	case 63:
	    StateHolder63.cinitclone();
	    break;
	case 64:
	    StateHolder64.cinitclone();
	    break;
	case 65:
	    StateHolder65.cinitclone();
	    break;
	case 66:
	    StateHolder66.cinitclone();
	    break;
	case 67:
	    StateHolder67.cinitclone();
	    break;
	case 68:
	    MainMenu.cinitclone();
	    break;
	case 69:
	    ActionDispatch.cinitclone();
	    break;
	case 70:
	    SpawnLayerBase.cinitclone();
	    break;
	case 71:
	    StateHolder71.cinitclone();
	    break;
	case 72:
	    GameRoot.cinitclone();
	    break;
	case 73:
	    Dialog.cinitclone();
	    break;
	case 74:
	    StateHolder74.cinitclone();
	    break;
	case 75:
	    StateHolder75.cinitclone();
	    break;
	case 76:
	    StateHolder76.cinitclone();
	    break;
	case 77:
	    Task.cinitclone();
	    break;
	case 78:
	    StateHolder78.cinitclone();
	    break;
	case 79:
	    StateHolder79.cinitclone();
	    break;
	case 80:
	    StateHolder80.cinitclone();
	    break;
	case 81:
	    StateHolder81.cinitclone();
	    break;
	case 82:
	    // Ids 82 and 83 rebuild FilterKeywords and ItemFilterFlags, the keyword table and switches
	    // that ItemTagFilter reads.
	    FilterKeywords.cinitclone();
	    break;
	case 83:
	    ItemFilterFlags.cinitclone();
	    break;
	case 84:
	    StateHolder84.cinitclone();
	    break;
	case 85:
	    StateHolder85.cinitclone();
	    break;
	case 86:
	    StateHolder86.cinitclone();
	    break;
	case 87:
	    StateHolder87.cinitclone();
	    break;
	case 88:
	    StateHolder88.cinitclone();
	    break;
	case 89:
	    StateHolder89.cinitclone();
	    break;
	case 90:
	    StateHolder90.cinitclone();
	    break;
	case 91:
	    StateHolder91.cinitclone();
	    break;
	case 92:
	    BadgeState.cinitclone();
	    break;
	case 93:
	    StateHolder93.cinitclone();
	    break;
	case 94:
	    StateHolder94.cinitclone();
	    break;
	case 95:
	    StateHolder95.cinitclone();
	    break;
	case 96:
	    StateHolder96.cinitclone();
	    break;
	case 97:
	    MathUtil.cinitclone();
	    break;
	case 98:
	    GameData.cinitclone();
	    break;
	case 99:
	    StateHolder99.cinitclone();
	    break;
	case 100:
	    StateHolder100.cinitclone();
	    break;
	case 101:
	    StateHolder101.cinitclone();
	    break;
	case 102:
	    StateHolder102.cinitclone();
	    break;
	case 103:
	    // Id 103, the highest id, names the MIDlet type imported from javax.microedition.midlet.
	    MIDlet.cinitclone();
	    break;
	}
    }

    /**
     * Clear references od static data of a class using their class id.
     */
    public final void clears(int classid) {
	// Uses the same table as cinitclones: id n here must name the same class that cinitclones
	// sends id n to, or one class would be rebuilt while another is cleared.
	switch (classid) {
	case 0:
	    ExpCounter.clears();
	    break;
	case 1:
	    // For ExpBonus this zeroes bonusOwnerId and bonusAmount and nulls bonusText;
	    // cinitclones(1) then restores bonusText from LocalStore.
	    ExpBonus.clears();
	    break;
	case 2:
	    StateHolder02.clears();
	    break;
	case 3:
	    StateHolder03.clears();
	    break;
	case 4:
	    StateHolder04.clears();
	    break;
	case 5:
	    StateHolder05.clears();
	    break;
	case 6:
	    GameScreen.clears();
	    break;
	case 7:
	    AnimationTable.clears();
	    break;
	case 8:
	    SceneManager.clears();
	    break;
	case 9:
	    StateHolder09.clears();
	    break;
	case 10:
	    StateHolder10.clears();
	    break;
	case 11:
	    StateHolder11.clears();
	    break;
	case 12:
	    StateHolder12.clears();
	    break;
	case 13:
	    StateHolder13.clears();
	    break;
	case 14:
	    StateHolder14.clears();
	    break;
	case 15:
	    GameStarter.clears();
	    break;
	case 16:
	    Engine.clears();
	    break;
	case 17:
	    StateHolder17.clears();
	    break;
	case 18:
	    Unit.clears();
	    break;
	case 19:
	    StateHolder19.clears();
	    break;
	case 20:
	    StateHolder20.clears();
	    break;
	case 21:
	    StateHolder21.clears();
	    break;
	case 22:
	    StateHolder22.clears();
	    break;
	case 23:
	    StateHolder23.clears();
	    break;
	case 24:
	    Entity.clears();
	    break;
	case 25:
	    StateHolder25.clears();
	    break;
	case 26:
	    StateHolder26.clears();
	    break;
	case 27:
	    StateHolder27.clears();
	    break;
	case 28:
	    StateHolder28.clears();
	    break;
	case 29:
	    StateHolder29.clears();
	    break;
	case 30:
	    StateHolder30.clears();
	    break;
	case 31:
	    StateHolder31.clears();
	    break;
	case 32:
	    ExpStats.clears();
	    break;
	case 33:
	    StateHolder33.clears();
	    break;
	case 34:
	    StateHolder34.clears();
	    break;
	case 35:
	    StateHolder35.clears();
	    break;
	case 36:
	    Point.clears();
	    break;
	case 37:
	    StateHolder37.clears();
	    break;
	case 38:
	    StateHolder38.clears();
	    break;
	case 39:
	    StateHolder39.clears();
	    break;
	case 40:
	    StateHolder40.clears();
	    break;
	case 41:
	    GameMidlet.clears();
	    break;
	case 42:
	    StateHolder42.clears();
	    break;
	case 43:
	    StateHolder43.clears();
	    break;
	case 44:
	    StateHolder44.clears();
	    break;
	case 45:
	    StateHolder45.clears();
	    break;
	case 46:
	    // Id 46 clears Inventory, the target of the markItem calls made by ItemTagFilter.
	    Inventory.clears();
	    break;
	case 47:
	    StateHolder47.clears();
	    break;
	case 48:
	    StateHolder48.clears();
	    break;
	case 49:
	    StateHolder49.clears();
	    break;
	case 50:
	    StateHolder50.clears();
	    break;
	case 51:
	    StateHolder51.clears();
	    break;
	case 52:
	    Event.clears();
	    break;
	case 53:
	    StateHolder53.clears();
	    break;
	case 54:
	    StateHolder54.clears();
	    break;
	case 55:
	    StateHolder55.clears();
	    break;
	case 56:
	    StateHolder56.clears();
	    break;
	case 57:
	    StateHolder57.clears();
	    break;
	case 58:
	    SelectionState.clears();
	    break;
	case 59:
	    StateHolder59.clears();
	    break;
	case 60:
	    StateHolder60.clears();
	    break;
	case 61:
	    StateHolder61.clears();
	    break;
	case 62:
	    StateHolder62.clears();
	    break;
	case 63:
	    StateHolder63.clears();
	    break;
	case 64:
	    StateHolder64.clears();
	    break;
	case 65:
	    StateHolder65.clears();
	    break;
	case 66:
	    StateHolder66.clears();
	    break;
	case 67:
	    StateHolder67.clears();
	    break;
	case 68:
	    MainMenu.clears();
	    break;
	case 69:
	    ActionDispatch.clears();
	    break;
	case 70:
	    SpawnLayerBase.clears();
	    break;
	case 71:
	    StateHolder71.clears();
	    break;
	case 72:
	    GameRoot.clears();
	    break;
	case 73:
	    Dialog.clears();
	    break;
	case 74:
	    StateHolder74.clears();
	    break;
	case 75:
	    StateHolder75.clears();
	    break;
	case 76:
	    StateHolder76.clears();
	    break;
	case 77:
	    Task.clears();
	    break;
	case 78:
	    StateHolder78.clears();
	    break;
	case 79:
	    StateHolder79.clears();
	    break;
	case 80:
	    StateHolder80.clears();
	    break;
	case 81:
	    StateHolder81.clears();
	    break;
	case 82:
	    FilterKeywords.clears();
	    break;
	case 83:
	    // Ids 82 and 83 are cleared together here, just as they are rebuilt together in
	    // cinitclones.
	    ItemFilterFlags.clears();
	    break;
	case 84:
	    StateHolder84.clears();
	    break;
	case 85:
	    StateHolder85.clears();
	    break;
	case 86:
	    StateHolder86.clears();
	    break;
	case 87:
	    StateHolder87.clears();
	    break;
	case 88:
	    StateHolder88.clears();
	    break;
	case 89:
	    StateHolder89.clears();
	    break;
	case 90:
	    StateHolder90.clears();
	    break;
	case 91:
	    StateHolder91.clears();
	    break;
	case 92:
	    BadgeState.clears();
	    break;
	case 93:
	    StateHolder93.clears();
	    break;
	case 94:
	    StateHolder94.clears();
	    break;
	case 95:
	    StateHolder95.clears();
	    break;
	case 96:
	    StateHolder96.clears();
	    break;
	case 97:
	    MathUtil.clears();
	    break;
	case 98:
	    GameData.clears();
	    break;
	case 99:
	    StateHolder99.clears();
	    break;
	case 100:
	    StateHolder100.clears();
	    break;
	case 101:
	    StateHolder101.clears();
	    break;
	case 102:
	    StateHolder102.clears();
	    break;
	case 103:
	    // An unknown id is a no-op here as well.
	    MIDlet.clears();
	    break;
	}
    }
}
