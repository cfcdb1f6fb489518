package app.confirm.ui;

/**
 * Told which tab of a picker's tab strip (address levels, date parts) was chosen.
 */
public interface TabSelectListener {
    void onTabSelected(int position);
}
