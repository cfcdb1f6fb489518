/*
 * Empty configuration class in the metrics package; it declares no fields or methods.
 */
package app.metrics;

public class ApmConfig {
}
