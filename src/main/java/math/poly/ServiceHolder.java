/*
 * Keeps a polynomial's field and coefficients with leading zeros removed, so the first coefficient
 * is nonzero unless the whole polynomial is zero.
 */
package math.poly;

import math.galois.GaloisField929;

// ZXing's PDF417 ModulusPoly under a lost name: a polynomial over GF(929), leading zero coefficients dropped
public final class ServiceHolder {
    public final GaloisField929 field;
    public final int[] coefficients;

    public ServiceHolder(GaloisField929 field, int[] coefficients) {
        // An empty array has no coefficient to keep, so it is refused.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Example: {0, 0, 3, 5} stops at index 2 and keeps {3, 5}, while {0, 0} becomes {0}.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept as is, so later writes to it show here.
            this.coefficients = coefficients;
        }
    }
}
