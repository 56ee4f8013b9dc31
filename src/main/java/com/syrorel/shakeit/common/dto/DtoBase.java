/*
 * Abstract Serializable root, so the data transfer classes that extend it are Serializable.
 */
package com.syrorel.shakeit.common.dto;

import java.io.Serializable;

public abstract class DtoBase implements Serializable {
}
