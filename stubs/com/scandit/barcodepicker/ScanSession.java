package com.scandit.barcodepicker;

import com.scandit.recognition.Barcode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Scandit SDK, which no registry serves: the codes recognized in one scan. A run
 * or a test builds one from the barcode strings and hands it to {@link BarcodePicker#scan}.
 */
public class ScanSession {
    private final List<Barcode> newlyRecognizedCodes = new ArrayList<>();

    public ScanSession(String... codes) {
        for (String code : codes) {
            newlyRecognizedCodes.add(new Barcode(code));
        }
    }

    public List<Barcode> getNewlyRecognizedCodes() {
        return Collections.unmodifiableList(newlyRecognizedCodes);
    }
}
