/*
 * Plain mutable holder of three public int fields, each zero until assigned.
 */
package app.counter;

public class CounterSet {
    public int first;
    public int second;
    public int third;
}
