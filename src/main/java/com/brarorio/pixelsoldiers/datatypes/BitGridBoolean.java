package com.brarorio.pixelsoldiers.datatypes;

/**
 * A memory-efficient, mutable 2D grid of boolean values backed by a long[] array.
 * This implementation packs 64 boolean values into a single long, significantly
 * reducing memory overhead.
 */
public class BitGridBoolean {

    private final int rows;
    private final int cols;

    private final long[] data;

    /**
     * Constructs a new BitGrid.
     * @param rows The number of rows in the grid.
     * @param cols The number of columns in the grid.
     */
    public BitGridBoolean(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;

        // Calculate the number of longs needed to store all the booleans.
        // Division rounding up so a partially filled last long is included.
        int totalCells = rows * cols;
        // A 10 x 10 grid has 100 cells, so (100 + 63) / 64 = 2 longs. A zero-sized grid gets an
        // empty array.
        this.data = new long[(totalCells + 63) / 64];
    }

    /**
     * Sets the boolean value for a given cell.
     * @param row The row index.
     * @param col The column index.
     * @param value The boolean value to set.
     */
    public void set(int row, int col, boolean value) {
        // The bounds check must come first. Otherwise an out-of-range col would land on another
        // row's bit instead of throwing.
        checkBounds(row, col);

        // Row-major layout: in a 10-column grid, cell (7, 0) maps to flat index 70, which is long
        // 1, bit 6.
        int flatIndex = row * cols + col;
        int longIndex = flatIndex / 64;
        int bitIndex = flatIndex % 64;

        if (value) {
            // Set the bit to 1 using bitwise OR.
            data[longIndex] |= (1L << bitIndex);
        } else {
            // Set the bit to 0 using bitwise AND NOT.
            data[longIndex] &= ~(1L << bitIndex);
        }
    }

    /**
     * Gets the boolean value of a given cell.
     * @param row The row index.
     * @param col The column index.
     * @return The boolean value at the specified cell.
     */
    public boolean get(int row, int col) {
        checkBounds(row, col);

        // This must use the same mapping as set(), or reads would hit different bits.
        int flatIndex = row * cols + col;
        int longIndex = flatIndex / 64;
        int bitIndex = flatIndex % 64;

        // Check if the bit at bitIndex is set using bitwise AND.
        return (data[longIndex] & (1L << bitIndex)) != 0;
    }

    /**
     * Checks if the provided row and col indices are within the grid's bounds.
     * @param row The row index to check.
     * @param col The column index to check.
     * @throws IndexOutOfBoundsException if the indices are out of bounds.
     */
    private void checkBounds(int row, int col) {
        if (row < 0 || row >= rows || col < 0 || col >= cols) {
            throw new IndexOutOfBoundsException("Invalid index: (" + row + ", " + col + ")");
        }
    }


    public int getRowCount() {
        return rows;
    }

    public int getColCount() {
        return cols;
    }
}
