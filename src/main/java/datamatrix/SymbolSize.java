/*
 * Holds the fixed table of Data Matrix symbol sizes: indices 1 to 24 are square and 25 to 30 are
 * rectangular. Each entry has its total and data dimensions and its error-correction block layout.
 * The constructor stores these and derives dataCapacity from the block set, and toString reports
 * only the index.
 */
package datamatrix;

import ecc.EcBlock;
import ecc.EcBlockSet;

public final class SymbolSize {

    /**
     * The data matrix symbol sizes.
     * Each {@code SymbolSize} row is {@code index, totalHeight, totalWidth, dataHeight, dataWidth}.
     */
    public static final SymbolSize[] SYMBOLS = {
        new SymbolSize(1,  10,  10,  8,  8, new EcBlockSet(5, new EcBlock(1, 3))),
        new SymbolSize(2,  12,  12, 10, 10, new EcBlockSet(7, new EcBlock(1, 5))),
        new SymbolSize(3,  14,  14, 12, 12, new EcBlockSet(10, new EcBlock(1, 8))),
        new SymbolSize(4,  16,  16, 14, 14, new EcBlockSet(12, new EcBlock(1, 12))),
        new SymbolSize(5,  18,  18, 16, 16, new EcBlockSet(14, new EcBlock(1, 18))),
        new SymbolSize(6,  20,  20, 18, 18, new EcBlockSet(18, new EcBlock(1, 22))),
        new SymbolSize(7,  22,  22, 20, 20, new EcBlockSet(20, new EcBlock(1, 30))),
        new SymbolSize(8,  24,  24, 22, 22, new EcBlockSet(24, new EcBlock(1, 36))),
        new SymbolSize(9,  26,  26, 24, 24, new EcBlockSet(28, new EcBlock(1, 44))),
       new SymbolSize(10,  32,  32, 14, 14, new EcBlockSet(36, new EcBlock(1, 62))),
       new SymbolSize(11,  36,  36, 16, 16, new EcBlockSet(42, new EcBlock(1, 86))),
       new SymbolSize(12,  40,  40, 18, 18, new EcBlockSet(48, new EcBlock(1, 114))),
       new SymbolSize(13,  44,  44, 20, 20, new EcBlockSet(56, new EcBlock(1, 144))),
       new SymbolSize(14,  48,  48, 22, 22, new EcBlockSet(68, new EcBlock(1, 174))),
       new SymbolSize(15,  52,  52, 24, 24, new EcBlockSet(42, new EcBlock(2, 102))),
       new SymbolSize(16,  64,  64, 14, 14, new EcBlockSet(56, new EcBlock(2, 140))),
       new SymbolSize(17,  72,  72, 16, 16, new EcBlockSet(36, new EcBlock(4,  92))),
       new SymbolSize(18,  80,  80, 18, 18, new EcBlockSet(48, new EcBlock(4, 114))),
       new SymbolSize(19,  88,  88, 20, 20, new EcBlockSet(56, new EcBlock(4, 144))),
       new SymbolSize(20,  96,  96, 22, 22, new EcBlockSet(68, new EcBlock(4, 174))),
       new SymbolSize(21, 104, 104, 24, 24, new EcBlockSet(56, new EcBlock(6, 136))),
       new SymbolSize(22, 120, 120, 18, 18, new EcBlockSet(68, new EcBlock(6, 175))),
       new SymbolSize(23, 132, 132, 20, 20, new EcBlockSet(62, new EcBlock(8, 163))),
       new SymbolSize(24, 144, 144, 22, 22, new EcBlockSet(62, new EcBlock(8, 156), new EcBlock(2, 155))),
       // Rectangular Symbols
       new SymbolSize(25,   8,  18, 6, 16, new EcBlockSet(7, new EcBlock(1, 5))),
       new SymbolSize(26,   8,  32, 6, 14, new EcBlockSet(11, new EcBlock(1, 10))),
       new SymbolSize(27,  12,  26, 10, 24, new EcBlockSet(14, new EcBlock(1, 16))),
       new SymbolSize(28,  12,  36, 10, 16, new EcBlockSet(18, new EcBlock(1, 22))),
       new SymbolSize(29,  16,  36, 14, 16, new EcBlockSet(24, new EcBlock(1, 32))),
       new SymbolSize(30,  16,  48, 14, 22, new EcBlockSet(28, new EcBlock(1, 49)))
    };

    /**
     * Equals the row's position in SYMBOLS plus one, running from 1 to 30.
     */
    public final int symbolNumber;
    public final EcBlockSet ecBlocks;
    /**
     * Counts error-correction codewords as well as data codewords, so it is the total codeword
     * count rather than the data count alone.
     */
    public final int dataCapacity;

    public final int totalWidth, totalHeight;
    /**
     * Square rows 1 to 9 have data dimensions exactly 2 below the total, while from row 10 on they
     * are far smaller, for example 32 total against 14 data in row 10.
     */
    public final int dataWidth, dataHeight;

    /**
     * Takes height before width, matching the table rows: row 25 is 8 high and 18 wide, so its
     * totalHeight is 8 and its totalWidth is 18.
     */
    public SymbolSize(int symbolNumber, int totalHeight, int totalWidth, int dataHeight, int dataWidth, EcBlockSet ecBlocks) {
        this.symbolNumber = symbolNumber;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        int capacity = 0;

        // Each block adds its data codewords plus the error-correction codewords.
        int ecCodewordsPerBlock = ecBlocks.ecCodewords;
        EcBlock[] ecBlockArray = ecBlocks.blocks;
        for (EcBlock block : ecBlockArray) {
            // Each group contributes its block count times the per-block sum. With 62
            // error-correction codewords and groups of 8 blocks of 156 and 2 blocks of 155 data
            // codewords, capacity is 8 × 218 + 2 × 217 = 1744 + 434 = 2178.
            capacity += block.getCount() * (block.getDataCodewords() + ecCodewordsPerBlock);
        }
        this.dataCapacity = capacity;
    }

    @Override
    public String toString() {
        // Prints only the index, so row 1 shows as "1".
        return String.valueOf(symbolNumber);
    }

}
