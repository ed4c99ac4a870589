/*
 * A flickering effect of branching lines. From a root node, jagged chains are grown toward each
 * target node with short random side branches, then drawn as lines with sprites on the root and
 * the targets. build makes one segment Vector per target. update reruns build every other frame so
 * the shape keeps changing, can move the root along the targets, and removes the effect from
 * EffectPlayer.effects when time runs out. draw follows parent indices within each segment, and in
 * sorted mode it reveals the lines seven more per frame.
 */
package game2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TrailEffect2 extends Effect {

    /**
     * Target nodes; segments[i] holds the chain built toward nodes[i].
     */
    public Vector nodes = new Vector();
    /**
     * A node's parent is an index into its own segment Vector, or negative for no line.
     */
    private Vector[] segments;
    /**
     * colors[0] is the main line colour, and colors[1] is the extra line drawn beside nodes whose
     * state is -1.
     */
    private static int[] colors;
    private Node root;
    /**
     * Times are System.currentTimeMillis() / 10, that is, centiseconds.
     */
    private long startTime = 0L;
    private long lastResetTime = 0L;
    /**
     * Taken from build's sort argument; when true, targets keep their order and each chain starts
     * at the previous target.
     */
    private boolean sorted = false;
    /**
     * Private and never reassigned, so it is always true.
     */
    private boolean doubled = true;
    private int animFrame = 0;
    /**
     * drawCount and drawLimit throttle draw in sorted mode.
     */
    private int drawCount = 0;
    private int drawLimit = 7;

    static {
        Static.regClass(38);
        TrailEffect2.cinitclone();
    }
    
    /**
     * Fills the colour table; the static block calls it, and after clears it must run again before
     * draw.
     */
    public static void cinitclone() {
        colors = new int[]{16579837, 11188220};
    }

    /**
     * Restarts both timers and drops all targets; segments and root are left unchanged.
     */
    public final void reset() {
        TrailEffect2.this.startTime = System.currentTimeMillis() / 10L;
        TrailEffect2.this.lastResetTime = System.currentTimeMillis() / 10L;
        TrailEffect2.this.nodes.removeAllElements();
    }

    /**
     * An empty Vector does nothing. When sort is false, every target's state must be -1, because
     * pickFree takes one free target per pass; update resets the states before calling build.
     */
    public final void build(Vector trailNodes, Node rootNode, boolean sort) {
        if(trailNodes.size() != 0) {
            TrailEffect2.this.sorted = sort;

            // With sort false, the targets are reordered in place by ascending x.
            if(!sort) {
                int count = trailNodes.size();

                for(int i = 0; i < count - 1; ++i) {
                    Node current = (Node)trailNodes.elementAt(i);
                    for(int j = i + 1; j < count; ++j) {
                        Node other;
                        if(current.x > (other = (Node)trailNodes.elementAt(j)).x) {
                            trailNodes.setElementAt(current, j);
                            trailNodes.setElementAt(other, i);
                            current = other;
                        }
                    }
                }
            }

            TrailEffect2.this.nodes = trailNodes;
            TrailEffect2.this.root = rootNode;
            TrailEffect2.this.segments = new Vector[trailNodes.size()];

            int seg;
            for(seg = 0; seg < TrailEffect2.this.segments.length; ++seg) TrailEffect2.this.segments[seg] = new Vector();

            // The root is the first element of segment 0 and has no parent line.
            rootNode.parent = -1;
            TrailEffect2.this.segments[0].addElement(rootNode);
            int index = -1;
            int done = 0;

            while(done < trailNodes.size()) {
                int startX = rootNode.x;
                int startY = rootNode.y;
                // In sorted mode, after the first pass each chain starts from the previous target,
                // linking the targets in order.
                if(sort && index != -1) {
                    Node previous = (Node)trailNodes.elementAt(index);
                    startX = previous.x;
                    startY = previous.y;
                }

                // Unsorted mode takes a random unused target; sorted mode takes the next index, so
                // index runs from 0 to size-1.
                if(!sort) index = pickFree(trailNodes);
                else index++;
                pickActive(trailNodes);
                // The first new node's parent is the segment's last element, which is the root for
                // segment 0, or -1 when the segment is empty.
                int segIdx = TrailEffect2.this.segments[index].size() - 1;
                Node target = (Node)trailNodes.elementAt(index);
                int ang = MathUtil.angle(target.x - startX, -(target.y - startY));
                int len = ImageLoader.random(15) + 10;

                // Node k lies k*len out along the angle, jittered by random(10) - 5, and links to
                // the node before it; node 0 is the start. The loop stops once a node is within 20
                // pixels of the target's distance. Example: target 100 away, len 20 gives nodes
                // near 0, 20, 40, 60 and 80.
                for(int k = 0; ; ++k) {
                    int offset = 0;
                    if(k != 0) offset = ang - 5 + ImageLoader.random(10);
                    int dir = MathUtil.normalize(offset);
                    int dx = len * k * MathUtil.sin(dir) >> 10;
                    int dy = -(len * k * MathUtil.cos(dir)) >> 10;
                    Node newNode = new Node(startX + dx, startY + dy, segIdx++);
                    TrailEffect2.this.segments[index].addElement(newNode);
                    if(MathUtil.distance(startX, startY, startX + dx, startY + dy) >= MathUtil.distance(startX, startY, target.x, target.y) - 20) break;
                }

                ++done;
            }

            // Adds a tip node at the target, linked to the chain's last node and given state -1 so
            // draw thickens it. size was taken before the tip was added, so branches grow only
            // from chain nodes 1..size-1.
            for(seg = 0; seg < TrailEffect2.this.segments.length; ++seg) {
                int size = TrailEffect2.this.segments[seg].size();
                Node end = (Node)trailNodes.elementAt(seg);
                end.parent = (byte)(TrailEffect2.this.segments[seg].size() - 1);
                end.state = -1;
                Node tip = new Node(end.x, end.y, end.parent);
                tip.state = -1;
                TrailEffect2.this.segments[seg].addElement(tip);

                for(int i = 1; i < size; ++i) {
                    Node base = (Node)TrailEffect2.this.segments[seg].elementAt(i);
                    // Each branch links to chain node i and has state 0, so it draws as a single
                    // line.
                    int branches = ImageLoader.random(2);

                    for(int b = 0; b < branches; ++b) {
                        int branchAng = 180 + ImageLoader.random(180);
                        int branchLen = 5 + ImageLoader.random(10);
                        int dx = branchLen * MathUtil.sin(MathUtil.normalize(branchAng)) >> 10;
                        int dy = -(branchLen * MathUtil.cos(MathUtil.normalize(branchAng))) >> 10;
                        Node branch = new Node(base.x + dx, base.y + dy, i);
                        branch.state = 0;
                        TrailEffect2.this.segments[seg].addElement(branch);
                    }
                }
            }

        }
    }

    private static int pickActive(Vector seg) {
        int avail = 0;

        int k;
        Node node;
        for(int i = 0; i < seg.size(); ++i) {
            if((node = (Node)seg.elementAt(i)).state != -1) ++avail;
        }

        if(avail == 0) return -1;
        int pick = ImageLoader.random(avail);
        k = 0;

        for(int idx = 0; idx < seg.size(); ++idx) {
            if((node = (Node)seg.elementAt(idx)).state != -1) {
                if(pick == (k = k + 1)) return idx;
            }
        }

        return -1;
    }

    /**
     * Chooses among targets whose state is -1 and marks the chosen one 0, returning -1 if there is
     * none. Example: states -1, 0, -1, -1 with pick 1 return index 2.
     */
    private static int pickFree(Vector seg) {
        int avail = 0;

        int k;
        Node node;
        for(int i = 0; i < seg.size(); ++i) {
            if((node = (Node)seg.elementAt(i)).state == -1) ++avail;
        }

        if(avail == 0) return -1;
        int pick = ImageLoader.random(avail);
        k = 0;

        for(int idx = 0; idx < seg.size(); ++idx) {
            if((node = (Node)seg.elementAt(idx)).state == -1) {
                if(pick == k) {
                    node.state = 0;
                    return idx;
                }
                ++k;
            }
        }

        return -1;
    }

    /**
     * Runs only on odd frame counts. Clearing states and parents first lets build's pickFree find
     * every target free.
     */
    public final void update() {
        if(Dialog.frameCount % 2 == 1) {
            TrailEffect2.this.root.parent = -1;
            TrailEffect2.this.root.state = -1;

            for(int i = 0; i < TrailEffect2.this.nodes.size(); ++i) {
                Node node;
                (node = (Node)TrailEffect2.this.nodes.elementAt(i)).state = -1;
                node.parent = -1;
            }

            // In sorted mode, once more than 30 centiseconds have passed, the first target becomes
            // the root and leaves the list, so the start point moves forward.
            if(TrailEffect2.this.sorted && TrailEffect2.this.doubled && TrailEffect2.this.nodes.size() > 1 && System.currentTimeMillis() / 10L - TrailEffect2.this.lastResetTime > 30L) {
                TrailEffect2.this.lastResetTime = System.currentTimeMillis() / 10L;
                TrailEffect2.this.root = (Node)TrailEffect2.this.nodes.elementAt(0);
                TrailEffect2.this.nodes.removeElementAt(0);
            }

            TrailEffect2.this.build(TrailEffect2.this.nodes, TrailEffect2.this.root, TrailEffect2.this.sorted);

            // The limit is 60 centiseconds, or 80 when sorted, but startTime also grows by 1 per
            // update. Example: after 20 updates, an unsorted effect ends only once more than 80
            // centiseconds have passed. drawLimit is reset for the next use.
            if(System.currentTimeMillis() / 10L - TrailEffect2.this.startTime > 60 + (TrailEffect2.this.sorted?20:0)) {
                TrailEffect2.this.drawLimit = 7;
                EffectPlayer.effects.removeElement(TrailEffect2.this);
            }

            ++TrailEffect2.this.startTime;
        }
    }

    public final void draw(Graphics g) {
        TrailEffect2.this.drawCount = 0;
        // The root sprite's frame is animFrame / 3, which runs 0..3 as animFrame cycles through
        // 0..11.
        ImageLoader.spriteSheet.draw(TrailEffect2.this.animFrame / 3, TrailEffect2.this.root.x, TrailEffect2.this.root.y, 0, 3, g);
        ++TrailEffect2.this.animFrame;
        if(TrailEffect2.this.animFrame >= 12) TrailEffect2.this.animFrame = 0;

        if(TrailEffect2.this.segments != null) {
            for(int seg = 0; seg < TrailEffect2.this.segments.length; ++seg) {
                for(int i = 0; i < TrailEffect2.this.segments[seg].size(); ++i) {
                    Node from;
                    Node to;
                    // Nodes with a negative parent, such as the root, draw no line.
                    if((from = (Node)TrailEffect2.this.segments[seg].elementAt(i)).parent >= 0 && from.parent < TrailEffect2.this.segments[seg].size()) {
                        to = (Node)TrailEffect2.this.segments[seg].elementAt(from.parent);
                        g.setColor(TrailEffect2.colors[0]);
                        g.drawLine(from.x, from.y, to.x, to.y);
                        if(from.state == -1) {
                            g.setColor(TrailEffect2.colors[1]);
                            g.drawLine(from.x - 1, from.y, to.x - 1, to.y);
                            if(TrailEffect2.this.sorted && TrailEffect2.this.doubled) g.drawLine(from.x + 1, from.y, to.x + 1, to.y);
                        }

                        // Sorted mode stops after drawLimit lines and raises the limit by 7, so
                        // each frame shows 7 more lines and later target sprites appear only once
                        // reached.
                        if(TrailEffect2.this.sorted && TrailEffect2.this.doubled) {
                            ++TrailEffect2.this.drawCount;
                            if(TrailEffect2.this.drawCount >= TrailEffect2.this.drawLimit) {
                                TrailEffect2.this.drawLimit += 7;
                                return;
                            }
                        }
                    }
                }

                Node target = (Node)TrailEffect2.this.nodes.elementAt(seg);
                // The overlay sprite is loaded on demand and skipped while unavailable; its frame
                // 1 + frame/4 runs 1..3.
                ImageLoader.ensureLoaded(32);
                if(ImageLoader.overlaySprite != null) {
                    ImageLoader.overlaySprite.draw(1 + target.frame / 4, target.x, target.y, 0, 3, g);
                }

                ++target.frame;
                if(target.frame >= 12) target.frame = 0;
            }
        }
    }

    /**
     * Drops the colour table; cinitclone must run again before the next draw.
     */
    public static void clears() {
        TrailEffect2.colors = null;
    }
}
