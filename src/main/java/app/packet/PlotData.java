/*
 * Plain holder of a position, a size, a min/max/current value range, a count and a flag.
 */
package app.packet;

public final class PlotData {
    public short x;
    public short y;
    public short width;
    public short height;
    public int minValue;
    public int maxValue;
    public int currentValue;
    public short count;
    public byte flag;
}
