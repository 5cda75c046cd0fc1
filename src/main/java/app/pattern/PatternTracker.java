/*
 * An abstract OneDReader base that owns reusable scratch arrays: four counts, an eight-slot
 * histogram with two four-slot halves, and four float weights and scores. Its static helpers nudge
 * one count according to its score and test the proportions of the counts.
 */
package app.pattern;

import com.google.zxing.oned.OneDReader;

public abstract class PatternTracker extends OneDReader {
    public final int[] counts;
    public final int[] histogram;
    public final float[] floatWeights;
    public final float[] floatScores;
    public final int[] evenHalf;
    public final int[] oddHalf;

    public PatternTracker() {
        int[] counts = new int[4];
        this.counts = counts;
        int[] histogram = new int[8];
        this.histogram = histogram;
        this.floatWeights = new float[4];
        this.floatScores = new float[4];
        this.evenHalf = new int[histogram.length / 2];
        this.oddHalf = new int[histogram.length / 2];
    }

    /**
     * Finds the lowest score and lowers that index's count by one; on ties the first index wins
     * because the comparison is strict. The loop runs over counts.length, so scores must be at
     * least as long as counts.
     */
    public static void decrementMinIndex(int[] counts, float[] scores) {
        int index;
        float value;
        int minIndex = 0;
        float min = scores[0];
        for (int k = 1; k < counts.length; k++) {
            float score = scores[k];
            if (score < min) {
                index = k;
                value = score;
            } else {
                index = minIndex;
                value = min;
            }
            minIndex = index;
            min = value;
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    /**
     * Works like decrementMinIndex in reverse: the count at the first highest score goes up by
     * one.
     */
    public static void incrementMaxIndex(int[] counts, float[] scores) {
        int index;
        float value;
        int maxIndex = 0;
        float max = scores[0];
        for (int k = 1; k < counts.length; k++) {
            float score = scores[k];
            if (score > max) {
                index = k;
                value = score;
            } else {
                index = maxIndex;
                value = max;
            }
            maxIndex = index;
            max = value;
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    public static boolean hasPatternRatio(int[] counts) {
        boolean result;
        int firstPair = counts[0] + counts[1];
        // Counts {4,4,1,1} give 8/10 = 0.8, which is inside the range, and max 4 < 1*10, so the
        // result is true. All zeros give 0/0 = NaN, which fails the range test.
        float ratio = (float) firstPair / (counts[2] + firstPair + counts[3]);
        // the first two counts must make up the expected share of the total
        if (!(ratio >= 0.7916667F && ratio <= 0.89285713F)) {
            return false;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        // A zero count makes min*10 zero, so any array containing a zero fails here.
        if (max >= min * 10) {
            return false;
        }
        result = true;
        return result;
    }
}
