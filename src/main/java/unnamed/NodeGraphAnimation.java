/*
 * Draws a branching line effect from a head point out to a set of target nodes, and removes itself
 * from EffectPlayer.effects when its time runs out. layout builds one jittered chain of GraphNodes
 * per target into paths, and each node links to an earlier node in the same path by index through
 * parent. update runs on every other game tick; it resets the links and calls layout again, so the
 * shape changes each time. paint draws each link and its node sprites. In sorted mode the targets
 * are visited in x order, the head hops along them, and the links are revealed a few at a time.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class NodeGraphAnimation extends Buff {
	private static int[] colors;
	public Vector nodes = new Vector();
	private GraphNode head;
	private Vector[] paths;
	/**
	 * Both timestamps are in 10 ms units (currentTimeMillis / 10).
	 */
	private long lastTick = 0L;
	private long lastMoveTick = 0L;
	private boolean sorted = false;
	private boolean doubled = true;
	private int frameIndex = 0;
	private int drawCount = 0;
	/**
	 * The number of links paint may draw this frame in sorted mode. It grows by 7 each time it is
	 * reached and goes back to 7 when the effect is removed.
	 */
	private int limit = 7;

	public final void reset() {
		// layout keeps the caller's vector itself, so clearing nodes here also empties the vector
		// last passed to layout.
		this.lastTick = System.currentTimeMillis() / 10L;
		this.lastMoveTick = System.currentTimeMillis() / 10L;
		this.nodes.removeAllElements();
	}

	/**
	 * An empty vector returns at once and leaves all state unchanged. When sorted is false, the
	 * caller's vector is reordered in place by ascending x. paths[i] always ends at nodes[i].
	 */
	public final void layout(Vector nodes, GraphNode head, boolean sorted) {
		if (nodes.size() == 0) {
			return;
		}
		this.sorted = sorted;
		if (!sorted) {
			// order the nodes by x
			int count = nodes.size();
			for (int i = 0; i < count - 1; i++) {
				GraphNode a = (GraphNode) nodes.elementAt(i);
				for (int j = i + 1; j < count; j++) {
					GraphNode b = (GraphNode) nodes.elementAt(j);
					if (a.x > b.x) {
						nodes.setElementAt(a, j);
						nodes.setElementAt(b, i);
						a = b;
					}
				}
			}
		}
		this.nodes = nodes;
		this.head = head;
		this.paths = new Vector[nodes.size()];
		for (int i = 0; i < this.paths.length; i++) {
			this.paths[i] = new Vector();
		}
		// A parent of -1 marks the head as a root, and paint draws no link from it.
		head.parent = -1;
		this.paths[0].addElement(head);
		int targetIndex = -1;
		int pathCounter = 0;
		// Builds exactly one chain per node; pathCounter rises once for each finished chain.
		while (pathCounter < nodes.size()) {
			int startX = head.x;
			int startY = head.y;
			// In sorted mode each chain starts at the previous target, so the chains run from node
			// to node in x order. Unsorted chains all start at the head.
			if (this.sorted && targetIndex != -1) {
				GraphNode target = (GraphNode) nodes.elementAt(targetIndex);
				startX = target.x;
				startY = target.y;
			}
			if (!this.sorted) {
				// This relies on the nodes having state -1, which update sets. The picked node is
				// flipped to state 0 so it is not chosen again.
				targetIndex = pickRandomUnlinked(nodes);
			} else {
				targetIndex++;
			}
			pickRandomLinked(nodes);
			int parentPathIndex = 0;
			// currentPathIndex starts at the last index already in this path, so each new node is
			// linked to the node added before it.
			int currentPathIndex = this.paths[targetIndex].size() - 1;
			GraphNode endNode = (GraphNode) nodes.elementAt(targetIndex);
			int actualAngle = MathUtil.angle(endNode.x - startX, -(endNode.y - startY));
			int segmentLength = ImageUtil.randomInt(15) + 10;
			int step = 0;
			// extend a jittered segment chain towards the target until it is close enough
			while (true) {
				int angle = 0;
				// Step 0 has zero length, so the first node sits exactly at the start point. Later
				// steps jitter the heading around actualAngle.
				if (step != 0) {
					angle = actualAngle - 5 + ImageUtil.randomInt(10);
				}
				angle = MathUtil.normalize(angle);
				// The >> 10 divides by 1024. For example, with segmentLength 20, step 3 and a
				// cosine value of 512, deltaX is 20*3*512 >> 10 = 30.
				int deltaX = segmentLength * step * MathUtil.cos(angle) >> 10;
				int deltaY = -(segmentLength * step * MathUtil.sin(angle)) >> 10;
				GraphNode newNode = new GraphNode(startX + deltaX, startY + deltaY, currentPathIndex++);
				this.paths[targetIndex].addElement(newNode);
				int currentDist = MathUtil.distance(startX, startY, startX + deltaX, startY + deltaY);
				int targetDist = MathUtil.distance(startX, startY, endNode.x, endNode.y);
				// The chain stops once its point is within 20 of the target's distance. For a
				// target 100 away, any point 80 or more from the start ends it.
				if (currentDist >= targetDist - 20) {
					pathCounter++;
					break;
				}
				step++;
			}
		}
		for (int p = 0; p < this.paths.length; p++) {
			// length is read before the end node and the branches are added, so branches grow only
			// from the original chain nodes.
			int length = this.paths[p].size();
			GraphNode lastNode = (GraphNode) nodes.elementAt(p);
			// The target and its copy appended to the path link to the chain's last node and get
			// state -1. paint draws state -1 links with a second, offset line.
			lastNode.parent = (byte) (this.paths[p].size() - 1);
			lastNode.state = -1;
			GraphNode endNode = new GraphNode(lastNode.x, lastNode.y, lastNode.parent);
			endNode.state = -1;
			this.paths[p].addElement(endNode);
			for (int i = 1; i < length; i++) {
				GraphNode pathNode = (GraphNode) this.paths[p].elementAt(i);
				// Each chain node after the first gets randomInt(2) short branches. Each branch
				// links back to that node with state 0, so it is drawn in the first color only.
				int branchCount = ImageUtil.randomInt(2);
				for (int b = 0; b < branchCount; b++) {
					int branchAngle = 180 + ImageUtil.randomInt(180);
					int branchLen = 5 + ImageUtil.randomInt(10);
					int endX = branchLen * MathUtil.cos(MathUtil.normalize(branchAngle)) >> 10;
					int endY = -(branchLen * MathUtil.sin(MathUtil.normalize(branchAngle))) >> 10;
					GraphNode branchNode = new GraphNode(pathNode.x + endX, pathNode.y + endY, i);
					branchNode.state = 0;
					this.paths[p].addElement(branchNode);
				}
			}
		}
	}

	private static int pickRandomLinked(Vector nodes) {
		int length = 0;
		for (int i = 0; i < nodes.size(); i++) {
			GraphNode node = (GraphNode) nodes.elementAt(i);
			if (node.state != -1) {
				length++;
			}
		}
		if (length == 0) {
			return -1;
		}
		int target = ImageUtil.randomInt(length);
		int index = 0;
		for (int i = 0; i < nodes.size(); i++) {
			GraphNode node = (GraphNode) nodes.elementAt(i);
			if (node.state != -1) {
				index++;
				if (target == index) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Counts the nodes with state -1, draws a random position among them counted from 0, and sets
	 * that node to state 0 before returning its index. It returns -1 when no node qualifies.
	 */
	private static int pickRandomUnlinked(Vector nodes) {
		int length = 0;
		for (int i = 0; i < nodes.size(); i++) {
			GraphNode node = (GraphNode) nodes.elementAt(i);
			if (node.state == -1) {
				length++;
			}
		}
		if (length == 0) {
			return -1;
		}
		int target = ImageUtil.randomInt(length);
		int index = 0;
		for (int i = 0; i < nodes.size(); i++) {
			GraphNode node = (GraphNode) nodes.elementAt(i);
			if (node.state == -1) {
				if (target == index) {
					node.state = 0;
					return i;
				}
				index++;
			}
		}
		return -1;
	}

	public final void update() {
		// The shape is rebuilt only on odd GameState.counter values.
		boolean shouldUpdate = GameState.counter % 2 == 1;
		if (shouldUpdate) {
			this.head.parent = -1;
			this.head.state = -1;
			for (int i = 0; i < this.nodes.size(); i++) {
				GraphNode node = (GraphNode) this.nodes.elementAt(i);
				node.state = -1;
				node.parent = -1;
			}
			// In sorted mode, once more than 30 units (300 ms) have passed since the last hop, the
			// first node becomes the head and leaves the list.
			if (this.sorted && this.doubled && this.nodes.size() > 1
					&& System.currentTimeMillis() / 10L - this.lastMoveTick > 30L) {
				this.lastMoveTick = System.currentTimeMillis() / 10L;
				this.head = (GraphNode) this.nodes.elementAt(0);
				this.nodes.removeElementAt(0);
			}
			layout(this.nodes, this.head, this.sorted);
			// The lifetime limit is 60 units, or 80 in sorted mode. Because lastTick also gains 1
			// per update, each update pushes removal back by 10 ms.
			if (System.currentTimeMillis() / 10L - this.lastTick > 60 + (this.sorted ? 20 : 0)) {
				this.limit = 7;
				EffectPlayer.effects.removeElement(this);
			}
			this.lastTick += 1L;
		}
	}

	public final void paint(Graphics g) {
		this.drawCount = 0;
		// frameIndex runs from 0 to 11, so the head shows frames 0 to 3, each for three paint
		// calls.
		ImageUtil.sprites.draw(this.frameIndex / 3, this.head.x, this.head.y, 0, 3, g);
		this.frameIndex++;
		if (this.frameIndex >= 12) {
			this.frameIndex = 0;
		}
		if (this.paths != null) {
			for (int i = 0; i < this.paths.length; i++) {
				for (int j = 0; j < this.paths[i].size(); j++) {
					GraphNode child = (GraphNode) this.paths[i].elementAt(j);
					if (child.parent >= 0 && child.parent < this.paths[i].size()) {
						GraphNode parent = (GraphNode) this.paths[i].elementAt(child.parent);
						g.setColor(colors[0]);
						g.drawLine(child.x, child.y, parent.x, parent.y);
						if (child.state == -1) {
							g.setColor(colors[1]);
							g.drawLine(child.x - 1, child.y, parent.x - 1, parent.y);
							if (this.sorted && this.doubled) {
								g.drawLine(child.x + 1, child.y, parent.x + 1, parent.y);
							}
						}
						// When limit is reached, paint raises it by 7 and returns, which also
						// skips the remaining node sprites. Each frame therefore shows 7 more
						// links.
						if (this.sorted && this.doubled) {
							this.drawCount++;
							if (this.drawCount >= this.limit) {
								this.limit += 7;
								return;
							}
						}
					}
				}
				// nodes[i] pairs with paths[i]. frame / 4 + 1 gives sprite frames 1 to 3.
				GraphNode node = (GraphNode) this.nodes.elementAt(i);
				ImageUtil.tick(32);
				if (ImageUtil.effectSprites != null) {
					ImageUtil.effectSprites.draw(1 + node.frame / 4, node.x, node.y, 0, 3, g);
				}
				node.frame++;
				if (node.frame >= 12) {
					node.frame = 0;
				}
			}
		}
	}

	/**
	 * paint needs colors to be set; cinitclone rebuilds the table.
	 */
	public static void clears() {
		colors = null;
	}

	static {
		Static.regClass(38);
		cinitclone();
	}

	public static void cinitclone() {
		colors = new int[] { 0xFCFCFD, 0xAAB7FC };
	}
}
