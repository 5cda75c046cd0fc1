/*
 * Decodes an Aztec symbol from a binary image with ZXing. It first tries normal detection and,
 * only if that gives no result, mirror-image detection, then builds a Result from the text, raw
 * bytes, points and optional metadata. Each call makes its own Detector and Decoder, so no state
 * is kept between calls.
 */
package aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

public final class AztecReader implements Reader {
    @Override
    public final Result decode(BinaryBitmap context) {
        // Same as decoding with no hints, so no point callback is made.
        return decode(context, null);
    }

    @Override
    public final Result decode(BinaryBitmap context, Map hints) {
        try {
            Detector analyzer = new Detector(context.getBlackMatrix());
            NotFoundException firstError = null;
            FormatException firstCorrectedError = null;
            ResultPoint[] points = null;
            DecoderResult result = null;
            try {
                AztecDetectorResult params = analyzer.detect(false);
                points = params.getPoints();
                result = new Decoder().decode(params);
            } catch (FormatException e) {
                firstCorrectedError = e;
            } catch (NotFoundException e2) {
                firstError = e2;
            }
            // If the second pass also fails, the first pass's error wins, with its FormatException
            // ahead of its NotFoundException. Example: first NotFoundException, then
            // FormatException gives the caller the NotFoundException.
            if (result == null) {
                try {
                    AztecDetectorResult params = analyzer.detect(true);
                    points = params.getPoints();
                    result = new Decoder().decode(params);
                } catch (FormatException | NotFoundException readerEx) {
                    if (firstCorrectedError != null) {
                        throw firstCorrectedError;
                    } else if (firstError != null) {
                        throw firstError;
                    } else {
                        throw readerEx;
                    }
                }
            }
            if (hints != null) {
                ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                // Reports each detected point to the hint's callback before the Result is built;
                // points is set whenever result is.
                if (callback != null) {
                    for (ResultPoint point : points) {
                        callback.foundPossibleResultPoint(point);
                    }
                }
            }
            long timestamp = System.currentTimeMillis();
            Result readResult = new Result(result.getText(), result.getRawBytes(), points, BarcodeFormat.AZTEC, timestamp);
            List segments = result.getByteSegments();
            // Byte segments and the error-correction level are added only when the decoder
            // supplies them.
            if (segments != null) {
                readResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
            }
            String ecLevel = result.getECLevel();
            if (ecLevel != null) {
                readResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return readResult;
        } catch (Throwable thrown) {
            // Catches every throwable, runtime ones included, and passes the same object on
            // without wrapping it.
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
