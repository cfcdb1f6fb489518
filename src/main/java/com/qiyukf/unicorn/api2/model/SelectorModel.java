/*
 * Serializable pair of an integer selector value and an ext string.
 */
package com.qiyukf.unicorn.api2.model;

import java.io.Serializable;

public class SelectorModel implements Serializable {

    public int selector;
    public String ext;

}
