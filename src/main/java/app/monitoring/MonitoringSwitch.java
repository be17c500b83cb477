/*
 * Joins the reader and the writer so that one object can both check and set monitoring.
 */
package app.monitoring;

public interface MonitoringSwitch extends MonitoringReader, MonitoringWriter {
}
