package aztec;

import java.util.List;
import java.util.Map;

import barcode.image.ContextHolder;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.ReadResult;
import barcode.Reader;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import aztec.decoder.Decoder;

import aztec.detector.Analyzer;

import barcode.common.DecodeResult;

/**
 * Reads an Aztec symbol in up to two passes: analyze(false) first, then analyze(true) only if the
 * first pass produced no result.
 */
public final class AztecReader implements Reader {
    @Override
    public final ReadResult decode(ContextHolder context) {
        return decodeWithHints(context, null);
    }

    @Override
    public final ReadResult decodeWithHints(ContextHolder context, Map hints) {
        try {
            Analyzer analyzer = new Analyzer(context.getImage());
            NotFoundException firstError = null;
            FormatException firstCorrectedError = null;
            ResultPoint[] points = null;
            DecodeResult result = null;
            // Errors from the first pass are kept rather than thrown, so the second pass still
            // runs.
            try {
                DecodeParams params = analyzer.analyze(false);
                points = params.points;
                result = new Decoder().decode(params);
            } catch (FormatException e) {
                firstCorrectedError = e;
            } catch (NotFoundException e2) {
                firstError = e2;
            }
            if (result == null) {
                try {
                    DecodeParams params = analyzer.analyze(true);
                    points = params.points;
                    result = new Decoder().decode(params);
                } catch (FormatException | NotFoundException readerEx) {
                    // When both passes fail, the first pass's FormatException wins, then its
                    // NotFoundException, then the second pass's error.
                    if (firstCorrectedError != null) {
                        throw firstCorrectedError;
                    } else if (firstError != null) {
                        throw firstError;
                    } else {
                        throw readerEx;
                    }
                }
            }
            // points is non-null here because it is assigned before decode, and result exists only
            // if decode returned.
            if (hints != null) {
                ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (callback != null) {
                    for (ResultPoint point : points) {
                        callback.onResultPoint(point);
                    }
                }
            }
            System.currentTimeMillis();
            ReadResult readResult = new ReadResult(result.text, result.bytes, points, BarcodeFormat.AZTEC, 0);
            List segments = result.segments;
            if (segments != null) {
                readResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
            }
            String ecLevel = result.ecLevel;
            if (ecLevel != null) {
                readResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return readResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void reset() {
    }

    // Rethrows checked reader exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
