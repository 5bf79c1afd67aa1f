/*
 * Empty Serializable base type with a fixed serialVersionUID for its subclasses.
 */
package com.bravivio.clouderwork.process.bean;

import java.io.Serializable;

public class BaseProcessBean implements Serializable {
    private static final long serialVersionUID = 7036898748503871512L;
}
