package task

/**
 * A request task of a list page; the brand index page keeps a TaskBuilder for its next page.
 */
class Task {
    class TaskBuilder
}
