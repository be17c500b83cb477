/*
 * Holds the identity of the cell the device is registered on, together with a binary buffer of
 * signal-strength samples taken while it stays there. handover loads the identity from a CellInfo
 * and starts a new run of samples. updateSignal appends a sample only when the strength has
 * changed. isDifferentCell tells whether a CellInfo points to a cell other than the one held.
 * copyActive and copyInactive pass the collected samples to a snapshot and give this holder a
 * fresh buffer. Each sample is encoded by the shared VigoGlobals.telemetryCollector.cellCollector.
 */
package vigo.sdk;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import com.my.tracker.obfuscated.v3_2;

import app.ads.listeners.NrCellIdentityCasts;
import app.ads.listeners.NrCellInfoChecks;
import app.ads.listeners.NrSignalCasts;
import vigo.sdk.utils.Logger2;

class RegisteredCellHolder {

    /**
     * Technology code set by handover (1 GSM, 2 WCDMA, 3 LTE, 4 NR) and -1 before the first
     * handover; updateSignal picks its cast and writer from it.
     */
    byte type = -1;
    int mcc = -1;
    int mnc = -1;
    /**
     * LAC for GSM and WCDMA, TAC for LTE and NR.
     */
    int area = -1;
    /**
     * A long because NR's getNci returns a long; the GSM, WCDMA and LTE ids widen into it.
     */
    long cellId = -1;
    int arfcn = -1;
    short pscPci = -1;
    int bandwidth = -1;
    /**
     * Sample buffer for the current cell, starting with a zero short; updateSignal creates it on
     * first use and the copy methods hand it to the snapshot.
     */
    BinaryWriter signalList = null;
    boolean isActive = true;

    /**
     * Last written strength, compared with equals so that repeated identical readings are not
     * written again.
     */
    private CellSignalStrength lastSignalStrength;
    /**
     * Samples written since the buffer was created or reset; zero forces the next reading to be
     * written whatever lastSignalStrength holds.
     */
    private int sampleCount = 0;

    /**
     * Readings A, A, B write A, skip the second A and write B, leaving sampleCount at 2. The cast
     * in each case assumes cellInfo matches type; with type -1 nothing is written.
     */
    void updateSignal(CellInfo cellInfo, long eventTimeMs) {
        if (signalList == null) {
            signalList = BinaryWriter.obtain();
            signalList.writeShort((short) 0);
            sampleCount = 0;
        }

        try {
            switch (type) {
                case 1: //GSM
                    // The cast also makes a CellInfo of another technology throw, which lands in
                    // the catch below.
                    if (sampleCount == 0 || !((CellInfoGsm) cellInfo).getCellSignalStrength().equals(lastSignalStrength)) {
                        sampleCount++;
                        lastSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                        VigoGlobals.telemetryCollector.cellCollector.writeGsmSignalOffset((CellSignalStrengthGsm) lastSignalStrength, signalList, false, eventTimeMs);
                    }
                    break;

                case 2: //WCDMA
                    if (sampleCount == 0 || !((CellInfoWcdma) cellInfo).getCellSignalStrength().equals(lastSignalStrength)) {
                        sampleCount++;
                        lastSignalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                        VigoGlobals.telemetryCollector.cellCollector.writeWcdmaSignalOffset((CellSignalStrengthWcdma) lastSignalStrength, signalList, false, eventTimeMs);
                    }
                    break;

                case 3: //LTE
                    if (sampleCount == 0 || !((CellInfoLte) cellInfo).getCellSignalStrength().equals(lastSignalStrength)) {
                        sampleCount++;
                        lastSignalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                        VigoGlobals.telemetryCollector.cellCollector.writeLteSignalOffset((CellSignalStrengthLte) lastSignalStrength, signalList, false, eventTimeMs);
                    }
                    break;

                case 4: //NR
                    // The SDK check comes first, so below Android 10 the NR path is never
                    // evaluated and nothing is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && (sampleCount == 0 || !v3_2.a(cellInfo).getCellSignalStrength().equals(lastSignalStrength))) {
                        sampleCount++;
                        lastSignalStrength = v3_2.a(cellInfo).getCellSignalStrength();
                        VigoGlobals.telemetryCollector.cellCollector.writeNrSignalOffset(NrSignalCasts.asCellSignalStrengthNr(lastSignalStrength), signalList, false, eventTimeMs);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure throws away this buffer's samples, and sampleCount 0 makes the next
            // reading start over.
            signalList.reset();
            sampleCount = 0;
        } finally {
            // finish runs after every call, including after a reset.
            signalList.finish();
        }
    }

    /**
     * The snapshot takes over the current buffer and its samples, and this holder starts a new
     * buffer with a zero short. Because sampleCount is reset, the next reading is written even
     * when it equals the last one. signalList must exist, as it does once updateSignal has run.
     */
    public RegisteredCellHolder copyActive() {
        RegisteredCellHolder h = new RegisteredCellHolder();
        h.type = type;
        h.mcc = mcc;
        h.mnc = mnc;
        h.area = area;
        h.cellId = cellId;
        h.arfcn = arfcn;
        h.pscPci = pscPci;
        h.bandwidth = bandwidth;
        h.signalList = signalList;
        h.signalList.finish();
        h.isActive = true;

        signalList = BinaryWriter.obtain();
        signalList.writeShort((short) 0);
        sampleCount = 0;

        return h;
    }

    /**
     * Same hand-over as copyActive, except that the snapshot is marked inactive.
     */
    public RegisteredCellHolder copyInactive() {
        RegisteredCellHolder h = new RegisteredCellHolder();
        h.type = type;
        h.mcc = mcc;
        h.mnc = mnc;
        h.area = area;
        h.cellId = cellId;
        h.arfcn = arfcn;
        h.pscPci = pscPci;
        h.bandwidth = bandwidth;
        h.signalList = signalList;
        h.signalList.finish();
        h.isActive = false;

        signalList = BinaryWriter.obtain();
        signalList.writeShort((short) 0);
        sampleCount = 0;

        return h;
    }

    /**
     * A null cellInfo leaves everything unchanged. Clearing the buffer first drops the previous
     * cell's samples, and the zero sampleCount makes the updateSignal call at the end of each
     * branch record the new cell's first reading at once. GSM sets no pscPci and only LTE sets
     * bandwidth, so those fields keep whatever they held before.
     */
    void handover(CellInfo cellInfo, long eventTimeMs) {
        if (cellInfo == null) {
            return;
        }

        if (signalList != null) {
            signalList.reset();
            sampleCount = 0;
        }

        if (cellInfo instanceof CellInfoGsm) {
            CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
            Logger2.log("VigoRegisteredCellHolder", "handover on GSM: " + identity.toString());

            type = 1;
            // Below Android 9 the int getters are used; from Android 9 the codes come from
            // strings, and a null string gives Integer.MAX_VALUE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mcc = identity.getMcc();
                mnc = identity.getMnc();
            } else {
                try {
                    String intMccString = identity.getMccString();
                    // "01" and "1" both parse to 1. If either parse fails, both codes become
                    // Integer.MAX_VALUE, even when mcc had already parsed.
                    mcc = intMccString != null ? Integer.parseInt(intMccString) : Integer.MAX_VALUE;

                    String intMncString = identity.getMncString();
                    mnc = intMncString != null ? Integer.parseInt(intMncString) : Integer.MAX_VALUE;
                } catch (NumberFormatException e) {
                    mcc = Integer.MAX_VALUE;
                    mnc = Integer.MAX_VALUE;
                }
            }
            area = identity.getLac();
            cellId = identity.getCid();
            arfcn = identity.getArfcn();
            updateSignal(cellInfo, eventTimeMs);
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
            Logger2.log("VigoRegisteredCellHolder", "handover on WCDMA: " + identity.toString());

            type = 2;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mcc = identity.getMcc();
                mnc = identity.getMnc();
            } else {
                try {
                    String intMccString = identity.getMccString();
                    mcc = intMccString != null ? Integer.parseInt(intMccString) : Integer.MAX_VALUE;

                    String intMncString = identity.getMncString();
                    mnc = intMncString != null ? Integer.parseInt(intMncString) : Integer.MAX_VALUE;
                } catch (NumberFormatException e) {
                    mcc = Integer.MAX_VALUE;
                    mnc = Integer.MAX_VALUE;
                }
            }
            area = identity.getLac();
            cellId = identity.getCid();
            arfcn = identity.getUarfcn();
            // Narrowing keeps the low 16 bits, so Integer.MAX_VALUE becomes -1, the field's
            // starting value.
            pscPci = (short) identity.getPsc();
            updateSignal(cellInfo, eventTimeMs);
        } else if (cellInfo instanceof CellInfoLte) {
            CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
            Logger2.log("VigoRegisteredCellHolder", "handover on LTE: " + identity.toString());

            type = 3;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mcc = identity.getMcc();
                mnc = identity.getMnc();
            } else {
                try {
                    String intMccString = identity.getMccString();
                    mcc = intMccString != null ? Integer.parseInt(intMccString) : Integer.MAX_VALUE;

                    String intMncString = identity.getMncString();
                    mnc = intMncString != null ? Integer.parseInt(intMncString) : Integer.MAX_VALUE;
                } catch (NumberFormatException e) {
                    mcc = Integer.MAX_VALUE;
                    mnc = Integer.MAX_VALUE;
                }
            }

            // LTE stores the TAC in area and the int CI in cellId; the EARFCN and PCI follow.
            area = identity.getTac();
            cellId = identity.getCi();

            arfcn = identity.getEarfcn();
            pscPci = (short) identity.getPci();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getBandwidth exists only from Android 9; on older versions bandwidth keeps its
                // previous value.
                bandwidth = identity.getBandwidth();
            }

            updateSignal(cellInfo, eventTimeMs);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NrCellInfoChecks.isCellInfoNr(cellInfo)) {
            CellIdentityNr identity = NrCellIdentityCasts.asCellIdentityNr(v3_2.a(cellInfo).getCellIdentity());
            Logger2.log("VigoRegisteredCellHolder", "handover on NR: " + identity.toString());

            type = 4;
            try {
                // Integer.valueOf on a null string throws NumberFormatException, so null as well
                // as unparsable codes end in Integer.MAX_VALUE.
                mcc = Integer.valueOf(identity.getMccString());
                mnc = Integer.valueOf(identity.getMncString());
            } catch (NumberFormatException e) {
                mcc = Integer.MAX_VALUE;
                mnc = Integer.MAX_VALUE;
            }

            area = identity.getTac();
            cellId = identity.getNci();
            arfcn = identity.getNrarfcn();
            pscPci = (short) identity.getPci();

            updateSignal(cellInfo, eventTimeMs);
        }
    }

    /**
     * Compares technology, MCC, MNC, area and cell id; the channel, PSC or PCI and bandwidth play
     * no part. For GSM, WCDMA and LTE the codes come from the int getters whatever the Android
     * version.
     */
    @TargetApi(18)
    boolean isDifferentCell(CellInfo cellInfo) {
        if (cellInfo instanceof CellInfoGsm) {
            CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
            return type != 1 || identity.getMcc() != mcc || identity.getMnc() != mnc ||
                    identity.getLac() != area || identity.getCid() != cellId;
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
            return type != 2 || identity.getMcc() != mcc || identity.getMnc() != mnc ||
                    identity.getLac() != area || identity.getCid() != cellId;
        } else if (cellInfo instanceof CellInfoLte) {
            CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
            return type != 3 || identity.getMcc() != mcc || identity.getMnc() != mnc ||
                    identity.getTac() != area || identity.getCi() != cellId;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NrCellInfoChecks.isCellInfoNr(cellInfo)) {
            CellIdentityNr identity = NrCellIdentityCasts.asCellIdentityNr(v3_2.a(cellInfo).getCellIdentity());
            // The Integer from valueOf is unboxed to compare with the int field. A null or
            // unparsable string makes both codes Integer.MAX_VALUE, as in handover.
            int nrMcc;
            int nrMnc;
            try {
                nrMcc = Integer.valueOf(identity.getMccString());
                nrMnc = Integer.valueOf(identity.getMncString());
            } catch (NumberFormatException e) {
                nrMcc = Integer.MAX_VALUE;
                nrMnc = Integer.MAX_VALUE;
            }
            return type != 4 || nrMcc != mcc || nrMnc != mnc ||
                    identity.getTac() != area || identity.getNci() != cellId;
        }

        // Any other kind of CellInfo counts as the same cell.
        return false;
    }

    /**
     * Empties the buffer and makes the next reading be written; signalList must already exist.
     */
    public void resetSignals() {
        signalList.reset();
        sampleCount = 0;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("VigoRegisteredCellHolder{");
        sb.append("type=").append(type);
        sb.append(", mcc=").append(mcc);
        sb.append(", mnc=").append(mnc);
        sb.append(", area=").append(area);
        sb.append(", cellId=").append(cellId);
        // arfcn is printed under the label "rfcn"; signalList is added through its own toString.
        sb.append(", rfcn=").append(arfcn);
        sb.append(", pscPci=").append(pscPci);
        sb.append(", bandwidth=").append(bandwidth);
        sb.append(", isActive=").append(isActive);
        sb.append(", signalList=").append(signalList);
        sb.append('}');
        return sb.toString();
    }
}
