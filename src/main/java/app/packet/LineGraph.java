/*
 * Builds and draws a short-lived branching line effect that runs from an origin node to a set of
 * target nodes. layout turns each target into a chain of jittered points with random side
 * branches, stored per target in nodeLists, where each point names its parent by list position.
 * update reruns layout on odd ticks, so the lines reshape, and removes the effect from
 * EffectLayer.effects once its time is up. draw joins each point to its parent and animates the
 * origin and target sprites.
 */
package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LineGraph extends BaseView {

	/**
	 * colors[0] colours every segment and colors[1] the offset highlight on segments ending at a
	 * kind -1 node; clears nulls it and cinitclone rebuilds it.
	 */
	private static int[] colors;
	public Vector nodes;
	private Node origin;

	/**
	 * One list per target: path points in order, then a copy of the target, then side branches;
	 * each node's parent is a position in the same list.
	 */
	private Vector[] nodeLists;
	/**
	 * Both times are in hundredths of a second (milliseconds / 10); startTime measures lifetime
	 * and lastTick spaces out origin advances.
	 */
	private long startTime;
	private long lastTick;
	/**
	 * When true, targets are linked in list order, each path starting from the previous target,
	 * and draw reveals segments progressively.
	 */
	private boolean sequential; 
	private boolean thick;
	private int frame;
	/**
	 * drawn counts segments drawn this frame; nextPause is how many draw allows before stopping,
	 * and it grows by 7 per frame.
	 */
	private int drawn;
	private int nextPause;

	static {
		Static.regClass(38);
		cinitclone();
	}

	public LineGraph() {
		nodes = new Vector();
		startTime = 0L;
		lastTick = 0L;
		sequential = false;
		thick = true;
		frame = 0;
		drawn = 0;
		nextPause = 7;
	}

	public static void cinitclone() {
		colors = new int[]{16579837, 11188220};
	}

	public final void reset() {
		startTime = System.currentTimeMillis() / 10L;
		lastTick = System.currentTimeMillis() / 10L;
		nodes.removeAllElements();
	}

	/**
	 * When not sequential, every node's kind must be -1 because pickUnlinked only picks those, and
	 * update ensures this. An empty vector leaves all state unchanged.
	 */
	public final void layout(Vector nodes, Node origin, boolean sequential) {
		if (nodes.size() == 0) return;
		this.sequential = sequential;
		if (!sequential) {
			// sort the targets by x
			int size = nodes.size();
			for (int i = 0; i < size - 1; i++) {
				Node right = (Node)nodes.elementAt(i);
				
				for (int j = i + 1; j < size; j++) {
					Node left = (Node)nodes.elementAt(j);
					// Ascending exchange sort: position i ends up holding the smallest remaining
					// x.
					if (right.x > left.x) {
						nodes.setElementAt(right, j);
						nodes.setElementAt(left, i);
						right = left;
					}
				}
			}
		}
		this.nodes = nodes;
		this.origin = origin;
		nodeLists = new Vector[nodes.size()];
		for (int i = 0; i < nodeLists.length; i++) {
			nodeLists[i] = new Vector();
		}
		// The origin heads list 0 at position 0, so only that list's first point links back to it;
		// the other lists start with parent -1.
		origin.parent = -1;
		nodeLists[0].addElement(origin);
		int index = -1;
		int linked = 0;
		while (linked < nodes.size()) {
			int baseX = origin.x;
			int baseY = origin.y;
			// Sequential paths start from the previous target; the first one starts from the
			// origin.
			if (sequential && index != -1) {
				Node prev = (Node)nodes.elementAt(index);
				baseX = prev.x;
				baseY = prev.y;
			}
			if (!sequential) {
				index = pickUnlinked(nodes);
			} else {
				index++;
			}
			// The result is discarded; this call only reads the nodes.
			pickLinked(nodes);
			int parent = nodeLists[index].size() - 1;
			Node target = (Node)nodes.elementAt(index);
			int angle = MathUtil.angle(target.x - baseX, -(target.y - baseY));
			int step = ItemTable.randomInt(15) + 10;
			int k = 0;
			// step towards the target with a jittered direction until it is close enough
			while (true) {
				// The first point (k 0) has a zero radius, so it sits on the base itself.
				int dir = 0;
				if (k != 0) {
					dir = angle - 5 + ItemTable.randomInt(10);
				}
				int normalized = MathUtil.normalizeAngle(dir);
				// Each point lies step*k from the base, and shifting right by 10 divides by 1024;
				// for example step 20 and k 3 give a radius of 60 before the trig factor.
				int dx = step * k * MathUtil.cos(normalized) >> 10;
				int dy = -(step * k * MathUtil.sin(normalized)) >> 10;
				Node point = new Node(baseX + dx, baseY + dy, parent++);
				nodeLists[index].addElement(point);
				// The path stops once a point comes within 20 of the target's distance from the
				// base, so a target closer than 20 ends after the first point.
				if (MathUtil.distance(baseX, baseY, baseX + dx, baseY + dy) >= MathUtil.distance(baseX, baseY, target.x, target.y) - 20) {
					linked++;
					break;
				}
				k++;
			}
		}
		for (int n = 0; n < nodeLists.length; n++) {
			int count = nodeLists[n].size();
			Node node3 = (Node)nodes.elementAt(n);
			// The target's parent becomes the last path point, and a kind -1 copy is appended so
			// draw joins the path to the target with the highlight line.
			node3.parent = (byte)(nodeLists[n].size() - 1);
			node3.kind = -1;
			Node node4 = new Node(node3.x, node3.y, node3.parent);
			node4.kind = -1;
			nodeLists[n].addElement(node4);
			// add short random side branches to each point of the path
			for (int m = 1; m < count; m++) {
				Node point = (Node)nodeLists[n].elementAt(m);
				int branches = ItemTable.randomInt(2);
				for (int b = 0; b < branches; b++) {
					// Direction is 180 plus randomInt(180) and length is 5 plus randomInt(10);
					// each branch's parent is its point m and its kind is 0, so it gets no
					// highlight.
					int dir = 180 + ItemTable.randomInt(180);
					int length = 5 + ItemTable.randomInt(10);
					int dx = length * MathUtil.cos(MathUtil.normalizeAngle(dir)) >> 10;
					int dy = -(length * MathUtil.sin(MathUtil.normalizeAngle(dir))) >> 10;
					Node branch = new Node(point.x + dx, point.y + dy, m);
					branch.kind = 0;
					nodeLists[n].addElement(branch);
				}
			}
		}
	}

	/**
	 * Counts nodes whose kind is not -1 and returns -1 if there are none; otherwise it returns the
	 * position where the running count equals a random draw, without changing any node.
	 */
	private static int pickLinked(Vector nodes) {
		int n = 0;

		for (int j = 0; j < nodes.size(); j++) {
			Node node = (Node)nodes.elementAt(j);
			if (node.kind == -1) continue;
			n++;
		}

		if (n == 0) return -1;
		int pick = ItemTable.randomInt(n);
		int seen = 0;

		for (int k = 0; k < nodes.size(); k++) {
			Node node = (Node)nodes.elementAt(k);
			if (node.kind == -1) continue;
			seen++;
			if (pick != seen) continue;
			return k;
		}

		return -1;
	}

	/**
	 * Returns the pick-th node, counting from zero, among those with kind -1 and marks it kind 0
	 * so later calls skip it; returns -1 when none remain. Example: kinds [0,-1,-1] with pick 1
	 * return 2.
	 */
	private static int pickUnlinked(Vector nodes) {
		int n = 0;

		for (int j = 0; j < nodes.size(); j++) {
			Node node = (Node)nodes.elementAt(j);
			if (node.kind != -1) continue;
			n++;
		}

		if (n == 0) return -1;
		int pick = ItemTable.randomInt(n);
		int seen = 0;

		for (int k = 0; k < nodes.size(); k++) {
			Node node = (Node)nodes.elementAt(k);
			if (node.kind != -1) continue;
			if (pick == seen) {
				node.kind = 0;
				return k;
			}
			seen++;
		}

		return -1;
	}

	public final void update() {
		// Work happens only on odd values of AlertBox.tick.
		if (AlertBox.tick % 2 != 1) return;
		// Resetting every kind to -1 lets pickUnlinked choose every target again in the fresh
		// layout.
		origin.parent = -1;
		origin.kind = -1;
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node)nodes.elementAt(i);
			node.kind = -1;
			node.parent = -1;
		}
		if (sequential && thick) {
			
			// In sequential thick mode, once more than 30 hundredths have passed, the first target
			// becomes the origin and leaves the list, so the chain shortens while two or more
			// targets remain.
			if (nodes.size() > 1 && System.currentTimeMillis() / 10L - lastTick > 30L) {
				lastTick = System.currentTimeMillis() / 10L;
				origin = (Node)nodes.elementAt(0);
				nodes.removeElementAt(0);
				
			}
		}
		
		layout(nodes, origin, sequential);
		
		// More than 60 hundredths past startTime (80 when sequential) ends the effect; because
		// startTime also rises by 1 per call, each call pushes the end back by one hundredth.
		if (System.currentTimeMillis() / 10L - startTime > (long)(60 + (sequential ? 20 : 0))) {
			nextPause = 7;
			EffectLayer.effects.removeElement(this);
		}
		startTime += 1L;
	}

	public final void draw(Graphics graphics) {
		drawn = 0;
		// frame runs from 0 to 11, so frame / 3 cycles through sprite frames 0 to 3.
		ItemTable.originSprite.drawFrame(frame / 3, origin.x, origin.y, 0, 3, graphics);
		frame++;
		
		if (frame >= 12) {
			frame = 0;
		}
		// Before the first layout, only the origin sprite is drawn.
		if (nodeLists == null) return;

		for (int i = 0; i < nodeLists.length; i++) {
			for (int j = 0; j < nodeLists[i].size(); j++) {
				Node node = (Node)nodeLists[i].elementAt(j);
				// Skips nodes with no usable parent, such as the origin and each list's first
				// point except in list 0.
				if (node.parent < 0 || node.parent >= nodeLists[i].size()) {
					continue;
				}
				Node parent = (Node)nodeLists[i].elementAt(node.parent);
				graphics.setColor(colors[0]);
				graphics.drawLine(node.x, node.y, parent.x, parent.y);
				if (node.kind == -1) {
					graphics.setColor(colors[1]);
					graphics.drawLine(node.x - 1, node.y, parent.x - 1, parent.y);
					if (sequential && thick) {
						graphics.drawLine(node.x + 1, node.y, parent.x + 1, parent.y);
					}
				}
				if (sequential && thick) {
					drawn++;
					// Returns after nextPause segments and raises it by 7, so frames show 7, then
					// 14 segments and so on; the remaining target sprites are skipped.
					if (drawn >= nextPause) {
						nextPause += 7;
						return;
					}
				}
			}
			Node node3 = (Node)nodes.elementAt(i);
			ItemTable.loadSprite(32);
			if (ItemTable.nodeSprite != null) {
				// A phase of 0 to 11 maps to sprite frames 1 to 3.
				ItemTable.nodeSprite.drawFrame(1 + node3.phase / 4, node3.x, node3.y, 0, 3, graphics);
			}
			
			node3.phase++;
			if (node3.phase >= 12) {
				node3.phase = 0;
			}
		}
	}

	public static void clears() {
		colors = null;
	}

}
