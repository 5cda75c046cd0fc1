package ecc;

// ZXing's Data Matrix Version.ECB: count blocks of dataCodewords data codewords each
public final class EcBlock {
    private final int count;
    private final int dataCodewords;

    public EcBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }

    public int getCount() {
        return count;
    }

    public int getDataCodewords() {
        return dataCodewords;
    }
}
