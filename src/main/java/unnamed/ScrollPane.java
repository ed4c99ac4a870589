/*
 * Touch-driven scrolling for a list or grid along one axis, chosen in setup. Each axis keeps two
 * offsets: scroll is the clamped target and display is what is drawn, which may overshoot the
 * edges during a drag and then eases back in updateMotion. Callers set geometry with setup, call
 * handleInput and updateMotion each frame, and paint through clipTo so content is shifted by the
 * display offset. handleInput reports the selected index, whether a tap or long press ended on
 * release, and whether a drag is in progress.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollPane
{

    /**
     * Target offset. Input, fling and scrollTo all clamp it to 0..maxScrollX.
     */
    private int scrollX = 0;
    public int scrollY = 0;
    /**
     * Offset actually drawn. It trails scrollX and may leave the 0..max range while dragging.
     */
    private int displayX = 0;
    public int displayY = 0;
    /**
     * Easing amount in sixteenths of a pixel, four times the pixel gap, so a quarter of the gap is
     * closed per frame.
     */
    private int stepX = 0;
    private int stepY = 0;
    /**
     * Sixteenths carried between frames, so gaps too small to move a whole pixel still close.
     */
    private int remainderX = 0;
    private int remainderY = 0;
    /**
     * Screen rectangle that accepts drags; selected positions are measured from its corner.
     */
    private int viewX = 0;
    private int viewY = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Content length minus view size along the axis, never below zero.
     */
    private int maxScrollX = 0;
    public int maxScrollY = 0;
    /**
     * Frames the pointer has stayed down in the current drag; more than 5 allows a long-press
     * selection.
     */
    private int holdTicks = 0;
    /**
     * Pointer coordinate at drag start, used to detect a finger held still. -1000 marks it used,
     * so the long press fires only once, and the release distance test fails for any pointer above
     * -980.
     */
    private int dragPrev = 0;
    /**
     * Last three pointer positions on the active axis, newest first, used for per-frame deltas and
     * the fling estimate.
     */
    private int[] dragHistory = new int[3];
    public boolean dragging = false;
    /**
     * Set when a touch lands during a fling; that touch only stops the fling, and it neither
     * selects nor starts a new fling.
     */
    private boolean flingStopped = false;
    /**
     * Fling speed in hundredths of a pixel per frame.
     */
    private int velocity = 0;
    /**
     * -1 while nothing is selected.
     */
    private int selectedIndex = 0;
    public int itemSize = 0;
    /**
     * Items per row; above 1, a vertical pane maps the pointer to row * columns + col.
     */
    private int columns = 0;
    private boolean vertical = true;
    public boolean pressed = false;
    
    public ScrollPane() {
		super();
	}
    
    /**
     * Zeroes offsets, easing state, limits and view size; view position, item size, columns,
     * orientation and drag state are kept.
     */
    public final void reset()
    {
        scrollX = 0;
        scrollY = 0;
        displayX = 0;
        displayY = 0;
        stepX = 0;
        stepY = 0;
        remainderX = 0;
        remainderY = 0;
        maxScrollX = 0;
        maxScrollY = 0;
        viewWidth = 0;
        viewHeight = 0;
    }

    public final void clipTo(Graphics g, int x, int y, int width, int height)
    {
        // Translation is reset to origin first, so the clip (one pixel off the height) is set in
        // screen coordinates; then it is shifted by the displayed offset.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(x, y, width, height - 1);
        g.translate(-displayX, -displayY);
    }

    public final TouchResult handleInput()
    {	

        // Both branches run the same logic, one on y and one on x; the horizontal one ignores
        // columns and treats the strip as a single row.
        if (vertical) {
            
            if(GameMain.pointerDown)
            {
                // A drag starts only when the press falls inside the view; a press elsewhere just
                // returns the current state.
                if(!dragging && GameMain.isPointerIn(viewX, viewY, viewWidth, viewHeight))
                {
                    for(int index = 0; index < dragHistory.length; index++)
                        dragHistory[index] = GameMain.pointerY;

                    dragPrev = GameMain.pointerY;
                    dragging = true;
                    selectedIndex = -1;
                    // A press during a fling catches it: velocity drops to zero, and flingStopped
                    // keeps that for the rest of this touch.
                    flingStopped = velocity != 0;
                    velocity = 0;
                } else
                if(dragging)
                {
                    holdTicks++;
                    // holding still selects the item under the pointer
                    if(holdTicks > 5 && dragPrev == GameMain.pointerY && !flingStopped)
                    {
                        // Setting dragPrev to -1000 lets the long press select only once per
                        // touch.
                        dragPrev = -1000;
                        if(columns > 1)
                        {
                            // Example: scrollY 40, pointer 70 below viewY and itemSize 30 give row
                            // 3; with 4 columns and col 1, the index is 13.
                            int row = (scrollY + GameMain.pointerY - viewY) / itemSize;
                            int col = (scrollX + GameMain.pointerX - viewX) / itemSize;
                            selectedIndex = row * columns + col;
                        } else
                        {
                            selectedIndex = (scrollY + GameMain.pointerY - viewY) / itemSize;
                        }
                    }
                    int delta;
                    // Any movement since the last frame cancels a pending selection, so a long
                    // press counts only while the finger stays put.
                    if((delta = GameMain.pointerY - dragHistory[0]) != 0 && selectedIndex != -1)
                        selectedIndex = -1;
                    // The history shifts back one place before the newest position goes into slot
                    // 0.
                    for(int index = dragHistory.length - 1; index > 0; index--)
                        dragHistory[index] = dragHistory[index - 1];

                    dragHistory[0] = GameMain.pointerY;
                    // scrollY follows the finger and stays clamped, while displayY is the offset
                    // allowed to overshoot.
                    scrollY -= delta;
                    if(scrollY < 0)
                        scrollY = 0;
                    if(scrollY > maxScrollY)
                        scrollY = maxScrollY;
                    // dragging past the edges moves at half speed
                    if(displayY < 0 || displayY > maxScrollY)
                        delta /= 2;
                    // Example: with displayY at -10, a 6-pixel pull down moves it only 3 further,
                    // to -13.
                    displayY -= delta;
                }
            }
            boolean tapped = false;
            // The shared release flag is used up here, and cleared again at the end of the block.
            if(GameMain.pointerReleased && dragging)
            {
                int delta = GameMain.pointerY - dragHistory[0];
                GameMain.pointerReleased = false;
                // A tap: the last frame moved under 20 pixels and the pointer ended within 20 of
                // where it went down. The target snaps to the drawn offset and the item under the
                // pointer is selected.
                if(Math.abs(delta) < 20 && Math.abs(GameMain.pointerY - dragPrev) < 20 && !flingStopped)
                {
                    velocity = 0;
                    scrollY = displayY;
                    dragPrev = -1000;
                    if(columns > 1)
                    {
                        int row = (scrollY + GameMain.pointerY - viewY) / itemSize;
                        int col = (scrollX + GameMain.pointerX - viewX) / itemSize;
                        selectedIndex = row * columns + col;
                    } else
                    {
                        selectedIndex = (scrollY + GameMain.pointerY - viewY) / itemSize;
                    }
                    holdTicks = 0;
                    tapped = true;
                } else
                if(selectedIndex != -1 && holdTicks > 5)
                {
                    holdTicks = 0;
                    tapped = true;
                } else
                if(selectedIndex == -1 && !flingStopped)
                {
                    if(displayY < 0)
                        scrollY = 0;
                    else if(displayY > maxScrollY)
                        scrollY = maxScrollY;
                    else
                    {
                        int swipe;
                        int speed;
                        // The sum reduces to pointer minus dragHistory[2], the movement over the
                        // last few frames. Example: moving 15 pixels down gives speed 10 and
                        // velocity -1000, so scrollY falls by 10 pixels per frame.
                        if((swipe = GameMain.pointerY - dragHistory[0] + (dragHistory[0] - dragHistory[1]) + (dragHistory[1] - dragHistory[2])) > 10)
                            speed = 10;
                        else if(swipe < -10)
                            speed = -10;
                        else
                            speed = 0;

                        // Every swipe over 10 pixels gets the same fixed speed, and smaller ones
                        // give no fling.
                        velocity = -speed * 100;
                    }
                }
                dragging = false;
                holdTicks = 0;
                GameMain.pointerReleased = false;
            }
            // A new result object is built on every call.
            TouchResult result = new TouchResult();
            result.index = selectedIndex;
            result.tapped = tapped;
            result.dragging = dragging;
            return result;
        } else {
            
            // Same logic as the vertical branch, using pointerX, scrollX, displayX and maxScrollX,
            // with the index taken as a column.
            if(GameMain.pointerDown)
            {
                if(!dragging && GameMain.isPointerIn(viewX, viewY, viewWidth, viewHeight))
                {
                    for(int index = 0; index < dragHistory.length; index++)
                        dragHistory[index] = GameMain.pointerX;

                    dragPrev = GameMain.pointerX;
                    dragging = true;
                    selectedIndex = -1;
                    flingStopped = velocity != 0;
                    velocity = 0;
                } else
                if(dragging)
                {
                    holdTicks++;
                    if(holdTicks > 5 && dragPrev == GameMain.pointerX && !flingStopped)
                    {
                        dragPrev = -1000;
                        // Example: scrollX 100, pointer 50 right of viewX and itemSize 40 give
                        // index 3.
                        selectedIndex = (scrollX + GameMain.pointerX - viewX) / itemSize;
                    }
                    int delta;
                    if((delta = GameMain.pointerX - dragHistory[0]) != 0 && selectedIndex != -1)
                        selectedIndex = -1;
                    for(int index = dragHistory.length - 1; index > 0; index--)
                        dragHistory[index] = dragHistory[index - 1];

                    dragHistory[0] = GameMain.pointerX;
                    scrollX -= delta;
                    if(scrollX < 0)
                        scrollX = 0;
                    if(scrollX > maxScrollX)
                        scrollX = maxScrollX;
                    if(displayX < 0 || displayX > maxScrollX)
                        delta /= 2;
                    displayX -= delta;
                }
            }
            boolean tapped = false;
            if(GameMain.pointerReleased && dragging)
            {
                int delta = GameMain.pointerX - dragHistory[0];
                GameMain.pointerReleased = false;
                if(Math.abs(delta) < 20 && Math.abs(GameMain.pointerX - dragPrev) < 20 && !flingStopped)
                {
                    velocity = 0;
                    scrollX = displayX;
                    dragPrev = -1000;
                    // The target snaps to the drawn offset before the index is taken, as in the
                    // vertical branch.
                    selectedIndex = (scrollX + GameMain.pointerX - viewX) / itemSize;
                    holdTicks = 0;
                    tapped = true;
                } else
                if(selectedIndex != -1 && holdTicks > 5)
                {
                    holdTicks = 0;
                    tapped = true;
                } else
                if(selectedIndex == -1 && !flingStopped)
                {
                    if(displayX < 0)
                        scrollX = 0;
                    else if(displayX > maxScrollX)
                        scrollX = maxScrollX;
                    else
                    {
                        int swipe;
                        int speed;
                        if((swipe = GameMain.pointerX - dragHistory[0] + (dragHistory[0] - dragHistory[1]) + (dragHistory[1] - dragHistory[2])) > 10)
                            speed = 10;
                        else if(swipe < -10)
                            speed = -10;
                        else
                            speed = 0;

                        velocity = -speed * 100;
                    }
                }
                dragging = false;
                holdTicks = 0;
                GameMain.pointerReleased = false;
            }
            TouchResult result = new TouchResult();
            result.index = selectedIndex;
            result.tapped = tapped;
            result.dragging = dragging;
            return result;
        }
    }

    public final void updateMotion()
    {
    	 // pressed turns true once the pointer is held inside the view; nothing in this class sets
    	 // it back.
    	 if(GameMain.isPointerIn(viewX, viewY, viewWidth, viewHeight) && GameMain.isPointerHeld() && !pressed)
             pressed = true;
        // A fling moves the pane only while no drag is active.
        if(velocity != 0 && !dragging)
        {
            if(vertical)
            {
                // At either edge scrollY is clamped and displayY eases there below; inside the
                // range displayY jumps straight to scrollY.
                scrollY += velocity / 100;
                if(scrollY < 0)
                    scrollY = 0;
                else
                if(scrollY > maxScrollY)
                    scrollY = maxScrollY;
                else
                    displayY = scrollY;
            } else
            {
                scrollX += velocity / 100;
                if(scrollX < 0)
                    scrollX = 0;
                else
                if(scrollX > maxScrollX)
                    scrollX = maxScrollX;
                else
                    displayX = scrollX;
            }
            // Friction keeps 90 percent per frame and stops below one pixel per frame: 1000 falls
            // to 900, 810, 729 and so on, and reaches 0 on the 22nd frame.
            velocity = velocity * 9 / 10;
            if(velocity < 100 && velocity > -100)
                velocity = 0;
        }
        // ease the displayed offset toward the scroll position in 1/16 fixed-point steps
        if(displayX != scrollX && !dragging)
        {
            // Example: a 32-pixel gap gives stepX 128, so display moves 8 pixels with no
            // remainder, and the next 24-pixel gap moves 6. A 1-pixel gap closes after four
            // frames, as the remainder builds up to 16.
            stepX = scrollX - displayX << 2;
            remainderX += stepX;
            displayX += remainderX >> 4;
            remainderX &= 0xf;
        }
        if(displayY != scrollY && !dragging)
        {
            // Same fixed-point easing as the x axis, on y.
            stepY = scrollY - displayY << 2;
            remainderY += stepY;
            displayY += remainderY >> 4;
            remainderY &= 0xf;
        }
    }

    /**
     * Stores the view geometry and sets the limit for the chosen axis to count * itemSize minus
     * the view size, at least 0. Example: count 10 with itemSize 30 in a 120-high view gives
     * maxScrollY 180. columns does not enter the sum, so count is taken as items along the axis,
     * and the other axis keeps its previous limit.
     */
    public final void setup(int count, int itemSize, int viewX, int viewY, int width, int height, boolean vertical, int colCount)
    {
        this.viewX = viewX;
        this.viewY = viewY;
        this.itemSize = itemSize;
        viewWidth = width;
        viewHeight = height;
        this.vertical = vertical;
        columns = colCount;
        if(vertical)
            maxScrollY = count * itemSize - height;
        else
            maxScrollX = count * itemSize - width;
        if(maxScrollY < 0)
            maxScrollY = 0;
        if(maxScrollX < 0)
            maxScrollX = 0;
    }

    /**
     * Centres the item at the given pixel offset in the view, then clamps to the scroll range.
     * Only the target moves, so the drawn content eases there through updateMotion. Example:
     * offset 300, viewHeight 120 and itemSize 30 give scrollY 255 before clamping.
     */
    public final void scrollTo(int offset)
    {
        if(vertical)
        {
            scrollY = offset - (viewHeight - itemSize) / 2;
            if(scrollY < 0)
                scrollY = 0;
            if(scrollY > maxScrollY)
                scrollY = maxScrollY;
        } else
        {
            scrollX = offset - (viewWidth - itemSize) / 2;
            if(scrollX < 0)
                scrollX = 0;
            if(scrollX > maxScrollX)
                scrollX = maxScrollX;
        }
    }
}
