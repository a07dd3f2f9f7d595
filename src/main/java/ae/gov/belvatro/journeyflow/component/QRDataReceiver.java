package ae.gov.belvatro.journeyflow.component;

/**
 * A component that takes a scanned QR code; false keeps the scanner open.
 */
public interface QRDataReceiver {
    boolean onQRDataReceived(String data);
}
