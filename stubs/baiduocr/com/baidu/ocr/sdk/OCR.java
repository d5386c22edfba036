// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served; a cloud recognition service):
// recognition hands the photo on to Debian's tesseract-ocr (the `tesseract` program, with
// tesseract-ocr-chi-sim) on a worker thread, a coloured plate board on the photo first cut out and
// made black on white. A Chinese plate in the text read (a province character, a letter, then 5 or
// 6 letters or digits) is answered through the listener's onResult (on the main thread) in the
// service's JSON, {"log_id":..,"words_result":{"number":".."}}; a photo with no plate answers
// onError with PLATE_NOT_FOUND, a missing image is named as such, and no tesseract answers
// SERVICE_NOT_AVAILABLE.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class OCR {

    private static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");

    private static volatile OCR instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR(Context context) {
        this.context = context;
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) {
                    instance = new OCR(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public void recognizeLicensePlate(final OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        new Thread(() -> {
            Object answer;
            try {
                answer = plate(params == null ? null : params.getImageFile());
            } catch (OCRError error) {
                answer = error;
            }
            final Object done = answer;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (done instanceof OCRError) {
                    listener.onError((OCRError) done);
                } else {
                    listener.onResult((OcrResponseResult) done);
                }
            });
        }, "ocr").start();
    }

    /** Reads the plate on the image with tesseract, as a result in the service's JSON. */
    private static OcrResponseResult plate(File image) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError(216200, "image file not found");
        }
        String text;
        File board = null;
        try {
            board = plateBoard(image);
            Process p = new ProcessBuilder("tesseract", (board != null ? board : image).getPath(), "stdout",
                    "-l", "chi_sim+eng", "--psm", "7").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
        } catch (Exception e) {
            throw new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR service not available", e);
        } finally {
            if (board != null) {
                board.delete();
            }
        }
        // tesseract spaces CJK and Latin apart and may read the plate's dot: letters and digits only
        Matcher m = PLATE.matcher(text.replaceAll("[^\\p{L}\\p{Nd}]", ""));
        if (!m.find()) {
            throw new OCRError(OCRError.PLATE_NOT_FOUND, "no license plate recognized");
        }
        try {
            OcrResponseResult result = new OcrResponseResult();
            result.setLogId(System.currentTimeMillis());
            JSONObject words = new JSONObject().put("number", m.group());
            result.setJsonRes(new JSONObject().put("log_id", result.getLogId()).put("words_result", words).toString());
            return result;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plate alone, its characters black on white, in a new PNG: a plate is a coloured board
     * (blue, yellow, green) with white or black characters, so the box of the photo's coloured
     * pixels is cut out and its colourless pixels drawn black. Null when the photo shows no colour.
     */
    private static File plateBoard(File image) throws IOException {
        BufferedImage photo = ImageIO.read(image);
        if (photo == null) {
            return null;
        }
        int left = photo.getWidth(), top = photo.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                if (coloured(photo.getRGB(x, y))) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        int margin = 16;
        BufferedImage board = new BufferedImage(right - left + 1 + 2 * margin, bottom - top + 1 + 2 * margin, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < board.getHeight(); y++) {
            for (int x = 0; x < board.getWidth(); x++) {
                int px = x - margin + left, py = y - margin + top;
                boolean ink = px >= left && px <= right && py >= top && py <= bottom && !coloured(photo.getRGB(px, py));
                board.setRGB(x, y, ink ? 0xff000000 : 0xffffffff);
            }
        }
        File out = File.createTempFile("plate", ".png");
        ImageIO.write(board, "png", out);
        return out;
    }

    private static boolean coloured(int rgb) {
        float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
        return hsb[1] > 0.4f && hsb[2] > 0.25f;
    }

    public void release() {
    }
}
