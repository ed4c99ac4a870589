/*
 * Draws an animated vine of line segments running from an origin toward each target in nodes.
 * build gives every target its own branch vector of jittered segments that start at the origin, or
 * at the previous target in grow mode, and end short of the target, plus a terminal link and
 * random leaves. update runs on odd ticks, clears node state, can advance the origin to the next
 * target, rebuilds, and removes the effect from EffectManager.effects after a timeout. draw links
 * each node to its parent by index.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class VineEffect extends BaseEffect {

    public VineEffect() {
        nodes = new Vector();
    }

    public void reset() {
        startTime = System.currentTimeMillis() / 10L;
        lastSpawnTime = System.currentTimeMillis() / 10L;
        nodes.removeAllElements();
    }

    /**
     * An empty vector returns at once and leaves the previous nodes and branches in place. The
     * vector passed in is reordered in place and kept as nodes.
     */
    public void build(Vector nodes, Node origin, boolean grow) {
        if (nodes.size() == 0) {
            return;
        }
        this.grow = grow;
        // sort nodes by x coordinate when not growing
        if (!grow) {
            for (int i = 0; i < nodes.size() - 1; i++) {
                Node current = (Node) nodes.elementAt(i);
                for (int j = i + 1; j < nodes.size(); j++) {
                    Node next = (Node) nodes.elementAt(j);
                    // Exchange sort: any later node with a smaller x swaps into slot i and becomes
                    // the new current node, so the vector ends in ascending x.
                    if (current.x > next.x) {
                        nodes.setElementAt(current, j);
                        nodes.setElementAt(next, i);
                        current = next;
                    }
                }
            }
        }
        this.nodes = nodes;
        this.origin = origin;
        // reset branches
        branches = new Vector[nodes.size()];
        for (int i = 0; i < branches.length; i++) {
            branches[i] = new Vector();
        }
        origin.branch = -1;
        branches[0].addElement(origin);
        // pick branch direction and spawn nodes
        int branch = -1;
        for (int count = 0; count < nodes.size(); count++) {
            int startX = origin.x;
            int startY = origin.y;
            // In grow mode, branch still holds the previous target's index here, so each branch
            // after the first starts at the target before it and the vine chains from target to
            // target.
            if (grow && branch != -1) {
                Node anchor = (Node) nodes.elementAt(branch);
                startX = anchor.x;
                startY = anchor.y;
            }
            if (!grow) {
                // pickUnlinked marks its choice as taken, so later passes choose among the
                // remaining targets. update clears those marks before each rebuild.
                branch = pickUnlinked(nodes);
            } else {
                branch++;
            }
            pickLinked(nodes);
            // to starts at the branch's last index, so each new segment is tagged with the index
            // of the segment before it. In an empty branch, the first segment gets -1 and draws no
            // link.
            int from = 0;
            int to = branches[branch].size() - 1;
            Node target = (Node) nodes.elementAt(branch);
            int baseAngle = Trig.angle(target.x - startX, -(target.y - startY));
            int segLen = 10 + GameUtil.random(15);
            int seg = 0;
            // spawn segments until the target is nearly reached
            while (true) {
                // Segment 0 sits exactly at the start point. Later segments step out by segLen per
                // segment along a jittered base angle, with >> 10 dividing each product by 1024.
                int angle = seg == 0 ? 0 : baseAngle - 5 + GameUtil.random(10);
                angle = Trig.normalize(angle);
                int dx = segLen * seg * Trig.cos(angle) >> 10;
                int dy = -(segLen * seg * Trig.sin(angle)) >> 10;
                Node node = new Node(startX + dx, startY + dy, to++);
                branches[branch].addElement(node);
                // Stops once the newest point is at least as far from the start as the target's
                // distance minus 20.
                if (Trig.distance(startX, startY, startX + dx, startY + dy) >= Trig.distance(startX, startY, target.x, target.y) - 20) {
                    break;
                }
                seg++;
            }
        }
        // add a terminal node and random leaves to each branch
        for (int i = 0; i < branches.length; i++) {
            int count = branches[i].size();
            Node tip = (Node) nodes.elementAt(i);
            // The target records the index of its branch's last segment, and the terminal copies
            // that index, linking the last segment to the target's own position. State -1 gives
            // this link an extra line in draw.
            tip.branch = (byte) (branches[i].size() - 1);
            tip.state = -1;
            Node terminal = new Node(tip.x, tip.y, tip.branch);
            terminal.state = -1;
            branches[i].addElement(terminal);
            for (int j = 1; j < count; j++) {
                Node node = (Node) branches[i].elementAt(j);
                int leaves = GameUtil.random(2);
                for (int leaf = 0; leaf < leaves; leaf++) {
                    int angle = 180 + GameUtil.random(180);
                    int n = 5 + GameUtil.random(10);
                    int dx = n * Trig.cos(Trig.normalize(angle)) >> 10;
                    int dy = -(n * Trig.sin(Trig.normalize(angle))) >> 10;
                    Node leafNode = new Node(node.x + dx, node.y + dy, j);
                    leafNode.state = 0;
                    branches[i].addElement(leafNode);
                }
            }
        }
    }

    /**
     * Returns the index of the target-th node whose state is not -1, counting from 1, or -1 if
     * there is no match. No state is changed.
     */
    private static int pickLinked(Vector nodes) {
        int count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            if (node.state != -1) {
                count++;
            }
        }
        if (count == 0) {
            return -1;
        }
        int target = GameUtil.random(count);
        count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            if (node.state == -1) {
                continue;
            }
            count++;
            if (target == count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the target-th node whose state is -1, counting from 0, and sets that
     * node's state to 0. Returns -1 when every node is taken.
     */
    private static int pickUnlinked(Vector nodes) {
        int count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            if (node.state == -1) {
                count++;
            }
        }
        if (count == 0) {
            return -1;
        }
        int target = GameUtil.random(count);
        count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            if (node.state != -1) {
                continue;
            }
            if (target == count) {
                node.state = 0;
                return i;
            }
            count++;
        }
        return -1;
    }

    public void update() {
        if (GameScreen2.tick % 2 != 1) {
            return;
        }
        // clear all branch assignments
        origin.branch = -1;
        origin.state = -1;
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.elementAt(i);
            node.state = -1;
            node.branch = -1;
        }
        // At most once per 30 hundredths of a second, the first target becomes the origin and is
        // removed from the list.
        if (grow && doubled && nodes.size() > 1 && System.currentTimeMillis() / 10L - lastSpawnTime > 30L) {
            lastSpawnTime = System.currentTimeMillis() / 10L;
            origin = (Node) nodes.elementAt(0);
            nodes.removeElementAt(0);
        }
        build(nodes, origin, grow);
        // The limit is 60 units, or 80 in grow mode. Because startTime moves forward one unit per
        // run, the effect lasts longer than that in wall time.
        if (System.currentTimeMillis() / 10L - startTime > 60 + (grow ? 20 : 0)) {
            drawBudget = 7;
            EffectManager.effects.removeElement(this);
        }
        startTime += 1L;
    }

    public void draw(Graphics g) {
        linesDrawn = 0;
        GameUtil.sprites.drawFrame(originFrame / 3, origin.x, origin.y, 0, 3, g);
        originFrame++;
        if (originFrame >= 12) {
            originFrame = 0;
        }
        if (branches == null) {
            return;
        }
        for (int i = 0; i < branches.length; i++) {
            for (int j = 0; j < branches[i].size(); j++) {
                Node node = (Node) branches[i].elementAt(j);
                if (node.branch >= 0 && node.branch < branches[i].size()) {
                    Node parent = (Node) branches[i].elementAt(node.branch);
                    g.setColor(colors[0]);
                    g.drawLine(node.x, node.y, parent.x, parent.y);
                    // A terminal link also gets a colors[1] line one pixel to the left, and one
                    // pixel to the right too when grow and doubled are set.
                    if (node.state == -1) {
                        g.setColor(colors[1]);
                        g.drawLine(node.x - 1, node.y, parent.x - 1, parent.y);
                        if (grow && doubled) {
                            g.drawLine(node.x + 1, node.y, parent.x + 1, parent.y);
                        }
                    }
                    // The frame stops after drawBudget links, and the budget then rises by 7, so
                    // each frame shows 7 more links than the one before.
                    if (grow && doubled) {
                        linesDrawn++;
                        if (linesDrawn >= drawBudget) {
                            drawBudget += 7;
                            return;
                        }
                    }
                }
            }
            // Index i reaches branches.length, which equals nodes.size() as of the last build.
            Node node = (Node) nodes.elementAt(i);
            GameUtil.playSound(32);
            if (GameUtil.bubbles != null) {
                GameUtil.bubbles.drawFrame(1 + node.anim_part / 4, node.x, node.y, 0, 3, g);
            }
            node.anim_part++;
            if (node.anim_part >= 12) {
                node.anim_part = 0;
            }
        }
    }

    /**
     * Drops the colour table. cinitclone must run again before draw can use it.
     */
    public static void clears() {
        colors = null;
    }

    private boolean grow = false;

    private Node origin;

    private boolean doubled = true;

    private int linesDrawn = 0;

    private int originFrame = 0;

    public Vector nodes;

    /**
     * One vector per target, parallel to nodes. Each node's branch field is the index of its
     * parent within the same vector.
     */
    private Vector[] branches;

    private static int[] colors;

    private long startTime = 0L;

    private long lastSpawnTime = 0L;

    private int drawBudget = 7;

    static {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
        colors = new int[] { 16579837, 11188220 };
    }
}
