/*
 * Reads a text file into one list of trimmed, non-empty, distinct lines that lives on the
 * instance. readLines refills the list and returns it, and getLines returns the same list without
 * reading anything.
 */
package app.logging3;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileLineReader {

    /**
     * The same list object is cleared and refilled on each readLines call, so a list obtained
     * earlier changes when the file is read again.
     */
    private ArrayList<String> lines = new ArrayList<>();

    public FileLineReader() {
    }

    public ArrayList<String> getLines() {
        return lines;
    }

    public ArrayList<String> readLines(String fileName) {
        lines.clear();
        try {
            File file = new File(fileName);
            // If the file does not exist, no exception is thrown and the cleared, empty list is
            // returned.
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                // No charset is given, so the platform default charset is used to decode the
                // bytes.
                InputStreamReader inputStreamReader = new InputStreamReader(dataInputStream);
                final BufferedReader reader = new BufferedReader(inputStreamReader);
                String s;
                while ((s = reader.readLine()) != null) {
                    String line = s.trim();
                    // Blank lines are dropped and repeats keep only their first position. For
                    // example, the lines "a", " a ", "", "b", "a" become [a, b]. contains scans
                    // the whole list, so the work grows with the square of the number of distinct
                    // lines.
                    if (line.length() > 0 && !lines.contains(line)) lines.add(line);
                }
                reader.close();
                inputStreamReader.close();
                dataInputStream.close();
                fileInputStream.close();
            }
        } catch (Exception ex) {
            // Any lines read before the failure stay in the list and are returned.
            Logger2.logException(this, ex);
        }
        return lines;
    }
}
