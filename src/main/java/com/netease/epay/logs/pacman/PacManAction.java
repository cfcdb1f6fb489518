package com.netease.epay.logs.pacman;

import java.util.LinkedList;

/**
 * What PacMan does with a batch of saved records of one type, e.g. upload them.
 */
public interface PacManAction {
    /**
     * How the batches are cut (the action's mode, e.g. by count).
     */
    int actionMode();

    /**
     * True when the batch is done with and may be deleted.
     */
    boolean execute(LinkedList<String> records);
}
