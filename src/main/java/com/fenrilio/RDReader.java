/*
 * Random subclass whose getRDReaderI returns nextInt(range): for a range of 6 the result is 0 to
 * 5. A range of 0 or below throws IllegalArgumentException.
 */
package com.fenrilio;

import java.util.Random;

public class RDReader extends Random {

    public int getRDReaderI(int range) {
        return nextInt(range);
    }
}
