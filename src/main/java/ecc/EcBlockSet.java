package ecc;

// ZXing's Data Matrix Version.ECBlocks: the error-correction codewords per block and the blocks
public final class EcBlockSet {
    public final int ecCodewords;
    public final EcBlock[] blocks;

    public EcBlockSet(int ecCodewords, EcBlock block) {
        this.ecCodewords = ecCodewords;
        this.blocks = new EcBlock[]{block};
    }

    public EcBlockSet(int ecCodewords, EcBlock first, EcBlock second) {
        this.ecCodewords = ecCodewords;
        this.blocks = new EcBlock[]{first, second};
    }
}
