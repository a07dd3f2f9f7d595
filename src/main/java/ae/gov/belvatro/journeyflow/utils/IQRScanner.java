package ae.gov.belvatro.journeyflow.utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/**
 * The screen that hosts a QR scan: it shows the scanner's view and gets the codes read.
 */
public interface IQRScanner {
    /**
     * True when the code was used and the scan may stop.
     */
    boolean onQrResult(String data);

    void onQrResume();

    void onQrPause();

    void onQrAddView(QRCodeReaderView qrCodeReaderView);
}
