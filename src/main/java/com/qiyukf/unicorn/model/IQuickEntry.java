package com.qiyukf.unicorn.model;

import java.io.Serializable;

/**
 * An entry of the quick-entry bar above the chat input.
 */
public interface IQuickEntry extends Serializable {

    long getId();

    String getName();

    String getIconUrl();
}
