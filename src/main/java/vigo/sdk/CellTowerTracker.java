/*
 * Tracks up to two registered cells, a primary and a secondary slot, across successive cell scans
 * and works out which cells appeared, disappeared or stayed. trackCells compares a scan of zero,
 * one or two CellInfo entries against the slots, calling handover to load a new cell into a holder
 * and updateSignal for a cell already held, and returns active or inactive snapshots of what
 * changed. reportCells and currentCells both lock on the tracker, so slot updates and snapshot
 * reads don't interleave, and only scans flagged as coming from the network watcher forward
 * changes to the telemetry collector.
 */
package vigo.sdk;

import android.telephony.CellInfo;

import java.util.ArrayList;
import java.util.List;

class CellTowerTracker {
    /**
     * Every path that fills secondaryCell also leaves primaryCell filled, which currentCells
     * relies on when it copies the primary without a null check.
     */
    private RegisteredCellHolder primaryCell = null;
    private RegisteredCellHolder secondaryCell = null;

    /**
     * Matching means isDifferentCell returns false; the result lists inactive snapshots of cells
     * that left and active snapshots of cells that arrived or moved, and is empty when nothing
     * changed.
     */
    private List<RegisteredCellHolder> trackCells(List<CellInfo> cells, long now) {
        for (CellInfo cell : cells) {
        }
        List<RegisteredCellHolder> result = new ArrayList<>();
        boolean changed;
        // Scans with more than two cells are ignored and leave both slots as they were.
        if (cells.size() > 2) return result;
        // An empty scan reports each held cell as inactive and clears both slots; primary A with
        // secondary B gives [A inactive, B inactive].
        if (cells.size() == 0) {
            if (primaryCell != null) {
                result.add(primaryCell.copyInactive());
                primaryCell = null;
            }
            if (secondaryCell != null) {
                result.add(secondaryCell.copyInactive());
                secondaryCell = null;
            }
            return result;
        }
        changed = false;
        if (cells.size() == 1) {
            // With one incoming cell, an empty tracker takes it as a new primary and reports it
            // active.
            CellInfo incoming = cells.get(0);
            if (primaryCell == null) {
                primaryCell = new RegisteredCellHolder();
                primaryCell.handover(incoming, now);
                result.add(primaryCell.copyActive());
                changed = true;
            } else if (primaryCell.isDifferentCell(incoming)) {
                // The primary is gone: it is reported inactive, then either its holder is reused
                // for the incoming cell or the old secondary is promoted and compared.
                result.add(primaryCell.copyInactive());
                if (secondaryCell == null) {
                    primaryCell.handover(incoming, now);
                    result.add(primaryCell.copyActive());
                } else {
                    // Promotion: if the old secondary matches the incoming cell only its signal is
                    // refreshed, so slots A,B and scan [B] give [A inactive, B active]; otherwise
                    // it is also reported inactive and reloaded.
                    primaryCell = secondaryCell;
                    secondaryCell = null;
                    if (primaryCell.isDifferentCell(incoming)) {
                        result.add(primaryCell.copyInactive());
                        primaryCell.handover(incoming, now);
                    } else {
                        primaryCell.updateSignal(incoming, now);
                    }
                    result.add(primaryCell.copyActive());
                }
                changed = true;
            } else {
                // Same primary: a signal refresh alone reports nothing, but a dropped secondary
                // counts as a change, so slots A,B and scan [A] give [A active, B inactive].
                primaryCell.updateSignal(incoming, now);
                changed = false;
                if (secondaryCell != null) {
                    result.add(primaryCell.copyActive());
                    result.add(secondaryCell.copyInactive());
                    secondaryCell = null;
                    changed = true;
                }
            }
        }
        if (cells.size() == 2) {
            // Two incoming cells: the first is matched against the primary, then the second
            // against the primary, then the remaining one against the secondary.
            CellInfo firstIncoming = cells.get(0),
                    secondIncoming = cells.get(1);
            if (primaryCell == null) {
                primaryCell = new RegisteredCellHolder();
                primaryCell.handover(firstIncoming, now);
                secondaryCell = new RegisteredCellHolder();
                secondaryCell.handover(secondIncoming, now);
                result.add(primaryCell.copyActive());
                result.add(secondaryCell.copyActive());
                changed = true;
            } else if (primaryCell.isDifferentCell(firstIncoming)) {
                if (primaryCell.isDifferentCell(secondIncoming)) { // not match
                    // Neither incoming cell matches the primary, so the old primary is reported
                    // inactive before its holder is reused.
                    result.add(primaryCell.copyInactive());
                    if (secondaryCell == null) {
                        primaryCell.handover(firstIncoming, now);
                        result.add(primaryCell.copyActive());

                        secondaryCell = new RegisteredCellHolder();
                        secondaryCell.handover(secondIncoming, now);
                        result.add(secondaryCell.copyActive());
                        changed = true;
                    } else {
                        // either new or known
                        if (secondaryCell.isDifferentCell(firstIncoming)) { // new 1
                            // The first incoming cell is unknown to both slots and is loaded into
                            // the primary holder; the secondary is kept if it matches the second
                            // incoming cell, else reported inactive and reloaded.
                            primaryCell.handover(firstIncoming, now);
                            result.add(primaryCell.copyActive());

                            if (secondaryCell.isDifferentCell(secondIncoming)) { // new 2
                                result.add(secondaryCell.copyInactive());
                                secondaryCell.handover(secondIncoming, now);
                            } else { // known 2
                                secondaryCell.updateSignal(secondIncoming, now);
                            }
                            result.add(secondaryCell.copyActive());
                            changed = true;
                        } else { // known 1
                            // The first incoming cell equals the secondary, so the primary takes
                            // the second cell; the secondary keeps the first cell.
                            primaryCell.handover(secondIncoming, now);
                            result.add(primaryCell.copyActive());

                            // Reported active although only its signal changed, so both slots
                            // appear as active snapshots.
                            secondaryCell.updateSignal(firstIncoming, now);
                            result.add(secondaryCell.copyActive());
                            changed = true;
                        }
                    }
                } else {// secondCell match
                    // The second incoming cell is the current primary, so it stays primary and the
                    // first incoming cell is matched against the secondary slot.
                    primaryCell.updateSignal(secondIncoming, now);

                    // either new or known
                    if (secondaryCell == null) { // first exists new 1
                        secondaryCell = new RegisteredCellHolder();
                        secondaryCell.handover(firstIncoming, now);
                        result.add(primaryCell.copyActive());
                        result.add(secondaryCell.copyActive());
                        changed = true;
                    } else if (secondaryCell.isDifferentCell(firstIncoming)) { // second exists new
                        result.add(primaryCell.copyActive());
                        result.add(secondaryCell.copyInactive());
                        secondaryCell.handover(firstIncoming, now);
                        result.add(secondaryCell.copyActive());
                        changed = true;
                    } else { // old
                        // Both cells are already held in swapped order: only signals refresh,
                        // changed stays false and the scan reports nothing.
                        secondaryCell.updateSignal(firstIncoming, now);
                    }
                }
            } else { // primary match
                // Primary matches the first cell; the primary itself is left out of the result,
                // and only the secondary's fill, replacement or refresh from the second cell is
                // reported.
                primaryCell.updateSignal(firstIncoming, now);

                if (secondaryCell == null) {
                    secondaryCell = new RegisteredCellHolder();
                    secondaryCell.handover(secondIncoming, now);
                    result.add(secondaryCell.copyActive());
                    changed = true;
                } else if (secondaryCell.isDifferentCell(secondIncoming)) {
                    result.add(secondaryCell.copyInactive());
                    secondaryCell.handover(secondIncoming, now);
                    result.add(secondaryCell.copyActive());
                    changed = true;
                } else {
                    secondaryCell.updateSignal(secondIncoming, now);
                }
            }
        }
        // Any scan that did not set changed returns a fresh empty list.
        if (!changed) result = new ArrayList<>();
        return result;
    }

    /**
     * Snapshot of the held slots, all marked active: zero, one or two entries with the primary
     * first.
     */
    List<RegisteredCellHolder> currentCells() {
        synchronized (this) {
            List<RegisteredCellHolder> cells = new ArrayList<>();

            if (secondaryCell == null) {
                if (primaryCell != null) {
                    cells.add(primaryCell.copyActive());
                }
            } else {
                cells.add(primaryCell.copyActive());
                cells.add(secondaryCell.copyActive());
            }
            return cells;
        }
    }

    void reportCells(List<CellInfo> newCells, boolean fromNetWatcher, long timestamp) {
        synchronized (this) {
            // Slots are updated on every call, but only network-watcher scans with changes notify
            // telemetry, and that call runs while this tracker's lock is held.
            List<RegisteredCellHolder> changed = trackCells(newCells, timestamp);
            if (fromNetWatcher && !changed.isEmpty()) {
                VigoGlobals.telemetryCollector.notifyNetworkUpdate(changed);
            }
        }
    }
}
