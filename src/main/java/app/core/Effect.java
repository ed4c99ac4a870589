/*
 * Builds and animates a branching, lightning-like line effect that links a root point to a list of
 * target nodes. layout orders the targets and grows a jittered chain of points from a start point
 * toward each target, one branch vector per target. It then caps each chain at its target and
 * sprouts short side twigs. update clears node state on odd engine ticks, re-runs layout, and
 * drops the effect from SceneManager.effects once its lifetime is spent. draw joins each point to
 * its parent index within the same branch, so TreeNode.state and TreeNode.parent are shared
 * between layout, update and draw.
 */
package app.core;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Effect extends Point {

    /**
     * Index 0 colors every segment, and index 1 colors the extra lines beside segments whose node
     * has state -1. The array is null after clears until cinitclone runs again.
     */
    private static int[] colors;
    /**
     * layout keeps the caller's Vector itself, so its in-place sort and update's removals change
     * the caller's list too.
     */
    public Vector nodes = new Vector();
    /**
     * One point list per target, at the same index as nodes. Each point's parent is an index into
     * its own list.
     */
    private Vector[] branches;
    private TreeNode root;
    /**
     * Lifetime base, in hundredths of a second; the effect expires once more than 60 (80 when
     * dynamic) hundredths have passed since it.
     */
    private long lastUpdate = 0L;
    /**
     * Time at which dynamic mode last promoted a node to be the root.
     */
    private long lastTick = 0L;
    /**
     * When true, targets are visited in list order and each chain starts from the previous target.
     * Otherwise targets are picked at random and every chain starts at the root.
     */
    private boolean dynamic = false;
    private boolean repeating = true;
    /**
     * Root sprite counter running 0 to 11; the drawn frame is frame / 3, giving frames 0 to 3.
     */
    private int frame = 0;
    private int drawCount = 0;
    /**
     * In dynamic repeating mode, caps how many segments draw paints per call; it grows by 7 each
     * call.
     */
    private int stepLimit = 7;

    static {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
        colors = new int[] { 16579837, 11188220 };
    }
    
    /**
     * Both timers restart here, so the lifetime and the promotion interval count from now. The
     * node list that is cleared is the caller's vector once layout has run.
     */
    public final void reset() {
        // set lastUpdate to current time in hundredths of a second
        lastUpdate = System.currentTimeMillis() / 10L;
        // set lastTick to current time in hundredths of a second
        lastTick = System.currentTimeMillis() / 10L;
        // remove all nodes
        this.nodes.removeAllElements();
    }
    
    public final void layout(Vector nodes, TreeNode root, boolean dynamic) {
        
        // An empty list leaves branches and root from any earlier layout untouched.
        if(nodes.size() == 0) {
            return;
        } else {
            this.dynamic = dynamic;
            if(!dynamic) {
                // This sorts in place by ascending x. n1 tracks whatever now sits at i after a
                // swap. Example: x values 30, 10, 20 become 10, 30, 20 on the first pass, then 10,
                // 20, 30.
                int count = nodes.size();
                
                // bubble sort the nodes by x position
                for(int i = 0; i < count - 1; ++i) {
                    TreeNode n1 = (TreeNode)nodes.elementAt(i);
                    
                    for(int j = i + 1; j < count; ++j) {
                        TreeNode n2 = (TreeNode)nodes.elementAt(j);
                        if(n1.x > n2.x) {
                            nodes.setElementAt(n1, j);
                            nodes.setElementAt(n2, i);
                            n1 = n2;
                        }
                    }
                }
            }
            
            this.nodes = nodes;
            this.root = root;
            this.branches = new Vector[nodes.size()];
            
            // create a list of vectors for each branch
            for(int branchIndex = 0; branchIndex < this.branches.length; ++branchIndex) {
                this.branches[branchIndex] = new Vector();
            }
            
            // The root has no parent, so it never ends a segment. It sits at index 0 of branch 0,
            // so that branch's first grown point links back to it.
            root.parent = -1;
            this.branches[0].addElement(root);
            int targetIndex = -1;
            int placed = 0;
            
            // grow a chain of points from the start point toward each target node
            while(placed < nodes.size()) {
                int startX = root.x;
                int startY = root.y;
                if(dynamic && targetIndex != -1) {
                    TreeNode previous = (TreeNode)nodes.elementAt(targetIndex);
                    startX = previous.x;
                    startY = previous.y;
                }
                
                // In static mode pickFreeIndex picks a random node still at state -1 and marks it
                // 0, so no target is picked twice. In dynamic mode targets follow list order.
                if(!dynamic) {
                    targetIndex = pickFreeIndex(nodes);
                } else {
                    ++targetIndex;
                }
                
                pickLinkedIndex(nodes);
                // The first new point links to the branch's current last element: the root (index
                // 0) for branch 0, and -1 (never drawn) for an empty branch. Each later point
                // links to the one before it via parentIndex++.
                int parentIndex = this.branches[targetIndex].size() - 1;
                TreeNode target = (TreeNode)nodes.elementAt(targetIndex);
                // The y difference is negated so that screen y, which grows downward, becomes an
                // upward axis for the angle.
                int heading = MathUtil.angleOf(target.x - startX, -(target.y - startY));
                // Spacing between successive chain points along the heading.
                int distance = 10 + Network.randomInt(15);
                int step = 0;
                
                while(true) {
                    int angle = 0;
                    if(step != 0) {
                        // First point (step = 0) sits exactly at the start; later points wobble up
                        // to 5 degrees either side of the heading.
                        angle = heading - 5 + Network.randomInt(10);
                    }
                    
                    int radian = MathUtil.normalizeAngle(angle);
                    // Trig values are fixed point scaled by 1024, hence the shift by 10. E.g.
                    // distance 20, step = 3, cos = 512 gives 60*512>>10 = 30.
                    int x = startX + (distance * step * MathUtil.cos(radian) >> 10);
                    int y = startY + (-(distance * step * MathUtil.sin(radian)) >> 10);
                    TreeNode node = new TreeNode(x, y, parentIndex++);
                    this.branches[targetIndex].addElement(node);
                    // Growth stops once a point is within 20 of the target's distance. Example:
                    // target 100 away, spacing 20 gives points at about 0, 20, 40, 60 and 80, and
                    // 80 >= 80 ends the chain with five points. The target itself is appended
                    // later.
                    if(MathUtil.distance(startX, startY, x, y) >= MathUtil.distance(startX, startY, target.x, target.y) - 20) {
                        break;
                    }
                    
                    ++step;
                }
                
                ++placed;
            }
            
            // close each branch at its node and add short side twigs
            for(int branchIndex = 0; branchIndex < this.branches.length; ++branchIndex) {
                int length = this.branches[branchIndex].size();
                TreeNode target = (TreeNode)nodes.elementAt(branchIndex);
                // The target's parent becomes the index of its chain's last point. The byte cast
                // wraps for indexes above 127.
                target.parent = (byte)(this.branches[branchIndex].size() - 1);
                // State -1 on the target and on its appended copy makes draw add the highlight
                // line. This also undoes the 0 set by pickFreeIndex.
                target.state = -1;
                TreeNode branchNode = new TreeNode(target.x, target.y, target.parent);
                branchNode.state = -1;
                this.branches[branchIndex].addElement(branchNode);

                // length was captured before the closing copy was appended, so twigs grow only
                // from chain points after index 0.
                for(int pointIndex = 1; pointIndex < length; ++pointIndex) {
                    branchNode = (TreeNode)this.branches[branchIndex].elementAt(pointIndex);
                    int perpendicularCount = Network.randomInt(2);

                    for(int j = 0; j < perpendicularCount; ++j) {
                        // Each twig gets angle 180 plus a random offset and distance 5 plus a
                        // random offset, and links back to the point it sprouts from. State 0
                        // means it is drawn in the base color only.
                        int randomAngle = 180 + Network.randomInt(180);
                        int randomDistance = 5 + Network.randomInt(10);
                        int perpX = branchNode.x + (randomDistance * MathUtil.cos(MathUtil.normalizeAngle(randomAngle)) >> 10);
                        int perpY = branchNode.y + (-(randomDistance * MathUtil.sin(MathUtil.normalizeAngle(randomAngle))) >> 10);
                        TreeNode perpendicularNode = new TreeNode(perpX, perpY, pointIndex);
                        perpendicularNode.state = 0;
                        this.branches[branchIndex].addElement(perpendicularNode);
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when every node has state -1. Otherwise it walks the qualifying nodes,
     * incrementing the running count before comparing it with the random pick.
     */
    private static int pickLinkedIndex(Vector nodes) {
        // pick a random index among the nodes whose state is not -1
        TreeNode n;
        int linkedNodeCount = 0;
        for(int i = 0; i < nodes.size(); ++i) {
            n = (TreeNode)nodes.elementAt(i);
            if(n.state != -1) {
                ++linkedNodeCount;
            }
        }
        
        if(linkedNodeCount == 0) {
            return -1;
        } 
        
        int pick = Network.randomInt(linkedNodeCount);
        int nodeCounter = 0;
        
        for(int index = 0; index < nodes.size(); ++index) {
            n = (TreeNode)nodes.elementAt(index);
            if(n.state != -1) {
                ++nodeCounter;
                if(pick == nodeCounter) {
                    return index;
                }
            }
        }        
            return -1;
    }

    /**
     * Returns -1 when no node has state -1. Marking the chosen node 0 keeps later calls in the
     * same layout from choosing it again.
     */
    private static int pickFreeIndex(Vector nodes) {
        int freeCount = 0;
        for(int i = 0; i < nodes.size(); ++i) {
            TreeNode n = (TreeNode)nodes.elementAt(i);
            if(n.state == -1) {
                ++freeCount;
            }
        }
        
        if(freeCount == 0) {
            return -1;
        } 
        
        int pick = Network.randomInt(freeCount);
        int counter = 0;
        
        // find the randomly picked node whose state is -1 and mark it as taken
        for(int index = 0; index < nodes.size(); ++index) {
            TreeNode node = (TreeNode)nodes.elementAt(index);
            if(node.state == -1) {
                if(pick == counter) {
                    node.state = 0;
                    return index;
                }
                ++counter;
            }
        }
        
        return -1;
    }

    public final void update() {
        // Work happens only on odd ticks, so the layout is rebuilt with fresh random jitter every
        // other tick, making the lines flicker.
        if(Engine.tick % 2 == 1) {
            this.root.parent = -1;
            this.root.state = -1;

            // Resetting every state to -1 makes all nodes pickable again by pickFreeIndex in the
            // layout below.
            for (int i = 0; i < this.nodes.size(); ++i) {
                TreeNode node = (TreeNode)this.nodes.elementAt(i);
                node.state = -1;
                node.parent = -1;
            }

            // In dynamic repeating mode with at least two nodes, every 30 or more hundredths the
            // first node becomes the root and leaves the list. The chain therefore walks forward
            // one node at a time.
            if (this.dynamic && this.repeating && this.nodes.size() > 1 && System.currentTimeMillis() / 10L - this.lastTick > 30L) {
                this.lastTick = System.currentTimeMillis() / 10L;
                this.root = (TreeNode)this.nodes.elementAt(0);
                this.nodes.removeElementAt(0);
            }

            this.layout(this.nodes, this.root, this.dynamic);

            // Expiry also resets stepLimit to its starting 7 before the effect leaves the active
            // list.
            if ((long) (60 + (this.dynamic ? 20 : 0)) < System.currentTimeMillis() / 10L - this.lastUpdate) {
                this.stepLimit = 7;
                SceneManager.effects.removeElement(this);
            }

            // Incrementing lastUpdate on each odd tick pushes expiry back by one hundredth per
            // update.
            ++this.lastUpdate;
        }
    }

    public final void draw(Graphics g) {
        this.drawCount = 0;
        Network.rootSprite.drawFrame(this.frame / 3, this.root.x, this.root.y, 0, 3, g);
        ++this.frame;
        if(this.frame >= 12) {
            this.frame = 0;
        }

        if(this.branches != null) {
            for(int i = 0; i < this.branches.length; ++i) {
                for(int j = 0; j < this.branches[i].size(); ++j) {
                    TreeNode node = (TreeNode)this.branches[i].elementAt(j);
                    // Points whose parent is out of range, such as the root (-1) and the first
                    // points of branches other than 0, draw no segment.
                    if(node.parent >= 0 && node.parent < this.branches[i].size()) {
                        TreeNode parentNode = (TreeNode)this.branches[i].elementAt(node.parent);
                        g.setColor(colors[0]);
                        g.drawLine(node.x, node.y, parentNode.x, parentNode.y);
                        if(node.state == -1) {
                            g.setColor(colors[1]);
                            g.drawLine(node.x - 1, node.y, parentNode.x - 1, parentNode.y);
                            if(this.dynamic && this.repeating) {
                                g.drawLine(node.x + 1, node.y, parentNode.x + 1, parentNode.y);
                            }
                        }

                        // After stepLimit segments this returns early, so each call reveals 7
                        // more. The remaining branches and target sprites are skipped for that
                        // frame.
                        if(this.dynamic && this.repeating) {
                            ++this.drawCount;
                            if(this.drawCount >= this.stepLimit) {
                                this.stepLimit += 7;
                                return;
                            }
                        }
                    }
                }

                // nodes and branches share indexes because layout sized branches from nodes.
                TreeNode target = (TreeNode)this.nodes.elementAt(i);
                // The image is requested before the null check. Target sprite frames run 1 to 3,
                // from target.frame / 4 with frame cycling 0 to 11.
                Network.ensureImage(32);
                if(Network.nodeSprite != null) {
                    Network.nodeSprite.drawFrame(1 + target.frame / 4, target.x, target.y, 0, 3, g);
                }

                ++target.frame;
                if(target.frame >= 12) {
                    target.frame = 0;
                }
            }
        }
    }

    /**
     * Releases the color table; draw needs cinitclone to run first again.
     */
    public static void clears() {
        colors = null;
    }
}
