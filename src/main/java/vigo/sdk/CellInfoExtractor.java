/*
 * Reads identity and radio measurements from Android telephony objects and encodes them as typed
 * binary records through BinaryWriter. A cell record starts with a type byte (1 GSM, 2 WCDMA, 3
 * LTE, 4 NR), followed by MCC, MNC and area code as 16-bit values and then the ID and channel
 * fields for that technology. The write*Cell methods, the add*Neighbour methods and
 * writeCellRecord all emit these layouts from different sources. Each add*Neighbour method writes
 * a cell record and then a signal section. That section is built in a separate buffer opened with
 * writeHeader((short) 0), filled by the matching write*SignalOffset method, and then finished and
 * appended. Values are fetched behind API-level checks and ReflectionUtil.hasMethod guards, and on
 * older releases by reading private fields reflectively, with sentinel values kept whenever a
 * value cannot be obtained.
 */
package vigo.sdk;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;

import app.ads.listeners.NrCellIdentityCasts;
import app.ads.listeners.NrSignalCasts;
import logging.DataCollectionLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declares no fields, so every method depends only on its arguments and on Build.VERSION.SDK_INT
 * at the time of the call.
 */
public class CellInfoExtractor {
    /**
     * Returns a copy of the serving cell bandwidths on API 28 and above. Below API 28, or when the
     * platform call throws, the result is null, so callers must handle null as well as an empty
     * array.
     */
    int[] getCellBandwidths(ServiceState service_state) {
        int[] cellBandwidths = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // getCellBandwidths is called twice, once for the source and once for the length.
                // Arrays.copyOf with the source length gives an array of equal length that the
                // caller owns.
                cellBandwidths = Arrays.copyOf(service_state.getCellBandwidths(), service_state.getCellBandwidths().length);
            }
        } catch (Exception e) {
            DataCollectionLogger.logError("VigoCellInfoExtractor", e.toString());
        }
        return cellBandwidths;
    }

    // isUsingCarrierAggregation is called through reflection because it is hidden.
    byte readCarrierAggregation(ServiceState service_state) {
        // Tri-state result: 1 when carrier aggregation is reported in use, 0 when it is not, and
        // -1 when unknown, either because the API level is above 28 or because the reflective call
        // failed.
        byte result = -1;
        try {
            // The hidden method is only tried on API 28 and below; on newer releases the method
            // returns -1 without calling anything.
            if (Build.VERSION.SDK_INT <= 28) {
                Class serviceStateClass = Class.forName("android.telephony.ServiceState");
                Method method = serviceStateClass.getDeclaredMethod("isUsingCarrierAggregation");
                method.setAccessible(true);
                Object methodResult = method.invoke(service_state);
                // The Object result is unboxed to boolean. A null result would throw, the catch
                // below would log it, and result would stay -1.
                if ((boolean) methodResult) {
                    result = 1;
                } else {
                    result = 0;
                }
            }
        } catch (Exception e) {
            DataCollectionLogger.logError("VigoCellInfoExtractor", e.toString());
        }
        return result;
    }

    /**
     * Encodes a GSM identity into its own fresh buffer and appends that buffer to writer; below
     * API 30 nothing happens at all. Layout: type byte 1, MCC, MNC and LAC as shorts, CID as an
     * int, ARFCN as an int.
     */
    void writeGsmCell(BinaryWriter writer, CellIdentityGsm cell) {
        if (Build.VERSION.SDK_INT >= 30) {
            BinaryWriter buf = BinaryWriter.create();
            buf.reset();

            try {
                // With a null cell no record is written, but the finally block still appends the
                // empty buffer.
                if (cell != null && writer != null) {

                    try {
                        // Integer.MAX_VALUE marks an unknown MCC or MNC. A null or non-numeric
                        // string leaves it in place and the record is skipped. Parsing drops
                        // leading zeros, so an MNC string "05" is stored as 5.
                        int mcc = Integer.MAX_VALUE;
                        int mnc = Integer.MAX_VALUE;
                        try {
                            if (cell.getMccString() != null) {
                                mcc = Integer.parseInt(cell.getMccString());
                            }
                            if (cell.getMncString() != null) {
                                mnc = Integer.parseInt(cell.getMncString());
                            }
                        } catch (NumberFormatException e) {
                            // mcc or mnc will remain Integer.MAX_VALUE
                        }

                        // The record is written only when MCC, MNC and LAC are all known.
                        // Otherwise the buffer stays empty and an empty buffer is appended,
                        // whereas the exception path below writes a single 0 byte.
                        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
                            // A 16-bit field is written unchanged only when its upper 16 bits are
                            // zero. For example, MCC 310 gives (310 & 0xffff0000) == 0 and is
                            // written as 310, while 70000 or any negative value is written as
                            // 0xFFFF.
                            buf.writeByte((byte) 1) // GSM cell record
                                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                                    .writeShort((cell.getLac() & 0xffff0000) == 0 ? (short) cell.getLac() : (short) 0xFFFF) //LAC
                                    .writeInt(cell.getCid()) //Cell ID
                                    .writeInt(cell.getArfcn()) //Frequency information
                            ;
                        }
                    } catch (Exception e) {
                        DataCollectionLogger.logError("VigoCellInfoExtractor", e.toString());
                        // The buffer is reset before the 0 byte is written, so fields written
                        // before the failure are not left in front of the empty-record marker.
                        buf.reset();
                        buf.writeByte((byte) 0); // empty cell record
                    }
                }
            } finally {
                // Runs whether the record was written, skipped or replaced by the 0 byte, so
                // writer receives this buffer once per call on API 30 and above. The buffer is
                // closed only after it has been appended.
                writer.append(buf);
                buf.close();
            }
        }
    }

    /**
     * Same pattern as writeGsmCell with type byte 3: MCC, MNC and TAC as shorts, CI as an int, PCI
     * as a short, then EARFCN and bandwidth as ints.
     */
    void writeLteCell(BinaryWriter writer, CellIdentityLte cell) {
        if (Build.VERSION.SDK_INT >= 30) {
            BinaryWriter buf = BinaryWriter.create();
            buf.reset();


            try {
                if (cell != null && writer != null) {

                    try {
                        int mcc = Integer.MAX_VALUE;
                        int mnc = Integer.MAX_VALUE;
                        try {
                            if (cell.getMccString() != null) {
                                mcc = Integer.parseInt(cell.getMccString());
                            }
                            if (cell.getMncString() != null) {
                                mnc = Integer.parseInt(cell.getMncString());
                            }
                        } catch (NumberFormatException e) {
                            // mcc or mnc will remain Integer.MAX_VALUE
                        }

                        // TAC takes the place of LAC in the completeness check; any unknown value
                        // among MCC, MNC and TAC leaves the buffer empty.
                        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
                            // PCI is written as a short only when it fits, so 503 is written as
                            // 503 and Integer.MAX_VALUE becomes -1. A bandwidth of
                            // Integer.MAX_VALUE is also written as -1, and EARFCN is written as
                            // returned.
                            buf.writeByte((byte) 3) // LTE cell record
                                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                                    .writeShort((cell.getTac() & 0xffff0000) == 0 ? (short) cell.getTac() : (short) 0xFFFF) //TAC
                                    .writeInt(cell.getCi()) //Cell ID
                                    .writeShort((cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE) ? (short) cell.getPci() : (short) -1) //PSC/PCI
                                    .writeInt(cell.getEarfcn()) //Frequency Channel
                                    .writeInt((cell.getBandwidth() != Integer.MAX_VALUE) ? cell.getBandwidth() : -1) //Frequency Bandwidth
                            ;
                        }
                    } catch (Exception e) {
                        DataCollectionLogger.log("VigoCellInfoExtractor", e.toString());
                        buf.reset();
                        buf.writeByte((byte) 0); // empty cell record
                    }
                }
            } finally {
                writer.append(buf);
                buf.close();
            }
        }
    }

    /**
     * Same pattern with type byte 4. The NCI is written as a 64-bit long because getNci returns a
     * long. There is no bandwidth field.
     */
    void writeNrCell(BinaryWriter writer, CellIdentityNr cell) {
        if (Build.VERSION.SDK_INT >= 30) {
            BinaryWriter buf = BinaryWriter.create();
            buf.reset();


            try {
                if (cell != null && writer != null) {

                    try {
                        int mcc = Integer.MAX_VALUE;
                        int mnc = Integer.MAX_VALUE;
                        try {
                            if (cell.getMccString() != null) {
                                mcc = Integer.parseInt(cell.getMccString());
                            }
                            if (cell.getMncString() != null) {
                                mnc = Integer.parseInt(cell.getMncString());
                            }
                        } catch (NumberFormatException e) {
                            // mcc or mnc will remain Integer.MAX_VALUE
                        }

                        // An unknown MCC, MNC or TAC leaves the buffer empty, as in the other
                        // identity writers.
                        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
                            buf.writeByte((byte) 4) // NR cell record
                                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                                    .writeShort((cell.getTac() & 0xffff0000) == 0 ? (short) cell.getTac() : (short) 0xFFFF) //TAC
                                    .writeLong(cell.getNci()) //Cell ID
                                    .writeShort((cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE) ? (short) cell.getPci() : (short) -1) //PCI
                                    .writeInt(cell.getNrarfcn()) //Frequency Channel
                            ;
                        }
                    } catch (Exception e) {
                        DataCollectionLogger.logError("VigoCellInfoExtractor", e.toString());
                        buf.reset();
                        buf.writeByte((byte) 0); // empty cell record
                    }
                }
            } finally {
                writer.append(buf);
                buf.close();
            }
        }
    }

    /**
     * Same pattern with type byte 2: MCC, MNC and LAC as shorts, CID as an int, PSC as a short
     * mapped to -1 when out of range, then UARFCN.
     */
    void writeWcdmaCell(BinaryWriter writer, CellIdentityWcdma cell){
        if (Build.VERSION.SDK_INT >= 30) {
            BinaryWriter buf = BinaryWriter.create();
            buf.reset();


            try {
                if (cell != null && writer != null) {

                    try {
                        int mcc = Integer.MAX_VALUE;
                        int mnc = Integer.MAX_VALUE;
                        try {
                            if (cell.getMccString() != null) {
                                mcc = Integer.parseInt(cell.getMccString());
                            }
                            if (cell.getMncString() != null) {
                                mnc = Integer.parseInt(cell.getMncString());
                            }
                        } catch (NumberFormatException e) {
                            // mcc or mnc will remain Integer.MAX_VALUE
                        }

                        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
                            buf.writeByte((byte) 2) // WCDMA cell record
                                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                                    .writeShort((cell.getLac() & 0xffff0000) == 0 ? (short) cell.getLac() : (short) 0xFFFF) //LAC
                                    .writeInt(cell.getCid()) //Cell ID
                                    .writeShort((cell.getPsc() <= Short.MAX_VALUE && cell.getPsc() >= Short.MIN_VALUE) ? (short) cell.getPsc() : (short) -1) //PSC/PCI
                                    .writeInt(cell.getUarfcn()) //Frequency Channel
                            ;
                        }
                    } catch (Exception e) {
                        DataCollectionLogger.log("VigoCellInfoExtractor", e.toString());
                        buf.reset();
                        buf.writeByte((byte) 0); // empty cell record
                    }
                }
            } finally {
                writer.append(buf);
                buf.close();
            }
        }
    }

    /**
     * Writes a GSM neighbour entry straight into writer, followed by its signal section. There is
     * no try/catch here, so exceptions from the getters or the writer reach the caller, and
     * cell_info must be non-null.
     */
    void addGsmNeighbour(BinaryWriter writer, CellInfoGsm cell_info, long timestamp) {
        int api_level = Build.VERSION.SDK_INT;
        CellIdentityGsm cell = cell_info.getCellIdentity();
        CellSignalStrengthGsm signal = cell_info.getCellSignalStrength();

        int mcc;
        int mnc;
        // Below API 28 the int getters supply MCC and MNC directly, and an Integer.MAX_VALUE
        // result from them counts as unknown in the check below, the same as a failed parse.
        if (api_level < 28) { // usage of deprecated methods before API 28
            mcc = cell.getMcc();
            mnc = cell.getMnc();
        } else {
            mcc = Integer.MAX_VALUE;
            mnc = Integer.MAX_VALUE;
            try {
                if (cell.getMccString() != null) {
                    mcc = Integer.parseInt(cell.getMccString());
                }
                if (cell.getMncString() != null) {
                    mnc = Integer.parseInt(cell.getMncString());
                }
            } catch (NumberFormatException e) {
                // mcc or mnc will remain Integer.MAX_VALUE
            }
        }

        // If MCC, MNC or LAC is unknown, nothing is written at all, neither the identity nor the
        // signal, so the neighbour does not appear in the output.
        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
            writer.writeByte((byte) 1) // GSM cell record
                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                    .writeShort((cell.getLac() & 0xffff0000) == 0 ? (short) cell.getLac() : (short) 0xFFFF) //LAC
                    .writeInt(cell.getCid()); //Cell ID

            // ARFCN is written as the raw int, with no sentinel mapping.
            writer.writeInt(cell.getArfcn());

            // adding neighbour signal section
            BinaryWriter signalBuf = BinaryWriter.create().writeHeader((short) 0);
            // Passing ongoing = false makes the signal section start with the time offset instead
            // of a type byte, because the type is already in the cell record in front of it.
            writeGsmSignalOffset(signal, signalBuf, false, timestamp);
            DataCollectionLogger.log("VigoCellInfoExtractor", "GSM neighbour cell: " + cell.toString() +
                    " radio conditions: " + signal.toString());
            // Finish, append and close follow this order, so the section buffer is closed only
            // after its content has gone into writer.
            signalBuf.finish();
            writer.append(signalBuf);
            signalBuf.close();
        }
    }

    /**
     * LTE form of addGsmNeighbour: type byte 3 record, then an LTE signal section. Exceptions
     * propagate to the caller in the same way.
     */
    void addLteNeighbour(BinaryWriter writer, CellInfoLte cell_info, long timestamp) {
        int api_level = Build.VERSION.SDK_INT;
        CellIdentityLte cell = cell_info.getCellIdentity();
        CellSignalStrengthLte signal = cell_info.getCellSignalStrength();

        int mcc;
        int mnc;
        if (api_level < 28) { // usage of deprecated methods before API 28
            mcc = cell.getMcc();
            mnc = cell.getMnc();
        } else {
            mcc = Integer.MAX_VALUE;
            mnc = Integer.MAX_VALUE;
            try {
                if (cell.getMccString() != null) {
                    mcc = Integer.parseInt(cell.getMccString());
                }
                if (cell.getMncString() != null) {
                    mnc = Integer.parseInt(cell.getMncString());
                }
            } catch (NumberFormatException e) {
                // mcc or mnc will remain Integer.MAX_VALUE
            }
        }

        // Uses TAC in the completeness check; an unknown MCC, MNC or TAC writes nothing.
        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
            writer.writeByte((byte) 3) // LTE cell record
                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                    .writeShort((cell.getTac() & 0xffff0000) == 0 ? (short) cell.getTac() : (short) 0xFFFF) //TAC
                    .writeInt(cell.getCi()) //Cell ID
                    .writeShort((cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE) ? (short) cell.getPci() : (short) -1); //PSC/PCI

            writer.writeInt(cell.getEarfcn());
            // the bandwidth is only read from API 28
            if (api_level >= 28) {
                writer.writeInt((cell.getBandwidth() != Integer.MAX_VALUE) ? cell.getBandwidth() : -1);
            } else {
                writer.writeInt(-1);
            }

            // adding neighbour signal section
            BinaryWriter signalBuf = BinaryWriter.create().writeHeader((short) 0);
            // Fills the section with the LTE signal fields, preceded by the time offset because
            // ongoing is false.
            writeLteSignalOffset(signal, signalBuf, false, timestamp);
            DataCollectionLogger.log("VigoCellInfoExtractor", "Add LTE neighbour cell: " + cell.toString() +
                    " radio conditions: " + signal.toString());
            signalBuf.finish();
            writer.append(signalBuf);
            signalBuf.close();
        }
    }

    /**
     * NR form, active only from API 29. The identity and signal returned by cellInfo are passed
     * through NrCellIdentityCasts and NrSignalCasts, and the results are used as CellIdentityNr
     * and CellSignalStrengthNr.
     */
    void addNrNeighbour(BinaryWriter writer, CellInfoNr cellInfo, long timestamp) {
        if (Build.VERSION.SDK_INT >= 29) { // Only available from Android 10 (29)

            CellIdentityNr cell = NrCellIdentityCasts.asCellIdentityNr(cellInfo.getCellIdentity());
            CellSignalStrengthNr signal = NrSignalCasts.asCellSignalStrengthNr(cellInfo.getCellSignalStrength());


            int mcc;
            int mnc;
            // There is no int-getter branch here, so MCC and MNC come only from the strings. A
            // null or unparsable string keeps Integer.MAX_VALUE and suppresses the entry.
            mcc = Integer.MAX_VALUE;
            mnc = Integer.MAX_VALUE;
            try {
                if (cell.getMccString() != null) {
                    mcc = Integer.parseInt(cell.getMccString());
                }
                if (cell.getMncString() != null) {
                    mnc = Integer.parseInt(cell.getMncString());
                }
            } catch (NumberFormatException e) {
                // mcc or mnc will remain Integer.MAX_VALUE
            }

            // The NR record carries a 64-bit NCI and no bandwidth. A PCI outside the short range
            // is written as -1.
            if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getTac() != Integer.MAX_VALUE) {
                writer.writeByte((byte) 4) // NR cell record
                        .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                        .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                        .writeShort((cell.getTac() & 0xffff0000) == 0 ? (short) cell.getTac() : (short) 0xFFFF) //TAC
                        .writeLong(cell.getNci()) //Cell ID
                        .writeShort((cell.getPci() <= Short.MAX_VALUE && cell.getPci() >= Short.MIN_VALUE) ? (short) cell.getPci() : (short) -1) //PCI
                        .writeInt(cell.getNrarfcn()); //Frequency Channel

                // adding neighbour signal section
                BinaryWriter signalBuf = BinaryWriter.create().writeHeader((short) 0);
                writeNrSignalOffset(signal, signalBuf, false, timestamp);
                DataCollectionLogger.log("VigoCellInfoExtractor", "Add NR neighbour cell: " + cell.toString() +
                        " radio conditions: " + signal.toString());
                signalBuf.finish();
                writer.append(signalBuf);
                signalBuf.close();
            }
        }
    }

    /**
     * WCDMA form of addGsmNeighbour: type byte 2 record with PSC, then a WCDMA signal section.
     */
    void addWcdmaNeighbour(BinaryWriter writer, CellInfoWcdma cell_info, long timestamp) {
        int api_level = Build.VERSION.SDK_INT;
        CellIdentityWcdma cell = cell_info.getCellIdentity();
        CellSignalStrengthWcdma signal = cell_info.getCellSignalStrength();

        int mcc;
        int mnc;
        if (api_level < 28) { // usage of deprecated methods before API 28
            mcc = cell.getMcc();
            mnc = cell.getMnc();
        } else {
            mcc = Integer.MAX_VALUE;
            mnc = Integer.MAX_VALUE;
            try {
                if (cell.getMccString() != null) {
                    mcc = Integer.parseInt(cell.getMccString());
                }
                if (cell.getMncString() != null) {
                    mnc = Integer.parseInt(cell.getMncString());
                }
            } catch (NumberFormatException e) {
                // mcc or mnc will remain Integer.MAX_VALUE
            }
        }

        if (mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE && cell.getLac() != Integer.MAX_VALUE) {
            writer.writeByte((byte) 2) // WCDMA cell record
                    .writeShort((mcc & 0xffff0000) == 0 ? (short) mcc : (short) 0xFFFF) //MCC
                    .writeShort((mnc & 0xffff0000) == 0 ? (short) mnc : (short) 0xFFFF) //MNC
                    .writeShort((cell.getLac() & 0xffff0000) == 0 ? (short) cell.getLac() : (short) 0xFFFF) //LAC
                    .writeInt(cell.getCid()) //Cell ID
                    .writeShort((cell.getPsc() <= Short.MAX_VALUE && cell.getPsc() >= Short.MIN_VALUE) ? (short) cell.getPsc() : (short) -1); //PSC/PCI

            // UARFCN is written as the raw int, with no sentinel mapping.
            writer.writeInt(cell.getUarfcn());

            // adding neighbour signal section
            BinaryWriter signalBuf = BinaryWriter.create().writeHeader((short) 0);
            // Adds the WCDMA signal fields after the time offset, since ongoing is false.
            writeWcdmaSignalOffset(signal, signalBuf, false, timestamp);
            DataCollectionLogger.log("VigoCellInfoExtractor", "Add WCDMA neighbour cell: " + cell.toString() +
                    " radio conditions: " + signal.toString());
            signalBuf.finish();
            writer.append(signalBuf);
            signalBuf.close();
        }
    }


    // Before API 29 mRssi is read via reflection, above API 29 via the getter
    void writeGsmSignalOffset(CellSignalStrengthGsm signal, BinaryWriter writer, boolean ongoing, long timestamp) {
        {
            // Sentinels: Short.MAX_VALUE for rssi and dbm, Short.MIN_VALUE for bit error rate,
            // Byte.MIN_VALUE for timing advance. The write step below turns the MIN sentinels into
            // -1 and keeps the MAX ones.
            int rssi = Short.MAX_VALUE;
            short dbm = Short.MAX_VALUE;
            short bit_error_rate = Short.MIN_VALUE;
            byte timingAdvance = Byte.MIN_VALUE;
            try {
                int api_level = Build.VERSION.SDK_INT;
                // On API 29 exactly, rssi stays Short.MAX_VALUE. Below 29 it is read from the
                // private field, and above 29 the getter further down overwrites it.
                if (api_level >= 29) {
                    rssi = Short.MAX_VALUE;
                } else { //Pre API 29 we access the field directly
                    Class<?> signal_class = signal.getClass();
                    Field mRssi = signal_class.getDeclaredField("mRssi");
                    // The previous accessibility flag is saved and restored after the read, so the
                    // Field object is left as it was found.
                    boolean isAccessible = mRssi.isAccessible();
                    mRssi.setAccessible(true);
                    rssi = mRssi.getInt(signal);
                    mRssi.setAccessible(isAccessible);
                }
                // dbm first becomes 32766. That value passes the range check and is written as is,
                // which keeps it distinct from the Short.MAX_VALUE written after a failure. getDbm
                // replaces it when the method exists.
                dbm = 32766; //invalid
                if (api_level > 29) {
                    if (ReflectionUtil.hasMethod(signal, "getRssi")) {
                        rssi = (short) signal.getRssi();
                    } else {
                        rssi = 32766; //invalid
                    }
                }
                // The bit error rate is read only from API 29 and only when the getter is present;
                // otherwise it stays at Short.MIN_VALUE, which is written as -1.
                if (api_level >= 29 && ReflectionUtil.hasMethod(signal, "getBitErrorRate")) {
                    bit_error_rate = (short) signal.getBitErrorRate();
                } else {
                    bit_error_rate = Short.MIN_VALUE;
                }
                // If getDbm throws, only dbm is reset. The rssi and bit error rate already read
                // keep their values, and timing advance is not attempted.
                try {
                    if (ReflectionUtil.hasMethod(signal, "getDbm")) {
                        dbm = (short) signal.getDbm();
                    }
                    // Timing advance is read only from API 26. Its own try keeps a failure there
                    // from touching dbm.
                    if (api_level >= 26) {
                        try {
                            if (ReflectionUtil.hasMethod(signal, "getTimingAdvance")) {
                                timingAdvance = (byte) signal.getTimingAdvance();
                            }
                        } catch (Exception e) {
                            // the timing advance stays unknown
                        }
                    }
                } catch (Exception e) {
                    dbm = Short.MAX_VALUE;
                }
            } catch (Exception e) {
                // A failure earlier in the block, such as the reflective field lookup, resets dbm
                // and bit error rate. rssi and timing advance keep whatever they already held.
                dbm = Short.MAX_VALUE;
                bit_error_rate = Short.MIN_VALUE;
            }
            try {
                // ongoing chooses the leading field: type byte 1 for an ongoing measurement,
                // otherwise the timestamp narrowed to its low 32 bits. An offset of 5000 is
                // written as 5000.
                if (ongoing) {
                    writer.writeByte((byte) 1); // GSM signal
                } else {
                    writer.writeInt((int) timestamp);
                }
                // The bounds are strict, so sentinels fall outside them. A bit error rate of
                // Short.MIN_VALUE is written as -1, a timing advance of 127 or -128 as -1, and a
                // dbm of -95 as -95.
                writer.writeShort((rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE) ? (short) rssi : Short.MAX_VALUE) //rssi
                        .writeShort((bit_error_rate < Short.MAX_VALUE && bit_error_rate > Short.MIN_VALUE) ? bit_error_rate : -1) //bit error rate
                        .writeShort((dbm < Short.MAX_VALUE && dbm > Short.MIN_VALUE) ? dbm : Short.MAX_VALUE)  //dbm
                        .writeByte((timingAdvance < Byte.MAX_VALUE && timingAdvance > Byte.MIN_VALUE) ? timingAdvance : -1); //timing advance
                DataCollectionLogger.log("VigoCellInfoExtractor",
                        "Added GSM signal: pass_type: " + ongoing + " " +
                                "rss API 30: " + rssi + " " +
                                "ber: " + bit_error_rate + " " +
                                "dbm API 29: " + dbm + " " +
                                "timing_advance: " + timingAdvance +
                                ((timestamp != 0) ? " timeOffset: " + timestamp : ""));
            } catch (Exception e) {
                // finish in the finally block runs after abort when a write throws and after a
                // normal write otherwise. The add*Neighbour callers then append the finished
                // buffer.
                writer.abort();
            } finally {
                writer.finish();
            }
        }
    }

    /**
     * Uses a time offset of zero. The zero is written only when ongoing is false, and the log line
     * then leaves out timeOffset.
     */
    void writeGsmSignal(CellSignalStrengthGsm signal, BinaryWriter writer, boolean ongoing) {
        writeGsmSignalOffset( signal,  writer,  ongoing, 0 );
    }

    // Before API 29 the private fields are read via reflection, from API 29 the getters are used.
    void writeLteSignalOffset(CellSignalStrengthLte signal, BinaryWriter writer, boolean ongoing, long timestamp) {

        int api_level = Build.VERSION.SDK_INT;
        // Shorts start at Short.MAX_VALUE, and cqi and the CQI table index at Byte.MIN_VALUE.
        // Timing advance starts at -1 and is written unchanged unless it equals Integer.MAX_VALUE.
        short rssi = Short.MAX_VALUE;
        short rsrp = Short.MAX_VALUE;
        short rsrq = Short.MAX_VALUE;
        short rssnr = Short.MAX_VALUE;
        byte cqi = Byte.MIN_VALUE;
        int timingAdvance = -1;
        byte cqiTableIndex = Byte.MIN_VALUE;

        if (api_level < 29) { //pre API29, read the private fields
            try {
                // The six private fields are read in order. If one lookup throws, that field and
                // all later ones keep their initial values, while earlier ones keep what was read.
                // For example, a missing mCqi leaves cqi and timing advance unset, but rssi, rsrp,
                // rsrq and rssnr are filled.
                Field mSignalStrength = signal.getClass().getDeclaredField("mSignalStrength");
                boolean isAccessible = mSignalStrength.isAccessible();
                mSignalStrength.setAccessible(true);
                // The narrowing casts keep only the low 16 or 8 bits of each int read.
                rssi = (short) mSignalStrength.getInt(signal);
                mSignalStrength.setAccessible(isAccessible);

                Field mRsrp = signal.getClass().getDeclaredField("mRsrp");
                isAccessible = mRsrp.isAccessible();
                mRsrp.setAccessible(true);
                rsrp = (short) mRsrp.getInt(signal);
                mRsrp.setAccessible(isAccessible);

                Field mRsrq = signal.getClass().getDeclaredField("mRsrq");
                isAccessible = mRsrq.isAccessible();
                mRsrq.setAccessible(true);
                rsrq = (short) mRsrq.getInt(signal);
                mRsrq.setAccessible(isAccessible);

                Field mRssnr = signal.getClass().getDeclaredField("mRssnr");
                isAccessible = mRssnr.isAccessible();
                mRssnr.setAccessible(true);
                rssnr = (short) mRssnr.getInt(signal);
                mRssnr.setAccessible(isAccessible);

                Field mCqi = signal.getClass().getDeclaredField("mCqi");
                isAccessible = mCqi.isAccessible();
                mCqi.setAccessible(true);
                cqi = (byte) mCqi.getInt(signal);
                mCqi.setAccessible(isAccessible);

                Field mTimingAdvance = signal.getClass().getDeclaredField("mTimingAdvance");
                isAccessible = mTimingAdvance.isAccessible();
                mTimingAdvance.setAccessible(true);
                timingAdvance = (int) mTimingAdvance.getInt(signal);
                mTimingAdvance.setAccessible(isAccessible);
            } catch (Exception e) {
                //no need to log the error here. the signal variables will not be set
            }
        } else { //read the values through the getters from API29
            try {
                // Each getter is called only when ReflectionUtil.hasMethod reports it. A missing
                // getter stores 32766, which lies inside the written range and so appears in the
                // output, unlike the Short.MAX_VALUE left after an exception.
                if (ReflectionUtil.hasMethod(signal, "getRssi")) {
                    rssi = (short) signal.getRssi();
                } else {
                    rssi = 32766; //invalid
                }
                if (ReflectionUtil.hasMethod(signal, "getRsrp")) {
                    rsrp = (short) signal.getRsrp();
                } else {
                    rsrp = 32766; //invalid
                }
                if (ReflectionUtil.hasMethod(signal, "getRsrq")) {
                    rsrq = (short) signal.getRsrq();
                } else {
                    rsrq = 32766; //invalid
                }
                if (ReflectionUtil.hasMethod(signal, "getRssnr")) {
                    rssnr = (short) signal.getRssnr();
                } else {
                    rssnr = 32766; //invalid
                }
                if (ReflectionUtil.hasMethod(signal, "getCqi")) {
                    cqi = (byte) signal.getCqi();
                } else {
                    cqi = Byte.MIN_VALUE;
                }
                // A missing getTimingAdvance leaves Integer.MIN_VALUE. The write step maps only
                // Integer.MAX_VALUE to -1, so Integer.MIN_VALUE is written as is.
                if (ReflectionUtil.hasMethod(signal, "getTimingAdvance")) {
                    timingAdvance = (int) signal.getTimingAdvance();
                } else {
                    timingAdvance = Integer.MIN_VALUE;
                }

                // The CQI table index is read only above API 30. Otherwise it stays Byte.MIN_VALUE
                // and is written as -1.
                if (api_level > 30 && ReflectionUtil.hasMethod(signal, "getCqiTableIndex")) { //introduced with API 31
                    cqiTableIndex = (byte) signal.getCqiTableIndex();
                }
            } catch (Exception e) {
                //no need to log the error here. the signal variables will not be set
            }
        }
        // Same leading-field rule as the GSM writer, with type byte 3 for an ongoing LTE
        // measurement.
        try {
            if (ongoing) {
                writer.writeByte((byte) 3); // LTE signal
            } else {
                writer.writeInt((int) timestamp);
            }
            // cqi and the table index use strict byte bounds, so 127 and -128 are written as -1.
            // timingAdvance is a full int field, where only Integer.MAX_VALUE becomes -1.
            writer.writeShort((rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE) ? rssi : Short.MAX_VALUE) //rssi
                    .writeShort((rsrp < Short.MAX_VALUE && rsrp > Short.MIN_VALUE) ? rsrp : Short.MAX_VALUE) //rsrp
                    .writeShort((rsrq < Short.MAX_VALUE && rsrq > Short.MIN_VALUE) ? rsrq : Short.MAX_VALUE) //rsrq
                    .writeShort((rssnr < Short.MAX_VALUE && rssnr > Short.MIN_VALUE) ? rssnr : Short.MAX_VALUE) //rssnr
                    .writeByte((cqi < Byte.MAX_VALUE && cqi > Byte.MIN_VALUE) ? cqi : -1) //cqi
                    .writeInt((timingAdvance != Integer.MAX_VALUE) ? timingAdvance : -1) //timing_advance
                    .writeByte((cqiTableIndex < Byte.MAX_VALUE && cqiTableIndex > Byte.MIN_VALUE) ? cqiTableIndex : -1) //cqi table index
            ;
            DataCollectionLogger.log("VigoCellInfoExtractor",
                    "Added LTE signal: pass_type: " + ongoing + " " +
                            "rss: " + rssi + " " +
                            "rsrp: " + rsrp + " " +
                            "rsrq: " + rsrq + " " +
                            "rssnr: " + rssnr + " " +
                            "cqi: " + cqi + " " +
                            "timingAdvance: " + timingAdvance + " " +
                            "cqiIndex: " + cqiTableIndex +
                            ((timestamp != 0) ? " timeOffset: " + timestamp : ""));
        } catch (Exception e) {
            // On a failed write the buffer is aborted, and finish still runs in the finally block.
            writer.abort();
        } finally {
            writer.finish();
        }
    }

    /**
     * Calls writeLteSignalOffset with a zero time offset, which is written only when ongoing is
     * false.
     */
    void writeLteSignal(CellSignalStrengthLte signal, BinaryWriter writer, boolean ongoing){
        writeLteSignalOffset(signal, writer, ongoing,0);
    }

    // From API 29 the NR values are read through their getters.
    void writeNrSignalOffset(CellSignalStrengthNr signal, BinaryWriter writer, boolean ongoing, long timestamp) {
        // All six NR measurements start at Short.MAX_VALUE and stay there below API 29, where
        // nothing is read. An NR signal from an older release is therefore written as six
        // Short.MAX_VALUE shorts, a -1 index and an empty report section.
        short mCsiRsrp = Short.MAX_VALUE;

        short mCsiRsrq = Short.MAX_VALUE;

        short mCsiSinr = Short.MAX_VALUE;

        short mSsRsrp = Short.MAX_VALUE;

        short mSsRsrq = Short.MAX_VALUE;

        short mSsSinr = Short.MAX_VALUE;

        byte cqiIndex = Byte.MIN_VALUE;

        // Starts as an empty list, so the report loop below writes nothing when getCsiCqiReport is
        // unavailable.
        List<Integer> cqiReport = new ArrayList<>();

        // each getter is only called if the method is present

        try {
            int api_level = Build.VERSION.SDK_INT;
            if (api_level < 29) {
            } else {
                // Each CSI and SS value is taken from its getter only when
                // ReflectionUtil.hasMethod reports it; a missing getter gives 32766, which is
                // written as is.
                mCsiRsrp = ReflectionUtil.hasMethod(signal, "getCsiRsrp") ? (short) signal.getCsiRsrp() : (short) 32766; //invalid
                mCsiRsrq = ReflectionUtil.hasMethod(signal, "getCsiRsrq") ? (short) signal.getCsiRsrq() : (short) 32766; //invalid
                mCsiSinr = ReflectionUtil.hasMethod(signal, "getCsiSinr") ? (short) signal.getCsiSinr() : (short) 32766; //invalid
                mSsRsrp = ReflectionUtil.hasMethod(signal, "getSsRsrp") ? (short) signal.getSsRsrp() : (short) 32766; //invalid
                mSsRsrq = ReflectionUtil.hasMethod(signal, "getSsRsrq") ? (short) signal.getSsRsrq() : (short) 32766; //invalid
                mSsSinr = ReflectionUtil.hasMethod(signal, "getSsSinr") ? (short) signal.getSsSinr() : (short) 32766; //invalid

                // The CSI CQI table index is read only above API 30. Otherwise Byte.MIN_VALUE is
                // kept and written as -1.
                if (api_level > 30 && ReflectionUtil.hasMethod(signal, "getCsiCqiTableIndex")) {
                    cqiIndex = (byte) signal.getCsiCqiTableIndex();
                } else {
                    cqiIndex = Byte.MIN_VALUE;
                }

                if (api_level > 30 && ReflectionUtil.hasMethod(signal, "getCsiCqiReport")) {
                    // The platform list replaces the empty default, and each of its entries is
                    // later narrowed to one byte.
                    cqiReport = signal.getCsiCqiReport();
                }
            }
        } catch (Exception e) {
            //no need to log the error here. the signal variables will not be set
        }
        // Same leading-field rule as the other signal writers, with type byte 4 for an ongoing NR
        // measurement.
        try {
            if (ongoing) {
                writer.writeByte((byte) 4); // NR signal
            } else {
                writer.writeInt((int) timestamp);
            }
            writer.writeShort((mCsiRsrp < Short.MAX_VALUE && mCsiRsrp > Short.MIN_VALUE) ? mCsiRsrp : Short.MAX_VALUE) //NR CSI RSRP
                    .writeShort((mCsiRsrq < Short.MAX_VALUE && mCsiRsrq > Short.MIN_VALUE) ? mCsiRsrq : Short.MAX_VALUE) //NR CSI RSRQ
                    .writeShort((mCsiSinr < Short.MAX_VALUE && mCsiSinr > Short.MIN_VALUE) ? mCsiSinr : Short.MAX_VALUE) //NR CSI SINR
                    .writeShort((mSsRsrp < Short.MAX_VALUE && mSsRsrp > Short.MIN_VALUE) ? mSsRsrp : Short.MAX_VALUE) //NR SS RSRP
                    .writeShort((mSsRsrq < Short.MAX_VALUE && mSsRsrq > Short.MIN_VALUE) ? mSsRsrq : Short.MAX_VALUE) //NR SS RSRQ
                    .writeShort((mSsSinr < Short.MAX_VALUE && mSsSinr > Short.MIN_VALUE) ? mSsSinr : Short.MAX_VALUE)//NR SS SINR
                    .writeByte((cqiIndex < Byte.MAX_VALUE && cqiIndex > Byte.MIN_VALUE) ? cqiIndex : -1); //cqiIndex;
            // The CQI report goes into its own buffer opened with writeHeader((short) 0), one byte
            // per entry in list order, after the fixed fields. A report of [3, 7] adds the bytes 3
            // and 7 inside that section.
            BinaryWriter buf = BinaryWriter.create();
            buf.writeHeader((short) 0);
            DataCollectionLogger.log("VigoCellInfoExtractor", "Added NR signal: " +
                    "pass_type:" + ongoing + " " +
                    "mCsiRsrp: " + mCsiRsrp + " " +
                    "mCsiRsrq: " + mCsiRsrq + " " +
                    "mCsiSinr: " + mCsiSinr + " " +
                    "mSsRsrp: " + mSsRsrp + " " +
                    "mSsRsrq: " + mSsRsrq + " " +
                    "mSsSinr: " + mSsSinr + " " +
                    "cqiIndex: " + cqiIndex + " " +
                    "cqiReport len: " + cqiReport.size() +
                    ((timestamp != 0) ? " timeOffset: " + timestamp : ""));
            for (int report : cqiReport) {
                buf.writeByte((byte) report);
                DataCollectionLogger.log("VigoCellInfoExtractor", "Added NR signal: " +
                        "cqiReport: " + report);
            }
            // The report buffer is finished, appended to writer and closed, in that order. After
            // that the finally block finishes writer itself.
            buf.finish();
            writer.append(buf);
            buf.close();
        } catch (Exception e) {
            // A failure anywhere in the write sequence, including the report section, aborts
            // writer before the final finish.
            writer.abort();
        } finally {
            writer.finish();
        }
    }

    /**
     * Calls writeNrSignalOffset with a zero time offset, used only when ongoing is false.
     */
    void writeNrSignal(CellSignalStrengthNr signal, BinaryWriter writer, boolean ongoing){
        writeNrSignalOffset( signal,  writer,  ongoing, 0 );
    }

    // Before API 29 the private fields mSignalStrength and mBitErrorRate are read via reflection.
    void writeWcdmaSignalOffset(CellSignalStrengthWcdma signal, BinaryWriter writer, boolean ongoing, long timestamp) {
        int api_level = Build.VERSION.SDK_INT;
        // radioString stays empty below API 29. From 29 it holds signal.toString() and is written
        // as the last field of the record.
        String radioString = "";
        short rssi = Short.MAX_VALUE;
        short ber = Short.MIN_VALUE;
        short rscp = Short.MAX_VALUE;
        short ecNo = Short.MAX_VALUE;
        short dbm = Short.MAX_VALUE;
        // Below 29, rssi and bit error rate come from the private fields. If the first lookup
        // fails, both keep their sentinels.
        if (api_level < 29) { //pre API29, read the private fields
            try {
                Field mSignalStrength = signal.getClass().getDeclaredField("mSignalStrength");
                boolean isAccessible = mSignalStrength.isAccessible();
                mSignalStrength.setAccessible(true);
                rssi = (short) (mSignalStrength.getInt(signal));
                mSignalStrength.setAccessible(isAccessible);

                Field mBitErrorRate = signal.getClass().getDeclaredField("mBitErrorRate");
                isAccessible = mBitErrorRate.isAccessible();
                mBitErrorRate.setAccessible(true);
                ber = (short) mBitErrorRate.getInt(signal);
                mBitErrorRate.setAccessible(isAccessible);
            } catch (Exception e) {
                //no need to log the error here. the signal variables will not be set
            }
        } else { //read the values through the getters from API29
            try {
                // ecNo is read only from API 30, so on API 29 it stays Short.MAX_VALUE. On 30 and
                // above, a missing getter gives 32766.
                if (api_level >= 30) {
                    if (ReflectionUtil.hasMethod(signal, "getEcNo")) {
                        ecNo = (short) signal.getEcNo(); //introduced with API 30
                    } else {
                        ecNo = 32766; //invalid
                    }
                }
                if (ReflectionUtil.hasMethod(signal, "getDbm")) {
                    dbm = (short) signal.getDbm();
                } else {
                    dbm = 32766; //invalid
                }
                radioString = signal.toString();
                // From API 29, rssi and bit error rate are set back to their sentinels, so only
                // ecNo, dbm and the text form carry data on these releases.
                rssi = Short.MAX_VALUE;
                ber = Short.MIN_VALUE;
            } catch (Exception e) {
                //no need to log the error here. the signal variables will not be set
                rssi = Short.MAX_VALUE;
                // If a getter throws, rssi and ber are reset, while ecNo, dbm and radioString keep
                // whatever was stored before the exception.
                ber = Short.MIN_VALUE;
            }
        }

        // Same leading-field rule as the other signal writers, with type byte 2 for an ongoing
        // WCDMA measurement.
        try {
            if (ongoing) {
                writer.writeByte((byte) 2); // WCDMA signal
            } else {
                writer.writeInt((int)timestamp);
            }
            // A ber of Short.MIN_VALUE is written as -1, and an rssi of Short.MAX_VALUE stays as
            // it is. The text form is written only when it is non-null and at most 128 characters
            // long, so a 200-character toString result gives an empty string field.
            writer.writeShort((rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE) ? rssi : Short.MAX_VALUE) //rssi
                    .writeShort((ber < Short.MAX_VALUE && ber > Short.MIN_VALUE) ? ber : -1) //ber
                    .writeShort(rscp) //rscp
                    .writeShort((ecNo < Short.MAX_VALUE && ecNo > Short.MIN_VALUE) ? ecNo : Short.MAX_VALUE) //ec-no
                    .writeShort((dbm < Short.MAX_VALUE && dbm > Short.MIN_VALUE) ? dbm : Short.MAX_VALUE) //dbm
                    .writeString((radioString != null && radioString.length() <= 128) ? radioString : "") //android string
            ;
            DataCollectionLogger.log("VigoCellInfoExtractor",
                    "Added WCDMA signal: pass_type: " + ongoing + " " +
                            "rssi: " + rssi + " " +
                            "ber: " + ber + " " +
                            "rscp: " + rscp + " " +
                            "ecno (API 30): " + ecNo + " " +
                            "dbm: " + dbm + " " +
                            "radioString: " + radioString +
                            ((timestamp != 0) ? " timeOffset: " + timestamp : ""));
        } catch (Exception e) {
            // abort runs only when a write throws. finish runs in every case.
            writer.abort();
        } finally {
            writer.finish();
        }
    }
    /**
     * Calls writeWcdmaSignalOffset with a zero time offset, used only when ongoing is false.
     */
    void writeWcdmaSignal(CellSignalStrengthWcdma signal, BinaryWriter writer, boolean ongoing){
        writeWcdmaSignalOffset( signal,  writer,  ongoing, 0 );
    }

    /**
     * Writes a registered cell from a RegisteredCellHolder, using the same layouts as the identity
     * writers and choosing the layout by cell.type. No Integer.MAX_VALUE checks are made here:
     * MCC, MNC and area become 0xFFFF only when they need more than 16 bits, and the other fields
     * are written as stored.
     */
    void writeCellRecord(BinaryWriter writer, RegisteredCellHolder cell) {
        switch (cell.type) {
            case 1: { // gsm
                // cellId is narrowed to an int for GSM, WCDMA and LTE, so only its low 32 bits are
                // written. The NR case writes the full long.
                writer.writeByte((byte) 1)
                        .writeShort((cell.mcc & 0xffff0000) == 0 ? (short) cell.mcc : (short) 0xFFFF) //MCC
                        .writeShort((cell.mnc & 0xffff0000) == 0 ? (short) cell.mnc : (short) 0xFFFF) //MNC
                        .writeShort((cell.area & 0xffff0000) == 0 ? (short) cell.area : (short) 0xFFFF) //area
                        .writeInt((int) cell.cellId) //Cell Id
                        .writeInt(cell.arfcn);
                break;
            }
            case 2: { // wcdma
                writer.writeByte((byte) 2)
                        .writeShort((cell.mcc & 0xffff0000) == 0 ? (short) cell.mcc : (short) 0xFFFF) //MCC
                        .writeShort((cell.mnc & 0xffff0000) == 0 ? (short) cell.mnc : (short) 0xFFFF) //MNC
                        .writeShort((cell.area & 0xffff0000) == 0 ? (short) cell.area : (short) 0xFFFF) //area
                        .writeInt((int) cell.cellId) //Cell Id
                        .writeShort(cell.pscPci)
                        .writeInt(cell.arfcn);
                break;
            }
            case 3: {  //LTE
                // The LTE layout is the only one that includes bandwidth, written as stored with
                // no -1 mapping.
                writer.writeByte((byte) 3)
                        .writeShort((cell.mcc & 0xffff0000) == 0 ? (short) cell.mcc : (short) 0xFFFF) //MCC
                        .writeShort((cell.mnc & 0xffff0000) == 0 ? (short) cell.mnc : (short) 0xFFFF) //MNC
                        .writeShort((cell.area & 0xffff0000) == 0 ? (short) cell.area : (short) 0xFFFF) //TAC
                        .writeInt((int) cell.cellId) //Cell ID
                        .writeShort(cell.pscPci) //PSC/PCI
                        .writeInt(cell.arfcn)
                        .writeInt(cell.bandwidth);
                break;
            }
            case 4: { //NR
                writer.writeByte((byte) 4)
                        .writeShort((cell.mcc & 0xffff0000) == 0 ? (short) cell.mcc : (short) 0xFFFF) //MCC
                        .writeShort((cell.mnc & 0xffff0000) == 0 ? (short) cell.mnc : (short) 0xFFFF) //MNC
                        .writeShort((cell.area & 0xffff0000) == 0 ? (short) cell.area : (short) 0xFFFF) //TAC
                        .writeLong(cell.cellId) //Cell ID
                        .writeShort(cell.pscPci) //PCI
                        .writeInt(cell.arfcn); //Frequency Channel
                break;
            }
        }
        // Runs once per call after the switch, so a type outside 1 to 4 writes no fields but still
        // finishes writer.
        writer.finish();
    }

}
