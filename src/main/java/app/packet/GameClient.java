package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The main game screen: the map the player is in, the player and the objects around, the target,
 * the sliding notices, the open sub-screen and the in-game menu. The server's messages fill it.
 * Arrows walk, fire picks the nearest object as the target and, on a target, opens what can be
 * done with it; the left soft key opens the in-game menu, the right one the mod menu.
 */
public final class GameClient extends Layout {
    public static Random random;
    public static int centerX;
    public static int centerY;
    public static Object statusInfo;
    /** The bar along the top of the map (missing art: a blank placeholder); the overlay starts below it. */
    public static Image statusBar;
    public static String selectedName;
    public static Vector messages;
    public static DetailScreen currentScreen;
    public static DetailScreen firstScreen;
    public static DetailScreen secondScreen;
    public static DetailScreen thirdScreen;
    public static boolean listOpen;
    public static boolean detailOpen;
    public static int returnState;
    public static int savedState;
    // settings and automation
    /** The client setting chosen in the settings tab. */
    public static int activeSetting;
    /** The key configuration's side (1 left, 0 right) while a binding is assigned. */
    public static int side;
    public Unit player = new Unit();
    public Entity target;
    public Bag service = Bag.getInstance();
    public Vector objects = new Vector();
    public Vector effects = new Vector();
    public short[] destinations;
    public String[] destinationNames;
    public int currentId;
    public TabPanel tabs;
    public boolean restart;
    public Object banner;
    public int mode;
    public boolean shown;
    String popupText;
    /** The target's list of actions while it is the one the list menu shows. */
    private Vector targetMenu;
    private long popupUntil;
    private int stepTick;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
        // A 1x16 image whose zero pixels, with alpha kept, are transparent: the bar draws nothing
        // but still has a height of 16.
        statusBar = Image.createRGBImage(new int[16], 1, 16, true);
        messages = new Vector();
        // navigate(1) to navigate(3) open these three in this order; the target's screen is built
        // fresh each time.
        firstScreen = new DetailScreen(0, "Bản đồ");
        secondScreen = new DetailScreen(1, "Nhân vật");
        thirdScreen = new DetailScreen(2, "Xung quanh");
        // floatingEffects is static and shared by every GameClient, while floaters belongs to each
        // instance.
        floatingEffects = new Vector();
    }

    public static void clears() {
        random = null;
        messages = null;
        // After this, navigate and the static lists fail until cinitclone runs again.
        currentScreen = firstScreen = secondScreen = thirdScreen = null;
        statusInfo = null;
        statusBar = null;
        selectedName = null;
        floatingEffects = null;
    }

    public GameClient() {
        leftKey = new MenuItem("Menu", new Callback() {
            public void execute() {
                setOpen(true);
            }
        });
        rightKey = new MenuItem("Mod", new Callback() {
            public void execute() {
                StartupMenu.show();
            }
        });
        tabs = new TabPanel(this);
    }

    /**
     * The player (object and owner id, character id, name, exp in tenths, auto level, three look
     * parts); the map follows in its own message.
     */
    void enter(DataInputStream data) throws IOException {
        // The reads must follow the server's field order exactly; one read out of place shifts
        // every later field.
        player.objectId = data.readShort();
        player.ownerId = data.readInt();
        player.charId = data.readShort();
        player.name = data.readUTF();
        // Exp arrives in tenths, so DetailScreen shows 123 as 12.3.
        player.exp = data.readInt();
        player.autoLevel = data.readShort();
        player.partA = data.readShort();
        player.partB = data.readShort();
        player.partC = data.readShort();
        player.refresh();
        // The objects and target of the previous session are dropped; loadMap brings the new map's
        // objects.
        objects.removeAllElements();
        target = null;
        ItemView.getInstance().reset();
        AlertBox.closeDialog();
        AlertBox.currentScreen = this;
    }

    /**
     * A map: its id, the home map's id, the player's place, the places one can travel to (map, x,
     * y, name) and the objects in it.
     */
    void loadMap(DataInputStream data) throws IOException {
        int mapId = data.readShort();
        currentId = data.readShort();
        player.x = data.readShort();
        player.y = data.readShort();
        // Each destination takes three shorts at i*3 (map id, x, y): the second place's y is
        // destinations[5].
        int count = data.readByte();
        destinations = new short[count * 3];
        destinationNames = new String[count];
        for (int i = 0; i < count; i++) {
            destinations[i * 3] = data.readShort();
            destinations[i * 3 + 1] = data.readShort();
            destinations[i * 3 + 2] = data.readShort();
            destinationNames[i] = data.readUTF();
        }
        // Everything from the old map goes before the new objects are read, so no target survives
        // a map change.
        objects.removeAllElements();
        effects.removeAllElements();
        target = null;
        for (int n = data.readShort(); n > 0; n--) {
            readObject(data);
        }
        // The map view loads after the objects, at the player's place just read.
        ItemView.getInstance().load(mapId, player.x, player.y);
        // restart makes the next update reset stepTick.
        restart = true;
    }

    /** One object: kind (0 another player, 1 a creature or NPC), ids, type, name, place, look, busy. */
    void readObject(DataInputStream data) throws IOException {
        // Kind 0 is another player; any other value makes an NpcObject.
        Unit unit = data.readByte() == 0 ? new Unit() : new NpcObject();
        unit.objectId = data.readShort();
        unit.ownerId = data.readInt();
        unit.type = data.readShort();
        unit.name = data.readUTF();
        unit.x = data.readShort();
        unit.y = data.readShort();
        unit.partA = data.readShort();
        unit.partB = data.readShort();
        unit.partC = data.readShort();
        unit.busy = data.readBoolean();
        // The same id replaces the old object, which moves to the list's end; if it was the
        // target, the target follows to the new one.
        Entity old = findObject(unit.objectId);
        if (old != null) {
            objects.removeElement(old);
            if (target == old) {
                target = unit;
            }
        }
        objects.addElement(unit);
    }

    void moveObject(short objectId, short x, short y) {
        Entity object = findObject(objectId);
        // Unknown ids are ignored.
        if (object != null) {
            object.x = x;
            object.y = y;
        }
    }

    void removeObject(short objectId) {
        Entity object = findObject(objectId);
        objects.removeElement(object);
        if (target == object) {
            loseTarget();
        }
    }

    /** The target is gone, and so is its list of actions if it is open. */
    private void loseTarget() {
        target = null;
        // Closes the menu only while it shows this target's actions, compared by reference.
        if (AlertBox.menu.items == targetMenu) {
            AlertBox.menu.visible = false;
        }
    }

    /** The object on the map with this id, the player included. */
    public Entity findObject(short objectId) {
        // The player is checked first, so an object sharing the player's id is never found.
        if (player.objectId == objectId) {
            return player;
        }
        for (int i = 0; i < objects.size(); i++) {
            Entity object = (Entity) objects.elementAt(i);
            if (object.objectId == objectId) {
                return object;
            }
        }
        return null;
    }

    /** Sets the play mode; 2 is auto-play, shown on the screen while shown is set. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Opens or closes the in-game menu; it opens at the tab it is to return to. */
    public void setOpen(boolean open) {
        listOpen = open;
        if (open) {
            // Reopening lands on returnState's tab, which need not be the last one shown.
            tabs.select(returnState);
        }
    }

    /** Goes back to the map or to the sub-screen with this number. */
    public void navigate(int screen) {
        AlertBox.currentScreen = this;
        DetailScreen[] screens = {firstScreen, secondScreen, thirdScreen};
        // 0 or an out-of-range number only returns to the map. 1 to 3 also open that sub-screen at
        // the player's place, keeping its page.
        if (screen > 0 && screen <= screens.length) {
            (currentScreen = screens[screen - 1]).open(player.x, player.y, screens[screen - 1].page);
        }
    }

    /** Asks the server for the map again. */
    public void refresh() {
        service.send(0, (byte) 3);
    }

    /** Clears the map's objects and effects and asks the server for them again. */
    public void reset() {
        // Cleared first, so nothing stale is drawn or targeted while the answer is on its way.
        objects.removeAllElements();
        effects.removeAllElements();
        target = null;
        refresh();
    }

    /** Says something in the chat. */
    public static void sendMessage(String text) {
        Bag.getInstance().chat(text);
    }

    /** Invites the owner of the target to trade. */
    public static void openTrade(int ownerId, Entity target) {
        Bag.getInstance().trade(ownerId);
    }

    /** Shows the target's name for a while. */
    public static void showPopup(Entity target, ItemTable.Template template, int millis) {
        GameClient game = AlertBox.gameScreen;
        game.popupText = target.name;
        game.popupUntil = System.currentTimeMillis() + millis;
    }

    /** Asks the server to open the interaction of an object of this type (its menu or dialog). */
    public static void openInteraction(GameClient game, int type, Vector options) {
        // Uses game.target's id, so a target must be set when this is called.
        game.service.interact(game.target.objectId, type);
    }

    /** What can be done with the target: talk or interact, trade with a player, act on a creature. */
    private void openTargetMenu() {
        // Kept so loseTarget can tell whether the open menu belongs to this target.
        Vector entries = targetMenu = new Vector();
        entries.addElement(new MenuItem("Tương tác", new EngageAction(this)));
        // NpcObject targets get the SetCampAction entry; every other target is offered a trade.
        if (target instanceof NpcObject) {
            entries.addElement(new MenuItem("Thu phục", new SetCampAction(this)));
        } else {
            entries.addElement(new MenuItem("Giao dịch", new TradeAction(this)));
        }
        // A new info screen each time, titled with the target's name at this moment.
        entries.addElement(new MenuItem("Thông tin", new OpenDetailAction(new DetailScreen(3, target.name))));
        entries.addElement(new MenuItem("Tấn công", new Callback() {
            public void execute() {
                // The target is read when the entry runs. If it was lost before then, loseTarget
                // has already closed this menu.
                if (player.canAct()) {
                    service.attack(target.objectId, -1);
                }
            }
        }));
        AlertBox.menu.show(entries, 3);
    }

    /** The object nearest to the player, or null when nothing is near. */
    private Entity nearest() {
        Entity best = null;
        // Only objects closer than 80 pixels count, compared squared to avoid a square root: 60
        // across and 60 down gives 7200 > 6400, so it is not picked.
        int bestDistance = 80 * 80;
        for (int i = 0; i < objects.size(); i++) {
            Entity object = (Entity) objects.elementAt(i);
            int dx = object.x - player.x;
            int dy = object.y - player.y;
            // The test is strict, so on a tie the earlier object in the list wins.
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = object;
            }
        }
        return best;
    }

    public void update() {
        if (restart) {
            restart = false;
            stepTick = 0;
        }
        // Only one of the sub-screen, the menu or the map takes input each frame; the rest below
        // still runs.
        if (detailOpen) {
            currentScreen.update();
        } else if (listOpen) {
            tabs.update();
        } else {
            updateMap();
        }
        for (int i = 0; i < effects.size(); i++) {
            ((Entity) effects.elementAt(i)).update();
        }
        // Combat and effects keep running while a menu or sub-screen is open.
        updateCombat();
        for (int i = 0; i < messages.size(); i++) {
            ((ScrollingText) messages.elementAt(i)).update();
        }
        if (popupText != null && System.currentTimeMillis() > popupUntil) {
            popupText = null;
        }
        // The camera keeps the player centred: with x 200 and viewWidth 176, centerX is 112.
        centerX = player.x - AlertBox.viewWidth / 2;
        centerY = player.y - AlertBox.viewHeight / 2;
    }

    private void updateMap() {
        // While the player is stunned, only the soft keys work.
        if (inputLocked) {
            updateSoftKeys();
            return;
        }
        // Moves 8 pixels a frame; when both are held, left wins over right and up wins over down.
        int dx = AlertBox.isKeyPressed(4) ? -8 : AlertBox.isKeyPressed(6) ? 8 : 0;
        int dy = AlertBox.isKeyPressed(2) ? -8 : AlertBox.isKeyPressed(8) ? 8 : 0;
        if ((dx != 0 || dy != 0) && player.canMove() && player.noBlockingEffects()) {
            ItemView map = ItemView.getInstance();
            // Clamped to 0 through the map size inclusive, and the server is told every step.
            player.x = (short) Math.max(0, Math.min(map.width, player.x + dx));
            player.y = (short) Math.max(0, Math.min(map.height, player.y + dy));
            service.move(player.x, player.y);
        }
        if (AlertBox.isKeyPressed(5)) {
            // Fire first picks the nearest object. A target that is still on the map opens its
            // menu instead, and one gone from the list is replaced.
            if (target == null || !objects.contains(target)) {
                target = nearest();
            } else {
                openTargetMenu();
            }
        }
        // Taps below the view are left alone here.
        if (AlertBox.pointerReleased && AlertBox.pointerY < AlertBox.viewHeight) {
            Entity picked = null;
            for (int i = 0; i < objects.size(); i++) {
                Entity object = (Entity) objects.elementAt(i);
                // A hit box 12 pixels across and 20 up or down around a point 15 above the feet,
                // in screen coordinates.
                if (Math.abs(object.x - centerX - AlertBox.pointerX) < 12 && Math.abs(object.y - centerY - 15 - AlertBox.pointerY) < 20) {
                    // There is no break, so of overlapping objects the last in the list wins,
                    // which is the one drawn on top.
                    picked = object;
                }
            }
            if (picked != null) {
                // The tap is consumed here so nothing else acts on it.
                AlertBox.pointerReleased = false;
                // The first tap on an object only selects it; a second tap on the target opens its
                // menu.
                if (picked == target) {
                    openTargetMenu();
                } else {
                    target = picked;
                }
            }
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        g.setClip(0, 0, AlertBox.viewWidth, AlertBox.viewHeight);
        // World drawing uses map coordinates from here until resetGraphics.
        g.translate(-centerX, -centerY);
        ItemView.getInstance().paint(g);
        if (target != null) {
            g.setColor(0xFFFF00);
            g.drawArc(target.x - 10, target.y - 4, 20, 8, 0, 360);
        }
        for (int i = 0; i < objects.size(); i++) {
            ((Entity) objects.elementAt(i)).render(g);
        }
        // The player is drawn after the objects, so it is always over them.
        player.render(g);
        for (int i = 0; i < effects.size(); i++) {
            ((Entity) effects.elementAt(i)).render(g);
        }
        paintCombat(g);
        // Switches back to screen coordinates for the bar, the notices and the menus.
        AlertBox.resetGraphics(g);
        g.drawImage(statusBar, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < messages.size(); i++) {
            ((ScrollingText) messages.elementAt(i)).paint(g);
        }
        if (popupText != null) {
            GameUtil.drawFrame(g, 10, AlertBox.viewHeight - 30, AlertBox.screenWidth - 20, 18);
            FontSet.normal.drawString(g, popupText, AlertBox.screenWidth / 2, AlertBox.viewHeight - 28, 2);
        }
        if (shown && mode == 2) {
            FontSet.title.drawString(g, "AUTO", AlertBox.screenWidth - 2, 2, 1);
        }
        // Open screens paint last, over the map, and draw their own soft keys.
        if (detailOpen) {
            currentScreen.paint(g);
        } else if (listOpen) {
            tabs.paint(g);
        } else {
            paintSoftKeys(g);
        }
    }

    // top-up and the kick

    /** The SMS top-up of the logged-in account; the service's real number is not known here. */
    Context smsTopUp() {
        // The text is NAP followed by the trimmed account name, such as "NAP abc".
        return new Context(this, "NAP " + ScreenContext.getMain().account.getText().trim(), "0000");
    }

    /**
     * The kick with "-1": the server ended the session. Leaves for the login screen and logs in
     * again at once, the session id the server gave standing in for the password.
     */
    void handleResult(String sessionId) {
        new SceneLoader(this).load();
        AlertBox.show("Xin chờ", true);
        // The account goes out untrimmed here, unlike in the top-up text.
        service.login(ScreenContext.getMain().account.getText(), sessionId);
    }

    // combat and effects

    /** Floating effects (thrown blades) of the map: the player's attacks' and the server's. */
    public Vector floaters = new Vector();
    public static Vector floatingEffects;
    /** Set while a status effect stuns the player: the arrows and fire do nothing. */
    public boolean inputLocked;
    /** The last reward won, shown for three seconds. */
    public SpriteFrame reward;

    /** A floating text at x, y in colour `color` (0 red, 1 white, 2 yellow, 3 blue, 4 green), drifting speedX, speedY a frame. */
    public void showText(String text, int color, int x, int y, int speedX, int speedY) {
        // With no target, the label starts drifting at once and no hit is applied.
        FloatingDamage label = new FloatingDamage(x, y, null, color, false);
        label.labels[0] = text;
        label.speedX = speedX;
        label.speedY = speedY;
        EffectLayer.add(label);
    }

    /**
     * A hit of a skill (kind 0) at x, y: a spark (its variant), then on the target the damage ("-n",
     * "MISS" for 0, no number for 2000000) and the name of its status effect; the target is thrown
     * back from the attacker and takes its pending damage.
     */
    public static void spawnHit(int kind, ItemList2 source, Unit target, int x, int y, int damage, int effect, int variant) {
        EffectLayer.spawn(x, y, variant);
        GameClient game = AlertBox.gameScreen;
        if (damage == 0) {
            game.showText("MISS", 0, target.x, target.y - 15, 1, -2);
        } else if (damage != 2000000) {
            game.showText("-" + damage, 0, target.x, target.y + target.labelOffset - 15, 1, -2);
        }
        // Effect 0 and ids outside the name table show no name.
        if (effect > 0 && effect < StatusNames.names.length) {
            game.showText(StatusNames.names[effect], 4, target.x, target.y - 30, 0, -1);
        }
        // Only the pending damage set earlier is applied; the damage argument here is only shown.
        target.knockBackFrom(source);
        target.applyHit();
    }

    /**
     * Launches projectile `kind` from x, y at the target with its pending damage: 7 a homing shot,
     * 8 a coin flying in from side `style`, 9 a trail of marks; 10 bouncing coins, 11 a thrown
     * blade and 12 a lightning strike at once.
     */
    public static void launchEffect(int kind, EffectInstance source, Unit target, int x, int y, int damage, byte style) {
        // Set first because every branch applies it: the first three when their projectile lands,
        // the rest at once.
        target.pendingDamage = damage;
        if (kind == 7) {
            EffectLayer.add(new HomingShot(x, y, target));
        } else if (kind == 8) {
            // style & 3 keeps sides 0 to 3, so a style of 6 gives side 2.
            EffectLayer.add(new CoinEffect(target, style & 3, 0, 8));
        } else if (kind == 9) {
            EffectLayer.add(new TrailEffect(x, y, target.x, target.y, target));
        } else {
            if (kind == 10) {
                for (int i = 0; i < 4; i++) {
                    EffectLayer.add(new BounceEffect(target.x, target.y - 10));
                }
            } else if (kind == 11) {
                // The angle from the launch point to the target, passed as dy first and dx second.
                floatingEffects.addElement(new FloatingNumberEffect(MathUtil.angle(target.y - y, target.x - x), 0, null, target, 0, 0, 0, x, y, true));
            } else {
                ItemTable.loadSprite(32);
                Node node = new Node(target.x, target.y - 15, -1);
                node.kind = -1;
                Vector nodes = new Vector();
                nodes.addElement(node);
                LineGraph bolt = new LineGraph();
                bolt.reset();
                bolt.layout(nodes, new Node(x, y, -1), false);
                EffectLayer.add(bolt);
            }
            // Kinds 10 and up strike at once; only the effect is left to play.
            target.applyHit();
        }
    }

    /** A unit throws a blade from dx, dy off its place along its direction (3 right, else left), striking the target at once. */
    public void fireProjectile(ItemList2 m, Unit target, int dx, int dy, int direction, int damage, int kind) {
        target.pendingDamage = damage;
        // The blade flies at 90 when facing right and 270 when facing left.
        floaters.addElement(new FloatingNumberEffect(direction == 3 ? 90 : 270, 0, null, target, kind, 0, 0, m.x + dx, m.y + dy, true));
        target.applyHit();
    }

    /** A combat message of the server (Connection's ids 91 to 100). */
    void combat(int type, DataInputStream data) throws IOException {
        if (type == Connection.ATTACK) {
            attack(data);
        } else if (type == Connection.BUFF_FRAMES) {
            // A count byte comes first, then each frame as a byte block prefixed with its length.
            byte[][] frames = new byte[data.readByte()][];
            for (int i = 0; i < frames.length; i++) {
                // readFully fills the whole block or throws at the end of the stream, so a frame
                // never arrives partly read.
                data.readFully(frames[i] = new byte[data.readShort()]);
            }
            AnimatedSprite2.loadFrames(frames);
        } else if (type == Connection.BOSS_IMAGE) {
            byte id = data.readByte();
            byte[] image = new byte[data.readInt()];
            data.readFully(image);
            byte[] frames = new byte[data.readInt()];
            data.readFully(frames);
            for (int i = 0; i < objects.size(); i++) {
                // Only units carry boss art; other objects are skipped.
                BossSprite boss = objects.elementAt(i) instanceof Unit ? ((Unit) objects.elementAt(i)).boss : null;
                // Every unit sharing the boss id gets the art.
                if (boss != null && boss.id == id) {
                    boss.setResource(frames);
                    boss.loadImage(image);
                }
            }
        } else if (type == Connection.DROP) {
            drop(data);
        } else {
            // These messages start with the object id; for an unknown or non-unit object, the rest
            // of the message is left unread.
            Entity object = findObject(data.readShort());
            if (object instanceof Unit) {
                unit((Unit) object, type, data);
            }
        }
    }

    /**
     * An attack: the skill's kind picks the handler that plays it (0 a group attack, 1 a multi-hit,
     * 2 a volley of labelled blows, 3 of floating labels, 4 a melee strike, 5 a ranged strike, 6 a
     * sprite effect, 7 a hit event launching homing shots), 8 and up launch a projectile. The
     * targets keep the damage pending until a hit lands.
     */
    private void attack(DataInputStream data) throws IOException {
        Entity attacker = findObject(data.readShort());
        int kind = data.readByte();
        int direction = data.readByte();
        int damage = data.readInt();
        int effect = data.readByte();
        int index = data.readByte();
        Vector targets = new Vector();
        // Every known target gets the damage pending, even when the attack is then dropped;
        // unknown ids are skipped.
        for (int n = data.readByte(); n > 0; n--) {
            Entity target = findObject(data.readShort());
            if (target instanceof Unit) {
                ((Unit) target).pendingDamage = damage;
                targets.addElement(target);
            }
        }
        // The whole message has already been read, so returning here leaves the stream in step.
        if (attacker == null || targets.isEmpty()) {
            return;
        }
        // Handlers that strike one unit take the first target read.
        Unit first = (Unit) targets.elementAt(0);
        SkillHandler handler;
        if (kind >= 8) {
            // Launched from 15 pixels above the attacker's feet; direction doubles as the coin's
            // side.
            launchEffect(kind, null, first, attacker.x, attacker.y - 15, damage, (byte) direction);
            return;
        } else if (kind == 7) {
            // Kind 7 runs as a hit event on effects, and its handler gets every target.
            ListGroupHandler shots = new ListGroupHandler(true);
            shots.setItems(targets);
            EffectInstance event = new EffectInstance();
            event.x = attacker.x;
            event.y = attacker.y;
            event.direction = direction;
            event.handler = shots;
            effects.addElement(event);
            return;
        } else if (kind == 0) {
            GroupAttackHandler group = new GroupAttackHandler(0);
            group.setTargets(targets);
            handler = group;
        } else if (kind == 1) {
            MultiHitHandler hits = new MultiHitHandler(0);
            hits.setIndex(index);
            hits.loadHitCount();
            handler = hits;
        } else if (kind <= 3) {
            DropRewardHandler volley = new DropRewardHandler(kind == 3);
            volley.setTargets(targets);
            handler = volley;
        } else {
            // Only kind 6 reaches the sprite effect here, since kind 7 returned earlier.
            handler = kind == 4 ? (SkillHandler) new MeleeStrikeAnimator() : kind == 5 ? (SkillHandler) new RangedStrikeAnimator() : new SpriteEffectRenderer();
        }
        ItemList2 m = new ItemList2();
        m.x = attacker.x;
        m.y = attacker.y;
        m.direction = direction;
        m.target = first;
        m.damage = damage;
        m.effect = effect;
        m.handler = handler;
        m.state = 1;
        effects.addElement(m);
    }

    /** A message about one unit: its HP, a status effect, a buff, a timed effect, a periodic damage, its boss art. */
    private void unit(Unit unit, int type, DataInputStream data) throws IOException {
        if (type == Connection.HP) {
            // hp is read as an int but maxHp only as a short.
            unit.hp = data.readInt();
            unit.maxHp = data.readShort();
            // Zero or less starts the death; the unit stays on the map until updateCombat sees it
            // finished and landed.
            if (unit.hp <= 0) {
                unit.startDeath();
            }
        } else if (type == Connection.STATUS) {
            // In the stream, the byte comes before the int.
            short kind = data.readByte();
            unit.effects.addElement(new StatusEffect(kind, data.readInt(), unit));
        } else if (type == Connection.BUFF) {
            AnimatedSprite2 buff = new AnimatedSprite2(data.readShort());
            buff.flag = data.readByte();
            boolean debuff = data.readBoolean();
            int mode = data.readByte();
            // Durations arrive in milliseconds and become wall-clock end times when received.
            buff.endTime = System.currentTimeMillis() + data.readInt();
            buff.pendingDamage = data.readInt();
            buff.x = unit.x;
            buff.y = unit.y;
            if (debuff) {
                unit.addDebuff(buff, mode);
            } else {
                unit.addBuff(buff, mode);
            }
        } else if (type == Connection.TIMER) {
            int id = data.readInt();
            long until = System.currentTimeMillis() + data.readInt();
            // A true flag makes a plain timer; otherwise a boolean and two bytes follow, read in
            // that order.
            if (data.readBoolean()) {
                unit.addEffectTimer(id, 0, 0, until);
            } else {
                unit.addTimedEffect(id, 0, 0, until, data.readBoolean(), true, true, 0, data.readByte(), data.readByte());
            }
        } else if (type == Connection.DOT) {
            // Periodic damage comes as an interval byte followed by a damage int.
            unit.effectInterval = data.readByte();
            unit.effectDamage = data.readInt();
        } else if (type == Connection.BOSS) {
            BossSprite boss = new BossSprite();
            boss.kind = data.readByte();
            boss.id = data.readByte();
            boss.setInfo(data.readShort(), unit.name, (byte) 0, (byte) 1, (byte) 0, data.readByte(), data.readByte(), data.readByte(), data.readByte(), (byte) 0, (byte) 0);
            unit.boss = boss;
        }
    }

    /** A kill's drop: an item lying where the unit fell, its reward, and a flash over it. */
    private void drop(DataInputStream data) throws IOException {
        FloatingLabel item = new FloatingLabel();
        item.x = data.readShort();
        item.y = data.readShort();
        // The labels are static and shared by every drop, so a newer drop's labels replace an
        // older one's.
        FloatingLabel.labels = new String[data.readByte()];
        FloatingLabel.imageIds = new byte[FloatingLabel.labels.length];
        for (int i = 0; i < FloatingLabel.labels.length; i++) {
            FloatingLabel.labels[i] = data.readUTF();
            FloatingLabel.imageIds[i] = data.readByte();
        }
        item.typeId = data.readByte();
        // Raised 4 pixels over the ground.
        item.elevation = 4;
        item.name = item.getText();
        objects.addElement(item);
        // Only the last reward shows; a new drop replaces the one on screen.
        reward = new SpriteFrame();
        reward.name = item.name;
        reward.itemId = data.readShort();
        reward.count = data.readInt();
        reward.offsetIndex = item.typeId;
        reward.timestamp = System.currentTimeMillis();
        EffectLayer.add(new BlinkingSprite(item.x, item.y - 12, 0, 39, 24, 0, false, false));
    }

    /** Each frame: the player and the units (the dead taken off once they have fallen), the effects and the floating ones. */
    private void updateCombat() {
        player.update();
        for (int i = 0; i < objects.size(); i++) {
            Entity object = (Entity) objects.elementAt(i);
            object.update();
            // A dead unit is removed once its fall has ended at vertical speed 0, not at the
            // moment it dies.
            if (object.finished && ((Unit) object).verticalSpeed == 0) {
                // i-- keeps the next object, which shifts into this slot, from being skipped.
                objects.removeElementAt(i--);
                if (target == object) {
                    loseTarget();
                }
            }
        }
        EffectLayer.update();
        Vector floating = new Vector();
        // A snapshot of both lists, so updates that add or remove floaters do not shift this loop.
        for (int i = 0; i < floaters.size() + floatingEffects.size(); i++) {
            floating.addElement(i < floaters.size() ? floaters.elementAt(i) : floatingEffects.elementAt(i - floaters.size()));
        }
        for (int i = 0; i < floating.size(); i++) {
            ((BaseEffect) floating.elementAt(i)).update();
        }
        // The reward leaves the screen 3000 ms after the drop.
        if (reward != null && System.currentTimeMillis() - reward.timestamp > 3000L) {
            reward = null;
        }
    }

    /** The effects over the map, then the reward won at the top of the screen. */
    private void paintCombat(Graphics g) {
        EffectLayer.draw(g);
        for (int i = 0; i < floaters.size() + floatingEffects.size(); i++) {
            ((BaseEffect) (i < floaters.size() ? floaters.elementAt(i) : floatingEffects.elementAt(i - floaters.size()))).draw(g);
        }
        if (reward != null) {
            // The map translate is still on, so adding centerX and centerY back draws at a fixed
            // place on the screen.
            reward.draw(g, centerX + 12, centerY + 40);
            FontSet.normal.drawString(g, reward.name + " x" + reward.count, centerX + 24, centerY + 24, 0);
        }
    }
}
