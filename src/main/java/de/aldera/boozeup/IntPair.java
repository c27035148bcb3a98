package de.aldera.boozeup;

/**
 * Two ints, such as the start and end of a highlighted text range.
 */
public class IntPair {
    public final int int1;
    public final int int2;

    public IntPair(int int1, int int2) {
        this.int1 = int1;
        this.int2 = int2;
    }
}
