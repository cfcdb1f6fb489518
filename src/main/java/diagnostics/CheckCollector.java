/*
 * Contract for gathering CheckError objects and turning them into one text report.
 */
package diagnostics;

public interface CheckCollector {

    void addError(CheckError error);

    String buildReport();

}
