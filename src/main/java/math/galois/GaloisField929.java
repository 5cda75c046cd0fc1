/*
 * Does arithmetic modulo the prime 929 using tables built once in the constructor. expTable holds
 * successive powers of 3 and logTable maps each value back to its exponent, so products and
 * inverses become lookups. A shared instance is created when the class loads.
 */
package math.galois;

import math.poly.ServiceHolder;

public final class GaloisField929 {
    public static final GaloisField929 instance;
    public final int[] expTable;
    public final int[] logTable;
    public final ServiceHolder one;
    public final ServiceHolder zero;

    static {
        instance = new GaloisField929();
    }

    public GaloisField929() {
        int[] exp = new int[929];
        this.expTable = exp;
        int[] log = new int[929];
        this.logTable = log;
        // Powers of the generator 3 modulo 929 and their discrete logarithms.
        int index = 0;
        int value = 1;
        while (true) {
            if (index >= 929) {
                break;
            }
            exp[index] = value;
            value = (value * 3) % 929;
            index++;
        }
        // Stopping at 928 keeps log[1] at 0, because exp[928] is 1 again and would overwrite it.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new ServiceHolder(this, new int[]{0});
        this.one = new ServiceHolder(this, new int[]{1});
    }

    public final int inverse(int value) {
        if (value != 0) {
            // Takes exp[927 - log v]; for example, inverse(3) uses log 1 to give exp[927], and 3
            // times that is exp[928], which is 1.
            return this.expTable[(929 - this.logTable[value]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int left, int right) {
        // Zero has no logarithm, so it is handled before the lookup.
        if (left != 0 && right != 0) {
            int[] log = this.logTable;
            // Reducing the log sum mod 928 keeps the index in range; for example, multiply(3, 9)
            // gives 1 + 2 = 3, and exp[3] is 27.
            return this.expTable[(log[left] + log[right]) % 928];
        }
        return 0;
    }
}
