/*
 * Immutable key that pairs a tracking number with a flag choosing QR code or barcode.
 * PicModelDecoder reads both fields to decide what to draw. equals and hashCode use both fields,
 * so the same number drawn both ways gives two distinct keys.
 */
package belmevo.app.ui.track.trackcode.qrcode;

public class PicModel {

    private String trackNo;
    private boolean qrCode;

    public PicModel(String trackNo, boolean qrCode) {
        this.trackNo = trackNo;
        this.qrCode = qrCode;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public boolean isQrCode() {
        return qrCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals a PicModel; trackNo is
        // dereferenced here and in hashCode, so it must not be null.
        if (obj == null || obj.getClass() != PicModel.class) {
            return false;
        }

        PicModel other = (PicModel) obj;

        return this.qrCode == other.qrCode && this.trackNo.equals(other.trackNo);
    }

    @Override
    public int hashCode() {
        return (trackNo.hashCode() * 31) + (qrCode ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PicModel{" +
                "trackNo='" + trackNo + '\'' +
                ", isQRcode=" + qrCode +
                '}';
    }
}
